/*
 * Defers first-time loading until the page is both shown and its view exists. Subclasses supply
 * the layout and set up views and data. Visibility hints then call onFirstVisible on the first
 * showing and onUserVisible on later ones. A hint that arrives before onCreateView is remembered
 * in lazyLoadPending and replayed at the end of view creation.
 */
package com.app.obvarix.tianwanframe.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * fragment封装
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected boolean visible = false;
    protected boolean resumed = false;
    protected boolean viewCreated = false;
    protected boolean firstLoad = true;
    protected boolean lazyLoadPending = false;
    public LayoutInflater layoutInflater;
    public Context context;

    /**
     * Before the view exists, only the pending flag is set. Afterwards the first call goes to
     * onFirstVisible and later calls go to onUserVisible.
     */
    protected void dispatchLazyLoad() {
        if (viewCreated) {
            if (firstLoad) {
                onFirstVisible();
                firstLoad = false;
            } else {
                onUserVisible();
            }
        } else {
            lazyLoadPending = true;
        }
    }

    /**
     * 当展示给用户时调用
     */
    protected void onUserVisible() {

    }

    /**
     * 第一次进入调用
     */
    protected void onFirstVisible() {

    }

    /**
     * 当不再展示给用户时调用
     */
    protected void onUserInvisible() {

    }

    /**
     * 获取layoutId
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 加载布局获取view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutResId = getLayoutId();
        // A layout id of 0 skips inflation, leaving rootView unchanged.
        if (layoutResId != 0) {
            rootView = inflater.inflate(layoutResId, container, false);
        }
        layoutInflater = inflater;
        initView();
        // Set between initView and initData, so a visibility hint fired from initData already
        // counts as having a view.
        viewCreated = true;
        initData();
        // A hint that came before the view replays here, after initData. It marks the first load
        // done, so later hints call onUserVisible.
        if (lazyLoadPending) {
            onFirstVisible();
            lazyLoadPending = false;
            firstLoad = false;
        }
        return rootView;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 可见状态变化时分发可见/不可见回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is read from getUserVisibleHint() after the superclass call, not from
        // isVisibleToUser.
        if (getUserVisibleHint()) {
            visible = true;
            dispatchLazyLoad();
        } else {
            visible = false;
            onUserInvisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        resumed = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }
}
