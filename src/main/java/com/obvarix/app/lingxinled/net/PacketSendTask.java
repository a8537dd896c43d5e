/*
 * Runnable posted to a packet's output thread that serializes the packet's request through the
 * serializer's Kryo into the given Output, which feeds the pipe PacketSerializer reads.
 */
package com.obvarix.app.lingxinled.net;

import com.esotericsoftware.kryo.io.Output;

import java.io.IOException;

class PacketSendTask implements Runnable {
    final PacketSerializer serializer;
    final Output output;

    PacketSendTask(PacketSerializer serializer, Output output) {
        this.serializer = serializer;
        this.output = output;
    }

    @Override
    public void run() {
        try {
            serializer.kryo.writeObject(output, serializer.packet.request);
        } catch (Exception e) {
            // an IOException, also one wrapped by kryo, ends the task quietly, anything else is
            // rethrown
            if (!(e instanceof IOException) && !(e.getCause() instanceof IOException)) {
                throw e;
            }
        } finally {
            try {
                // When the Output is attached to the pipe, closing it closes the
                // PipedOutputStream, so the reader sees end of stream after the request.
                output.close();
            } catch (Exception ignored) {
            }
        }
    }
}
