/*
 * Holds the ordered list of programs for an LED display and turns it into one DisplayData packet
 * for a given screen configuration. Adding or removing a program renumbers every program so its
 * index equals its list position. getData encodes the header fields, then asks each program that
 * is shown and belongs to the currently selected screen for its own ProgramData. A new instance
 * starts with one program for screen 0 and an id list holding 0. updateIdsByScrId and
 * updateSizeByScrId filter the same list by screen id.
 */
package com.obvarix.app.lingxinled.bean;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.codec.ByteUtils;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.bean.zone.MixModel;
import com.obvarix.app.lingxinled.net.data.DisplayData;
import com.obvarix.app.lingxinled.net.data.ProgramData;

import java.util.ArrayList;

public class DisplayModel {
    public static final String KEY_NAME = "program_name";

    public static final String KEY_INDEX = "program_index";

    private String controllerLabel = "";

    private ArrayList<ProgramModel> mProgramModels = new ArrayList<ProgramModel>();

    /**
     * Only updateIdsByScrId or setmIds change this list, so it is not refreshed when programs are
     * added or removed.
     */
    private ArrayList<Integer> mIds; // 所有节目的序号列表

    private int reserve;

    /**
     * 按列表顺序重设节目序号
     */
    private void reorderProgramModels() {
        // Example: removing position 1 from programs indexed 0, 1 and 2 leaves two programs, which
        // this loop renumbers 0 and 1, so indices stay gapless.
        for (int i = 0; i < mProgramModels.size(); i++) {
            mProgramModels.get(i).setIndex(i);
        }
    }

    public void addProgramModel(ProgramModel mProgramModel) {
        // 节目加在末尾
        mProgramModels.add(mProgramModel);
        // 排序节目
        reorderProgramModels();
    }

    public String getControllerLabel() {
        return controllerLabel;
    }

    public DisplayData getData(ScreenConfigBean config) {
        DisplayData displayData = new DisplayData();
        // The label fills a 16-byte field, width and height take two bytes each, and reserve takes
        // eight bytes.
        displayData.setControllerModel(ByteUtils.stringToBytes(controllerLabel,
                16));
        displayData.setColorMode(ByteUtils.intToByte(config
                .getScreenColorMode().getValue()));
        byte[] byteScreenWidth = ByteUtils.intToBytes(config.getScreenWidth(),
                2);
        displayData.setScreenWidh(byteScreenWidth);
        byte[] byteScreenHeight = ByteUtils.intToBytes(
                config.getScreenHeight(), 2);
        displayData.setScreenHeight(byteScreenHeight);
        displayData.setReserve(ByteUtils.intToBytes(reserve, 8));
        ArrayList<ProgramData> programDatas = new ArrayList<ProgramData>();
        // Counts only the programs actually added, so the program count byte matches programDatas
        // even when some programs are hidden or belong to another screen.
        int i = 0;
        for (ProgramModel programModel : mProgramModels) {
            // isScrSelected compares against the screen index held by DisplayManager, not against
            // config, so the current global selection decides which programs are sent.
            if (programModel.isShow() && programModel.isScrSelected()) {
                programDatas.add(programModel.getData(config, programModel));
                i++;
                DebugLog.logDebug("hubo send program:" + programModel.getIndex() + " to screen: " + config.getIndex());
            }
        }
        displayData.setNofProgram(ByteUtils.intToByte(i));
        displayData.setProgramDatas(programDatas);
        return displayData;
    }

    /**
     * @return the mProgramModels
     */
    public ArrayList<ProgramModel> getProgramModels() {
        return mProgramModels;
    }

    /**
     * @return the reserve
     */
    public int getReserve() {
        return reserve;
    }

    public ArrayList<Integer> getmIds() {
        return mIds;
    }

    /**
     * @return the mProgramModels
     */
    public ArrayList<ProgramModel> getmProgramModels() {
        return mProgramModels;
    }

    public void removeProgramModel(int index) {
        // 移除节目
        mProgramModels.remove(index);
        // 重写节目排序
        reorderProgramModels();
    }

    /**
     * @param controllerLabel the controllerLabel to set
     */
    public void setControllerLabel(String controllerLabel) {
        this.controllerLabel = controllerLabel;
    }

    /**
     * @param mProgramModels the mProgramModels to set
     */
    public void setProgramModels(ArrayList<ProgramModel> mProgramModels) {
        // Replaces the list without renumbering, so the programs keep whatever index values they
        // already carry.
        this.mProgramModels = mProgramModels;
    }

    /**
     * @param reserve the reserve to set
     */
    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    public void setmIds(ArrayList<Integer> mIds) {
        this.mIds = mIds;
    }

    /**
     * Same as setProgramModels: the list is taken as given and not renumbered.
     */
    public void setmProgramModels(ArrayList<ProgramModel> mProgramModels) {
        this.mProgramModels = mProgramModels;
    }

    /**
     * Seeds one program with index 0 on screen 0 and a matching id list, so a fresh display starts
     * with one program already in place.
     */
    public DisplayModel() {
        mProgramModels.add(new ProgramModel(0,0));
        mIds = new ArrayList<>();
        mIds.add(0);
    }

    /**
     * Collects the indices of programs whose screen id equals id, in list order; for example,
     * programs at positions 0, 1 and 2 on screens 0, 1 and 0 give [0, 2] for id 0.
     */
    public void updateIdsByScrId(int id) {
        mIds.clear();
        for (ProgramModel programModel : mProgramModels) {
            if (programModel.getScrId() == id) {
                mIds.add(programModel.getIndex());
            }
        }
    }

    public void updateSizeByScrId(int id) {
        ScreenConfigBean config = DisplayManager.getScreenModel().getScreenConfigBean();
        for (ProgramModel programModel : mProgramModels) {
            if (programModel.getScrId() == id) {
                // Each mix area of a matching program is remeasured against the program that owns
                // it.
                for (MixModel model: programModel.getmMixModels()) {
                    model.measure(programModel);
                }
            }
        }
    }
}
