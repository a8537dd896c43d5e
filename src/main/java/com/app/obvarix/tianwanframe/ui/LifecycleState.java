/*
 * Four lifecycle states: resumed, paused, stopped and destroyed.
 */
package com.app.obvarix.tianwanframe.ui;

/**
 * app生命周期状态
 */
public enum LifecycleState {
    RESUME, PAUSE, STOP, DESTROY;
}
