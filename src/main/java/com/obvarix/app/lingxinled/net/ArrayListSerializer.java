/*
 * Kryo serializer that writes a list as its elements back to back, each through kryo.writeObject,
 * with no count or class tag; read builds nothing and returns null.
 */
package com.obvarix.app.lingxinled.net;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.util.ArrayList;

public class ArrayListSerializer extends Serializer<ArrayList> {
    @Override
    public void write(Kryo kryo, Output output, ArrayList object) {
        for (Object element : object) {
            kryo.writeObject(output, element);
        }
    }

    @Override
    public ArrayList read(Kryo kryo, Input input, Class<ArrayList> type) {

        return null;
    }
}
