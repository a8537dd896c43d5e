/*
 * Network configuration request: an 8-byte enable mask and optional fields, where bits 0 to 3 of
 * enableBits[0] select localIpMac, localPort, serverIP and serialPort. getReqSize counts only the
 * selected fields, so the mask must be set before sizing.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Serializer;

/**
 * 网络配置
 */

public class NetConfigReq extends IRequest{

    /**
     * Only the low four bits of byte 0 affect getReqSize; an empty array set through setEnableBits
     * makes it throw.
     */
    public byte[] enableBits = new byte[8];
    public byte[] localIpMac = new byte[36];
    public byte[] localPort = new byte[4];
    public byte[] serverIP = new byte[10];
    public byte[] serialPort = new byte[4];

    public byte[] getEnableBits() {
        return enableBits;
    }

    public byte[] getLocalIpMac() {
        return localIpMac;
    }

    public byte[] getLocalPort() {
        return localPort;
    }

    public byte[] getSerialPort() {
        return serialPort;
    }

    public byte[] getServerIP() {
        return serverIP;
    }

    /**
     * With enableBits[0] = 0x05, only localIpMac and serverIP count: 8 + 36 + 10 = 54. Bits above
     * 0x08 and bytes 1 to 7 do not change the size.
     */
    @Override
    public int getReqSize() {
        // As in ScreenConfigReq, only the fields whose enableBits bit is set count: 8 enable bytes,
        // then localIpMac 36, localPort 4, serverIP 10 and serialPort 4, 62 with every bit set.
        return 8 + ((enableBits[0] & 0x01) == 0x01 ? 36 : 0)
                + ((enableBits[0] & 0x02) == 0x02 ? 4 : 0)
                + ((enableBits[0] & 0x04) == 0x04 ? 10 : 0)
                + ((enableBits[0] & 0x08) == 0x08 ? 4 : 0);
    }

    public static Serializer<NetConfigReq> getSerializer() {
        return new NetConfigReqSerializer();
    }

    public void setEnableBits(byte[] enableBits) {
        this.enableBits = enableBits;
    }

    public void setLocalIpMac(byte[] localIpMac) {
        this.localIpMac = localIpMac;
    }

    public void setLocalPort(byte[] localPort) {
        this.localPort = localPort;
    }

    public void setSerialPort(byte[] serialPort) {
        this.serialPort = serialPort;
    }

    public void setServerIP(byte[] serverIP) {
        this.serverIP = serverIP;
    }
}
