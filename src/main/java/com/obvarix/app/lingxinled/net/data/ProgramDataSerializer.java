/*
 * Writes a ProgramData to a Kryo output as a flat byte stream: the header and schedule fields in a
 * fixed order, then each area in list order. No field names or class tags are written, so the
 * sequence of write calls is the whole format. The generic write override casts its argument and
 * hands it to writeProgramData.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

//根据接口，对象按照字节流的形式写出，不进行整体序列化
final class ProgramDataSerializer extends Serializer{

	public void writeProgramData(Kryo kryo, Output output, ProgramData object) {
		output.write(object.id);
		output.write(object.dataSize);
		output.write(object.nofArea);
		output.write(object.duration);
		output.write(object.repeat);
		
		output.write(object.scheduleIndic);
		output.write(object.scheduleWeekDay);
		output.write(object.scheduleStartTime);
		output.write(object.scheduleEndTime);
		// Each area goes through Kryo.writeObject, which uses the serializer registered for the
		// area's runtime class and writes no class tag before it.
		for (IArea iArea : object.IAreas) {
			kryo.writeObject(output, iArea);
		}
	}

	public ProgramData readProgramData(Kryo kryo, Input input, Class<ProgramData> type) {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object read(Kryo kryo, Input input, Class type) {
		return readProgramData(kryo,input,type);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void write(Kryo kryo, Output output, Object object) {
		writeProgramData(kryo,output,(ProgramData)object);
	}
}
