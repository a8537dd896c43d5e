/*
 * Writes a border's data array straight to the output with no length prefix; BorderAreaSerializer
 * invokes it for its borderData after the side size fields that come before it in the record. read
 * forwards to a helper.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class BorderDataSerializer extends Serializer<BorderData> {

    @Override
    public void write(Kryo kryo, Output output, BorderData object) {
        writeBorderData(kryo, output, object);
    }

    @Override
    public BorderData read(Kryo kryo, Input input, Class<BorderData> type) {
        return readBorderData(kryo, input, type);
    }

    public void writeBorderData(Kryo kryo, Output output, BorderData object) {
        output.write(object.borderData);
    }

    public BorderData readBorderData(Kryo kryo, Input input, Class<BorderData> type) {
        return null;
    }

}
