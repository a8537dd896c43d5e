/*
 * Decodes a network-configuration acknowledgement whose payload must be only the error code,
 * checked between the head check for frame index 0 and the tail check.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.io.IOException;

final class NetConfigAckSerializer extends Serializer<NetConfigAck>{


	@Override
	public NetConfigAck read (Kryo kryo, Input input, Class<NetConfigAck> type) {
		try{
			int headRemains = IAcknowledge.checkFrameHead(input, type, 0);
			NetConfigAck ack = new NetConfigAck();
			int readCount = input.read(ack.errorCode);
			if(readCount != ack.errorCode.length){
				throw new IOException("NetConfigAck.errorCode data length incorrect: "+readCount);
			}
			// A head length that differs from the bytes read, whether larger or smaller, is
			// rejected.
			if(headRemains != readCount){
				throw new IOException("NetConfigAck.errorCode data length incorrect: "+readCount);
			}
			IAcknowledge.checkFrameTail(input, type);
			return ack;
		}catch(Throwable t){
			// Any exception, checked or not, reaches the Kryo caller unchanged instead of wrapped.
			throw NetConfigAckSerializer.<RuntimeException>sneakyThrow(t);
		}
	}

	/**
	 * Writes no bytes; only decoding is supported.
	 */
	@Override
	public void write (Kryo kryo, Output output, NetConfigAck object) {
	}

	// 不声明受检异常而原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
