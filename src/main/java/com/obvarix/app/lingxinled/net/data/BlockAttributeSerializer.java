/*
 * Writes one block attribute as its seven fields back to back, with no type tag or length; area
 * serializers reach it through kryo.writeObject once per block.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class BlockAttributeSerializer extends Serializer<BlockAttribute> {

    @Override
    public void write(Kryo kryo, Output output, BlockAttribute object) {
        writeBlockAttribute(kryo, output, object);
    }

    @Override
    public BlockAttribute read(Kryo kryo, Input input, Class<BlockAttribute> type) {
        return readBlockAttribute(kryo, input, type);
    }

    /**
     * The fields go out in the order listed, and the receiver must match it; TimingArea sizes each
     * block at 14 bytes, so adding or widening a field changes that count too.
     */
    public void writeBlockAttribute(Kryo kryo, Output output, BlockAttribute object) {
        output.write(object.xPos);
        output.write(object.yPos);
        output.write(object.blockType);
        output.write(object.typeoffset);
        output.write(object.typeWidth);
        output.write(object.typeHeight);
        output.write(object.typeColor);
    }

    public BlockAttribute readBlockAttribute(Kryo kryo, Input input, Class<BlockAttribute> type) {
        return null;
    }

}
