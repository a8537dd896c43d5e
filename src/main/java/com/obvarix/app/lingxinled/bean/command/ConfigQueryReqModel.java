/*
 * Builds a configuration query whose only payload is an 8-byte enable mask. getData packs the
 * public query flags into bytes 0 and 1 with ByteUtils.packBits and fills bytes 2–7 from all-false
 * flags. Callers set the public booleans directly before calling getData; isQueryResult starts as
 * true and nothing in this class changes it.
 */
package com.obvarix.app.lingxinled.bean.command;

import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.net.command.ConfigQueryReq;

/**
 * LED屏的设置信息查询(Request)的指令数据体
 * 用于网络数据的Java对象化表示
 * (Request)
 */
public class ConfigQueryReqModel extends RequestModel<ConfigQueryReq> {
    //对应位置的使能设置，和实际数据有关
    //是否获取返回状态,默认都为true
    private boolean isQueryResult = true;
    //是否获取程序版本
    public boolean isQueryEdition;
    //是否获取串口配置（使用什么协议通信）
    public boolean isQueryCom;
    //是否获取屏幕的配置
    public boolean isQueryScreen;
    //是否获取DA、OE极性
    public boolean isQueryOA;
    //是否获取字符类型
    public boolean isQueryString;
    //是否获取字符的配置信息
    public boolean isQueryStringData;
    //是否获取IP，端口等
    public boolean isQueryIP;
    /**
     * Byte 0 already holds eight flags, so the port and server flags are packed into byte 1
     * instead, at its first two positions.
     */
    public boolean isQueryPort;
    //是否获取服务器连接信息
    public boolean isQueryServer;

    /**
     * 得到请求数据的具体实例
     * @return 请求数据的具体实例
     */
    @Override
    public ConfigQueryReq getData() {
        ConfigQueryReq req = new ConfigQueryReq();
        //第一位为获得返回状态
        boolean[] bools = {isQueryResult, isQueryEdition, isQueryCom, isQueryScreen, isQueryOA,
                isQueryString, isQueryStringData, isQueryIP};
        // One byte for each group of eight flags, with eight bytes in all.
        byte[] bits = new byte[8];
        bits[0] = ByteUtils.packBits(bools);
        //设置远程端口和服务器信息
        boolean[] portServerFlags = {isQueryPort, isQueryServer, false, false, false, false, false, false};
        bits[1] = ByteUtils.packBits(portServerFlags);
        //这几位没有定义，全部为false
        boolean[] noFlags = {false, false, false, false, false, false, false, false};
        // Bytes 2–7 carry no defined flags and are packed from all-false arrays.
        bits[2] = ByteUtils.packBits(noFlags);
        bits[3] = ByteUtils.packBits(noFlags);
        bits[4] = ByteUtils.packBits(noFlags);
        bits[5] = ByteUtils.packBits(noFlags);
        bits[6] = ByteUtils.packBits(noFlags);
        bits[7] = ByteUtils.packBits(noFlags);

        req.setEnableBits(bits);
        return req;
    }
}
