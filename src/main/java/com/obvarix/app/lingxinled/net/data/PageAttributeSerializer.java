/*
 * Writes one page attribute as raw bytes: effect and speed take one byte each, then remain time,
 * height and width follow at their array lengths. At the default two-byte arrays this is 8 bytes,
 * the per-page figure MixArea.countSize adds, so a setter given an array of another length changes
 * the record size. read forwards to a helper.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class PageAttributeSerializer extends Serializer<PageAttribute> {

    @Override
    public void write(Kryo kryo, Output output, PageAttribute object) {
        writePageAttribute(kryo, output, object);
    }

    @Override
    public PageAttribute read(Kryo kryo, Input input, Class<PageAttribute> type) {
        return readPageAttribute(kryo, input, type);
    }

    public void writePageAttribute(Kryo kryo, Output output, PageAttribute object) {
        output.write(object.inEffect);
        output.write(object.inSpeed);
        output.write(object.remainTime);
        output.write(object.pageHeight);
        output.write(object.pageWidth);

    }

    public PageAttribute readPageAttribute(Kryo kryo, Input input, Class<PageAttribute> type) {
        return null;
    }

}
