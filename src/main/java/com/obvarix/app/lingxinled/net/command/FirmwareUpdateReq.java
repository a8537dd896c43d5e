/*
 * Firmware update request that carries the image as an open FileInputStream; both setters and
 * getFirmwareStream share the one dataInputStream field.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Serializer;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 系统软件升级
 */
public class FirmwareUpdateReq extends IRequest {

    public FileInputStream dataInputStream;

    @Override
    public int getReqSize() {
        // Size is available() on the stream, so anything already read from it is no longer
        // counted; if available() throws, the size stays 0.
        int ret = 0;
        try {
            ret = dataInputStream.available();
        } catch (IOException e) {

        }

        return ret;
    }

    public FileInputStream getFirmwareStream() {
        return dataInputStream;
    }

    public static Serializer<FirmwareUpdateReq> getSerializer() {
        return new FirmwareUpdateReqSerializer();
    }

    public void setDataInputStream(FileInputStream dataInputStream) {
        this.dataInputStream = dataInputStream;
    }

    public void setFirmwareStream(FileInputStream dataInputStream) {
        this.dataInputStream = dataInputStream;
    }
}
