/*
 * A row of tab titles that follows a ViewPager. setTabItemTitles creates one TextView per title,
 * and onMeasure gives each one the view's width divided by the visible count. setViewPager
 * registers a page listener: swipes feed scroll, and page selection feeds highLightTextView.
 * scroll stores the indicator offset and scrolls the row to keep the current tab on screen.
 * dispatchDraw then draws the line at that offset over the children. mTabWidth stays zero until
 * the first measure, so onSizeChanged reapplies the position once sizes are known.
 */
package com.jalmevik.jf.ui.unitWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalmevik.jf.R;

import java.util.List;

/**
 * 跟随 ViewPager 的标题栏：一排等宽的标题，选中的标题变色，下面的指示条随翻页滑动。
 * 一屏显示 visibleTabCount 个标题，多出来的随翻页横向滚动。
 */
public class ViewPagerIndicator extends LinearLayout {

    private static final int DEFAULT_VISIBLE_COUNT = 4;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColorNormal;
    private final int mTextColorSelected;
    private final float mIndicatorHeight;
    private final float mIndicatorWidthRatio = 1 / 3f;

    private int mVisibleTabCount = DEFAULT_VISIBLE_COUNT;
    /**
     * Recomputed on every measure; while it is zero, scroll places the indicator at 0 and
     * dispatchDraw draws no line.
     */
    private int mTabWidth;
    /** 指示条相对第一个标题的横向偏移 */
    private float mTranslationX;
    private ViewPager mViewPager;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mTextColorNormal = getResources().getColor(R.color.indicator_text_normal);
        mTextColorSelected = getResources().getColor(R.color.indicator_text_selected);
        mIndicatorHeight = getResources().getDimension(R.dimen.indicator_line_height);
        // The indicator line is painted in the selected text colour.
        mPaint.setColor(mTextColorSelected);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 一屏显示几个标题
     */
    public void setVisibleTabCount(int count) {
        mVisibleTabCount = count;
        // requestLayout makes onMeasure recompute tab widths for the new count.
        requestLayout();
    }

    /**
     * 按标题生成各个标签，点击标签翻到对应页。
     */
    public void setTabItemTitles(List<String> titles) {
        // Replaces any earlier tabs; each title's list index is the page its tab selects when
        // clicked.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(mTextColorNormal);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setOnClickListener(v -> {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // The zero width is only a placeholder; onMeasure sets the real width.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 关联 ViewPager 并选中第 pos 页。
     */
    public void setViewPager(ViewPager viewPager, int pos) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires repeatedly during a swipe with a fractional offset, so the line moves
                // smoothly between tabs.
                scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                highLightTextView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(pos);
        // Highlight and position are also applied directly, so the initial state does not depend
        // on listener callbacks.
        highLightTextView(pos);
        scroll(pos, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 每个标签占一屏宽度的 1 / visibleTabCount
        mTabWidth = MeasureSpec.getSize(widthMeasureSpec) / Math.max(mVisibleTabCount, 1);
        // A 1080px width with 4 visible tabs gives 270px per tab; a count of 0 or less is treated
        // as 1.
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            lp.width = mTabWidth;
            // Weight is cleared so LinearLayout uses the fixed width instead of dividing the
            // leftover space.
            lp.weight = 0;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mViewPager != null) {
            // Tab width may have changed, so the indicator and row scroll are recomputed for the
            // current page.
            scroll(mViewPager.getCurrentItem(), 0);
        }
    }

    /**
     * 指示条滑到第 position 页再往后 offset（0~1）页的位置；标签多于一屏时让选中的标签留在屏内。
     */
    private void scroll(int position, float offset) {
        // With 270px tabs, position 2 and offset 0.5 give 675px.
        mTranslationX = mTabWidth * (position + offset);
        int tabCount = getChildCount();
        // The row scrolls only when tabs outnumber the visible count. With 4 visible tabs, 6 tabs
        // and 270px width, only positions 2 and 3 scroll. Position 3 at offset 0.5 scrolls to
        // (3-2+0.5)*270 = 405px. Other positions leave the last scroll in place, and a visible
        // count of 1 never scrolls.
        if (tabCount > mVisibleTabCount && mVisibleTabCount > 1
                && position >= mVisibleTabCount - 2 && position < tabCount - 2) {
            scrollTo((int) ((position - (mVisibleTabCount - 2) + offset) * mTabWidth), 0);
        }
        invalidate();
    }

    private void highLightTextView(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Only TextView children are recoloured; other children are left as they are.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(i == position ? mTextColorSelected : mTextColorNormal);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the line sits on top of them.
        super.dispatchDraw(canvas);
        if (mTabWidth <= 0 || getChildCount() == 0) {
            return;
        }
        // 指示条宽为标签宽的 1/3，居中在当前标签下方
        float lineWidth = mTabWidth * mIndicatorWidthRatio;
        // mTranslationX is in the same content coordinates as the children, so the line stays
        // under its tab when the row is scrolled; with a 270px tab it starts 90px into the tab.
        float left = mTranslationX + (mTabWidth - lineWidth) / 2;
        canvas.drawRect(left, getHeight() - mIndicatorHeight, left + lineWidth, getHeight(), mPaint);
    }
}
