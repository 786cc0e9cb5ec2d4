/*
 * Draws a circle and a check mark in a square view, either at once or as a frame-by-frame
 * animation. onMeasure sets the side length and arc bounds that onDraw uses, and onDraw picks the
 * path from drawEveryTime. The animated path keeps its state in progress and the line1/line2
 * offsets, advances them by speed each frame and calls invalidate for the next frame. reDraw
 * zeroes that state for a repeat, and the finish listener is told when drawing ends.
 */
package com.jalmevik.jf.ui.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * 画勾，目标达成
 */
public class RightDiaView extends View {
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private Paint mPaint;
    private int mWidth = 0;
    private float mPadding = 0;
    private RectF rectF;
    private int times = 0;//需要重复执行的次数，仅当drawEveryTime = true时有效
    private boolean drawEveryTime = true;//是否每次都执行动画
    private int speed = 1;//画线速度
    private FinishDrawListener listener;

    public RightDiaView(Context context) {
        this(context, null);
    }

    public RightDiaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightDiaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // When neither side is AT_MOST the larger size wins, so 300 by 200 gives a 300 square.
        // When only one side is AT_MOST, the other side's size is used.
        if (widthMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.AT_MOST) {//不是wrap_content，取最大值
            mWidth = widthSize < heightSize ? heightSize : widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST && heightMode != MeasureSpec.AT_MOST) {
            mWidth = heightSize;
        } else if (widthMode != MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = SizeUtils.dip2px(mContext, 80);//wrap_content 取默认值80dp
        }
        setMeasuredDimension(mWidth, mWidth);
        // Insets the arc bounds by 8 pixels on each side, the same as the stroke width set in
        // init.
        mPadding = 8;
        rectF = new RectF(mPadding, mPadding, mWidth - mPadding, mWidth - mPadding);
    }

    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(8);
        mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawEveryTime) {
            drawDynamic(canvas);
        } else {
            drawStatic(canvas);
            if (listener != null)
                listener.dispatchFinishEvent(this);
        }
    }

    /**
     * Keeps drawDynamic from calling the finish listener more than once.
     */
    private int count = 0;

    private void drawDynamic(Canvas canvas) {
        if (progress < 100) {
            progress += speed;
        }
        // The sweep is progress percent of a full turn, starting at 235 degrees, so progress 50
        // sweeps 180 degrees.
        canvas.drawArc(rectF, 235, progress * 360 / 100, false, mPaint);
        int x = mWidth / 2;
        int y = mWidth / 2;
        // For mWidth 200, x and y are 100, startX is 60, endX is 92 and endX/3 is 30. The first
        // stroke runs from (60,100) down to (90,130), and the second runs up to (152,70).
        int startX = x - mWidth / 5;
        int endX = mWidth / 2 - 8;
        if (progress == 100) {

            if (line1_x < endX / 3) {
                line1_x += speed;
                line1_y += speed;
            }
            canvas.drawLine(startX, y, startX + line1_x, y + line1_y, mPaint);

            // Runs when the first stroke reaches full length. The second stroke starts from that
            // end point, and line1_x is pushed past endX/3 so this branch does not run again.
            if (line1_x == endX / 3) {
                line2_x = line1_x;
                line2_y = line1_y;
                line1_x += speed;
                line1_y += speed;
            }
            if (line1_x >= (endX / 3) && line2_x <= endX && line2_y <= y - endX / 3) {
                line2_x += speed;
                line2_y -= speed;
            }
            canvas.drawLine(startX + line1_x - 1, y + line1_y, startX + line2_x, y + line2_y, mPaint);
        }

        // With times 2, the first two completions only decrement times and restart through reDraw.
        // The third sees times 0, calls the listener, drops times to -1 and returns before
        // invalidate, which stops the frames, so the mark is drawn times + 1 times.
        if (line2_x > endX && progress >= 100 && line1_x != endX / 3) {
            if (count == 0 && times == 0 && listener != null) {
                listener.dispatchFinishEvent(this);
                ++count;
            }
            if (--times < 0) {
                return;
            }
            reDraw();
            invalidate();
        }

        invalidate();
    }

    private void drawStatic(Canvas canvas) {
        //画圆==========================
        canvas.drawArc(rectF, 0, 360, false, mPaint);
        //画勾==========================
        int x = mWidth / 2;
        int y = mWidth / 2;
        int startX = x - mWidth / 5;
        int endX = mWidth / 2 - 8;
        canvas.drawLine(startX, y, startX + endX / 3, y + endX / 3, mPaint);
        canvas.drawLine(startX + endX / 3 - 1, y + endX / 3, startX + endX, y - endX / 3, mPaint);
    }

    private void reDraw() {
        line1_x = 0;
        line2_x = 0;
        line1_y = 0;
        line2_y = 0;
        progress = 0;
    }

    /**
     * Ignored unless dynamic mode is on, so call setDrawDynamic(true) first if it was turned off.
     */
    protected void setRepeatTime(int time) {
        //仅当多次执行动画的时候才可以循环执行动画,即容许设置重复执行时间
        if (drawEveryTime)
            times = time;
    }

    protected void setDrawDynamic(boolean drawEveryTime) {
        //设置是否每次都执行动画
        this.drawEveryTime = drawEveryTime;
    }

    protected void setSpeed(int s) {
        //代表当前画线速度，值越大速度越快
        if (s <= 0 && s >= 3)
            throw new IllegalArgumentException("how can u set this speed??  " + s + "  do not use reflect to " +
                    "use this method!u can see the LoadingDialog class for how to" +
                    "set the speed");
        speed = s;
    }

    protected void setDrawColor(@ColorInt int resColor) {
        mPaint.setColor(resColor);
    }

    public void setOnDrawFinishListener(FinishDrawListener listener) {
        this.listener = listener;
    }

    int progress;
    /**
     * Pixel offsets of each stroke's end from its start, grown by speed each frame and reset to
     * zero by reDraw.
     */
    private int line1_x;
    private int line1_y;
    private int line2_x;
    private int line2_y;
}
