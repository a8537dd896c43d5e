/*
 * Holds a timing area's settings and turns them into a TimingArea for sending: a target date and
 * time, a continue flag, sub-blocks and a text style. getData copies the inherited position and
 * background flag, splits the target time into calendar fields, and collects one BlockAttribute
 * per block. It calls countSize on the result last. Before getData runs, targetTime must be set
 * and the block list must hold at least blockNum entries.
 */
package com.obvarix.app.lingxinled.bean.zone;

import android.content.Context;
import android.view.View;

import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.bean.sub.Block;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.net.data.BlockAttribute;
import com.obvarix.app.lingxinled.net.data.TextTypeSet;
import com.obvarix.app.lingxinled.net.data.TimingArea;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimingModel extends AreaModel {
    private Date targetTime;//目标时间
    /**
     * blockNum, not the list size, decides how many blocks getData reads; if it exceeds mBlocks'
     * size, get throws IndexOutOfBoundsException.
     */
    private int blockNum;//子区域数
    private TextTypeSet textTypeSet;
    private ArrayList<Block> mBlocks;
    /**
     * Sent as 1 when true and 0 when false in continueTiming.
     */
    private boolean isCountinue;
    private int reserve;

    @Override
    public View getPreView(Context context, ProgramModel programModel) {
        // No preview view is built for this area type; callers receive null.
        return null;
    }

    @Override
    public TimingArea getData(ScreenConfigBean screenConfigBean, ProgramModel programBean) {

        TimingArea timingArea = new TimingArea();
        // The flag is written inverted: 0 when the area is a background, 1 otherwise.
        timingArea.setIsBackground((byte) (isBackGround ? 0 : 1));
        timingArea.setAreaType(getAreaType().getValue());
        timingArea.setStartX(ByteUtils.intToBytes(getStartX(), 2));
        timingArea.setStartY(ByteUtils.intToBytes(getStartY(), 2));
        timingArea.setEndXX(ByteUtils.intToBytes(getEndXX(), 2));
        timingArea.setEndYY(ByteUtils.intToBytes(getEndYY(), 2));
        timingArea.setReserve(ByteUtils.intToBytes(getReserve(), 2));
        timingArea.setContinueTiming((byte) (isCountinue ? 1 : 0));
        // Calendar.getInstance uses the device's default time zone, so the fields sent are the
        // target's local wall-clock values.
        Calendar calendar = Calendar.getInstance();
        // setTime throws NullPointerException if targetTime was never set.
        calendar.setTime(getTargetTime());
        timingArea.setYear(ByteUtils.intToBytes(calendar.get(Calendar.YEAR), 2));
        // Calendar months are zero-based, so one is added: a March target gives MONTH 2 and is
        // sent as 3.
        timingArea.setMonth(ByteUtils.intToByte(calendar.get(Calendar.MONTH) + 1));
        timingArea.setDay(ByteUtils.intToByte(calendar.get(Calendar.DAY_OF_MONTH)));
        timingArea.setHour(ByteUtils.intToByte(calendar.get(Calendar.HOUR_OF_DAY)));
        timingArea.setMinute(ByteUtils.intToByte(calendar.get(Calendar.MINUTE)));
        timingArea.setSecond(ByteUtils.intToByte(calendar.get(Calendar.SECOND)));
        timingArea.setNofBlocks(ByteUtils.intToBytes(blockNum, 2));
        ArrayList<BlockAttribute> list = new ArrayList<>();
        for (int i = 0; i < blockNum; i++) {
            BlockAttribute blockAttribute = mBlocks.get(i).getData();
            list.add(blockAttribute);
        }
        timingArea.setBlockAttributes(list);
        timingArea.setTextTypeSet(getTextTypeSet());
        // Called only after every field and the block list are filled.
        timingArea.countSize();
        return timingArea;
    }

    public Date getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(Date targetTime) {
        this.targetTime = targetTime;
    }

    public boolean isCountinue() {
        return isCountinue;
    }

    public void setIsCountinue(boolean isCountinue) {
        this.isCountinue = isCountinue;
    }

    public int getBlockNum() {
        return blockNum;
    }

    public void setBlockNum(int blockNum) {
        this.blockNum = blockNum;
    }

    public ArrayList<Block> getBlocks() {
        return mBlocks;
    }

    public void setBlocks(ArrayList<Block> blocks) {
        this.mBlocks = blocks;
    }


    public int getReserve() {
        return reserve;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    /**
     * A second accessor pair for the same mBlocks field as getBlocks and setBlocks.
     */
    public ArrayList<Block> getmBlocks() {
        return mBlocks;
    }

    public void setmBlocks(ArrayList<Block> mBlocks) {
        this.mBlocks = mBlocks;
    }

    public TextTypeSet getTextTypeSet() {
        return textTypeSet;
    }

    public void setTextTypeSet(TextTypeSet textTypeSet) {
        this.textTypeSet = textTypeSet;
    }
}
