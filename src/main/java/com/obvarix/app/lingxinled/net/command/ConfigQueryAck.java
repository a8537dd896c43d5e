/*
 * Reply to a configuration query, holding the device's reported settings as raw byte arrays of
 * fixed default sizes, plus a 4-byte error code whose int value getRetCode returns. A serializer
 * is created per query through getSerializer, from the ConfigQueryReqModel passed in. Nothing in
 * this class interprets the setting bytes.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.bean.command.ConfigQueryReqModel;
import com.obvarix.app.lingxinled.codec.ByteUtils;

/**
 * 应答消息
 */

public class ConfigQueryAck extends IAcknowledge{

    /**
     * Read by getRetCode; every array starts zero-filled and keeps that content until the
     * serializer or a setter replaces it.
     */
    public byte[] errorCode = new byte[4];
    public byte[] modelVersion = new byte[16];
    public byte[] serialPort = new byte[4];
    public byte[] resolutionNColor = new byte[7];
    public byte[] OEDAPolarity = new byte[16];
    public byte[] traverseType = new byte[8];
    /**
     * At 256 bytes this is the largest field; the ten default arrays total 343 bytes
     * (4+16+4+7+16+8+256+18+4+10).
     */
    public byte[] traverseTable = new byte[256];
    public byte[] localIp = new byte[18];
    public byte[] localPort = new byte[4];
    public byte[] serverIP = new byte[10];

    public byte[] getErrorCode() {
        return errorCode;
    }

    public byte[] getLocalIp() {
        return localIp;
    }

    public byte[] getLocalPort() {
        return localPort;
    }

    public byte[] getModelVersion() {
        return modelVersion;
    }

    public byte[] getOEDAPolarity() {
        return OEDAPolarity;
    }

    public byte[] getResolutionNColor() {
        return resolutionNColor;
    }

    public byte[] getSerialPort() {
        return serialPort;
    }

    public byte[] getServerIP() {
        return serverIP;
    }

    public byte[] getTraverseTable() {
        return traverseTable;
    }

    public byte[] getTraverseType() {
        return traverseType;
    }

    /**
     * Each call builds a new serializer bound to the given request model; checkFrameHead expects
     * command bytes 00 A3 for this type.
     */
    public static Serializer<ConfigQueryAck> getSerializer(ConfigQueryReqModel model) {
        return new ConfigQueryAckSerializer(model);
    }

    /**
     * Setters store the caller's array itself, so later changes to that array show through the
     * getters.
     */
    public void setErrorCode(byte[] errorCode) {
        this.errorCode = errorCode;
    }

    public void setLocalIp(byte[] localIp) {
        this.localIp = localIp;
    }

    public void setLocalPort(byte[] localPort) {
        this.localPort = localPort;
    }

    public void setModelVersion(byte[] modelVersion) {
        this.modelVersion = modelVersion;
    }

    public void setOEDAPolarity(byte[] OEDAPolarity) {
        this.OEDAPolarity = OEDAPolarity;
    }

    public void setResolutionNColor(byte[] resolutionNColor) {
        this.resolutionNColor = resolutionNColor;
    }

    public void setSerialPort(byte[] serialPort) {
        this.serialPort = serialPort;
    }

    public void setServerIP(byte[] serverIP) {
        this.serverIP = serverIP;
    }

    public void setTraverseTable(byte[] traverseTable) {
        this.traverseTable = traverseTable;
    }

    public void setTraverseType(byte[] traverseType) {
        this.traverseType = traverseType;
    }

    @Override
    public int getRetCode() {
        return ByteUtils.bytesToInt(errorCode);
    }
}
