/*
 * Base screen whose onCreate stores itself as context, adds itself to AppManager's stack, inflates
 * the layout from getLayoutId, and then runs initView, setupViews and initData in that order.
 * Subclasses override these empty hooks. initView calls initViews and then findViews, so views are
 * found before setupViews binds data to them.
 */
package com.app.obvarix.tianwanframe.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * activity封装: 设置布局, 入栈, 然后依次调用查找控件和绑定数据的方法
 */
public abstract class BaseActivity extends FragmentActivity implements PageInitializer {
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // a screen that finished itself before this call (SplashGuardActivity) skips its setup
        if (isFinishing()) {
            return;
        }
        // This is reached only by screens still running, so a screen that finished early is never
        // pushed and has no layout set.
        AppManager.getInstance().pushActivity(this);
        setContentView(getLayoutId());
        initView();
        setupViews();
        initData();
    }

    /**
     * 查找控件
     */
    @Override
    public void initView() {
        initViews();
        findViews();
    }

    public void initViews() {
    }

    public void findViews() {
    }

    /**
     * 绑定数据
     */
    public void setupViews() {
    }

    @Override
    public void initData() {
    }

    /**
     * 跳转到指定activity
     */
    public void navigateTo(Context from, Class<?> to) {
        from.startActivity(new Intent(from, to));
    }

    /**
     * 退出app
     */
    protected void exitApp() {
        // Delegates to AppManager, the same object each screen pushed itself onto in onCreate.
        AppManager.getInstance().exitApp();
    }
}
