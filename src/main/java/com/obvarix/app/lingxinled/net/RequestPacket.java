/*
 * Mutable state of one request being sent: the model and the request built from it, the frame
 * counters and the fixed frame bytes. It also holds the pipe and output thread that
 * PacketSerializer creates on the first frame. It iterates over itself, one pass per frame.
 */
package com.obvarix.app.lingxinled.net;

import android.os.Handler;
import android.os.HandlerThread;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.bean.command.RequestModel;
import com.obvarix.app.lingxinled.net.command.IRequest;

import java.io.PipedInputStream;
import java.util.Iterator;

public class RequestPacket implements Iterable<RequestPacket> {
    public RequestModel requestModel;
    IRequest request;
    int frameIndex;
    /**
     * Taken from getReqSize on the first frame; sending ends when sentSize reaches it.
     */
    int totalSize;
    int sentSize;
    final byte[] header = new byte[]{0x55, (byte) 0xAA, 0x00, 0x00};
    final byte reservedA = 1;
    final byte reservedB = 1;
    public byte[] opCode = new byte[2];
    final byte[] requestId = new byte[2];
    byte[] frameIndexBytes = new byte[4];
    byte[] totalSizeBytes = new byte[4];
    byte[] dataLengthBytes = new byte[2];
    final byte[] tail = new byte[]{0x00, 0x00, 0x0d, 0x0a};

    boolean opSet = false;
    boolean requestSet = false;

    PipedInputStream pipe = null;
    HandlerThread outputThread = null;
    Handler outputHandler = null;

    public int getFrameIndex() {
        return frameIndex;
    }

    public Serializer<RequestPacket> serializer(Kryo kryo) {
        return new PacketSerializer(this, kryo);
    }

    /**
     * Stored as two bytes; the serializer refuses to write until both setOpCode and
     * setRequestModel have been called.
     */
    public RequestPacket setOpCode(int opCode) {
        this.opCode = ByteUtils.intToBytes(opCode, 2);
        opSet = true;
        return this;
    }

    public RequestPacket setRequestModel(RequestModel requestModel) {
        this.requestModel = requestModel;
        requestSet = true;
        return this;
    }

    @Override
    public Iterator<RequestPacket> iterator() {
        return new PacketIterator(this);
    }
}
