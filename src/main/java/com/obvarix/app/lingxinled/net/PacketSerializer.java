/*
 * Kryo serializer that cuts a request into frames and writes one frame per write call. The first
 * call opens a 1024-byte pipe, takes totalSize from the request and starts a per-packet output
 * thread. On that thread PacketSendTask serializes the request into the pipe. Each write then
 * reads up to 512 bytes from the pipe and frames them with sendFrame. frameIndex and sentSize live
 * on the RequestPacket, so SocketRequestTask calls write again with the same packet until the
 * iterator reports every byte sent.
 */
package com.obvarix.app.lingxinled.net;

import android.os.Handler;
import android.os.HandlerThread;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.codec.HexUtil;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Arrays;

import lombok.SneakyThrows;

class PacketSerializer extends Serializer<RequestPacket> {
    final RequestPacket packet;
    Kryo kryo;

    public PacketSerializer(RequestPacket packet, Kryo kryo) {
        this.packet = packet;
        this.kryo = kryo;
    }

    @SneakyThrows
    @Override
    public void write(Kryo kryo, Output output, RequestPacket object) {
        if (!object.opSet) {
            throw new RuntimeException("Operation code not set");
        }

        if (!object.requestSet) {
            throw new RuntimeException("Request not set");
        }

        // Built from the model once; later frames reuse the same request object.
        if (packet.request == null) {
            packet.request = object.requestModel.getData();
        }

        // A 1024-byte buffer with no maximum (-1); only on the first call is it attached to the
        // pipe.
        Output pipeOutput = new Output(1024, -1);
        if (object.pipe == null) {
            object.pipe = new PipedInputStream(1024);
            PipedOutputStream pipedOutputStream = null;

            try {
                pipedOutputStream = new PipedOutputStream(object.pipe);
            } catch (IOException e) {
                e.printStackTrace();
            }


            pipeOutput.setOutputStream(pipedOutputStream);

            object.frameIndex = 0;
            object.totalSize = packet.request.getReqSize();
            object.sentSize = 0;
        }

        // Serializing on a separate thread matters because the writer blocks once the 1024-byte
        // pipe is full and only this thread drains it.
        if (packet.outputThread == null) {
            packet.outputThread = new HandlerThread("output thread");
            packet.outputThread.start();
            packet.outputHandler = new Handler(packet.outputThread.getLooper());
        }

        packet.outputHandler.post(new PacketSendTask(this, pipeOutput));


        // Polls every 100 ms until the available count is unchanged between two checks, then reads
        // one frame. For example, counts of 0, then 1024, then 1024 trigger a read of up to 512
        // bytes.
        int pipeLength = packet.pipe.available();
        while (true) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            int pipeLengthNew = packet.pipe.available();
            if (pipeLengthNew == pipeLength) {
                byte[] frameData = new byte[512];
                // read blocks until at least one byte is present and returns at most 512.
                int frameDataLength = object.pipe.read(frameData);
                object.sentSize += frameDataLength;

                sendFrame(frameData, frameDataLength, output, object);

                object.frameIndex++;
                break;
            } else {
                pipeLength = pipeLengthNew;
            }

        }

    }

    @Override
    public RequestPacket read(Kryo kryo, Input input, Class<RequestPacket> type) {
        return null;
    }

    /**
     * Frame layout: a 4-byte header, two reserved bytes, a 2-byte op code, a 2-byte request id, a
     * 4-byte frame index, a 4-byte total size and a 2-byte length, then the data and a 4-byte
     * tail. That is 24 bytes around the data, so a 512-byte chunk becomes a 536-byte frame.
     */
    void sendFrame(byte[] frameData, int frameDataLength, Output output, RequestPacket packet) {
        packet.frameIndexBytes = ByteUtils.intToBytes(packet.frameIndex, 4);
        packet.totalSizeBytes = ByteUtils.intToBytes(packet.totalSize, 4);
        packet.dataLengthBytes = ByteUtils.intToBytes(frameDataLength, 2);

        output.write(packet.header);
        output.write(packet.reservedA);
        output.write(packet.reservedB);
        output.write(packet.opCode);
        output.write(packet.requestId);
        output.write(packet.frameIndexBytes);
        output.write(packet.totalSizeBytes);
        output.write(packet.dataLengthBytes);
        output.write(frameData, 0, frameDataLength);
        output.write(packet.tail);

        byte[] data = Arrays.copyOfRange(frameData, 0, frameDataLength);

        StringBuilder hexStringBuilder = new StringBuilder();
        // The literal 0101 stands for reservedA and reservedB, each 1.
        hexStringBuilder
                .append(HexUtil.toHexString(packet.header))
                .append("0101")
                .append(HexUtil.toHexString(packet.opCode))
                .append(HexUtil.toHexString(packet.requestId))
                .append(HexUtil.toHexString(packet.frameIndexBytes))
                .append(HexUtil.toHexString(packet.totalSizeBytes))
                .append(HexUtil.toHexString(packet.dataLengthBytes))
                .append(HexUtil.toHexString(data))
                .append(HexUtil.toHexString(packet.tail));
        // Logged in 32-character pieces, 16 bytes per line.
        while (hexStringBuilder.length() > 32) {
            DebugLog.logDebug("send bytes: " + hexStringBuilder.substring(0, 32) + "\n");
            hexStringBuilder.delete(0, 32);
        }
        DebugLog.logDebug("send bytes: " + hexStringBuilder + "\n");

        output.flush();
    }
}
