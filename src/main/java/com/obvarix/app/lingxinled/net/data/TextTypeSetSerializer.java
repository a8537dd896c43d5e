/*
 * Writes a TextTypeSet to a Kryo output as only its textTypeSetData field, with no field name or
 * class tag, so those bytes sit in the stream exactly as the field holds them; write casts its
 * argument and delegates to writeTextTypeSet.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

//根据接口，对象按照字节流的形式写出，不进行整体序列化
final class TextTypeSetSerializer extends Serializer{

	public void writeTextTypeSet(Kryo kryo, Output output, TextTypeSet object) {
		output.write(object.textTypeSetData);
	}

	public TextTypeSet readTextTypeSet(Kryo kryo, Input input, Class<TextTypeSet> type) {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object read(Kryo kryo, Input input, Class type) {
		return readTextTypeSet(kryo,input,type);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void write(Kryo kryo, Output output, Object object) {
		writeTextTypeSet(kryo,output,(TextTypeSet)object);
	}
}
