/*
 * Decodes a configuration-query acknowledgement whose payload changes with the query it answers.
 * The request model given at construction selects, in a fixed order, which byte-array fields
 * follow the error code. Each field must fill its whole array, and its byte count is subtracted
 * from the length announced by the frame head. That total must reach zero before the tail is
 * checked. Writing produces no bytes.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.obvarix.app.lingxinled.bean.command.ConfigQueryReqModel;

import java.io.IOException;

final class ConfigQueryAckSerializer extends Serializer<ConfigQueryAck>{

	
	/**
	 * Flags consulted on every read to decide which optional fields the reply carries, so an
	 * instance only fits replies to this one query.
	 */
	final ConfigQueryReqModel model;
	
	ConfigQueryAckSerializer(ConfigQueryReqModel model){
		this.model = model;
	}
	
	@Override
	public ConfigQueryAck read (Kryo kryo, Input input, Class<ConfigQueryAck> returnType) {
		try{
			// Frame index 0 is expected; the returned count is used as the payload bytes left
			// after the head.
			int headRemains = IAcknowledge.checkFrameHead(input, returnType, 0);
			ConfigQueryAck ack = new ConfigQueryAck();
			int readCount = input.read(ack.errorCode);
			if(readCount != ack.errorCode.length){
				throw new IOException(returnType.getSimpleName()+".errorCode data length incorrect: "+readCount);
			}
			headRemains -= readCount;
			// Each block reads from the current position, so reordering the blocks would put bytes
			// into the wrong fields.
			if(model.isQueryEdition){
				readCount = input.read(ack.modelVersion);
				if(readCount != ack.modelVersion.length){
					throw new IOException(returnType.getSimpleName()+".modelVersion data length incorrect: "+readCount);
				}
				headRemains -= readCount;
			}
			if(model.isQueryCom){
				readCount = input.read(ack.serialPort);
				if(readCount != ack.serialPort.length){
					throw new IOException(returnType.getSimpleName()+".serialPort data length incorrect: "+readCount);
				}
				headRemains -= readCount;
			}
			if(model.isQueryScreen){
				readCount = input.read(ack.resolutionNColor);
				if(readCount != ack.resolutionNColor.length){
					throw new IOException(returnType.getSimpleName()+".resolutionNColor data length incorrect: "+readCount);
				}
				headRemains -= readCount;
			}
			if(model.isQueryOA){
				readCount = input.read(ack.OEDAPolarity);
				if(readCount != ack.OEDAPolarity.length){
					throw new IOException(returnType.getSimpleName()+".OEDAPolarity data length incorrect: "+readCount);
				}
				headRemains -= readCount;
			}
			if(model.isQueryString){
				readCount = input.read(ack.traverseType);
				if(readCount != ack.traverseType.length){
					throw new IOException(returnType.getSimpleName()+".traverseType data length incorrect: "+readCount);
				}
				headRemains -= readCount;
			}
			if(model.isQueryStringData){
				readCount = input.read(ack.traverseTable);
				if(readCount != ack.traverseTable.length){
					throw new IOException(returnType.getSimpleName()+".traverseTable data length incorrect: "+readCount);
				}
				headRemains -= readCount;
			}
			if(model.isQueryIP){
				readCount = input.read(ack.localIp);
				if(readCount != ack.localIp.length){
					throw new IOException(returnType.getSimpleName()+".localIp data length incorrect: "+readCount);
				}
				headRemains -= readCount;
			}
			if(model.isQueryPort){
				readCount = input.read(ack.localPort);
				if(readCount != ack.localPort.length){
					throw new IOException(returnType.getSimpleName()+".localPort data length incorrect: "+readCount);
				}
				headRemains -= readCount;
			}
			if(model.isQueryServer){
				readCount = input.read(ack.serverIP);
				if(readCount != ack.serverIP.length){
					throw new IOException(returnType.getSimpleName()+".serverIP data length incorrect: "+readCount);
				}
				headRemains -= readCount;
			}
			// Example: with only isQueryIP set, the head must announce errorCode.length plus
			// localIp.length; any other total fails here, even when every field read fully.
			if(headRemains != 0){
				throw new IOException(returnType.getSimpleName()+".errorCode data length incorrect");
			}
			IAcknowledge.checkFrameTail(input, returnType);
			return ack;
		}catch(Throwable t){
			// Every failure, the IOExceptions above included, leaves unwrapped; the throw keyword
			// only satisfies the compiler, since sneakyThrow never returns.
			throw ConfigQueryAckSerializer.<RuntimeException>sneakyThrow(t);
		}
	}

	/**
	 * Writes no bytes; this type is only decoded.
	 */
	@Override
	public void write (Kryo kryo, Output output, ConfigQueryAck object) {
		// nothing to write
	}

	// 不声明受检异常而原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
