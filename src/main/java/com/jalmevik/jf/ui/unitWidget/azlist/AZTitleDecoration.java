/*
 * Draws group headers for a RecyclerView whose adapter supplies group letters through
 * AZBaseAdapter.getSortLetters. getItemOffsets reserves mItemTitleHeight pixels above each item
 * that starts a group, and onDraw paints a header into that gap for each visible group start.
 * onDrawOver paints a sticky header for the first laid-out child's group and pushes it up when
 * that child is the last of its group. All three use isFirstOfGroup and getLetters, so the
 * reserved gaps and the drawn headers agree on where groups begin. If the adapter is not an
 * AZBaseAdapter, every letter lookup is null and nothing is reserved or drawn.
 */
package com.jalmevik.jf.ui.unitWidget.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;

/**
 * 字母索引列表的分组标题：每组第一条上方画一条带字母的标题栏，列表顶部悬停当前组的标题，
 * 下一组的标题顶上来时把它推上去。列表的适配器须是 {@link AZBaseAdapter}。
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {

    /**
     * Sizes and colours are read from here. The paints copy the colours and text size once in the
     * constructor, while the title height and text padding are read again on every draw.
     */
    private final TitleAttributes mTitleAttributes;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(TitleAttributes attributes) {
        mTitleAttributes = attributes;
        mBackgroundPaint.setColor(attributes.mBackgroundColor);
        mTextPaint.setColor(attributes.mTextColor);
        mTextPaint.setTextSize(attributes.mTextSize);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A child being removed can report NO_POSITION; isFirstOfGroup returns false for it, so it
        // gets no gap.
        int position = parent.getChildAdapterPosition(view);
        if (isFirstOfGroup(parent, position)) {
            outRect.set(0, mTitleAttributes.mItemTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isFirstOfGroup(parent, position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The header fills the gap from getItemOffsets: its bottom is the child's top
                // minus the top margin, and its top is one title height above that.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleAttributes.mItemTitleHeight, getLetters(parent, position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // Child 0 is the first laid-out child, and the sticky header shows its group.
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String letters = getLetters(parent, position);
        if (letters == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // 当前组最后一条快滑出去时，悬停的标题随它上移
        if (!letters.equals(getLetters(parent, position + 1))) {
            int height = mTitleAttributes.mItemTitleHeight;
            // Example: padding top 0, title height 30, first child bottom 20. Since 20 < 30, top
            // becomes -10 and only the lower 20px of the header show, resting on the next group's
            // header.
            if (first.getBottom() < top + height) {
                top = first.getBottom() - height;
            }
        }
        // Clipping to the padded area cuts off a header pushed above the top padding. save/restore
        // keeps the clip from affecting later drawing.
        c.save();
        c.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom());
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, letters);
        c.restore();
    }

    private void drawTitle(Canvas c, int left, int right, int top, String letters) {
        int height = mTitleAttributes.mItemTitleHeight;
        c.drawRect(left, top, right, top + height, mBackgroundPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centers the text vertically: the baseline is the box middle minus half of (ascent +
        // descent). Ascent is negative, so ascent -28 and descent 8 in a 40px box at top 0 give 20
        // + 10 = 30.
        float baseline = top + height / 2f - (fm.ascent + fm.descent) / 2;
        c.drawText(letters, left + mTitleAttributes.mTextPadding, baseline, mTextPaint);
    }

    /**
     * Returns null when the adapter is missing or is not an AZBaseAdapter; callers treat null as
     * "no group" and draw nothing.
     */
    private static String getLetters(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter instanceof AZBaseAdapter) {
            return ((AZBaseAdapter<?, ?>) adapter).getSortLetters(position);
        }
        return null;
    }

    private static boolean isFirstOfGroup(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        String letters = getLetters(parent, position);
        if (letters == null) {
            return false;
        }
        // Position 0 always starts a group. Any later position starts one when its letters differ
        // from the previous position's.
        return position == 0 || !letters.equals(getLetters(parent, position - 1));
    }

    /**
     * 分组标题的外观
     */
    public static class TitleAttributes {
        int mItemTitleHeight;
        int mTextPadding;
        float mTextSize;
        int mTextColor;
        int mBackgroundColor;

        /**
         * getDimensionPixelSize rounds height and padding to whole pixels, while the text size
         * keeps its float value.
         */
        public TitleAttributes(Context context) {
            mItemTitleHeight = context.getResources().getDimensionPixelSize(R.dimen.az_title_height);
            mTextPadding = context.getResources().getDimensionPixelSize(R.dimen.az_title_padding);
            mTextSize = context.getResources().getDimension(R.dimen.az_title_text_size);
            mTextColor = context.getResources().getColor(R.color.az_title_text);
            mBackgroundColor = context.getResources().getColor(R.color.az_title_bg);
        }
    }
}
