package com.obvarix.app.lingxinled.widget;

/**
 * 开关切换事件调度类
 */
public interface ToggleStateListener {
    /**
     * 开关被点击后回调
     *
     * @param isOpen 开关当前的开关值
     */
    void onToggled(boolean isOpen);
}
