/*
 * Kryo serializer for the character library update reply; read hands off to readAck, which checks
 * the frame head, reads the error code and checks the frame tail, in that order.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.io.IOException;

import lombok.SneakyThrows;

final class CharLibraryUpdateAckSerializer extends Serializer<CharLibraryUpdateAck> {
    @Override
    public void write(Kryo kryo, Output output, CharLibraryUpdateAck object) {
        writeAck(kryo, output, object);
    }

    @Override
    public CharLibraryUpdateAck read(Kryo kryo, Input input, Class<CharLibraryUpdateAck> type) {
        return readAck(kryo, input, type);
    }

    public void writeAck(Kryo kryo, Output output, CharLibraryUpdateAck object) {

    }

    @SneakyThrows
    public CharLibraryUpdateAck readAck(Kryo kryo, Input input,  Class<CharLibraryUpdateAck> type) {
        // checkFrameHead is called with sid 0 and returns the payload length from the header; for
        // this reply it must be 4.
        int len = IAcknowledge.checkFrameHead(input, type, 0);

        CharLibraryUpdateAck ack = new CharLibraryUpdateAck();

        int readLen = input.read(ack.errorCode);
        // The bytes actually read and the header's length must both equal 4; a short read or any
        // other length throws an IOException, which @SneakyThrows lets pass without a throws
        // clause.
        if(readLen == ack.errorCode.length && len == readLen){

        }else {
            throw new IOException(type.getSimpleName() + ".errorCode data length incorrect: " + readLen);
        }

        IAcknowledge.checkFrameTail(input, type);

        return ack;
    }
}
