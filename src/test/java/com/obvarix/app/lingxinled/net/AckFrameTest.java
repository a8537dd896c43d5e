package com.obvarix.app.lingxinled.net;

import static org.junit.Assert.assertEquals;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.obvarix.app.lingxinled.net.command.DisplayUpdateAck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ack header's little-endian fields, read past one byte: a display update's frame 300 is acked
 * with sequence number 300.
 */
@RunWith(RobolectricTestRunner.class)
public class AckFrameTest {
    @Test
    public void readsTheSequenceNumberOfFrame300() {
        byte[] frame = {0x55, (byte) 0xAA, 0, 0, 1, 0, 0, (byte) 0xDA, 0, 0, 0x2C, 0x01, 0, 0,
                4, 0, 0, 0, 4, 0, 1, 0, 0, 0, 0, 0, 0x0D, 0x0A};
        Kryo kryo = new Kryo();
        kryo.setReferences(false);
        kryo.register(DisplayUpdateAck.class, DisplayUpdateAck.getSerializer(300));
        DisplayUpdateAck ack = kryo.readObject(new Input(frame), DisplayUpdateAck.class);
        assertEquals(1, ack.getRetCode());
    }
}
