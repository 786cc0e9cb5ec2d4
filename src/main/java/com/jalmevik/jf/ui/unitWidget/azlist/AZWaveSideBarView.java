/*
 * Draws a vertical index bar of A–Z plus # along the right edge of the view. onTouchEvent claims a
 * gesture only if it starts within mBarWidth of the right edge. For each touch, updateTouch maps y
 * to a letter slot, stores the touch y and the chosen index, notifies the listener when the index
 * changes and requests a redraw. onDraw reads that shared state to draw the bulge and letter
 * circle while touching and to shift letters near the finger to the left. Lifting or cancelling
 * clears the state.
 */
package com.jalmevik.jf.ui.unitWidget.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalmevik.jf.R;

/**
 * 右侧字母索引条（A~Z 和 #）。手指在条上按住或滑动时，手指处鼓起一个波浪，
 * 波浪里的圆圈显示当前字母，附近的字母随波浪向左让开；字母变化时回调 {@link OnLetterChangeListener}。
 * 控件可以盖在列表上（宽度大于索引条），只有落在右侧索引条里的触摸才处理，其余交给下面的列表。
 */
public class AZWaveSideBarView extends View {

    /**
     * The view's padded height is split evenly among these 27 slots, and mChoose holds an index
     * into this array.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mLettersPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWavePath = new Path();

    private final int mTextColor;
    private final int mTextColorChoose;
    private final float mBarWidth;
    private final float mWaveRadius;
    private final float mCircleRadius;

    /**
     * Index into LETTERS of the highlighted letter, or -1 when none is chosen. The listener fires
     * only when this changes, so sliding within one slot sends no repeats.
     */
    private int mChoose = -1;
    /**
     * Last touch y in view coordinates. The wave and the letter shift center on this value, not on
     * the slot center.
     */
    private float mTouchY;
    private boolean mTouching;
    private OnLetterChangeListener mListener;

    public AZWaveSideBarView(Context context) {
        this(context, null);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextColor = getResources().getColor(R.color.az_side_bar_text);
        mTextColorChoose = getResources().getColor(R.color.az_side_bar_text_choose);
        mBarWidth = getResources().getDimension(R.dimen.az_side_bar_width);
        mWaveRadius = getResources().getDimension(R.dimen.az_side_bar_wave_radius);
        mCircleRadius = getResources().getDimension(R.dimen.az_side_bar_circle_radius);
        mLettersPaint.setTextSize(getResources().getDimension(R.dimen.az_side_bar_text_size));
        mLettersPaint.setTextAlign(Paint.Align.CENTER);
        mWavePaint.setColor(getResources().getColor(R.color.az_side_bar_wave));
        mWavePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(getResources().getColor(R.color.az_side_bar_wave));
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    private float getItemHeight() {
        // Example: height 540 with no padding gives 20px per letter. Before layout the height is
        // 0, which updateTouch guards against.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 不在右侧索引条里：交给下面的控件
                if (x < getWidth() - mBarWidth) {
                    return false;
                }
                mTouching = true;
                updateTouch(y);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves are acted on only after a DOWN inside the bar; they are consumed either
                // way.
                if (mTouching) {
                    updateTouch(y);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                // Resetting to -1 makes the next DOWN on the same letter notify the listener
                // again.
                mChoose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateTouch(float y) {
        mTouchY = y;
        float itemHeight = getItemHeight();
        // Example: 20px per slot, top padding 10, y 75 gives (75-10)/20 = 3.25, which truncates to
        // index 3 (D). Touches above or below the bar clamp to A or #.
        int index = itemHeight <= 0 ? 0 : (int) ((y - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (index != mChoose) {
            mChoose = index;
            if (mListener != null) {
                mListener.onLetterChange(LETTERS[index]);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        // Letters are centered in the rightmost mBarWidth strip.
        float barCenterX = getWidth() - mBarWidth / 2;

        if (mTouching) {
            // The wave is drawn before the letters so the letters stay on top of it.
            drawWave(canvas);
        }

        Paint.FontMetrics fm = mLettersPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            float x = barCenterX;
            if (mTouching) {
                // 离手指越近让得越多，波浪半径以外不动
                float distance = Math.abs(centerY - mTouchY);
                if (distance < mWaveRadius * 2) {
                    // Cosine falloff: ratio is 1 at the finger and reaches 0 at 2*mWaveRadius.
                    // Example: radius 20 and distance 20 give (1+cos(π/2))/2 = 0.5, so the letter
                    // shifts 0.5*20*1.2 = 12px left.
                    double ratio = (1 + Math.cos(Math.PI * distance / (mWaveRadius * 2))) / 2;
                    x -= (float) (ratio * mWaveRadius * 1.2f);
                }
            }
            mLettersPaint.setColor(i == mChoose ? mTextColorChoose : mTextColor);
            mLettersPaint.setFakeBoldText(i == mChoose);
            // The baseline is offset by half of (ascent + descent) so the text centers on centerY.
            canvas.drawText(LETTERS[i], x, centerY - (fm.ascent + fm.descent) / 2, mLettersPaint);
        }
    }

    /**
     * 右边缘鼓起的波浪，以及波浪左边显示当前字母的圆圈
     */
    private void drawWave(Canvas canvas) {
        // The closed path starts and ends on the right edge, 2*radius above and below the finger.
        // Two cubic curves bulge it left to peakX, one bar width plus one radius in from the edge,
        // and meet at the finger's y.
        float right = getWidth();
        float top = mTouchY - mWaveRadius * 2;
        float bottom = mTouchY + mWaveRadius * 2;
        float peakX = right - mBarWidth - mWaveRadius;
        mWavePath.reset();
        mWavePath.moveTo(right, top);
        mWavePath.cubicTo(right, mTouchY - mWaveRadius, peakX, mTouchY - mWaveRadius, peakX, mTouchY);
        mWavePath.cubicTo(peakX, mTouchY + mWaveRadius, right, mTouchY + mWaveRadius, right, bottom);
        mWavePath.close();
        canvas.drawPath(mWavePath, mWavePaint);

        if (mChoose >= 0) {
            // The circle sits two circle radii left of the wave peak, at the finger's height.
            float circleX = peakX - mCircleRadius * 2;
            canvas.drawCircle(circleX, mTouchY, mCircleRadius, mCirclePaint);
            mLettersPaint.setColor(mTextColorChoose);
            float textSize = mLettersPaint.getTextSize();
            // The same paint draws the bar letters, so its text size is changed only for the
            // circle's letter and restored right after.
            mLettersPaint.setTextSize(mCircleRadius);
            Paint.FontMetrics fm = mLettersPaint.getFontMetrics();
            canvas.drawText(LETTERS[mChoose], circleX, mTouchY - (fm.ascent + fm.descent) / 2, mLettersPaint);
            mLettersPaint.setTextSize(textSize);
        }
    }

    /**
     * 当前字母变化
     */
    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }
}
