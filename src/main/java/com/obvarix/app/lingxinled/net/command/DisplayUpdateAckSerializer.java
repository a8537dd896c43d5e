/*
 * Decodes the acknowledgement for one display-update frame, checking the head against the frame
 * index given at construction and requiring the payload to be exactly the error code. Whether
 * decoding succeeds or fails, the whole buffered frame is then written to the debug log as hex.
 */
package com.obvarix.app.lingxinled.net.command;

import com.android.volley.util.ByteUtil;
import com.app.obvarix.tianwanframe.util.DebugLog;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.io.IOException;

final class DisplayUpdateAckSerializer extends Serializer<DisplayUpdateAck>{


	/**
	 * The index of the frame being acked, passed to checkFrameHead as its third argument.
	 */
	final int frameIndex;

	DisplayUpdateAckSerializer(int frameIndex){
		super();
		this.frameIndex = frameIndex;
	}

	@Override
	public DisplayUpdateAck read (Kryo kryo, Input input, Class<DisplayUpdateAck> type) {
		
		try{
			try{
				// The returned count must equal the error-code length read next, so a head that
				// announces any other payload size is rejected.
				int headRemains = IAcknowledge.checkFrameHead(input, type, frameIndex);
				DisplayUpdateAck ack = new DisplayUpdateAck();
				int readCount = input.read(ack.errorCode);
				if(readCount != ack.errorCode.length){
					throw new IOException("DisplayUpdateAck.errorCode data length incorrect: "+readCount);
				}
				if(headRemains != readCount){
					throw new IOException("DisplayUpdateAck.errorCode data length incorrect: "+readCount);
				}
				IAcknowledge.checkFrameTail(input, type);
				return ack;
			}catch(IOException ioe){
				throw ioe;
			}
			finally{
				// 打印整帧数据
				input.setPosition(0);
				byte[] data = new byte[input.available()];
				input.read(data);
				
				DebugLog.logDebug(ByteUtil.bytesToHexString(data));
			}
		}catch(Throwable t){
			throw DisplayUpdateAckSerializer.<RuntimeException>sneakyThrow(t);
		}
	}

	@Override
	public void write (Kryo kryo, Output output, DisplayUpdateAck object) {
		// Emits only the error code, with no frame head or tail.
		output.write(object.errorCode);
	}

	// 不声明受检异常而原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
