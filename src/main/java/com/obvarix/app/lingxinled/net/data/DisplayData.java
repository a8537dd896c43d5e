/*
 * Holds the top-level display payload: header fields for color mode, controller model, screen
 * width and height, reserve bytes and a program count, followed by a list of ProgramData. getSize
 * adds the fixed header bytes to each program's own dataSize. Every program's dataSize therefore
 * has to be filled before getSize is called.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.codec.ByteUtils;

import java.util.ArrayList;

public class DisplayData {
    public static Serializer<DisplayData> getSerializer() {
        return new DisplayDataSerializer();
    }

    public byte colorMode;//颜色模式
    public byte[] ControllerModel = new byte[16];//控制器型号
    public byte[] screenWidh = new byte[2];//显示屏宽度
    public byte[] screenHeight = new byte[2]; //显示屏高度
    public byte[] reserve = new byte[8];
    /**
     * This byte is separate from programDatas.size(), and nothing here keeps the two equal.
     */
    public byte nofProgram;

    /**
     * This has no default, so getSize throws a NullPointerException until setProgramDatas runs.
     */
    public ArrayList<ProgramData> programDatas;//节目数据

    public byte getColorMode() {
        return colorMode;
    }

    public byte[] getControllerModel() {
        return ControllerModel;
    }

    public byte getNofProgram() {
        return nofProgram;
    }

    public ArrayList<ProgramData> getProgramDatas() {
        return programDatas;
    }

    public byte[] getReserve() {
        return reserve;
    }

    public byte[] getScreenHeight() {
        return screenHeight;
    }

    public byte[] getScreenWidh() {
        return screenWidh;
    }

    public int getSize() {
        // The fixed part is the sum of the header field widths, 1+16+2+2+8+1 = 30. For example,
        // programs with dataSize 100 and 200 give 30+100+200 = 330.
        int size = 1+16+2+2+8+1;
        for(ProgramData programData : programDatas){
            size+= ByteUtils.bytesToInt(programData.dataSize);
        }
        return size;
    }

    public void setColorMode(byte colorMode) {
        this.colorMode = colorMode;
    }

    public void setControllerModel(byte[] controllerModel) {
        ControllerModel = controllerModel;
    }

    public void setNofProgram(byte nofProgram) {
        this.nofProgram = nofProgram;
    }

    public void setProgramDatas(ArrayList<ProgramData> programDatas) {
        this.programDatas = programDatas;
    }

    public void setReserve(byte[] reserve) {
        this.reserve = reserve;
    }

    public void setScreenHeight(byte[] screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidh(byte[] screenWidh) {
        this.screenWidh = screenWidh;
    }
}
