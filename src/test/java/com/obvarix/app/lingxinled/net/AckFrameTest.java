/*
 * Runs protocol objects through Kryo serializers and checks byte counts against the sizes the
 * objects report. One test reads an ack with a serializer built for frame 300. One test writes a
 * net config, a character library upload and three kinds of area, compares each written length
 * with getReqSize or countSize, and checks a firmware request's size. One test runs a packet send
 * task into a pipe whose reading end is already closed.
 */
package com.obvarix.app.lingxinled.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.obvarix.app.lingxinled.bean.command.CharLibraryUpdateReqModel;
import com.obvarix.app.lingxinled.bean.command.FirmwareUpdateReqModel;
import com.obvarix.app.lingxinled.bean.command.NetConfigReqModel;
import com.obvarix.app.lingxinled.bean.enums.BaudRate;
import com.obvarix.app.lingxinled.bean.enums.COMTransfetProtocol;
import com.obvarix.app.lingxinled.bean.enums.CharLibraryType;
import com.obvarix.app.lingxinled.bean.sub.CPUData;
import com.obvarix.app.lingxinled.bean.sub.CharLibraryData;
import com.obvarix.app.lingxinled.bean.sub.NetAddress;
import com.obvarix.app.lingxinled.bean.sub.NetConfigBean;
import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.net.command.CharLibraryUpdateReq;
import com.obvarix.app.lingxinled.net.command.DisplayUpdateAck;
import com.obvarix.app.lingxinled.net.command.NetConfigReq;
import com.obvarix.app.lingxinled.net.data.EnviromentInfoArea;
import com.obvarix.app.lingxinled.net.data.IArea;
import com.obvarix.app.lingxinled.net.data.InternalCodeArea;
import com.obvarix.app.lingxinled.net.data.TextTypeSet;
import com.obvarix.app.lingxinled.net.data.TimingArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The ack header's little-endian fields, read past one byte: a display update's frame 300 is acked
 * with sequence number 300. Request bodies and areas as long as the sizes they declare, and a
 * request cut short.
 */
@RunWith(RobolectricTestRunner.class)
public class AckFrameTest {
    @Test
    public void readsTheSequenceNumberOfFrame300() {
        byte[] frame = {0x55, (byte) 0xAA, 0, 0, 1, 0, 0, (byte) 0xDA, 0, 0, 0x2C, 0x01, 0, 0,
                4, 0, 0, 0, 4, 0, 1, 0, 0, 0, 0, 0, 0x0D, 0x0A};
        Kryo kryo = new Kryo();
        // With references on, Kryo reads a reference id before the object, so the frame would be
        // read starting one field off.
        kryo.setReferences(false);
        kryo.register(DisplayUpdateAck.class, DisplayUpdateAck.getSerializer(300));
        // The serializer gets 300, the frame index being acked, and the read must yield return
        // code 1.
        DisplayUpdateAck ack = kryo.readObject(new Input(frame), DisplayUpdateAck.class);
        assertEquals(1, ack.getRetCode());
    }

    @Test
    public void bodiesAndAreasAreAsLongAsTheyDeclare() throws Exception {
        Kryo kryo = new Kryo();
        // References off here too, so the written length holds only the serializers' own bytes and
        // can equal getReqSize or countSize exactly.
        kryo.setReferences(false);
        kryo.register(NetConfigReq.class, NetConfigReq.getSerializer());
        kryo.register(CharLibraryUpdateReq.class, CharLibraryUpdateReq.getSerializer());
        kryo.register(InternalCodeArea.class, InternalCodeArea.getSerializer());
        kryo.register(TimingArea.class, TimingArea.getSerializer());
        kryo.register(EnviromentInfoArea.class, EnviromentInfoArea.getSerializer());
        kryo.register(ArrayList.class, new ArrayListSerializer());
        kryo.register(TextTypeSet.class, TextTypeSet.getSerializer());

        // a net config that changes only the port; the address block keeps each address in its place
        NetConfigBean bean = new NetConfigBean();
        bean.setIsSePort(true);
        bean.setOldNetAddress(address("192.168.1.10", "192.168.1.1"));
        bean.setNewNetAddress(address("192.168.1.20", "192.168.1.254"));
        bean.setServerAddressIP("10.0.0.1");
        bean.setBaudRate(BaudRate.R96);
        bean.setProtocol(COMTransfetProtocol.P8N1);
        NetConfigReqModel netConfig = new NetConfigReqModel();
        netConfig.setNetConfigBean(bean);
        NetConfigReq req = netConfig.getData();
        assertEquals(req.getReqSize(), write(kryo, req).length);
        // The old gateway must land at bytes 4..7 of the local IP/MAC block and the new IP at
        // bytes 16..19; a shift in either breaks these two assertions.
        assertArrayEquals(ByteUtils.ipToBytes("192.168.1.1"), Arrays.copyOfRange(req.getLocalIpMac(), 4, 8));
        assertArrayEquals(ByteUtils.ipToBytes("192.168.1.20"), Arrays.copyOfRange(req.getLocalIpMac(), 16, 20));

        // a character library upload: type, name, reserve, then the file itself
        File file = File.createTempFile("charlib", ".bin");
        // A 3-byte file keeps the sizes small: the upload body must end with its last byte, 9, and
        // the firmware request must be exactly 3 bytes.
        Files.write(file.toPath(), new byte[] {7, 8, 9});
        CharLibraryData data = new CharLibraryData();
        data.setCharLibraryFile(file);
        CharLibraryUpdateReqModel library = new CharLibraryUpdateReqModel();
        library.setCharLibraryName("GB16");
        library.setCharLibraryType(CharLibraryType.GB2312_16);
        library.setData(data);
        CharLibraryUpdateReq upload = library.getData();
        byte[] body = write(kryo, upload);
        assertEquals(upload.getReqSize(), body.length);
        // The first body byte is the library type's value and the last is the file's last byte, so
        // the name and reserve sit between them.
        assertEquals(CharLibraryType.GB2312_16.getValue(), body[0]);
        assertEquals(9, body[body.length - 1]);
        // a firmware update: the body is the file
        CPUData cpu = new CPUData();
        cpu.setCpuFile(file);
        FirmwareUpdateReqModel firmware = new FirmwareUpdateReqModel();
        firmware.setCPUData(cpu);
        assertEquals(3, firmware.getData().getReqSize());

        // areas: dataSize is the whole area, and a text area's own count is its text bytes
        InternalCodeArea text = new InternalCodeArea();
        text.setTextEncodingData(new byte[40]);
        assertWholeArea(kryo, text);
        // dataSize counts the whole area and the text size only the text: 66 in all with 40 text
        // bytes leaves 26 bytes for the rest of the area.
        assertEquals(66, ByteUtils.bytesToInt(text.getDataSize()));
        assertEquals(40, ByteUtils.bytesToInt(text.getTextEncodingDataSize()));
        TimingArea timing = new TimingArea();
        // Empty block lists and a 5-byte type set give small timing and environment areas whose
        // written length must still equal countSize.
        timing.blockAttributes = new ArrayList<>();
        timing.textTypeSet = new TextTypeSet().setTextTypeSetData(new byte[5]);
        assertWholeArea(kryo, timing);
        EnviromentInfoArea environment = new EnviromentInfoArea();
        environment.blockAttributes = new ArrayList<>();
        environment.textTypeSet = new TextTypeSet().setTextTypeSetData(new byte[5]);
        assertWholeArea(kryo, environment);
    }

    /** A request cut short (error ack, timeout) leaves its writer on a dead pipe: it ends quietly. */
    @Test
    public void aBodyWriterWhosePipeIsClosedEndsQuietly() throws Exception {
        Kryo kryo = new Kryo();
        kryo.register(CharLibraryUpdateReq.class, CharLibraryUpdateReq.getSerializer());
        CharLibraryUpdateReq req = new CharLibraryUpdateReq();
        // The 4096-byte body is larger than both the 1024-byte pipe buffer and the 1024-byte
        // Output buffer, so writing it has to push bytes into the pipe.
        req.setCharLibData(new byte[4096]);
        RequestPacket packet = new RequestPacket();
        packet.request = req;
        PipedInputStream pipe = new PipedInputStream(1024);
        Output output = new Output(1024, -1);
        output.setOutputStream(new PipedOutputStream(pipe));
        // Closing the reading end before run makes writing into the pipe fail; the test has no
        // assertion, so it passes only if run returns without throwing.
        pipe.close();
        new PacketSendTask(new PacketSerializer(packet, kryo), output).run();
    }

    /**
     * Builds a NetAddress with a /24 mask and a fixed MAC, so only the IP and gateway differ
     * between the old and new address.
     */
    private static NetAddress address(String ip, String gateway) {
        NetAddress address = new NetAddress();
        address.setAddressIP(ip);
        address.setGateWay(gateway);
        address.setSubnetMask("255.255.255.0");
        address.setAddressMac("0.17.34.51.68.85");  // the dotted form ConfigQueryAckModel stores
        return address;
    }

    private static void assertWholeArea(Kryo kryo, IArea area) {
        assertEquals(area.countSize(), write(kryo, area).length);
    }

    /**
     * The Output starts at 1024 bytes and, with no maximum (-1), grows as needed; toBytes returns
     * just the bytes written, so its length is the serialized size.
     */
    private static byte[] write(Kryo kryo, Object object) {
        Output output = new Output(1024, -1);
        kryo.writeObject(output, object);
        return output.toBytes();
    }
}
