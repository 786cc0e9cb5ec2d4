/*
 * Draws a ring progress indicator. Colours and sizes are read from app resources once, in the
 * constructor. setProgress stores a non-negative value and requests a redraw. onDraw paints a
 * background ring, an arc for progress / max starting at the top, and the number centred inside.
 * max stays 100 because nothing in the class changes it.
 */
package com.jalmevik.jf.ui.unitWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalmevik.jf.R;

/**
 * 圆环进度条：灰色底环上按 progress / max 画出进度弧（从 12 点方向顺时针），中间显示进度数值。
 * 超过 max 时画满一圈，小于 0 时按 0。
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int roundColor;
    private final int roundProgressColor;
    private final int textColor;
    private final float roundWidth;
    private final float textSize;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundColor = getResources().getColor(R.color.round_progress_bg);
        roundProgressColor = getResources().getColor(R.color.round_progress_fg);
        textColor = getResources().getColor(R.color.round_progress_fg);
        roundWidth = getResources().getDimension(R.dimen.round_progress_width);
        textSize = getResources().getDimension(R.dimen.round_progress_text_size);
    }

    public synchronized void setProgress(int progress) {
        this.progress = Math.max(progress, 0);
        // postInvalidate rather than invalidate, so a call from a background thread still
        // schedules the redraw on the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = Math.min(getWidth(), getHeight()) / 2f;
        // The radius is pulled in by half the stroke so the ring's outer edge meets the view edge;
        // in a non-square view the ring sits in the top-left square.
        float radius = centre - roundWidth / 2;

        // 底环
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(centre, centre, radius, paint);

        // 进度弧
        paint.setColor(roundProgressColor);
        oval.set(centre - radius, centre - radius, centre + radius, centre + radius);
        // Progress above max is capped, so 25 sweeps 90 degrees and 150 sweeps the full 360.
        float sweep = 360f * Math.min(progress, max) / max;
        // Starting at -90 puts the arc's start at 12 o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90, sweep, false, paint);

        // 中间的数值
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // The text shows the stored value, so progress above max still prints unchanged.
        String text = String.valueOf(progress);
        float textWidth = paint.measureText(text);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Subtracting half of ascent plus descent centres the glyphs vertically on the ring's
        // centre.
        canvas.drawText(text, centre - textWidth / 2, centre - (fm.ascent + fm.descent) / 2, paint);
    }
}
