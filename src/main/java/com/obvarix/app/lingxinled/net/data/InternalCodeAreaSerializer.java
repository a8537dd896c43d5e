/*
 * Writes an area holding encoded text. The common header and coordinates come first, then text
 * color, entry effect, move speed, remain time and text size, then the size of the encoded data
 * and the data itself. No Kryo sub-serializers are used, because every field goes to the output
 * directly.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class InternalCodeAreaSerializer extends Serializer<InternalCodeArea> {

	@Override
	public void write(Kryo kryo, Output output, InternalCodeArea object) {
		writeInternalCodeArea(kryo, output, object);
	}

	@Override
	public InternalCodeArea read(Kryo kryo, Input input, Class<InternalCodeArea> type) {
		return readInternalCodeArea(kryo, input, type);
	}

	public void writeInternalCodeArea(Kryo kryo, Output output, InternalCodeArea object) {
		output.write(object.isBackground);
		output.write(object.dataSize);
		output.write(object.areaType);
		output.write(object.startX);
		output.write(object.startY);
		output.write(object.endXX);
		output.write(object.endYY);
		output.write(object.textColor);
		output.write(object.inEffect);
		output.write(object.moveSpeed);
		output.write(object.remainTime);
		output.write(object.textSize);
		// The size field goes out before the data, and it is not computed from textEncodingData
		// here, so it must be set to match.
		output.write(object.textEncodingDataSize);
		output.write(object.textEncodingData);
	}

	public InternalCodeArea readInternalCodeArea(Kryo kryo, Input input, Class<InternalCodeArea> type) {
		return null;
	}

}
