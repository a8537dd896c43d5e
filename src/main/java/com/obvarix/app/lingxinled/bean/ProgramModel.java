/*
 * Models one program: its index and screen, playback settings, an optional schedule, a list of
 * mixed-content areas, two clocks and borders. The public constructor builds defaults, including
 * one scrolling text area sized to the screen that DisplayManager currently holds, so a screen
 * model must exist first. getData encodes everything into a ProgramData. The areas go in this
 * order: visible mix areas, the analog clock, the digital clock, borders of visible framed mix
 * areas, and last the program border. Dates in a schedule are packed by timeToBytes into fixed
 * 7-byte fields.
 */
package com.obvarix.app.lingxinled.bean;

import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.bean.enums.EffectType;
import com.obvarix.app.lingxinled.bean.sub.MixPage;
import com.obvarix.app.lingxinled.bean.sub.ProgramSchedule;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.bean.zone.AnalogClockModel;
import com.obvarix.app.lingxinled.bean.zone.BorderModel;
import com.obvarix.app.lingxinled.bean.zone.DigitClockModel;
import com.obvarix.app.lingxinled.bean.zone.MixModel;
import com.obvarix.app.lingxinled.net.data.IArea;
import com.obvarix.app.lingxinled.net.data.ProgramData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProgramModel {
    public static final String KEY_NAME = "program_name";

    public static final String KEY_INDEX = "program_index";

    /**
     * Only the (index, scrId) constructor is reachable from other classes, so every outside
     * instance is filled by initProgram.
     */
    private ProgramModel() {
    }

    /*
     * id，每个节目的唯一标号码
     */
    private int index;

    /**
     * Screen this program belongs to; isScrSelected and DisplayModel's id and size updates filter
     * on it.
     */
    private int scrId;

    private String name;

    /**
     * getData does not touch this; after initProgram sets it to 0, only the setter changes it.
     */
    private int dataSize;

    private int duration;

    /*
     * repeat count：节目的重复播放次数
     */
    private int repeat;

    /**
     * Left false by default, and then getData sends an all-zero schedule regardless of
     * mProgramSchedule.
     */
    private boolean isScheduled;

    private List<MixModel> mMixModels;// 混排内容专用

    private AnalogClockModel mAnalogclockModel;

    private DigitClockModel mDigitClockModel;

    /**
     * Its coordinates are reset to the full screen every time getData sends it.
     */
    private BorderModel programBorder;

    /**
     * Starts true; DisplayModel.getData skips programs where this is false.
     */
    private boolean isShow;

    private boolean finishByDuration;// 按时长结束播放

    /**
     * Read by getData only when isScheduled is true.
     */
    private ProgramSchedule mProgramSchedule;

    /**
     * isFramed
     * 是否为节目添加边框
     */
    private boolean isFramed;

    public ProgramModel(int index, int scrId) {
        initProgram(index, scrId);
        // Names cycle through 32 values: index 0 gives suffix 1, and index 33 gives 33 % 32 + 1 =
        // 2.
        name = "节目" + (index % 32 + 1);
    }

    private void initProgram(int index, int scrId) {
        this.index = index;
        this.scrId = scrId;
        dataSize = 0;
        duration = 10; // 默认播放时长10
        repeat = 0;
        mProgramSchedule = new ProgramSchedule();
        isShow = true;

        // 默认添加一般的混排
        mMixModels = new ArrayList<MixModel>();

        // 默认的时钟和数字时钟
        mAnalogclockModel = new AnalogClockModel();
        mAnalogclockModel.setIsShow(false);// 默认无
        mDigitClockModel = new DigitClockModel();
        mDigitClockModel.setIsShow(false);// 默认无

        MixModel lMixModel = new MixModel("字幕");
        BorderModel mBorderModel = new BorderModel();
        lMixModel.setmBorderModel(mBorderModel);
        lMixModel.setIsShow(true);

        // 默认分一页
        MixPage mPage = new MixPage();
        mPage.setStayTime(1);
        mPage.setMoveSpeed(4);
        mPage.setEffectType(EffectType.MOVE_CONTINUR_LEFT);
        // Reads the current screen size from DisplayManager, so a screen model must be set before
        // any program is constructed; the default page covers the whole screen.
        ScreenConfigBean config = DisplayManager.getScreenModel().getScreenConfigBean();
        mPage.setHeight(config.getScreenHeight());
        mPage.setWidth(config.getScreenWidth());
        lMixModel.addMixPage(mPage);
        mMixModels.add(lMixModel);
        programBorder = new BorderModel();
        // No program border and no duration-based ending by default, so getData sends a duration
        // of 0 until finishByDuration is set.
        isFramed = false;
        finishByDuration = false;
    }

    /**
     * 年(2字节)、月、日、时、分、秒，共7字节；时间为空时全为0
     */
    private byte[] timeToBytes(Date time) {
        // New Java arrays are zero-filled, which gives the all-zero result for a null time without
        // extra code.
        byte[] scheduleTime = new byte[7];
        if (null != time) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time);
            byte[] byteYear = ByteUtils.intToBytes(calendar.get(Calendar.YEAR), 2);
            scheduleTime[0] = byteYear[0];
            scheduleTime[1] = byteYear[1];
            // Calendar.MONTH counts from 0, hence the +1: a March date gives MONTH 2 and stores 3.
            scheduleTime[2] = ByteUtils.intToByte(calendar.get(Calendar.MONTH) + 1);
            scheduleTime[3] = ByteUtils.intToByte(calendar.get(Calendar.DATE));
            scheduleTime[4] = ByteUtils.intToByte(calendar.get(Calendar.HOUR_OF_DAY));
            scheduleTime[5] = ByteUtils.intToByte(calendar.get(Calendar.MINUTE));
            scheduleTime[6] = ByteUtils.intToByte(calendar.get(Calendar.SECOND));
        }
        return scheduleTime;
    }

    public void addMixModel(MixModel mixModel) {
        mMixModels.add(mixModel);
    }

    public ProgramData getData(ScreenConfigBean config, ProgramModel programModel) {
        ProgramData programData = new ProgramData();
        // The index is sent as a single byte, so the list position becomes the program id in the
        // packet.
        programData.setId(ByteUtils.intToByte(index));
        // Duration is sent only when finishByDuration is set; otherwise two zero bytes go out,
        // even though duration keeps its value (10 by default).
        if (finishByDuration) {
            programData.setDuration(ByteUtils.intToBytes(duration, 2));
        } else {
            programData.setDuration(ByteUtils.intToBytes(0, 2));
        }

        programData.setRepeat(ByteUtils.intToByte(repeat));

        if (isScheduled) {
            // 节目的播放计划
            // 标志位：日期范围、时间范围、周历
            boolean[] bits = new boolean[8];
            // Only the first three flags carry meaning (date range, time range, week days); the
            // other five are always false.
            bits[0] = mProgramSchedule.isDateOn();
            bits[1] = mProgramSchedule.isTimeOn();
            bits[2] = mProgramSchedule.isWeekOn();
            bits[3] = false;
            bits[4] = false;
            bits[5] = false;
            bits[6] = false;
            bits[7] = false;
            byte scheduleIndic = ByteUtils.packBits(bits);
            programData.setScheduleIndic(scheduleIndic);
            // 周历选择
            programData.setScheduleWeekDay(ByteUtils.packBits(mProgramSchedule.getWeekCheckList()));
            // 开始和结束时间
            programData.setScheduleStartTime(timeToBytes(mProgramSchedule.getBeginDate()));
            programData.setScheduleEndTime(timeToBytes(mProgramSchedule.getEndDate()));
        } else {
            // 无计划
            programData.setScheduleIndic((byte) 0);
            programData.setScheduleWeekDay((byte) 0);
            // Seven zero bytes match the 7-byte layout that timeToBytes produces.
            programData.setScheduleStartTime(ByteUtils.intToBytes(0, 7));
            programData.setScheduleEndTime(ByteUtils.intToBytes(0, 7));
        }

        // IArea 数组，数组元素为IArea的记录
        // 每个IArea 都是各种区域的数据
        ArrayList<IArea> areas = new ArrayList<IArea>();
        // Hidden mix areas are skipped here, and the clocks are added after all mix areas.
        for (MixModel mix : mMixModels) {
            if (mix.isShow()) {
                areas.add(mix.getData(config, this));
            }
        }

        if (mAnalogclockModel.isShow()) {
            areas.add(mAnalogclockModel.getData(config, this));
        }

        if (mDigitClockModel.isShow()) {
            areas.add(mDigitClockModel.getData(config, this));
        }

        // 检查区域是否有边框
        for (MixModel mixModel : mMixModels) {
            // A hidden mix area adds no border even if it is framed.
            if (mixModel.isShow() && mixModel.isFramed()) {
                BorderModel mBorderModel = mixModel.getmBorderModel();
                areas.add(mBorderModel.getData(config, this));
            }

        }

        if (isFramed()) {
            // Recomputed on every call to span the whole screen: for a 128x32 screen the border
            // runs from (0,0) to (127,31), overwriting any earlier coordinates.
            programBorder.setStartX(0);
            programBorder.setStartY(0);
            programBorder.setEndXX(config.getScreenWidth() - 1);
            programBorder.setEndYY(config.getScreenHeight() - 1);
            areas.add(programBorder.getData(config, this));
        }

        // The area count is taken after every area has been added, so it matches the list that is
        // sent.
        programData.setNofArea(ByteUtils.intToByte(areas.size()));
        programData.setIAreas(areas);
        // countSize runs last, once every field, including the areas, is in place.
        programData.countSize();
        return programData;
    }

    /**
     * @return the dataSize
     */
    public int getDataSize() {
        return dataSize;
    }

    /**
     * @return the duration
     */
    public int getDuration() {
        return duration;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public BorderModel getProgramBorder() {
        return programBorder;
    }

    public ProgramSchedule getProgramSchedule() {
        return mProgramSchedule;
    }

    /**
     * @return the repeat
     */
    public int getRepeat() {
        return repeat;
    }

    public int getScrId() {
        return scrId;
    }

    /**
     * @return the mAnalogclockModel
     */
    public AnalogClockModel getmAnalogclockModel() {
        return mAnalogclockModel;
    }

    /**
     * @return the mDigitClockModel
     */
    public DigitClockModel getmDigitClockModel() {
        return mDigitClockModel;
    }

    /**
     * @return the mMixModels
     */
    public List<MixModel> getmMixModels() {
        return mMixModels;
    }

    public boolean isFinishByDuration() {
        return finishByDuration;
    }

    /**
     * @return the isFramed
     */
    public boolean isFramed() {
        return isFramed;
    }

    /**
     * @return the isScheduled
     */
    public boolean isScheduled() {
        return isScheduled;
    }

    public boolean isScrSelected() {
        // True when this program's screen id equals the index of the screen model that
        // DisplayManager currently holds.
        return getScrId() == DisplayManager.getScreenModel().getIndex();
    }

    /**
     * @return the isShow
     */
    public boolean isShow() {
        return isShow;
    }

    /**
     * @param dataSize the dataSize to set
     */
    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    /**
     * @param duration the duration to set
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFinishByDuration(boolean finishByDuration) {
        this.finishByDuration = finishByDuration;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * @param isFramed the isFramed to set
     */
    public void setIsFramed(boolean isFramed) {
        this.isFramed = isFramed;
    }

    /**
     * @param isScheduled the isScheduled to set
     */
    public void setIsScheduled(boolean isScheduled) {
        this.isScheduled = isScheduled;
    }

    /**
     * @param isShow the isShow to set
     */
    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgramBorder(BorderModel programBorder) {
        this.programBorder = programBorder;
    }

    public void setProgramSchedule(ProgramSchedule programSchedule) {
        mProgramSchedule = programSchedule;
    }

    /**
     * @param repeat the repeat to set
     */
    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    /**
     * @param mAnalogclockModel the mAnalogclockModel to set
     */
    public void setmAnalogclockModel(AnalogClockModel mAnalogclockModel) {
        this.mAnalogclockModel = mAnalogclockModel;
    }

    /**
     * @param mDigitClockModel the mDigitClockModel to set
     */
    public void setmDigitClockModel(DigitClockModel mDigitClockModel) {
        this.mDigitClockModel = mDigitClockModel;
    }

    /**
     * @param mMixModels the mMixModels to set
     */
    public void setmMixModels(List<MixModel> mMixModels) {
        // The list is taken as given; getData loops over it twice, so it must not be null.
        this.mMixModels = mMixModels;
    }
}
