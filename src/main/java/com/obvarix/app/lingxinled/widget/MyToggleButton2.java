/*
 * A switch that draws one of two image pairs, chosen by mode, with a knob on top, and handles taps
 * itself in onTouchEvent instead of through a click listener. The knob layout is mirrored from
 * MyToggleButton: open puts the knob at x = 5, closed at offX near the right edge. setOpenState
 * sets state and mode from code without notifying anyone. A qualifying tap may flip the state and
 * always calls the ToggleStateListener.
 */
package com.obvarix.app.lingxinled.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.obvarix.app.lingxinled.R;

public class MyToggleButton2 extends View {

    private Paint paint;

    private Bitmap onBackground;
    private Bitmap offBackground;

    private Bitmap onTrack;
    private Bitmap offTrack;

    private Bitmap knobBitmap;

    private int knobWidth;
    private int onBackgroundWidth;

    // 滑块的位置
    private int knobX;
    // 开关关闭时候的滑块位置
    private int offX;

    // 用来计时的
    private long downTime;
    /**
     * Also updated on ACTION_MOVE, so at ACTION_UP these hold the last reported position, not
     * necessarily the down position.
     */
    private int downX;
    private int downY;

    // 默认为false
    private boolean isOpen;

    private ToggleStateListener changeListener;

    // 模式 为1时使用背景图，否则使用轨道图
    private int mode;

    /**
     * Starts closed with the knob at offX; mode stays 0, so the track images are drawn until
     * setOpenState passes 1.
     */
    public MyToggleButton2(Context context) {
        super(context);
        initBitmaps();
        knobX = offX;
    }

    public MyToggleButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
        if (isOpen) {
            knobX = 5;
        } else {
            knobX = offX;
        }
    }

    public MyToggleButton2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmaps();
        knobX = offX;
    }

    private void initBitmaps() {
        // 实例化画笔
        paint = new Paint();
        // 加载bitmap
        // 背景的bitmap
        onBackground = BitmapFactory.decodeResource(getResources(), R.drawable.toggle2_bg_on);
        offBackground = BitmapFactory.decodeResource(getResources(), R.drawable.toggle2_bg_off);

        onTrack = BitmapFactory.decodeResource(getResources(), R.drawable.toggle2_track_on);
        offTrack = BitmapFactory.decodeResource(getResources(), R.drawable.toggle2_track_off);

        // 滑块的bitmap
        knobBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.toggle2_knob);
        knobWidth = knobBitmap.getWidth();
        // offX is computed below; for example, a 120 px background and a 50 px knob give offX =
        // 120 - 50 - 5 = 65, the mirror of the 5 px left inset used when open.
        onBackgroundWidth = onBackground.getWidth();
        // 缓存开关关时候的x值
        offX = onBackground.getWidth() - knobBitmap.getWidth() - 5;
    }

    /**
     * Any mode other than 1 selects the track bitmaps; the listener is not called here.
     */
    public void setOpenState(boolean isOpen, int mode) {
        this.isOpen = isOpen;
        this.mode = mode;
        if (this.isOpen) {
            knobX = 5;
        } else {
            knobX = offX;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mode == 1) {
            if (isOpen) {
                canvas.drawBitmap(onBackground, 0, 0, paint);
            } else {
                canvas.drawBitmap(offBackground, 0, 0, paint);
            }
        } else {
            if (isOpen) {
                canvas.drawBitmap(onTrack, 0, 0, paint);
            } else {
                canvas.drawBitmap(offTrack, 0, 0, paint);
            }
        }

        // Whatever the mode, the knob's top is the on background height divided by 18 in integer
        // math; for example, 90 px gives 5.
        canvas.drawBitmap(knobBitmap, knobX, onBackground.getHeight() / 18, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the on background and height from the off background, regardless of the
        // parent's specs or the mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 固定轨道宽度为背景的宽度
        this.setMeasuredDimension(onBackground.getWidth(), offBackground.getHeight());
    }

    /**
     * 按下到抬起不足500ms且坐标未变时才视为一次点击
     *
     * @param event 触碰事件
     * @return 是否消耗了此事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 现在只获取down事件的数值，不进行什么操作
                downX = (int) event.getX();
                downY = (int) event.getY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A press of 500 ms or longer consumes the gesture with no state change and no
                // callback.
                if (System.currentTimeMillis() - downTime >= 500) {
                    // 手指时间间隔小于500ms的时候才会响应用户事件
                    return true;
                }

                int upX = (int) event.getX();
                int upY = (int) event.getY();
                // 手指抬起时和按下时的坐标在水平和垂直方向都相等时候才触发点击事件
                if (downX != upX || downY != upY) {
                    return true;
                }

                if (isOpen) {
                    // When open, only taps with x between knobWidth and the background width close
                    // the switch; with a 50 px knob and a 120 px background, x from 50 to 120
                    // qualifies.
                    if (downX >= knobWidth && downX <= onBackgroundWidth) {
                        DebugLog.logInfo("点击了减的状态");
                        knobX = offX;
                        isOpen = false;
                        invalidate();
                    }
                    // The listener gets the current state even when the tap fell outside the range
                    // and nothing changed.
                    if (changeListener != null) {
                        changeListener.onToggled(isOpen);
                    }
                } else {
                    // When closed, x from 0 to offX opens the switch, for example 0 to 65 with the
                    // sizes above.
                    if (downX >= 0 && downX <= offX) {
                        DebugLog.logInfo("点击了加的状态");
                        knobX = 5;
                        isOpen = true;
                        invalidate();
                    }
                    if (changeListener != null) {
                        changeListener.onToggled(isOpen);
                    }
                }
                break;
        }
        // Returning true for every action keeps the later events of each gesture coming to this
        // view.
        return true;
    }

    public void setOnToggleButtonChangeListener(ToggleStateListener changeListener) {
        this.changeListener = changeListener;
    }

}
