package com.obvarix.app.lingxinled.widget;

/**
 * 开关切换事件调度类
 */
public interface ToggleChangeListener {
    /**
     * 开关值改变时回调
     *
     * @param isOpen 开关当前的开关值
     */
    void onToggled(boolean isOpen);
}
