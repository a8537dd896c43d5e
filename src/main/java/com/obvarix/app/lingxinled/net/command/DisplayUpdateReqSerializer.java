/*
 * Encodes a display-update request by passing displayData to Kryo's writeObject, so its bytes come
 * from that type's registered serializer; decoding returns null.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class DisplayUpdateReqSerializer extends Serializer<DisplayUpdateReq>{


	@Override
	public DisplayUpdateReq read (Kryo kryo, Input input, Class<DisplayUpdateReq> type) {
		return null;
	}
	
	@Override
	public void write (Kryo kryo, Output output, DisplayUpdateReq object) {
		kryo.writeObject(output, object.displayData);
	}
}
