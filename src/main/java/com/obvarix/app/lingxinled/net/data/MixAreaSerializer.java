/*
 * Writes a mixed area in the same field order that MixArea.countSize counts: header, coordinates,
 * page count, each page attribute through the serializer Kryo has registered for PageAttribute,
 * then the bitmap data. dataSize is written as stored, so MixArea.countSize must be called first
 * to fill it.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class MixAreaSerializer extends Serializer<MixArea> {

    @Override
    public void write(Kryo kryo, Output output, MixArea object) {
        writeMixArea(kryo, output, object);
    }

    @Override
    public MixArea read(Kryo kryo, Input input, Class<MixArea> type) {
        return readMixArea(kryo, input, type);
    }

    public void writeMixArea(Kryo kryo, Output output, MixArea object) {
        output.write(object.isBackground);
        output.write(object.dataSize);
        output.write(object.areaType);
        output.write(object.startX);
        output.write(object.startY);
        output.write(object.endXX);
        output.write(object.endYY);
        output.write(object.pageSize);
        // Every list element is written whatever pageSize says.
        for(PageAttribute pag : object.pageAttributes){
            kryo.writeObject(output, pag);
        }
        kryo.writeObject(output, object.areaBitmapData);
    }

    public MixArea readMixArea(Kryo kryo, Input input, Class<MixArea> type) {
        return null;
    }

}
