/*
 * A two-state switch drawn from bitmaps: an on or off background with a thumb on top, always sized
 * to the on background. Clicks go through ToggleClickListener, which flips isOpen, moves the thumb
 * and notifies the ToggleChangeListener; setIsOpen does the same from code. thumbX sits at openX
 * when open and at 3 when closed.
 */
package com.obvarix.app.lingxinled.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.obvarix.app.lingxinled.R;

public class MyToggleButton extends View {

    private Paint paint;

    private Bitmap onBitmap;
    private Bitmap offBitmap;
    private Bitmap thumbBitmap;

    private int thumbWidth;
    private int trackWidth;

    /**
     * Package-private so ToggleClickListener can update these fields directly.
     */
    int thumbX;
    // 开关打开时候的滑块位置
    int openX;

    // 默认为false
    boolean isOpen;

    ToggleChangeListener changeListener;

    public MyToggleButton(Context context) {
        super(context);
        initBitmaps();
    }

    /**
     * Only this constructor, the one used for XML inflation, places the thumb; isOpen is still
     * false here, so thumbX becomes 3.
     */
    public MyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
        if (isOpen) {
            thumbX = openX;
        } else {
            thumbX = 3;
        }
    }

    public MyToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmaps();
    }

    private void initBitmaps() {
        // 实例化画笔
        paint = new Paint();
        // 加载bitmap
        // 背景的bitmap
        onBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.toggle_bg_on);
        offBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.toggle_bg_off);
        // 滑块的bitmap
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.toggle_thumb);
        // 缓存开关开时候的x值
        openX = onBitmap.getWidth() - thumbBitmap.getWidth() + 3;
        // openX is computed above; for example, a 100 px background and a 40 px thumb give openX =
        // 100 - 40 + 3 = 63, mirroring the 3 px inset used when closed.
        thumbWidth = thumbBitmap.getWidth();
        trackWidth = onBitmap.getWidth();
        // 添加点击事件
        setOnClickListener(new ToggleClickListener(this));
    }

    public ToggleChangeListener getOnToggleButtonChangeListener() {
        return changeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both branches draw the thumb at the same height, so the states differ only in thumbX and
        // the background bitmap. The thumb's top is the background height divided by 33 in integer
        // math; for example, 66 px gives 2 px.
        super.onDraw(canvas);

        // 只按绘制顺序决定层级：先画背景，再画滑块
        if (isOpen) {
            canvas.drawBitmap(onBitmap, 0, 0, paint);
        } else {
            canvas.drawBitmap(offBitmap, 0, 0, paint);
        }
        // 绘画圆形滑块 开和关的时候x轴是不同的
        if (isOpen) {
            // 开
            canvas.drawBitmap(thumbBitmap, thumbX, onBitmap.getHeight() / 33, paint);
        } else {
            // 关
            canvas.drawBitmap(thumbBitmap, thumbX, onBitmap.getHeight() / 33, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size ignores the parent's measure specs and always equals the on background bitmap.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 固定轨道宽度为背景的宽度
        this.setMeasuredDimension(onBitmap.getWidth(), onBitmap.getHeight());
    }

    // 设置开和关
    public void setIsOpen(boolean isOpen) {
        // Unlike a plain setter, this also fires the change listener, so a state set from code is
        // reported the same way as a tap.
        this.isOpen = isOpen;
        if (this.isOpen) {
            thumbX = openX;
        } else {
            thumbX = 3;
        }
        if (changeListener != null) {
            changeListener.onToggled(isOpen);
        }
        invalidate();
    }

    public void setOnToggleButtonChangeListener(ToggleChangeListener changeListener) {
        this.changeListener = changeListener;
    }

}
