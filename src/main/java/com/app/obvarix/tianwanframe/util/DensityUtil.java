/*
 * Converts dp values to pixels using the screen density.
 */
package com.app.obvarix.tianwanframe.util;

import android.content.Context;

/**
 * dp与像素的转换
 */
public class DensityUtil {

    /**
     * dp转为像素, 按屏幕密度换算并四舍五入
     */
    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the cast rounds: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, which is 5
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
