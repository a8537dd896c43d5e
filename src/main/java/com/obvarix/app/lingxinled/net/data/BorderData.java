/*
 * Wraps a border's raw byte array with a Kryo serializer; getLength returns its length and throws
 * if the array was never set.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Serializer;

public class BorderData {
    public static Serializer<BorderData> getSerializer() {
        return new BorderDataSerializer();
    }

    public byte[] borderData;

    public byte[] getBorderData() {
        return borderData;
    }

    public int getLength(){
        return borderData.length;
    }

    public void setBorderData(byte[] borderData) {
        this.borderData = borderData;
    }
}
