/*
 * Turns the reply to a screen configuration query into typed Java fields. setModelFromData reads
 * each raw byte block of the ConfigQueryAck and hands it to a private decoder that fills one group
 * of fields: error code, version text, serial port, resolution and colour mode, OE/DA polarity,
 * traverse data, local network address, local ports and server settings. Enumerated bytes are
 * mapped through switch statements, multi-byte numbers through ByteUtils.bytesToInt and four-byte
 * addresses through ByteUtils.bytesToIp. Callers read the results through the getters after
 * setModelFromData has run; before that, every field holds its Java default.
 */
package com.obvarix.app.lingxinled.bean.command;

import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.bean.enums.BaudRate;
import com.obvarix.app.lingxinled.bean.enums.COMTransfetProtocol;
import com.obvarix.app.lingxinled.bean.enums.DAPolar;
import com.obvarix.app.lingxinled.bean.enums.OEPolar;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.bean.sub.NetAddress;
import com.obvarix.app.lingxinled.net.command.ConfigQueryAck;

import java.util.Arrays;

/**
 * LED屏的设置信息查询(Answer)的指令应答数据类
 * 用于网络数据的Java对象化表示
 * (Answer)
 */
public class ConfigQueryAckModel extends AckModel<ConfigQueryAck> {
    //错误码
    private int errorCode;
    //屏幕版本号
    private String version;
    //UART接口波特率
    private BaudRate mBaudRate;
    //串口通信ID
    private int portID;
    //串口传输协议
    private COMTransfetProtocol mProtocol;
    //屏幕宽度
    private int screenWidth;
    //屏幕高度
    private int screenHeight;
    //数据模式（单、双、三基色）
    private ScreenColorMode mScreenColorMode;
    //OE极性
    private OEPolar screenOE;
    //DA极性
    private DAPolar screenDA;
    //遍历类型与遍历表的原始数据
    private byte[] stringType;
    private byte[] stringTable;

    /**
     * Taken from byte 7 of the server block and returned unchanged by getReverse.
     */
    private int reverse;

    //本地的网络配置
    private NetAddress localNetAddress;
    //本地的TCP端口号
    private int portTCP;
    //本地的UDP端口号
    private int portUDP;
    //服务器地址
    private String serverAddressIP;
    //服务器端口号
    private int serverPort;
    //心跳包发送周期
    private int heartBeatCycle;
    //关闭测试联络模式
    private boolean isCloseTestBeatMode;
    //关闭自动连接模式
    private boolean isCloseAutoConn;

    /**
     * 由原始数据设置此次信息查询得到的MAC地址
     *
     * @param values 网络的原始字节数据
     */
    private void setAddressMACFromData(byte[] values) {
        // The IP, gateway and mask take bytes 0–11 of the local address block, and everything
        // after them is treated as the MAC. Its length therefore follows the length of the block
        // from getLocalIp; for example, an 18-byte block yields 6 MAC bytes.
        byte[] macBts = Arrays.copyOfRange(values, 12, values.length);
        localNetAddress.setAddressMac(ByteUtils.bytesToIp(macBts));
    }

    /**
     * 由原始数据设置此次信息查询的波特率
     *
     * @param b 波特率的原始字节数据
     */
    private void setBaudRateFromData(byte b) {
        // Each code maps to one fixed rate, and the codes are not in rate order (1 gives R1152
        // while 2 gives R576). The cases must keep their code-to-rate pairing and cannot be sorted
        // by rate.
        switch (b) {
            case 0:
                mBaudRate = BaudRate.R96;
                break;
            case 1:
                mBaudRate = BaudRate.R1152;
                break;
            case 2:
                mBaudRate = BaudRate.R576;
                break;
            case 3:
                mBaudRate = BaudRate.R192;
                break;
            case 4:
                mBaudRate = BaudRate.R288;
                break;
            case 5:
                mBaudRate = BaudRate.R384;
                break;
            // Any unknown code falls back to R96, including negative values from signed bytes
            // above 0x7F. So mBaudRate is never null once this method has run.
            default:
                mBaudRate = BaudRate.R96;
                break;
        }
    }

    /**
     * 由原始数据设置此次信息查询的串口协议
     *
     * @param b 串口协议的原始字节数据
     */
    private void setComProtocolFromData(byte b) {
        // Only codes 0 to 6 select a protocol, and there is no default. Any other value leaves
        // mProtocol as it was, which is null if no valid code has been decoded yet.
        switch (b) {
            case 0:
                mProtocol = COMTransfetProtocol.P8N1;
                break;
            case 1:
                mProtocol = COMTransfetProtocol.P8E1;
                break;
            case 2:
                mProtocol = COMTransfetProtocol.P8O1;
                break;
            case 3:
                mProtocol = COMTransfetProtocol.P8N2;
                break;
            case 4:
                mProtocol = COMTransfetProtocol.P7E1;
                break;
            case 5:
                mProtocol = COMTransfetProtocol.P701;
                break;
            case 6:
                mProtocol = COMTransfetProtocol.P7N2;
                break;
        }
    }

    /**
     * 由原始数据设置此次信息查询的网关信息
     *
     * @param values 网络的原始字节数据
     */
    private void setGatewayFromData(byte[] values) {
        // The gateway occupies bytes 4–7 of the local address block, directly after the IP in
        // bytes 0–3.
        byte[] gwBts = new byte[4];
        gwBts[0] = values[4];
        gwBts[1] = values[5];
        gwBts[2] = values[6];
        gwBts[3] = values[7];
        localNetAddress.setGateWay(ByteUtils.bytesToIp(gwBts));
    }

    /**
     * 由原始数据设置此次信息查询得到的IP地址
     *
     * @param values 网络的原始字节数据
     */
    private void setIpAddressFromData(byte[] values) {
        byte[] ipBts = new byte[4];
        ipBts[0] = values[0];
        ipBts[1] = values[1];
        ipBts[2] = values[2];
        ipBts[3] = values[3];
        localNetAddress.setAddressIP(ByteUtils.bytesToIp(ipBts));
    }

    /**
     * 由原数据值转化成有效的本地网络配置信息
     *
     * @param data 原始输出数据
     */
    private void setLocalNetAddressFromData(ConfigQueryAck data) {
        // A new NetAddress is created on each decode, before the four helpers below write into it.
        // They all dereference localNetAddress, so this assignment must come first.
        byte[] address = data.getLocalIp();
        localNetAddress = new NetAddress();
        //设置ip地址
        setIpAddressFromData(address);
        //设置网关
        setGatewayFromData(address);
        //设置子网掩码
        setSubnetFromData(address);
        //设置MAC地址
        setAddressMACFromData(address);
    }

    /**
     * 由数据值转化成有效的本地网络配置端口信息,TCP和UDP端口号
     *
     * @param data 原始输出数据
     */
    private void setLocalPortFromData(ConfigQueryAck data) {
        byte[] lps = data.getLocalPort();
        // The local port block holds two 2-byte numbers: bytes 0–1 are the TCP port and bytes 2–3
        // the UDP port.
        portTCP = ByteUtils.bytesToInt(Arrays.copyOfRange(lps, 0, 2));
        portUDP = ByteUtils.bytesToInt(Arrays.copyOfRange(lps, 2, 4));
    }

    private void setOEDAPolarityFromData(ConfigQueryAck data) {
        byte[] polaritys = data.getOEDAPolarity();
        // Byte 0 of the polarity block is OE and byte 1 is DA.
        setScreenOEFromData(polaritys[0]);
        setScreenDAFromData(polaritys[1]);
    }

    private void setResolutionNColorFromData(ConfigQueryAck data) {
        // The resolution block holds the width in bytes 0–1, the height in bytes 2–3 and the
        // colour mode code in byte 4, so it needs at least 5 bytes.
        byte[] values = data.getResolutionNColor();
        setScreenWidthFromData(values);
        setScreenHeightFromData(values);
        setScreenColorModeFromData(values[4]);
    }

    private void setScreenColorModeFromData(byte b) {
        // Codes 1, 2 and 3 select single, double and triple colour, and any other code falls back
        // to SINGLE.
        switch (b) {
            case 0x01:
                mScreenColorMode = ScreenColorMode.SINGLE;
                break;
            case 0x02:
                mScreenColorMode = ScreenColorMode.DOUBLE;
                break;
            case 0x03:
                mScreenColorMode = ScreenColorMode.TRIBLE;
                break;
            default:
                mScreenColorMode = ScreenColorMode.SINGLE;
                break;
        }
    }

    private void setScreenHeightFromData(byte[] values) {
        byte[] heights = new byte[2];
        heights[0] = values[2];
        heights[1] = values[3];
        screenHeight = ByteUtils.bytesToInt(heights);
    }

    private void setScreenDAFromData(byte b) {
        // Only 0 and 1 are mapped. Any other byte leaves screenDA unchanged, which is null if it
        // was never set, and setScreenOEFromData follows the same rule for screenOE.
        switch (b) {
            case 0:
                screenDA = DAPolar.NEGATIVE;
                break;
            case 1:
                screenDA = DAPolar.POSITIVE;
                break;
        }
    }

    private void setScreenOEFromData(byte b) {
        switch (b) {
            case 0:
                screenOE = OEPolar.NEGATIVE;
                break;
            case 1:
                screenOE = OEPolar.POSITIVE;
                break;
        }
    }

    private void setScreenWidthFromData(byte[] values) {
        byte[] widths = new byte[2];
        widths[0] = values[0];
        widths[1] = values[1];
        screenWidth = ByteUtils.bytesToInt(widths);
    }

    private void setSerialPortFromData(ConfigQueryAck data) {
        byte[] values = data.getSerialPort();

        setBaudRateFromData(values[0]);

        // The port ID is stored straight from a signed byte, so a raw value of 0x80 or above
        // becomes negative here.
        portID = values[1];

        setComProtocolFromData(values[2]);
    }

    private void setServerIPFromData(ConfigQueryAck data) {
        byte[] sipd = data.getServerIP();
        // The server block is 10 bytes: IP at 0–3, port at 4–5, heartbeat cycle at 6, reserved at
        // 7 and two mode flags at 8 and 9. This is the same layout NetConfigReqModel writes. The
        // heartbeat and reserved bytes are stored as signed values.
        serverAddressIP = ByteUtils.bytesToIp(Arrays.copyOfRange(sipd, 0, 4));
        //设置远程端口
        serverPort = ByteUtils.bytesToInt(Arrays.copyOfRange(sipd, 4, 6));
        //设置心跳包周期
        heartBeatCycle = sipd[6];
        //设置保留位
        reverse = sipd[7];
        //设置是否关闭测试联络模式和自动连接模式
        isCloseTestBeatMode = (sipd[8] == (byte) 0xd1);
        // Each flag is true only for its exact marker byte, 0xd1 at index 8 or 0xd2 at index 9.
        // Any other value reads as false, including the 0xFF that NetConfigReqModel sends for a
        // mode that stays open.
        isCloseAutoConn = (sipd[9] == (byte) 0xd2);
    }

    private void setSubnetFromData(byte[] values) {
        byte[] smBts = new byte[4];
        // The subnet mask occupies bytes 8–11 of the local address block.
        smBts[0] = values[8];
        smBts[1] = values[9];
        smBts[2] = values[10];
        smBts[3] = values[11];
        localNetAddress.setSubnetMask(ByteUtils.bytesToIp(smBts));
    }

    private void setTraverseTableFromData(ConfigQueryAck data) {
        // The traverse type and table arrays are kept as the ack returns them and are not decoded
        // here.
        stringTable = data.getTraverseTable();
    }

    private void setTraverseTypeFromData(ConfigQueryAck data) {
        stringType = data.getTraverseType();
    }

    private void setVersionFromData(byte[] values) {
        StringBuilder builder = new StringBuilder();
        for (byte b : values) {
            // Each byte becomes one char by a direct cast, so 0x41 gives 'A'. A byte above 0x7F is
            // sign-extended and lands in the U+FF80–U+FFFF range.
            builder.append((char) b);
        }
        version = builder.toString();
    }

    /**
     * 得到请求的返回的错误码
     *
     * @return 错误码值
     */
    public int getErrorCode() {
        return errorCode;
    }

    public int getHeartBeatCycle() {
        return heartBeatCycle;
    }

    public NetAddress getLocalNetAddress() {
        return localNetAddress;
    }

    public int getPortID() {
        return portID;
    }

    public int getPortTCP() {
        return portTCP;
    }

    public int getPortUDP() {
        return portUDP;
    }

    public int getReverse() {
        return reverse;
    }

    public ScreenColorMode getScreenColorMode() {
        return mScreenColorMode;
    }

    public DAPolar getScreenDA() {
        return screenDA;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public OEPolar getScreenOE() {
        return screenOE;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public String getServerAddressIP() {
        return serverAddressIP;
    }

    public int getServerPort() {
        return serverPort;
    }

    public byte[] getStringTable() {
        return stringTable;
    }

    public byte[] getStringType() {
        return stringType;
    }

    public String getVersion() {
        return version;
    }

    public boolean isCloseAutoConn() {
        return isCloseAutoConn;
    }

    public boolean isCloseTestBeatMode() {
        return isCloseTestBeatMode;
    }

    /**
     * Returns the baud rate read from the serial port block.
     */
    public BaudRate getmBaudRate() {
        return mBaudRate;
    }

    public COMTransfetProtocol getmProtocol() {
        return mProtocol;
    }

    public ScreenColorMode getmScreenColorMode() {
        return mScreenColorMode;
    }

    /**
     * 设置属性的数据
     *
     * @param data 具体的响应数据
     */
    @Override
    public void setModelFromData(ConfigQueryAck data) {
        // Each step reads its own block from the ack. A block that is null or shorter than the
        // indexes used throws in that step and leaves all later fields undecoded.
        errorCode = ByteUtils.bytesToInt(data.getErrorCode());

        setVersionFromData(data.getModelVersion());

        setSerialPortFromData(data);

        setResolutionNColorFromData(data);

        setOEDAPolarityFromData(data);

        setTraverseTypeFromData(data);

        setTraverseTableFromData(data);

        setLocalNetAddressFromData(data);

        setLocalPortFromData(data);

        setServerIPFromData(data);
    }
}
