/*
 * Holds a byte array of encoded text, which the getter and setter store and return by reference.
 */
package com.obvarix.app.lingxinled.bean.sub;

public class TextEncodingData {

    byte[] textEncodingData;

    public int getLength() {
        return 0;
    }

    public byte[] getTextEncodingData() {
        return textEncodingData;
    }

    public void setTextEncodingData(byte[] textEncodingData) {
        this.textEncodingData = textEncodingData;
    }

}
