/*
 * Holds the configuration of one LED screen and builds request copies of it, in which boolean
 * flags mark which settings a batch send carries. Each static factory makes a fresh bean for a
 * screen index and raises one flag. It fills only the field that goes with that flag and leaves
 * the rest at the init defaults. getScreenConfigReqBean does the same for the whole screen setup.
 * Several getters and setters go through the current StringModule, whose colour mode, polarities,
 * font type and table decide whether the user's custom values or the module's own ones apply, so
 * the module must be set before these are used.
 */
package com.obvarix.app.lingxinled.bean.sub;

import com.obvarix.app.lingxinled.bean.enums.DAPolar;
import com.obvarix.app.lingxinled.bean.enums.LanguageType;
import com.obvarix.app.lingxinled.bean.enums.OEPolar;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.bean.enums.StringModule;
import com.obvarix.app.lingxinled.bean.enums.TestType;

import java.util.Date;

/**
 * 屏幕配置
 */
public class ScreenConfigBean {

    public static final String KEY_INDEX = "program_index";

    public static final String KEY_NAME = "program_name";

    /**
     * 批量设置亮度
     */
    public static ScreenConfigBean getBrightnessReqBean(int brightness, int index) {
        // Builds a brightness-only request in which only isSetAlaph is raised. The level is
        // clamped into the 4-bit range 0 to 15 before it is wrapped, so -3 becomes 0, 20 becomes
        // 15 and 9 stays 9.
        ScreenConfigBean reqScreenConfigBean = new ScreenConfigBean(index);
        reqScreenConfigBean.isSetScreenModel = false;
        reqScreenConfigBean.isSetOEDA = false;
        reqScreenConfigBean.isSetAlaph = true;
        // 0-15 4bits
        if (brightness < 0) {
            brightness = 0;
            reqScreenConfigBean.mTimerAlaphSwitcher = new TimerAlaphSwitcher(brightness);
        } else if (brightness > 15) {
            brightness = 15;
            reqScreenConfigBean.mTimerAlaphSwitcher = new TimerAlaphSwitcher(brightness);
        } else {
            reqScreenConfigBean.mTimerAlaphSwitcher = new TimerAlaphSwitcher(brightness);
        }
        return reqScreenConfigBean;
    }

    /**
     * 批量开关
     */
    public static ScreenConfigBean getPowerReqBean(boolean isSwitchOn, int index) {
        // Builds a power request: isSetSwitcher is raised, isSwitcherOn carries the wanted state,
        // and all other fields keep the init defaults.
        ScreenConfigBean reqScreenConfigBean = new ScreenConfigBean(index);
        reqScreenConfigBean.isSetScreenModel = false;
        reqScreenConfigBean.isSetOEDA = false;
        reqScreenConfigBean.isSetSwitcher = true;
        reqScreenConfigBean.isSwitcherOn = isSwitchOn;
        return reqScreenConfigBean;
    }

    /**
     * 批量设置定时开关机
     */
    public static ScreenConfigBean getPowerTimeReqBean(boolean[] enables, Date[] dates, int index) {
        // Builds a timed power request from three enable flags and six dates. The dates are read
        // as start and end of the first, second and third period in that order, and shorter arrays
        // throw ArrayIndexOutOfBoundsException.
        ScreenConfigBean reqScreenConfigBean = new ScreenConfigBean(index);
        reqScreenConfigBean.isSetScreenModel = false;
        reqScreenConfigBean.isSetOEDA = false;
        reqScreenConfigBean.isSetTimerSwitcher = true;
        // 时间控制器
        TimerSwitcher mTimerSwitcher = new TimerSwitcher();
        mTimerSwitcher.setIsTimeFirstOn(enables[0]);
        mTimerSwitcher.setIsTimeSecondOn(enables[1]);
        mTimerSwitcher.setIsTimeThirdOn(enables[2]);
        // 时间设置
        mTimerSwitcher.setTimeFirstStart(dates[0]);
        mTimerSwitcher.setTimeFirstEnd(dates[1]);
        mTimerSwitcher.setTimeSecondStart(dates[2]);
        mTimerSwitcher.setTimeSecondEnd(dates[3]);
        mTimerSwitcher.setTimeThirdStart(dates[4]);
        mTimerSwitcher.setTimeThirdEnd(dates[5]);
        // 时间控制器设置
        reqScreenConfigBean.mTimerSwitcher = mTimerSwitcher;
        return reqScreenConfigBean;
    }

    /**
     * 批量时间校正
     */
    public static ScreenConfigBean getTimeAjusthReqBean(int index) {
        // Time-correction request stamped with the device clock at the moment of the call;
        // getTimeReqBean below sends a caller-given date under the same flag.
        ScreenConfigBean reqScreenConfigBean = new ScreenConfigBean(index);
        reqScreenConfigBean.isSetScreenModel = false;
        reqScreenConfigBean.isSetOEDA = false;
        reqScreenConfigBean.isSetTime = true;
        reqScreenConfigBean.SystemDate = new Date(System.currentTimeMillis());
        return reqScreenConfigBean;
    }

    /**
     * 批量时间同步
     */
    public static ScreenConfigBean getTimeReqBean(Date date, int index) {
        // Same flag as the correction request, but the caller's Date object is stored by
        // reference, so changing it later changes the request.
        ScreenConfigBean reqScreenConfigBean = new ScreenConfigBean(index);
        reqScreenConfigBean.isSetScreenModel = false;
        reqScreenConfigBean.isSetOEDA = false;
        reqScreenConfigBean.isSetTime = true;
        reqScreenConfigBean.SystemDate = date;
        return reqScreenConfigBean;
    }

    // 屏幕索引
    private int index;

    // 屏幕名称
    private String name;

    // 屏幕宽度
    private int screenWidth;
    // 屏幕高度
    private int screenHeight;
    // 系统日期时间
    private Date SystemDate;

    // 自定义屏幕颜色（点阵屏颜色）
    private ScreenColorMode mScreenColorMode;
    // 自定义屏幕参考(OE 输出使能脚极性)
    private OEPolar customScreenOE;
    // 自定义屏幕参考（DA 数据脚极性）
    private DAPolar customScreenDA;
    // 预置字符库类型(自定义字符指定的字库)
    private byte[] customStringType;
    // 字符库内容
    private byte[] customStringTable;

    // 屏幕模组（屏幕参考）
    private StringModule mStringModule;

    // 自定义屏幕颜色
    private ScreenColorMode customScreenColorMode;

    // -----校正函数------
    // 亮度调节
    private TimerAlaphSwitcher mTimerAlaphSwitcher;
    // 开关机状态
    private boolean isSwitcherOn;
    // 时间开关
    private TimerSwitcher mTimerSwitcher;
    // =====================
    // 测试类型
    private TestType mTestType;
    // 语言
    private LanguageType mLanguageType;
    // 权限控制
    private AuthorityLimit mAuthorityLimit;
    // =====================
    // 是否评为默认屏幕，默认是第一个屏幕
    private boolean isShow = false;

    /**
     * Resets everything through initScreenConfigBean, then names the screen with a fixed prefix
     * plus pos + 1, so position 0 gets number 1.
     */
    public ScreenConfigBean(int pos) {
        initScreenConfigBean(pos);
        name = "显示屏" + (pos + 1);
    }

    public AuthorityLimit getAuthorityLimit() {
        return mAuthorityLimit;
    }

    public int getIndex() {
        return index;
    }

    public LanguageType getLanguageType() {
        return mLanguageType;
    }

    public String getName() {
        return name;
    }

    public ScreenColorMode getScreenColorMode() {
        // A CUSTOM module uses the user's colour mode, and any other module the one set with it.
        // mStringModule must be non-null here and in the other getters that read the module.
        return mStringModule.getScreenColorMode() == ScreenColorMode.CUSTOM
                ? customScreenColorMode
                : mScreenColorMode;
    }

    /**
     * Makes a request that carries the full screen setup: the four setup flags are raised and
     * size, both colour modes, module, custom font type and table and OE/DA polarities are copied.
     * The byte arrays are shared, not copied. Name and isShow come from the new bean's constructor
     * for the same index, and the timers are left null.
     */
    public ScreenConfigBean getScreenConfigReqBean() {
        ScreenConfigBean reqScreenConfigBean = new ScreenConfigBean(index);

        reqScreenConfigBean.isSetScreenModel = true;
        reqScreenConfigBean.isSetOEDA = true;
        reqScreenConfigBean.isSetStringData = true;
        reqScreenConfigBean.isSetString = true;
        // 宽高
        reqScreenConfigBean.screenWidth = screenWidth;
        reqScreenConfigBean.screenHeight = screenHeight;
        // 自定义彩屏
        reqScreenConfigBean.customScreenColorMode = customScreenColorMode;
        // Both colour modes are copied so that getScreenColorMode on the copy gives the same
        // answer as here for the same module.
        reqScreenConfigBean.mScreenColorMode = mScreenColorMode;

        // 屏幕型号
        reqScreenConfigBean.mStringModule = mStringModule;
        // 自定义字库类型
        reqScreenConfigBean.customStringType = customStringType;
        // 自定义颜色配置
        reqScreenConfigBean.customStringTable = customStringTable;
        // OE, DA
        reqScreenConfigBean.customScreenOE = customScreenOE;
        reqScreenConfigBean.customScreenDA = customScreenDA;

        return reqScreenConfigBean;
    }

    public DAPolar getScreenDA() {
        return customScreenDA;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public OEPolar getScreenOE() {
        return customScreenOE;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public StringModule getStringModule() {
        return mStringModule;
    }

    public byte[] getStringTable() {
        // The module's own table wins; customStringTable is returned only when the module has
        // none, which matches the guard in setStringTable.
        return mStringModule.getStringTable() == null
                ? customStringTable
                : mStringModule.getStringTable();
    }

    public byte[] getStringType() {
        // Same rule as getStringTable: the module's font type first, the custom one only when the
        // module has none.
        return mStringModule.getStringType() == null
                ? customStringType
                : mStringModule.getStringType();
    }

    public Date getSystemDate() {
        return SystemDate;
    }

    public TestType getTestType() {
        return mTestType;
    }

    public TimerAlaphSwitcher getTimerAlaphSwitcher() {
        return mTimerAlaphSwitcher;
    }

    public TimerSwitcher getTimerSwitcher() {
        return mTimerSwitcher;
    }

    /**
     * Resets to defaults for screen position pos. Every batch flag is cleared. The screen becomes
     * 256 by 32 and single colour, using module P10_SR_N596 with negative OE and DA and no custom
     * font data. Name, date, timers, test, language and authority keep their current values.
     */
    public void initScreenConfigBean(int pos) {
        index = pos;
        isShow = false;
        // Only the screen at position 0 starts out shown; ScreenModel finds the selected bean by
        // this flag.
        if (index == 0) {
            isShow = true;
        }

        // 批次设置初始化
        isSetScreenModel = false;
        isSetOEDA = false;
        isSetString = false;
        isSetStringData = false;
        isSetTime = false;
        isSetSwitcher = false;

        isSetTimerSwitcher = false;
        isSetAlaph = false;
        isSetAuthority = false;
        isSetLanguage = false;
        isSetTest = false;

        screenWidth = 256;
        screenHeight = 32;

        mScreenColorMode = ScreenColorMode.SINGLE;
        mStringModule = StringModule.P10_SR_N596;

        // The custom polarities and colour mode get defaults too, so the custom branch of each
        // getter has a value even before the user sets one.
        customScreenOE = OEPolar.NEGATIVE;
        customScreenDA = DAPolar.NEGATIVE;
        customScreenColorMode = ScreenColorMode.SINGLE;
        customStringType = null;
        customStringTable = null;
    }

    // ================= 批量设置控制位
    private boolean isSetScreenModel;
    /**
     * Batch control bits: each factory above raises only the flags for the fields it fills, and
     * initScreenConfigBean clears them all.
     */
    private boolean isSetOEDA;
    private boolean isSetString;
    private boolean isSetStringData;
    private boolean isSetTime;
    private boolean isSetSwitcher;
    private boolean isSetAlaph;
    private boolean isSetTimerSwitcher;
    private boolean isSetTest;
    private boolean isSetLanguage;
    private boolean isSetAuthority;

    public boolean isSetAlaph() {
        return isSetAlaph;
    }

    public boolean isSetAuthority() {
        return isSetAuthority;
    }

    public boolean isSetLanguage() {
        return isSetLanguage;
    }

    public boolean isSetOEDA() {
        return isSetOEDA;
    }

    public boolean isSetScreenModel() {
        return isSetScreenModel;
    }

    public boolean isSetString() {
        return isSetString;
    }

    public boolean isSetStringData() {
        return isSetStringData;
    }

    public boolean isSetSwitcher() {
        return isSetSwitcher;
    }

    public boolean isSetTest() {
        return isSetTest;
    }

    public boolean isSetTime() {
        return isSetTime;
    }

    public boolean isSetTimerSwitcher() {
        return isSetTimerSwitcher;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isSwitcherOn() {
        return isSwitcherOn;
    }

    // 如果不是屏幕为自定义情况，可以直接赋值
    public DAPolar resetScreenDA() {
        // When the module fixes its own DA polarity, that value overwrites the custom one and is
        // returned; with a CUSTOM module the user's customScreenDA is kept as it is.
        if (mStringModule.getDAPolar() != DAPolar.CUSTOM) {
            customScreenDA = mStringModule.getDAPolar();
        }
        return customScreenDA;
    }

    // 如果不是屏幕为自定义情况，可以直接赋值
    public OEPolar resetScreenOE() {
        // Same rule as resetScreenDA, applied to the OE polarity.
        if (mStringModule.getOEPolar() != OEPolar.CUSTOM) {
            customScreenOE = mStringModule.getOEPolar();
        }
        return customScreenOE;
    }

    public void setAuthorityLimit(AuthorityLimit mAuthorityLimit) {
        this.mAuthorityLimit = mAuthorityLimit;
    }

    public void setIsSetAlaph(boolean isSetAlaph) {
        this.isSetAlaph = isSetAlaph;
    }

    public void setIsSetAuthority(boolean isSetAuthority) {
        this.isSetAuthority = isSetAuthority;
    }

    public void setIsSetLanguage(boolean isSetLanguage) {
        this.isSetLanguage = isSetLanguage;
    }

    public void setIsSetOEDA(boolean isSetOEDA) {
        this.isSetOEDA = isSetOEDA;
    }

    public void setIsSetScreenModel(boolean isSetScreenModel) {
        this.isSetScreenModel = isSetScreenModel;
    }

    public void setIsSetString(boolean isSetString) {
        this.isSetString = isSetString;
    }

    public void setIsSetStringData(boolean isSetStringData) {
        this.isSetStringData = isSetStringData;
    }

    public void setIsSetSwitcher(boolean isSetSwitcher) {
        this.isSetSwitcher = isSetSwitcher;
    }

    public void setIsSetTest(boolean isSetTest) {
        this.isSetTest = isSetTest;
    }

    public void setIsSetTime(boolean isSetTime) {
        this.isSetTime = isSetTime;
    }

    public void setIsSetTimerSwitcher(boolean isSetTimerSwitcher) {
        this.isSetTimerSwitcher = isSetTimerSwitcher;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setIsSwitcherOn(boolean isSwitcherOn) {
        this.isSwitcherOn = isSwitcherOn;
    }

    public void setLanguageType(LanguageType mLanguageType) {
        this.mLanguageType = mLanguageType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScreenColorMode(ScreenColorMode screenColorMode) {
        // With a CUSTOM module the value goes to customScreenColorMode, otherwise to
        // mScreenColorMode; getScreenColorMode returns the one that matches the module.
        if (mStringModule.getScreenColorMode() == ScreenColorMode.CUSTOM) {
            // A value set here is only seen through getScreenColorMode while the module stays
            // CUSTOM, and the other field is left untouched.
            customScreenColorMode = screenColorMode;
        } else {
            mScreenColorMode = screenColorMode;
        }
    }

    public void setScreenDA(DAPolar screenDA) {
        // Stored unconditionally; a later resetScreenDA replaces it with the module's value unless
        // the module's DA polarity is CUSTOM.
        customScreenDA = screenDA;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenOE(OEPolar screenOE) {
        customScreenOE = screenOE;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setStringModule(StringModule stringTypeIndex) {
        // Changing the module changes which colour-mode field, font type and font table the
        // getters and setters use. The stored polarities follow the new module only once
        // resetScreenOE and resetScreenDA are called.
        this.mStringModule = stringTypeIndex;
    }

    public void setStringTable(byte[] stringTable) {
        // A value given while the module has its own table is dropped, since getStringTable would
        // never return it.
        if (mStringModule.getStringTable() == null) {
            customStringTable = stringTable;
        }
    }

    public void setStringType(byte[] stringType) {
        // Dropped for the same reason when the module has its own font type.
        if (mStringModule.getStringType() == null) {
            customStringType = stringType;
        }
    }

    public void setSystemDate(Date systemDate) {
        SystemDate = systemDate;
    }

    public void setTestType(TestType mTestType) {
        this.mTestType = mTestType;
    }

    public void setTimerAlaphSwitcher(TimerAlaphSwitcher mTimerAlaphSwitcher) {
        this.mTimerAlaphSwitcher = mTimerAlaphSwitcher;
    }

    public void setTimerSwitcher(TimerSwitcher mTimerSwitcher) {
        this.mTimerSwitcher = mTimerSwitcher;
    }

}
