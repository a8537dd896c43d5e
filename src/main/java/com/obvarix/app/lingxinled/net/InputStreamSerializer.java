/*
 * Kryo serializer that copies a stream's bytes into the output in 512-byte chunks until read
 * returns -1; the stream is left open and read returns null.
 */
package com.obvarix.app.lingxinled.net;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.io.InputStream;

import lombok.SneakyThrows;

public class InputStreamSerializer extends Serializer<InputStream> {
    /**
     * SneakyThrows lets read's IOException escape without a throws clause.
     */
    @SneakyThrows
    @Override
    public void write(Kryo kryo, Output output, InputStream object) {


        int bytesRead = 0;
        byte[] bytes = new byte[512];
        while ((bytesRead = object.read(bytes)) != -1) {
            output.write(bytes, 0, bytesRead);
        }
    }

    @Override
    public InputStream read(Kryo kryo, Input input, Class<InputStream> type) {

        return null;
    }
}
