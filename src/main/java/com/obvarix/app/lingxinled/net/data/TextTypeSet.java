/*
 * Wraps the raw byte array of a text type set; getLength reports its size for an enclosing area's
 * countSize, and the setter returns this for chaining. getLength needs the data to be set first.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Serializer;

/**
 * 文本字符类型集合
 */
public class TextTypeSet {
    public byte[] textTypeSetData;

    public int getLength() {
        return textTypeSetData.length;
    }

    public TextTypeSet setTextTypeSetData(byte[] data) {
        this.textTypeSetData = data;
        return this;
    }

    public byte[] getTextTypeSetData() {
        return textTypeSetData;
    }

    public static Serializer<TextTypeSet> getSerializer() {
        return new TextTypeSetSerializer();
    }
}
