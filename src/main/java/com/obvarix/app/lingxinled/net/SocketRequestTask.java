/*
 * Runnable that performs one request on its own thread. It connects to the owner's host and port,
 * writes the packet frame by frame, reads an acknowledgement after each frame and posts results
 * through the handler. Every ack before the last must carry return code 0 or the transfer stops;
 * the last ack goes to the listener. Connection failures, I/O errors and other exceptions are each
 * posted as their own task, and the socket is closed on every path after a successful connect.
 */
package com.obvarix.app.lingxinled.net;

import android.os.Handler;

import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.obvarix.app.lingxinled.net.command.DisplayUpdateAck;
import com.obvarix.app.lingxinled.net.command.IAcknowledge;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;

class SocketRequestTask<T> implements Runnable {
    final NetworkManager owner;
    RequestListener<T> callback;
    private RequestPacket packet;
    private Class<T> ackClass;
    private Handler handler;

    public SocketRequestTask(NetworkManager owner, RequestPacket requestPacket, Class ackClass, RequestListener listener, Handler handler) {
        this.owner = owner;
        this.packet = requestPacket;
        this.ackClass = ackClass;
        this.callback = listener;
        this.handler = handler;
    }

    private void sendRequest() {
        handler.post(new SocketSentLogTask(this));

        Socket socket;
        try {
            socket = new Socket();

            // The same timeout bounds the connect and each blocking read.
            socket.connect(new InetSocketAddress(owner.host, owner.port), owner.timeout);
            socket.setSoTimeout(owner.timeout);
        } catch (IOException e) {
            handler.post(new ExceptionMessageTask(this, e));
            return;
        }

        try {
            Output output = new Output(socket.getOutputStream());
            Iterator<RequestPacket> iterator = packet.iterator();
            while (iterator.hasNext()) {
                RequestPacket requestPacket = iterator.next();
                // Written through this packet's own serializer, not the one registered last, which
                // may belong to a request sent since.
                owner.packetKryo.writeObject(output, requestPacket, requestPacket.serializer(owner.dataKryo));
                output.flush();

                Input input = new Input(socket.getInputStream());

                // wait until the incoming data stops growing
                int inputLength = input.available();
                while (true) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();

                    }

                    int inputLengthNew = input.available();
                    if (inputLengthNew == inputLength) {
                        break;
                    }

                    inputLength = inputLengthNew;
                }

                // The serializer has already incremented frameIndex, so frameIndex - 1 is the
                // frame just sent: after the first frame it is 1 and the ack serializer gets 0.
                if (DisplayUpdateAck.class.getName().equals(ackClass.getName())) {
                    owner.ackKryo.register(DisplayUpdateAck.class, DisplayUpdateAck.getSerializer(requestPacket.getFrameIndex() - 1));
                }

                // Checked after the write, so it tells whether frames remain: if so this is an
                // intermediate ack, otherwise the final one.
                if (iterator.hasNext()) {
                    try {
                        IAcknowledge response = (IAcknowledge) owner.ackKryo.readObject(input, ackClass);
                        int retCode = response.getRetCode();
                        // A non-zero code throws a plain Exception, which the outer catch posts as
                        // an ExceptionLogTask.
                        if (retCode != 0) {
                            throw new Exception("Continuous frame ack retCode incorrect: " + retCode);
                        }
                    } catch (IOException e) {
                        throw new IOException("kryo read object error", e);
                    }
                } else {
                    try {
                        T ackBean = owner.ackKryo.readObject(input, ackClass);
                        if (ackBean != null) {
                            // A null ack is not delivered.
                            handler.post(new ObjectMessageTask(this, ackBean));
                        }
                    } catch (Exception e) {
                        if (e instanceof IOException) {
                            throw new IOException("kryo read object error", e);
                        }
                        throw e;
                    }

                    socket.close();
                    return;
                }
            }
        } catch (IOException e) {
            handler.post(new IoErrorMessageTask(this, e));
        } catch (Exception e) {
            handler.post(new ExceptionLogTask(this, e));
        } finally {
            try {
                // Also runs after the explicit close on success; closing an already closed socket
                // has no effect.
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void run() {
        sendRequest();
    }
}
