/*
 * Bundles a display model, a network configuration and a screen model into one object so they can
 * be passed around together. The fields are public and are also reachable through plain getters
 * and setters. There are no checks or defaults, so each field stays null until it is set.
 */
package com.obvarix.app.lingxinled.bean;

import com.obvarix.app.lingxinled.bean.sub.NetConfigBean;
import com.obvarix.app.lingxinled.bean.sub.ScreenModel;

public class ExportModel {
    public DisplayModel displayModel;

    public NetConfigBean netConfigBean;

    public ScreenModel screenModel;

    public DisplayModel getDisplayModel() {
        return displayModel;
    }

    public NetConfigBean getNetConfigBean() {
        return netConfigBean;
    }

    public ScreenModel getScreenModel() {
        return screenModel;
    }

    public void setDisplayModel(DisplayModel displayModel) {
        this.displayModel = displayModel;
    }

    public void setNetConfigBean(NetConfigBean netConfigBean) {
        this.netConfigBean = netConfigBean;
    }

    public void setScreenModel(ScreenModel screenModel) {
        this.screenModel = screenModel;
    }
}
