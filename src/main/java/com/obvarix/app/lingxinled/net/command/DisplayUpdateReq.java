/*
 * Display update request wrapping a DisplayData, whose payload size is whatever
 * DisplayData.getSize reports; displayData must be set before getReqSize, or a
 * NullPointerException follows.
 */
package com.obvarix.app.lingxinled.net.command;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.net.data.DisplayData;

/**
 * 显示升级
 */

public class DisplayUpdateReq extends IRequest{

    public DisplayData displayData;

    public DisplayData getDisplayData() {
        return displayData;
    }

    @Override
    public int getReqSize() {
        return displayData.getSize();
    }

    public void setDisplayData(DisplayData displayData) {
        this.displayData = displayData;
    }

    public static Serializer<DisplayUpdateReq> getSerializer() {
        return new DisplayUpdateReqSerializer();
    }

}
