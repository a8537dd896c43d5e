/*
 * Holds the state each program area shares: a name, a background flag, an AreaType, top-left and
 * bottom-right screen coordinates, a visibility flag and a size value, all through plain
 * accessors. Subclasses set the type and bounds and implement getData to turn this state into the
 * IArea record sent to the display.
 */
package com.obvarix.app.lingxinled.bean.zone;

import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.bean.enums.AreaType;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.net.data.IArea;

/**
 * The type parameter fixes which IArea record getData returns. No setter checks ranges, so a start
 * coordinate may exceed its end.
 */
public abstract class AreaModel<T extends IArea> implements Previewable {
    /**
     * 区域名称
     */
    protected String name;
    /**
     * 该区域是否是背景
     */
    protected boolean isBackGround = false;

    /**
     * 区域类型
     */
    protected AreaType areaType;

    /**
     * 区域矩阵左上角X坐标
     */
    protected int startX = 0;
    /**
     * 区域矩阵左上角Y坐标
     */
    protected int startY = 0;
    /**
     * 区域矩阵右下角X坐标
     */
    protected int endXX = 0;
    /**
     * 区域矩阵右下角Y坐标
     */
    protected int endYY = 0;

    /**区域当前是否显示*/
    protected boolean isShow = true;
    /***
     * 当前区域大小
     */
    protected int areaSize;

    public int getAreaSize() {
        return areaSize;
    }

    public void setAreaSize(int areaSize) {
        this.areaSize = areaSize;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * Receives the screen configuration and the owning program; an implementation may recompute
     * the bounds first, as AnalogClockModel does by calling measure.
     */
    abstract public T getData(ScreenConfigBean templetModel,ProgramModel model);

    public AreaType getAreaType() {
        return areaType;
    }

    public void setAreaType(AreaType areaType) {
        this.areaType = areaType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public boolean isBackGround() {
        return isBackGround;
    }

    public void setIsBackGround(boolean isBackGround) {
        this.isBackGround = isBackGround;
    }

    public int getStartX() {
        return startX;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public int getStartY() {
        return startY;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public int getEndXX() {
        return endXX;
    }

    public void setEndXX(int endXX) {
        this.endXX = endXX;
    }

    public int getEndYY() {
        return endYY;
    }

    public void setEndYY(int endYY) {
        this.endYY = endYY;
    }
}
