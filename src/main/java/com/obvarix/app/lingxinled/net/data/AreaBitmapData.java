/*
 * Holds an area's raw bitmap bytes and supplies a Kryo serializer for them; getLength reports the
 * array length and counts an unset array as zero.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Serializer;

public class AreaBitmapData {
    public static Serializer<AreaBitmapData> getSerializer() {
        return new AreaBitmapDataSerializer();
    }

    public byte[] areaBitmapData;

    public byte[] getAreaBitmapData() {
        return areaBitmapData;
    }

    public int getLength(){
        return areaBitmapData == null ? 0 : areaBitmapData.length;
    }

    public void setAreaBitmapData(byte[] areaBitmapData) {
        this.areaBitmapData = areaBitmapData;
    }
}
