/*
 * Encodes a network-configuration request: the enableBits bytes first, then each optional field
 * whose bit is set in the first flag byte, in bit order.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class NetConfigReqSerializer extends Serializer<NetConfigReq>{


	@Override
	public NetConfigReq read (Kryo kryo, Input input, Class<NetConfigReq> type) {
		return null;
	}
	@Override
	public void write (Kryo kryo, Output output, NetConfigReq object) {
		output.write(object.enableBits);
		// Example: enableBits[0] = 0x05 writes localIpMac then serverIP, skipping localPort and
		// serialPort; bits above 0x08 add nothing.
		if((object.enableBits[0]&0x01)==0x01)
			output.write(object.localIpMac);
		if((object.enableBits[0]&0x02)==0x02)
			output.write(object.localPort);
		if((object.enableBits[0]&0x04)==0x04)
			output.write(object.serverIP);
		if((object.enableBits[0]&0x08)==0x08)
			output.write(object.serialPort);
	}
}
