/*
 * A RelativeLayout that lets its children measure normally, then reports the width and height from
 * its own layout params as its size.
 */
package com.obvarix.app.lingxinled.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FixSizeRelLayout extends RelativeLayout {
    public FixSizeRelLayout(Context context) {
        super(context);
    }

    public FixSizeRelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixSizeRelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The layout param values are passed through unchanged, so only exact pixel sizes give a
        // real size, and layout params must be set before measuring.
        this.setMeasuredDimension(getLayoutParams().width, getLayoutParams().height);
    }
}
