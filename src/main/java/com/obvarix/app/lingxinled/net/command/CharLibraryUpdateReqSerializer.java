package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class CharLibraryUpdateReqSerializer extends Serializer<CharLibraryUpdateReq> {
    @Override
    public void write(Kryo kryo, Output output, CharLibraryUpdateReq object) {
        writeReq(kryo, output, object);
    }

    @Override
    public CharLibraryUpdateReq read(Kryo kryo, Input input,  Class<CharLibraryUpdateReq> type) {
        return readReq(kryo, input, type);
    }

    public CharLibraryUpdateReq readReq(Kryo kryo, Input input,  Class<CharLibraryUpdateReq> type) {
        return null;
    }

    public void writeReq(Kryo kryo, Output output, CharLibraryUpdateReq object) {
        // The type byte, then the arrays back to back in this order with no length prefix, so each
        // array's current length goes onto the wire as is.
        output.write(object.libType);
        output.write(object.libName);
        output.write(object.reserve);
        output.write(object.charLibData);
    }
}
