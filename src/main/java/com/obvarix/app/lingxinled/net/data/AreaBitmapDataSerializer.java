/*
 * Writes an area's bitmap as raw bytes with no length prefix or Kryo framing, so the enclosing
 * record has to carry its size; MixArea.countSize adds its length for this reason. write and read
 * forward to the helpers.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class AreaBitmapDataSerializer extends Serializer<AreaBitmapData> {

	@Override
	public void write(Kryo kryo, Output output, AreaBitmapData object) {
		writeAreaBitmapData(kryo, output, object);
	}

	@Override
	public AreaBitmapData read(Kryo kryo, Input input, Class<AreaBitmapData> type) {
		return readAreaBitmapData(kryo, input, type);
	}

	public void writeAreaBitmapData(Kryo kryo, Output output, AreaBitmapData object) {
		output.write(object.areaBitmapData);
	}

	public AreaBitmapData readAreaBitmapData(Kryo kryo, Input input, Class<AreaBitmapData> type) {
		return null;
	}

}
