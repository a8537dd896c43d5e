/*
 * Encodes a NetConfigBean into a network reconfiguration request. getData creates a NetConfigReq
 * and fills five byte blocks: the enable mask, the old and new local addresses, the TCP/UDP ports,
 * the server settings and the serial port. Every block reads mNetConfigBean, so setNetConfigBean
 * must be called first. The server block uses the same 10-byte layout and 0xd1/0xd2 markers that
 * ConfigQueryAckModel decodes.
 */
package com.obvarix.app.lingxinled.bean.command;

import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.bean.sub.NetConfigBean;
import com.obvarix.app.lingxinled.net.command.NetConfigReq;

/**
 * LED屏的更新联网(Request)的指令数据体
 * 用于网络数据的Java对象化表示
 * (Request)
 */
public class NetConfigReqModel extends RequestModel<NetConfigReq> {
    //LED屏网络信息配置的对象
    private NetConfigBean mNetConfigBean;

    /**
     * 设置操作标致的数据
     */
    private void setEnableBitsToData(NetConfigReq req) {
        // The first four flags of byte 0 mark which groups are being set: local address, port,
        // remote server and serial port. The last four positions are always false.
        boolean[] bools = {mNetConfigBean.isSetNetAddress(), mNetConfigBean.isSePort(),
                mNetConfigBean.isSetRemoteAddress(), mNetConfigBean.isSetCom(),
                false, false, false, false};
        byte[] bits = new byte[8];
        bits[0] = ByteUtils.packBits(bools);

        boolean[] noFlags = {false, false, false, false, false, false, false, false};
        // Bytes 1–7 have no defined flags and are all packed from false. Writing index 2 before
        // index 1 makes no difference to the result.
        bits[2] = ByteUtils.packBits(noFlags);
        bits[1] = ByteUtils.packBits(noFlags);
        bits[3] = ByteUtils.packBits(noFlags);
        bits[4] = ByteUtils.packBits(noFlags);
        bits[5] = ByteUtils.packBits(noFlags);
        bits[6] = ByteUtils.packBits(noFlags);
        bits[7] = ByteUtils.packBits(noFlags);

        req.setEnableBits(bits);
    }

    /**
     * 关于本地IP和MAC的设置数据
     */
    private void setLocalIpMacToData(NetConfigReq req) {
        // The array has eight 4-byte slots: the old IP, gateway, mask and MAC in slots 0–3, then
        // the new ones in slots 4–7. Slot j starts at offset j*4, so the new gateway (j = 5) fills
        // bytes 20–23. Bytes 32–35 are never written and remain zero.
        byte[] ipMac = new byte[36];

        for (int j = 0; j < 8; j++) {
            switch (j) {
                case 0:
                    //设置原始IP
                    for (int i = 0; i < 4; i++) {
                        // Each loop copies only the first four bytes returned by the getter, so
                        // every address getter must return at least four bytes. The getter is
                        // called again on each iteration.
                        ipMac[j * 4 + i] = mNetConfigBean.getOldNetAddress().getAddressIPInBytes()[i];
                    }
                    break;
                case 1:
                    //设置原始网关;
                    for (int i = 0; i < 4; i++) {
                        ipMac[j * 4 + i] = mNetConfigBean.getOldNetAddress().getGateWayInBytes()[i];
                    }
                    break;
                case 2:
                    //设置原始子网掩码
                    for (int i = 0; i < 4; i++) {
                        ipMac[j * 4 + i] = mNetConfigBean.getOldNetAddress().getSubnetMaskInBytes()[i];
                    }
                    break;
                case 3:
                    //设置原始MAC;
                    for (int i = 0; i < 4; i++) {
                        ipMac[j * 4 + i] = mNetConfigBean.getOldNetAddress().getAddressMacInBytes()[i];
                    }
                    break;
                case 4:
                    //设置新IP
                    for (int i = 0; i < 4; i++) {
                        ipMac[j * 4 + i] = mNetConfigBean.getNewNetAddress().getAddressIPInBytes()[i];
                    }
                    break;
                case 5:
                    //设置新网关;
                    for (int i = 0; i < 4; i++) {
                        ipMac[j * 4 + i] = mNetConfigBean.getNewNetAddress().getGateWayInBytes()[i];
                    }
                    break;
                case 6:
                    //设置新子网掩码
                    for (int i = 0; i < 4; i++) {
                        ipMac[j * 4 + i] = mNetConfigBean.getNewNetAddress().getSubnetMaskInBytes()[i];
                    }
                    break;
                case 7:
                    //设置新MAC;
                    for (int i = 0; i < 4; i++) {
                        ipMac[j * 4 + i] = mNetConfigBean.getNewNetAddress().getAddressMacInBytes()[i];
                    }
                    break;
            }
        }
        req.setLocalIpMac(ipMac);
    }

    /**
     * 关于本地端口配置的设置数据
     */
    private void setLocalPortToData(NetConfigReq req) {
        byte[] temp = new byte[4];
        // Each port is encoded into exactly two bytes. TCP fills bytes 0–1 and UDP bytes 2–3, the
        // same split ConfigQueryAckModel reads back.
        byte[] tcp = ByteUtils.intToBytes(mNetConfigBean.getPortTCP(), 2);
        byte[] udp = ByteUtils.intToBytes(mNetConfigBean.getPortUDP(), 2);
        temp[0] = tcp[0];
        temp[1] = tcp[1];
        temp[2] = udp[0];
        temp[3] = udp[1];
        req.setLocalPort(temp);
    }

    /**
     * 关于串口配置的数据设置
     */
    private void setSerialPortToData(NetConfigReq req) {
        // Only bytes 0–2 are set, with the baud rate code, port ID and protocol code in the
        // positions ConfigQueryAckModel reads. Byte 3 stays zero.
        byte[] sp = new byte[4];
        byte baudrate = mNetConfigBean.getBaudRate().getValue();
        byte serilNum = ByteUtils.intToByte(
                mNetConfigBean.getPortID());
        byte comProtocol = mNetConfigBean.getProtocol().getValue();
        sp[0] = baudrate;
        sp[1] = serilNum;
        sp[2] = comProtocol;

        req.setSerialPort(sp);
    }

    /**
     * 关于服务器信息的数据设置
     */
    private void setServerIPToData(NetConfigReq req) {
        // The ten bytes are, in order: IP (0–3), port (4–5), heartbeat cycle, reserved, test-beat
        // flag and auto-connect flag. Only the first four bytes from ipToBytes are used.
        byte[] data = new byte[10];
        byte[] ip = ByteUtils.ipToBytes(mNetConfigBean.getServerAddressIP());
        byte[] port = ByteUtils.intToBytes(mNetConfigBean.getServerPort(), 2);
        byte heartBeatCycle = ByteUtils.intToByte(
                mNetConfigBean.getHeartBeatCycle());
        byte reverse = ByteUtils.intToByte(
                mNetConfigBean.getReverse());
        // A closed mode is sent as its marker byte, 0xd1 for test beat or 0xd2 for auto connect,
        // and an open mode as 0xFF. The reading side compares against the exact marker.
        byte isCloseTestBeatMode = mNetConfigBean.isCloseTestBeatMode() ?
                (byte) (0xd1) : (byte) 0xFF;
        byte isCloseAutoConn = mNetConfigBean.isCloseAutoConn() ?
                (byte) (0xd2) : (byte) 0xFF;
        data[0] = ip[0];
        data[1] = ip[1];
        data[2] = ip[2];
        data[3] = ip[3];
        data[4] = port[0];
        data[5] = port[1];
        data[6] = heartBeatCycle;
        data[7] = reverse;
        data[8] = isCloseTestBeatMode;
        data[9] = isCloseAutoConn;

        req.setServerIP(data);
    }

    /**
     * 得到请求数据的具体实例
     * @return 请求数据的具体实例
     */
    @Override
    public NetConfigReq getData() {
        NetConfigReq req = new NetConfigReq();

        // Each helper fills a different block of the request from mNetConfigBean, which must be
        // non-null, or the first helper throws NullPointerException.
        setEnableBitsToData(req);

        setLocalIpMacToData(req);

        setLocalPortToData(req);

        setServerIPToData(req);

        setSerialPortToData(req);

        return req;
    }

    public NetConfigBean getNetConfigBean() {
        return mNetConfigBean;
    }

    public void setNetConfigBean(NetConfigBean mNetConfigBean) {
        this.mNetConfigBean = mNetConfigBean;
    }
}
