/*
 * Writes a border area: the common header (background flag, size, type, corner coordinates), then
 * border width, style, step, speed and reserved bytes, then the four side data sizes, and last the
 * border data through the serializer Kryo has registered for it. read forwards to a helper.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class BorderAreaSerializer extends Serializer<BorderArea> {

    @Override
    public void write(Kryo kryo, Output output, BorderArea object) {
        writeBorderArea(kryo, output, object);
    }

    @Override
    public BorderArea read(Kryo kryo, Input input, Class<BorderArea> type) {
        return readBorderArea(kryo, input, type);
    }

    public void writeBorderArea(Kryo kryo, Output output, BorderArea object) {
        output.write(object.isBackground);
        output.write(object.dataSize);
        output.write(object.areaType);
        output.write(object.startX);
        output.write(object.startY);
        output.write(object.endXX);
        output.write(object.endYY);
        output.write(object.borderWidth);
        output.write(object.reserve1);
        output.write(object.style);
        output.write(object.step);
        output.write(object.speed);
        output.write(object.reserve2);
        // The four per-side size fields are written as stored, and nothing here derives them from
        // borderData, so they must be filled in before write is called.
        output.write(object.topBorderDataSize);
        output.write(object.rightBorderDataSize);
        output.write(object.bottomBorderDataSize);
        output.write(object.leftBorderDataSize);
        kryo.writeObject(output, object.borderData);
    }

    public BorderArea readBorderArea(Kryo kryo, Input input, Class<BorderArea> type) {
        return null;
    }

}
