/*
 * Singleton that sends request packets to a device over TCP and hands acknowledgements back to the
 * caller. It keeps three Kryo instances: dataKryo serializes request payloads, packetKryo writes
 * the framed RequestPacket, and ackKryo reads replies. Each send method checks the listener, calls
 * onStart and builds a packet with its operation code. It then registers the per-request
 * serializers and starts a new SocketRequestTask thread. That task reads host, port and timeout
 * from this object when it connects.
 */
package com.obvarix.app.lingxinled.net;

import android.os.Handler;

import com.esotericsoftware.kryo.Kryo;
import com.obvarix.app.lingxinled.bean.command.ConfigQueryReqModel;
import com.obvarix.app.lingxinled.bean.command.DisplayUpdateReqModel;
import com.obvarix.app.lingxinled.bean.command.ScreenConfigReqModel;
import com.obvarix.app.lingxinled.net.command.CharLibraryUpdateAck;
import com.obvarix.app.lingxinled.net.command.CharLibraryUpdateReq;
import com.obvarix.app.lingxinled.net.command.ConfigQueryAck;
import com.obvarix.app.lingxinled.net.command.ConfigQueryReq;
import com.obvarix.app.lingxinled.net.command.DisplayUpdateAck;
import com.obvarix.app.lingxinled.net.command.DisplayUpdateReq;
import com.obvarix.app.lingxinled.net.command.FirmwareUpdateAck;
import com.obvarix.app.lingxinled.net.command.FirmwareUpdateReq;
import com.obvarix.app.lingxinled.net.command.NetConfigAck;
import com.obvarix.app.lingxinled.net.command.NetConfigReq;
import com.obvarix.app.lingxinled.net.command.ScreenConfigAck;
import com.obvarix.app.lingxinled.net.command.ScreenConfigReq;
import com.obvarix.app.lingxinled.net.data.AnalogClockArea;
import com.obvarix.app.lingxinled.net.data.AreaBitmapData;
import com.obvarix.app.lingxinled.net.data.BlockAttribute;
import com.obvarix.app.lingxinled.net.data.BorderArea;
import com.obvarix.app.lingxinled.net.data.BorderData;
import com.obvarix.app.lingxinled.net.data.DigitalClockArea;
import com.obvarix.app.lingxinled.net.data.DisplayData;
import com.obvarix.app.lingxinled.net.data.EnviromentInfoArea;
import com.obvarix.app.lingxinled.net.data.InternalCodeArea;
import com.obvarix.app.lingxinled.net.data.MixArea;
import com.obvarix.app.lingxinled.net.data.PageAttribute;
import com.obvarix.app.lingxinled.net.data.ProgramData;
import com.obvarix.app.lingxinled.net.data.TextTypeSet;
import com.obvarix.app.lingxinled.net.data.TimingArea;

import java.io.FileInputStream;
import java.util.ArrayList;

public class NetworkManager {
    private static NetworkManager instance;
    /**
     * Created with the first instance and used to post results back to that thread's Looper.
     */
    private Handler handler;
    Kryo dataKryo;
    int port;
    String host;
    int timeout;
    Kryo packetKryo;
    Kryo ackKryo;

    private NetworkManager(int port, String host, int timeout) {
        this.port = port;
        this.host = host;
        this.timeout = timeout;

        dataKryo = new Kryo();
        ackKryo = new Kryo();
        packetKryo = new Kryo();
        // With references off, no back-reference ids are written and each object goes out as plain
        // bytes. Requiring registration makes writing an unregistered class throw instead of
        // writing its class name.
        dataKryo.setReferences(false);
        ackKryo.setReferences(false);
        packetKryo.setReferences(false);

        dataKryo.setRegistrationRequired(true);
        ackKryo.setRegistrationRequired(true);
        packetKryo.setRegistrationRequired(true);

        // new Handler() binds to the current thread's Looper and throws if that thread has none,
        // so the first getInstance call must come from a Looper thread such as the main thread.
        this.handler = new Handler();

        registerSerializers();
    }

    /**
     * Creation is double-checked. When an instance already exists, the new port, host and timeout
     * overwrite its fields, so the latest call decides where later connections go.
     */
    public static NetworkManager getInstance(int port, String host, int timeout) {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager(port, host, timeout);
                } else {
                    instance.port = port;
                    instance.host = host;
                    instance.timeout = timeout;
                }
            }
        } else {
            instance.port = port;
            instance.host = host;
            instance.timeout = timeout;
        }
        return instance;
    }

    /**
     * Registers the request, data and fixed-form ack classes. ConfigQueryAck, DisplayUpdateAck and
     * RequestPacket are left out because their serializers take per-request arguments and are
     * registered during each send.
     */
    private void registerSerializers() {
        // ArrayList and FileInputStream get custom serializers so lists and file contents inside
        // requests can be written while registration is required.
        dataKryo.register(ArrayList.class, new ArrayListSerializer());
        dataKryo.register(FileInputStream.class, new InputStreamSerializer());

        ackKryo.register(CharLibraryUpdateAck.class, CharLibraryUpdateAck.getSerializer());
        dataKryo.register(CharLibraryUpdateReq.class, CharLibraryUpdateReq.getSerializer());

        dataKryo.register(DisplayUpdateReq.class, DisplayUpdateReq.getSerializer());
        dataKryo.register(ConfigQueryReq.class, ConfigQueryReq.getSerializer());
        dataKryo.register(FirmwareUpdateReq.class, FirmwareUpdateReq.getSerializer());
        ackKryo.register(FirmwareUpdateAck.class, FirmwareUpdateAck.getSerializer());

        dataKryo.register(NetConfigReq.class, NetConfigReq.getSerializer());
        ackKryo.register(NetConfigAck.class, NetConfigAck.getSerializer());

        dataKryo.register(ScreenConfigReq.class, ScreenConfigReq.getSerializer());
        ackKryo.register(ScreenConfigAck.class, ScreenConfigAck.getSerializer());

        dataKryo.register(DisplayData.class, DisplayData.getSerializer());
        dataKryo.register(ProgramData.class, ProgramData.getSerializer());
        dataKryo.register(MixArea.class, MixArea.getSerializer());
        dataKryo.register(AnalogClockArea.class, AnalogClockArea.getSerializer());
        dataKryo.register(DigitalClockArea.class, DigitalClockArea.getSerializer());
        dataKryo.register(TimingArea.class, TimingArea.getSerializer());
        dataKryo.register(AreaBitmapData.class, AreaBitmapData.getSerializer());
        dataKryo.register(BorderArea.class, BorderArea.getSerializer());
        dataKryo.register(BorderData.class, BorderData.getSerializer());
        dataKryo.register(EnviromentInfoArea.class, EnviromentInfoArea.getSerializer());
        dataKryo.register(InternalCodeArea.class, InternalCodeArea.getSerializer());
        dataKryo.register(PageAttribute.class, PageAttribute.getSerializer());
        dataKryo.register(BlockAttribute.class, BlockAttribute.getSerializer());
        dataKryo.register(TextTypeSet.class, TextTypeSet.getSerializer());

    }

    // region configQuery
    public void sendConfigQuery(ConfigQueryReqModel request, RequestListener<ConfigQueryAck> reqListener) {
        if (reqListener == null) {
            throw new IllegalArgumentException("reqListener is null");
        }
        // onStart runs synchronously on the caller's thread, before the socket thread exists.
        reqListener.onStart();

        RequestPacket packet = new RequestPacket();
        packet.setOpCode(0xa300).setRequestModel(request);

        // The ack serializer is built from this request, so it is registered on every query; Kryo
        // replaces the serializer of an existing registration.
        ackKryo.register(ConfigQueryAck.class, ConfigQueryAck.getSerializer(request));
        // Gives packetKryo an entry for RequestPacket; SocketRequestTask still passes the packet's
        // own serializer explicitly when writing.
        packetKryo.register(RequestPacket.class, packet.serializer(dataKryo));
        Thread socketThread = new Thread(new SocketRequestTask<>(this, packet, ConfigQueryAck.class, reqListener, handler), "socket thread");
        socketThread.start();
    }
    // endregion

    // region displayUpdate
    public void sendDisplayUpdate(DisplayUpdateReqModel request, RequestListener<DisplayUpdateAck> reqListener) {
        if (reqListener == null) {
            throw new IllegalArgumentException("reqListener is null");
        }
        reqListener.onStart();

        RequestPacket packet = new RequestPacket();
        // No ack is registered here: SocketRequestTask registers DisplayUpdateAck for each frame
        // with the index of the frame just sent.
        packet.setOpCode(0xda00).setRequestModel(request);

        packetKryo.register(RequestPacket.class, packet.serializer(dataKryo));
        Thread socketThread = new Thread(new SocketRequestTask<>(this, packet, DisplayUpdateAck.class, reqListener, handler), "socket thread");
        socketThread.start();
    }
    // endregion

    // region screenConfig
    public void sendScreenConfig(ScreenConfigReqModel request, RequestListener<ScreenConfigAck> reqListener) {
        if (reqListener == null) {
            throw new IllegalArgumentException("reqListener is null");
        }
        reqListener.onStart();

        RequestPacket packet = new RequestPacket();
        packet.setOpCode(0xc100).setRequestModel(request);

        // Registered again although registerSerializers already did, which swaps in a fresh
        // serializer instance.
        ackKryo.register(ScreenConfigAck.class, ScreenConfigAck.getSerializer());
        packetKryo.register(RequestPacket.class, packet.serializer(dataKryo));
        Thread socketThread = new Thread(new SocketRequestTask<>(this, packet, ScreenConfigAck.class, reqListener, handler), "socket thread");
        socketThread.start();
    }
    // endregion
}
