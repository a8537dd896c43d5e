/*
 * Turns the CPU firmware file held by a CPUData into a FirmwareUpdateReq that carries an open
 * FileInputStream over that file.
 */
package com.obvarix.app.lingxinled.bean.command;

import com.obvarix.app.lingxinled.bean.sub.CPUData;
import com.obvarix.app.lingxinled.net.command.FirmwareUpdateReq;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 固件升级(Request)的指令数据体
 * 用于网络数据的Java对象化表示
 * (Request)
 */
public class FirmwareUpdateReqModel extends RequestModel<FirmwareUpdateReq> {
    //CPU的升级文件的数据信息
    private CPUData mCPUData;

    /**
     * 得到请求数据的具体实例
     * @return 请求数据的具体实例
     */
    @Override
    public FirmwareUpdateReq getData() {
        FirmwareUpdateReq req = new FirmwareUpdateReq();
        // If the file cannot be opened, getData returns null instead of throwing, so callers must
        // check the result. On success the opened stream goes to the request, and this class never
        // closes it.
        try {
            req.setFirmwareStream(new FileInputStream(mCPUData.getCpuFile()));
        } catch (FileNotFoundException e) {
            return null;
        }
        return req;
    }

    public void setCPUData(CPUData mCPUData) {
        this.mCPUData = mCPUData;
    }
}
