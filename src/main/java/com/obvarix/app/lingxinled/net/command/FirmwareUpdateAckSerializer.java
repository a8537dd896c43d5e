/*
 * Decodes a firmware-update acknowledgement: the head is checked for frame index 0, one error code
 * must fill the announced payload, and the tail is checked last.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.io.IOException;

final class FirmwareUpdateAckSerializer extends Serializer<FirmwareUpdateAck>{


	@Override
	public FirmwareUpdateAck read (Kryo kryo, Input input, Class<FirmwareUpdateAck> type) {
		try{
			int headRemains = IAcknowledge.checkFrameHead(input, type, 0);
			FirmwareUpdateAck ack = new FirmwareUpdateAck();
			int readCount = input.read(ack.errorCode);
			if(readCount != ack.errorCode.length){
				throw new IOException("FirmwareUpdateAck.errorCode data length incorrect: "+readCount);
			}
			// Example: if the head announces one byte more than errorCode.length, the error code
			// still reads in full but this check fails, because the payload may hold nothing else.
			if(headRemains != readCount){
				throw new IOException("FirmwareUpdateAck.errorCode data length incorrect: "+readCount);
			}
			IAcknowledge.checkFrameTail(input, type);
			return ack;
		}catch(Throwable t){
			throw FirmwareUpdateAckSerializer.<RuntimeException>sneakyThrow(t);
		}
	}

	@Override
	public void write (Kryo kryo, Output output, FirmwareUpdateAck object) {
		output.write(object.errorCode);
	}

	// 不声明受检异常而原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
