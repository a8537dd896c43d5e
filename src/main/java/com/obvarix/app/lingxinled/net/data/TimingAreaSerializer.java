/*
 * Writes a TimingArea to a Kryo output as a flat byte stream: the area flags and rectangle, then
 * the timing fields from continueTiming through second, then nofBlocks, each block attribute in
 * list order and last the text type set. Nothing names or tags the fields, so the order of the
 * calls is the format. The generic write override casts its argument and delegates to
 * writeTimingArea.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

//根据接口，对象按照字节流的形式写出，不进行整体序列化
final class TimingAreaSerializer extends Serializer{

	public void writeTimingArea(Kryo kryo, Output output, TimingArea object) {
		output.write(object.isBackground);
		output.write(object.dataSize);
		output.write(object.areaType);
		output.write(object.startX);
		
		output.write(object.startY);
		output.write(object.endXX);
		output.write(object.endYY);
		output.write(object.reserve);
		output.write(object.continueTiming);
		
		output.write(object.year);
		output.write(object.month);
		output.write(object.day);
		output.write(object.hour);
		output.write(object.minute);
		output.write(object.second);
		output.write(object.nofBlocks);
		
		for (BlockAttribute iArea : object.blockAttributes) {
			kryo.writeObject(output, iArea);
		}
		// The text type set always comes after the last block, so its bytes start exactly where
		// the block list ends.
		kryo.writeObject(output,object.textTypeSet);
	}

	public TimingArea readTimingArea(Kryo kryo, Input input, Class<TimingArea> type) {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object read(Kryo kryo, Input input, Class type) {
		return readTimingArea(kryo,input,type);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void write(Kryo kryo, Output output, Object object) {
		writeTimingArea(kryo,output,(TimingArea)object);
	}
}
