/*
 * Holds one program of the display: id, area count, repeat and schedule fields, duration, start
 * and end times, and the list of areas it shows. countSize walks every area, and each area
 * computes and stores its own dataSize; the program's total then goes into its own dataSize. It
 * refreshes the size fields of the whole subtree and should run before serialization.
 * getSerializer supplies a ProgramDataSerializer for registering with Kryo.
 */
package com.obvarix.app.lingxinled.net.data;

import com.esotericsoftware.kryo.Serializer;
import com.obvarix.app.lingxinled.codec.ByteUtils;

import java.util.ArrayList;

/**
 * 节目数据
 */
public class ProgramData {
    public byte id;
    public byte nofArea;
    public byte repeat;
    public byte scheduleIndic;
    public byte scheduleWeekDay;
    public byte[] dataSize = new byte[4];
    public byte[] duration = new byte[2];
    public byte[] scheduleStartTime = new byte[7];
    public byte[] scheduleEndTime = new byte[7];
    public ArrayList<IArea> IAreas;

    public void setId(byte id) {
        this.id = id;
    }

    public void setNofArea(byte nofArea) {
        this.nofArea = nofArea;
    }

    public void setRepeat(byte repeat) {
        this.repeat = repeat;
    }

    public void setScheduleIndic(byte scheduleIndic) {
        this.scheduleIndic = scheduleIndic;
    }

    public void setScheduleWeekDay(byte scheduleWeekDay) {
        this.scheduleWeekDay = scheduleWeekDay;
    }

    public void setScheduleStartTime(byte[] scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    public void setScheduleEndTime(byte[] scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public void setIAreas(ArrayList<IArea> IAreas) {
        this.IAreas = IAreas;
    }

    public byte getId() {
        return id;
    }

    public byte getNofArea() {
        return nofArea;
    }

    public byte getRepeat() {
        return repeat;
    }

    public byte getScheduleIndic() {
        return scheduleIndic;
    }

    public byte getScheduleWeekDay() {
        return scheduleWeekDay;
    }

    public byte[] getScheduleStartTime() {
        return scheduleStartTime;
    }

    public byte[] getScheduleEndTime() {
        return scheduleEndTime;
    }

    public ArrayList<IArea> getIAreas() {
        return IAreas;
    }

    public void setDataSize(byte[] dataSize) {
        this.dataSize = dataSize;
    }

    public byte[] getDataSize() {
        return dataSize;
    }

    public void setDuration(byte[] duration) {
        this.duration = duration;
    }

    public byte[] getDuration() {
        return duration;
    }

    /**
     * The fixed 25 bytes are the five single-byte fields, the 4-byte size, the 2-byte duration and
     * the two 7-byte times at their default lengths. For example, areas of 118 and 140 bytes give
     * 25 + 258 = 283. IAreas must be non-null, and an empty list yields 25.
     */
    public int countSize(){
        int size = 1+1+1+1+1+4+2+7+7;
        //根据不同的类型求和里面的区的长度
        for(IArea area : IAreas){
            size += area.countSize();
        }
        dataSize = ByteUtils.intToBytes(size,4);
        return size;
    }

    public static Serializer<ProgramData> getSerializer(){
        return new ProgramDataSerializer();
    }
}
