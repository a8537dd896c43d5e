/*
 * Wraps content for the screen: getData asks the DisplayModel to serialise itself for the given
 * ScreenConfigBean and puts the resulting bytes into a new DisplayUpdateReq.
 */
package com.obvarix.app.lingxinled.bean.command;

import com.obvarix.app.lingxinled.bean.DisplayModel;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.net.command.DisplayUpdateReq;

/**
 * 配置屏幕现实内容(Request)的指令数据体
 * 用于网络数据的Java对象化表示
 * (Request)
 */
public class DisplayUpdateReqModel extends RequestModel<DisplayUpdateReq> {

    public ScreenConfigBean screenConfigBean;

    //要显示的内容
    public DisplayModel mDisplayModel;

    /**
     * 得到请求数据的具体实例
     * @return 请求数据的具体实例
     */
    @Override
    public DisplayUpdateReq getData() {
        DisplayUpdateReq req = new DisplayUpdateReq();

        // Both fields must be set before this call, usually together through setmDisplayModel. A
        // null mDisplayModel throws NullPointerException here.
        req.setDisplayData(mDisplayModel.getData(screenConfigBean));

        return req;
    }

    public DisplayModel getmDisplayModel() {
        return mDisplayModel;
    }

    public void setmDisplayModel(DisplayModel mDisplayModel,ScreenConfigBean bean) {
        this.mDisplayModel = mDisplayModel;
        this.screenConfigBean = bean;
    }
}
