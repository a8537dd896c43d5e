package com.app.obvarix.tianwanframe.ui;

/**
 * A page supplies its layout id and sets up its views and data.
 */
public interface PageInitializer {
    /**
     * 获取布局文件id
     */
    int getLayoutId();

    /**
     * 初始化view
     */
    void initView();

    /**
     * 初始化数据
     */
    void initData();
}
