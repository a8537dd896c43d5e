/*
 * Encodes a configuration query as just its enableBits bytes, which choose the items the reply
 * will carry; decoding always returns null.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class ConfigQueryReqSerializer extends Serializer<ConfigQueryReq>{


	@Override
	public ConfigQueryReq read (Kryo kryo, Input input, Class<ConfigQueryReq> type) {
		return null;
	}
	
	@Override
	public void write (Kryo kryo, Output output, ConfigQueryReq object) {
		output.write(object.enableBits);
	}
}
