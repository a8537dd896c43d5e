/*
 * Encodes a firmware-update request by passing dataInputStream to Kryo's writeObject, so its bytes
 * come from that class's registered serializer; read returns null.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class FirmwareUpdateReqSerializer extends Serializer<FirmwareUpdateReq>{


	@Override
	public FirmwareUpdateReq read (Kryo kryo, Input input, Class<FirmwareUpdateReq> type) {
		return null;
	}
	
	@Override
	public void write (Kryo kryo, Output output, FirmwareUpdateReq object) {
		kryo.writeObject(output, object.dataInputStream);
	}
}
