/*
 * Converts dp values to whole pixels using the display density from the given context's resources.
 */
package com.jalmevik.jf.ui.unitWidget.pagerslidetab;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtil {

    /**
     * dp 转 px，四舍五入。例：密度 3.0 时 50dp → 150px。
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
