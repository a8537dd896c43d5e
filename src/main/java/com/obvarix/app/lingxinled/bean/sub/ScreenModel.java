/*
 * Keeps the ordered list of screen configurations and which one is selected. Selection lives in
 * each bean's isShow flag: selectItemAt sets it on one bean and clears it on the rest, and
 * getSelectedItemPosition returns the first bean that has it. The public position field records
 * the last selection made through selectItemAt. Deleting a screen also drops that screen's
 * programs from the shared display model.
 */
package com.obvarix.app.lingxinled.bean.sub;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.codec.DisplayManager;

import java.util.ArrayList;

public class ScreenModel {

    /**
     * 当前屏幕
     */
    public int position = 0;

    private ArrayList<ScreenConfigBean> mScreenConfigBeans = new ArrayList<>();

    public ScreenModel() {
        // The bean for index 0 marks itself as shown, so a selection exists from the start.
        mScreenConfigBeans.add(new ScreenConfigBean(0));
    }

    private void logScreenList() {
        String mString = "";
        for (int i = 0; i < mScreenConfigBeans.size(); i++) {
            // index + 1 is added as numbers before the string is joined, so a shown bean with
            // index 0 prints as 1V.
            mString += mScreenConfigBeans.get(i).getIndex() + 1 + (mScreenConfigBeans.get(i).isShow()
                    ? "V"
                    : "");
            mString += "\t";
        }
        DebugLog.logDebug("display: " + mString);
    }

    public void addItem(ScreenConfigBean mScreenConfigBean) {
        mScreenConfigBeans.add(mScreenConfigBean);
        logScreenList();
    }

    public void addScreenConfigBean(ScreenConfigBean mScreenConfigBean) {
        // Adds without logging, unlike addItem.
        mScreenConfigBeans.add(mScreenConfigBean);
    }

    public void deleteItemAt(int position) {

        DebugLog.logDebug("deleteItemAt: " + String.valueOf(position));
        if (position < 0 || position >= getScreenConfigBeans().size()) {
            DebugLog.logError("position out of range");
            return;
        }

        // The last remaining screen is never deleted; the call only logs an error.
        if (getScreenConfigBeans().size() <= 1) {
            DebugLog.logError("not enough items");
        } else {
            // When the selected screen is removed, the next one, wrapping to the first, takes
            // over, and the index then shifts down if the removed item lay before it. With three
            // screens and the last selected, deleting it gives (2 + 1) % 3 = 0. With the first
            // selected, deleting it gives 1, which the shift turns into 0, the bean that followed
            // it.
            int newSelItem = this.position;
            if (this.position == position) {
                newSelItem = (position + 1) % getScreenConfigBeans().size();
            }

            removeScreen(position);
            if (position < newSelItem) {
                newSelItem--;
            }
            selectItemAt(newSelItem);
        }
    }

    public int getIndex() {
        return getScreenConfigBean().getIndex();
    }

    public ScreenConfigBean getScreenConfigBean() {
        // Falls back to the first bean when none is shown, and throws if the list is empty.
        return mScreenConfigBeans.get(getSelectedItemPosition());
    }

    public ArrayList<ScreenConfigBean> getScreenConfigBeans() {
        return mScreenConfigBeans;
    }

    public int getSelectedItemPosition() {
        int selectedItemPosition = 0;
        for (int i = 0; i < mScreenConfigBeans.size(); i++) {
            if (mScreenConfigBeans.get(i).isShow()) {
                selectedItemPosition = i;
                return selectedItemPosition;
            }
        }
        return selectedItemPosition;
    }

    public void removeScreen(int position) {
        // Programs are matched by the bean's screen index, not by its list position, and are
        // removed from the display model's own list.
        int screenID = mScreenConfigBeans.get(position).getIndex();
        ArrayList<ProgramModel> programModels = DisplayManager.getDisplayModel().getProgramModels();
        int size = programModels.size();
        for (int i = 0; i < size; i++) {
            int sid = programModels.get(i).getScrId();
            if (sid != screenID) {
                continue;
            }
            programModels.remove(i);
            // i and size step back after a removal so that the element which slid into slot i is
            // checked too.
            size--;
            i--;
        }
        // 删除屏幕
        removeScreenConfigBean(position);
    }

    /**
     * 删除 Screen Bean
     *
     * @param position
     */
    public void removeScreenConfigBean(int position) {
        mScreenConfigBeans.remove(position);
    }

    public void selectItemAt(int newSelItem) {
        if (newSelItem < 0 || newSelItem >= getScreenConfigBeans().size()) {
            DebugLog.logError("position out of range");
            return;
        }

        for (int i = 0; i < getScreenConfigBeans().size(); i++) {
            if (i != newSelItem && getScreenConfigBeans().get(i).isShow()) {
                getScreenConfigBeans().get(i).setIsShow(false);
            }
            if (i == newSelItem && !getScreenConfigBeans().get(i).isShow()) {
                getScreenConfigBeans().get(i).setIsShow(true);
            }
        }
        this.position = newSelItem;
        logScreenList();
    }

    /**
     * Replaces the list as a whole; position is not updated, but the selection getters follow the
     * new beans' isShow flags.
     */
    public void setScreenConfigBeans(ArrayList<ScreenConfigBean> mScreenConfigBeans) {
        this.mScreenConfigBeans = mScreenConfigBeans;
    }
}
