/*
 * Horizontal tab strip bound to a ViewPager. setViewPager registers a page listener and calls
 * notifyDataSetChanged, which rebuilds one TextView tab per adapter page in mTabsContainer. While
 * a page scrolls, onPageScrolled stores the page and fraction and scrolls the strip.
 * onPageSelected recolors the tabs. onDraw reads the stored position and fraction to draw a bottom
 * line and an indicator that slides between tabs. setViewPager must be called before anything
 * else, because notifyDataSetChanged reads mPager.
 */
package com.jalmevik.jf.ui.unitWidget.pagerslidetab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalmevik.jf.R;

/**
 * 新闻页的标签栏：标签取自 ViewPager 适配器的 getPageTitle，平分宽度（放不下时按内容宽度横向滚动），
 * 选中的标签变色，下面的指示条随翻页滑动，点标签翻到对应页。
 */
public class PagerSlidingTabNews extends HorizontalScrollView {

    /**
     * The scroll view's only child; child i is the tab for page i.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColorNormal;
    private final int mTextColorSelected;
    private final int mIndicatorHeight;
    private final int mUnderlineHeight;
    private final int mUnderlineColor;
    private final int mIndicatorColor;
    private final int mTabPadding;

    private ViewPager mPager;
    private int mTabCount;
    /**
     * With mCurrentPositionOffset, this is the latest onPageScrolled state: the page on the left
     * and how far (0 to 1) it has moved toward the next. onDraw interpolates the indicator from
     * both.
     */
    private int mCurrentPosition = 0;
    private float mCurrentPositionOffset = 0f;
    /**
     * Set by onPageSelected and notifyDataSetChanged; only the tab at this index gets the selected
     * text color.
     */
    private int mSelectedPosition = 0;

    public PagerSlidingTabNews(Context context) {
        this(context, null);
    }

    public PagerSlidingTabNews(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabNews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When the tabs fit, fillViewport stretches the container to the view width so the
        // weighted tabs share it. setWillNotDraw(false) makes sure onDraw runs for this ViewGroup.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mTabsContainer);

        mTextColorNormal = getResources().getColor(R.color.tab_news_text_normal);
        mTextColorSelected = getResources().getColor(R.color.tab_news_text_selected);
        mIndicatorColor = getResources().getColor(R.color.tab_news_indicator);
        mUnderlineColor = getResources().getColor(R.color.tab_news_underline);
        mIndicatorHeight = DensityUtil.dip2px(context, 2);
        mUnderlineHeight = DensityUtil.dip2px(context, 1);
        mTabPadding = DensityUtil.dip2px(context, 16);
        mRectPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 关联 ViewPager（须已设置适配器），按它的页面生成标签。
     */
    public void setViewPager(ViewPager pager) {
        // Each call adds another page listener to the pager.
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPosition = position;
                mCurrentPositionOffset = positionOffset;
                if (mTabsContainer.getChildAt(position) != null) {
                    // The scroll target follows the swipe: the offset fraction times the current
                    // tab's width. For example, 0.5 of a 200px tab adds 100px.
                    scrollToChild(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));
                }
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                mSelectedPosition = position;
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        // With no adapter there are zero tabs, and onDraw then draws nothing.
        mTabCount = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < mTabCount; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setFocusable(true);
            // Each tab captures its own final position, so a click pages to that tab's index.
            tab.setOnClickListener(v -> mPager.setCurrentItem(position));
            // 平分宽度；内容更宽时 fillViewport 不再撑满，随内容滚动
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Starting from the pager's current page makes the selection and indicator correct before
        // any scroll callback arrives.
        mCurrentPosition = mPager.getCurrentItem();
        mSelectedPosition = mCurrentPosition;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabCount; i++) {
            View v = mTabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(i == mSelectedPosition ? mTextColorSelected : mTextColorNormal);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        if (mTabCount == 0) {
            return;
        }
        View child = mTabsContainer.getChildAt(position);
        int newScrollX = child.getLeft() + offset;
        // 选中的标签尽量靠中间
        newScrollX -= (getWidth() - child.getWidth()) / 2;
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || mTabCount == 0) {
            return;
        }
        final int height = getHeight();

        // 底部细线
        mRectPaint.setColor(mUnderlineColor);
        // Spans the container width, which can exceed the view width when the strip scrolls, so
        // the line runs under every tab.
        canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mRectPaint);

        // 指示条：在当前标签和下一个标签之间按翻页进度插值
        View currentTab = mTabsContainer.getChildAt(mCurrentPosition);
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Example: tab 0 spans 0–100, tab 1 spans 100–220, offset 0.25. Left becomes 0.25*100 +
        // 0.75*0 = 25 and right becomes 0.25*220 + 0.75*100 = 130.
        if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabCount - 1) {
            View nextTab = mTabsContainer.getChildAt(mCurrentPosition + 1);
            lineLeft = mCurrentPositionOffset * nextTab.getLeft() + (1f - mCurrentPositionOffset) * lineLeft;
            lineRight = mCurrentPositionOffset * nextTab.getRight() + (1f - mCurrentPositionOffset) * lineRight;
        }
        mRectPaint.setColor(mIndicatorColor);
        canvas.drawRect(lineLeft, height - mIndicatorHeight, lineRight, height, mRectPaint);
    }
}
