/*
 * Draws a vertical wheel picker as a strip of adapter-supplied item views around the current row,
 * shifted by a pixel scroll offset. buildItems lays out rows from currentItem − (visibleItems / 2
 * + 1) to currentItem + (visibleItems / 2 + 1) in a vertical LinearLayout and takes the first
 * row's height as itemHeight; onMeasure and onDraw rebuild the strip whenever itemsDirty is set.
 * Drags reach doScroll through the GestureDetector. Flings and animated selections reach it
 * through the Scroller, which scrollRunnable polls each frame and which ends in justify to snap
 * the leftover offset back to a whole row. Whenever the offset passes half a row, doScroll moves
 * currentItem through changeCurrentItem, which notifies change listeners and marks the strip
 * dirty, while a touch released without scrolling is mapped to a row and reported to click
 * listeners.
 */
package com.jalmevik.jf.ui.unitWidget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮选择器。中间一行是当前条目，上下各显示 (visibleItems - 1) / 2 行。
 * 拖动、甩动后停在整行上；点击某一行回调 {@link OnWheelClickedListener}（包括中间行）。
 */
public class WheelView extends View {

    /** 默认显示行数 */
    private static final int DEF_VISIBLE_ITEMS = 5;
    /** 动画滚动到某一行的时长 */
    private static final int SCROLL_DURATION = 400;
    /** 两端阴影的颜色 */
    private static final int[] SHADOWS_COLORS = new int[]{0xFF111111, 0x00AAAAAA, 0x00AAAAAA};
    /** 中间行上下两条分隔线的颜色 */
    private static final int CENTER_LINE_COLOR = 0xFFD8D8D8;

    /**
     * A null adapter counts as zero items in every count check, which makes drawing and touch
     * handling do nothing.
     */
    private WheelViewAdapter viewAdapter;
    /**
     * Index of the row drawn at the vertical center; while there is no data it can hold a value
     * stored by setCurrentItem for later.
     */
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * Row height in pixels, copied from the first child in buildItems; while it is 0, animated
     * scrolling, doScroll, drawing and tap mapping all do nothing.
     */
    private int itemHeight = 0;
    private boolean isCyclic = false;
    private boolean drawShadows = true;

    /** 条目相对当前行的偏移（像素），向下拖为正 */
    private int scrollingOffset;
    /**
     * Set by drags, flings and animated scrolls; a false value on ACTION_UP makes the gesture
     * count as a tap, and it is cleared in onDown and when justify finds nothing left to snap.
     */
    private boolean isScrollingPerformed;

    /** 当前行附近的条目，按行排好后整体画出 */
    private LinearLayout itemsLayout;
    /** itemsLayout 第一行对应的条目序号 */
    private int firstItem;
    /**
     * When true, the next onDraw rebuilds the strip; set whenever the current row, row count, view
     * size or data changes.
     */
    private boolean itemsDirty = true;

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Last Scroller y read by scrollRunnable; reset to 0 before every startScroll or fling because
     * both start from y 0.
     */
    private int lastScrollY;

    private final Paint centerLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, gestureListener);
        // Long press is turned off so that holding the finger still before dragging is still
        // reported as scroll and fling events.
        gestureDetector.setIsLongpressEnabled(false);
        // The decelerating interpolator slows animated scrolls as they near the target row.
        scroller = new Scroller(context, new DecelerateInterpolator());
        centerLinePaint.setColor(CENTER_LINE_COLOR);
        // A stroke width equal to the display density makes the center lines one dp thick.
        centerLinePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    // ------------------------------------------------------------------ 设置

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Passing true drops the old strip, so no views made by a previous adapter stay in it.
        invalidateWheel(true);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // The row count changes both the strip size and the natural height (itemHeight × count),
        // so both a rebuild and a new layout pass are needed.
        itemsDirty = true;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        // Cyclic mode only changes which indices are valid, so the existing strip container is
        // kept.
        invalidateWheel(false);
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    /**
     * @param resource 背景资源（颜色或图片）
     */
    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * 选中第 index 行。animated 为 true 时滚动过去，否则直接跳过去。
     * 循环滚轮上越界的序号按条目数取模；非循环滚轮上越界的序号被忽略。
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            // 还没有数据：先记下来，数据到了后从这一行开始
            currentItem = Math.max(index, 0);
            return;
        }
        // Cyclic wrapping example: with 10 items, index −3 becomes 7 and index 23 becomes 3.
        if (index < 0 || index >= count) {
            if (isCyclic) {
                while (index < 0) {
                    index += count;
                }
                index %= count;
            } else {
                return;
            }
        }
        // A nonzero offset still passes this check, so selecting the current row while it is
        // dragged off-center snaps it back.
        if (index == currentItem && scrollingOffset == 0) {
            return;
        }
        if (animated && itemHeight > 0) {
            int itemsToScroll = index - currentItem;
            if (isCyclic) {
                // 循环时走较近的方向
                int scroll = count + Math.min(index, currentItem) - Math.max(index, currentItem);
                if (scroll < Math.abs(itemsToScroll)) {
                    itemsToScroll = itemsToScroll < 0 ? scroll : -scroll;
                }
            }
            scroll(itemsToScroll, SCROLL_DURATION);
        } else {
            // Without animation the offset is cleared and listeners are notified directly by
            // changeCurrentItem.
            scrollingOffset = 0;
            changeCurrentItem(index);
            invalidate();
        }
    }

    /**
     * 数据变了之后调用，重新生成条目。
     */
    public void invalidateWheel(boolean clearCaches) {
        int count = getItemsCount();
        // For a non-cyclic wheel whose data shrank, the selection is clamped to the last item,
        // e.g. current 7 with 5 items becomes 4.
        if (count > 0 && currentItem >= count && !isCyclic) {
            currentItem = count - 1;
        }
        if (clearCaches) {
            itemsLayout = null;
        }
        // Any drag offset is dropped, so the wheel redraws centered on currentItem.
        scrollingOffset = 0;
        itemsDirty = true;
        requestLayout();
        invalidate();
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    // ------------------------------------------------------------------ 测量与绘制

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private boolean isValidItemIndex(int index) {
        int count = getItemsCount();
        // In cyclic mode every integer is valid and is wrapped by the caller; with no data nothing
        // is valid.
        return count > 0 && (isCyclic || (index >= 0 && index < count));
    }

    /**
     * 按当前行重建 itemsLayout：上下各多放一行，拖动露出的部分也有内容。
     */
    private void buildItems(int width) {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        itemsLayout.removeAllViews();
        // Example: 5 visible rows give half = 3, so 7 rows are built, one extra above and below
        // what is visible, and dragging never uncovers an empty gap.
        int half = visibleItems / 2 + 1;
        // firstItem can be negative; onDraw uses currentItem − firstItem (equal to half) to find
        // the centered row in the strip.
        firstItem = currentItem - half;
        int count = getItemsCount();
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View view = null;
            if (viewAdapter != null && count > 0) {
                if (isValidItemIndex(i)) {
                    // Java's % keeps the sign, so the negative case is corrected: with 10 items, i
                    // = −2 gives −2 and then 8.
                    int index = i % count;
                    if (index < 0) {
                        index += count;
                    }
                    view = viewAdapter.getItem(index, null, itemsLayout);
                } else {
                    // Non-cyclic rows outside the data get placeholder views, so the strip keeps
                    // its row count and the centered row stays at position half.
                    view = viewAdapter.getEmptyItem(null, itemsLayout);
                }
            }
            if (view != null) {
                // 条目布局自己的宽高参数（由适配器以 itemsLayout 为父布局生成）
                itemsLayout.addView(view);
            }
        }
        // A width of 0 lets the rows take their natural width; the height is unconstrained so
        // every row takes its own height.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
        if (itemsLayout.getChildCount() > 0) {
            // Every row is treated as having the first row's height; scrolling and tap mapping
            // both rely on this.
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
        itemsDirty = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The strip is built before sizing because both the natural width and itemHeight come from
        // it.
        buildItems(widthMode == MeasureSpec.UNSPECIFIED ? 0 : widthSize);

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = itemsLayout.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            width = Math.max(width, getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Example: itemHeight 40 with 5 visible rows gives a natural height of 200 plus
            // vertical padding.
            height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
            height = Math.max(height, getSuggestedMinimumHeight());
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size means the strip must be measured again at the new width.
        itemsDirty = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getItemsCount() == 0) {
            return;
        }
        // The width check also triggers a rebuild when the strip was laid out at a width different
        // from the view's current width.
        if (itemsDirty || itemsLayout == null || itemsLayout.getWidth() != getWidth()) {
            buildItems(getWidth());
        }
        if (itemHeight <= 0) {
            return;
        }
        int centerY = getHeight() / 2;
        // 当前行（itemsLayout 里第 currentItem - firstItem 行）的中心对齐到控件中心
        int top = (currentItem - firstItem) * itemHeight + itemHeight / 2 - centerY;
        canvas.save();
        canvas.translate(0, -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();

        // 中间行的上下分隔线
        float lineTop = centerY - itemHeight / 2f;
        float lineBottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, lineTop, getWidth(), lineTop, centerLinePaint);
        canvas.drawLine(0, lineBottom, getWidth(), lineBottom, centerLinePaint);

        if (drawShadows) {
            if (topShadow == null) {
                // The two gradients are created once, on the first draw with shadows on, and
                // reused after that.
                topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
                bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
            }
            // Each shadow covers one and a half rows, e.g. 60 px for a 40 px row.
            int shadowHeight = (int) (1.5 * itemHeight);
            topShadow.setBounds(0, 0, getWidth(), shadowHeight);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
            bottomShadow.draw(canvas);
        }
    }

    // ------------------------------------------------------------------ 滚动

    private void changeCurrentItem(int index) {
        // Re-selecting the same row fires no listener and causes no rebuild.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // The strip has to be rebuilt around the new center row before the next draw.
        itemsDirty = true;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    /**
     * 按像素滚动：偏移过半行就换到相邻的行，非循环滚轮在两端停住（最多再拖出半屏）。
     */
    private void doScroll(int delta) {
        if (itemHeight <= 0) {
            return;
        }
        scrollingOffset += delta;
        int itemCount = getItemsCount();
        // 例：行高 40，偏移 +50 → 上移一行（count = 1），剩余偏移 +10
        int count = Math.round((float) scrollingOffset / itemHeight);
        // A positive (downward) offset moves toward earlier items.
        int pos = currentItem - count;
        if (isCyclic) {
            // Cyclic wrap: with 10 items, pos −1 becomes 9.
            pos = ((pos % itemCount) + itemCount) % itemCount;
        } else {
            if (pos < 0) {
                pos = 0;
            } else if (pos >= itemCount) {
                pos = itemCount - 1;
            }
            // The count is recomputed after clamping so that the part that could not move stays in
            // the offset; e.g. at item 0, dragging +50 with height 40 leaves count 0 and offset
            // 50.
            count = currentItem - pos;
        }
        // The remainder after moving whole rows; in the example above, 50 − 40 = 10.
        int offset = scrollingOffset - count * itemHeight;
        changeCurrentItem(pos);
        scrollingOffset = offset;
        if (!isCyclic) {
            // Overscroll past either end of a non-cyclic wheel stops at half the view height, e.g.
            // ±100 for a 200 px view.
            int maxOffset = getHeight() / 2;
            if (scrollingOffset > maxOffset) {
                scrollingOffset = maxOffset;
            } else if (scrollingOffset < -maxOffset) {
                scrollingOffset = -maxOffset;
            }
        }
        invalidate();
    }

    /**
     * 滚动 itemsToScroll 行（正数向后），并消掉当前的偏移。
     */
    private void scroll(int itemsToScroll, int time) {
        // Any running fling or animation and its pending poll are cancelled first, so that only
        // one runnable feeds doScroll.
        scroller.forceFinished(true);
        removeCallbacks(scrollRunnable);
        lastScrollY = 0;
        // Example: 2 rows of 40 with offset +10 gives a distance of 90; the runnable negates the
        // deltas, so the offset goes to 10 − 90 = −80, exactly two rows on with nothing left over.
        scroller.startScroll(0, 0, 0, itemsToScroll * itemHeight + scrollingOffset, time);
        isScrollingPerformed = true;
        post(scrollRunnable);
    }

    /** 停下后对齐到整行（拖过两端时弹回） */
    private void justify() {
        // Snapping animates the offset back to 0; because the runnable ends in justify again, this
        // repeats until at most 1 px remains.
        if (Math.abs(scrollingOffset) > 1) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, scrollingOffset, SCROLL_DURATION);
            post(scrollRunnable);
        } else {
            scrollingOffset = 0;
            // This is the only place, apart from onDown, where the scrolling flag is cleared.
            isScrollingPerformed = false;
            invalidate();
        }
    }

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // The delta is the previous position minus the current one, so a rising scroller y
            // gives a negative offset and moves to later items.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // Polling continues once per animation frame until the scroller is done; every fling
            // and animated scroll then ends in justify.
            if (more && !scroller.isFinished()) {
                postOnAnimation(this);
            } else {
                justify();
            }
        }
    };

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // 按下时停住正在进行的滚动
            scroller.forceFinished(true);
            removeCallbacks(scrollRunnable);
            isScrollingPerformed = false;
            // Returning true from onDown lets the detector go on to report scroll and fling events
            // for this gesture.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            isScrollingPerformed = true;
            // distanceY is the previous y minus the current y, so negating it makes a downward
            // drag a positive offset.
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollY = 0;
            // Fling bounds are effectively unlimited; doScroll does all the clamping.
            int maxY = 0x7FFFFFFF;
            int minY = -maxY;
            // The velocity is negated to match the runnable's sign: a downward fling makes the
            // scroller y fall, giving positive deltas and earlier items.
            scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, minY, maxY);
            isScrollingPerformed = true;
            post(scrollRunnable);
            return true;
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            // A disabled or empty wheel still consumes touches but does nothing with them.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Once the finger moves, the parent is stopped from taking over the gesture, e.g. a
            // scrolling container.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!isScrollingPerformed && itemHeight > 0) {
                // 点击：按落点算出点中的是第几行，例：行高 40，落点在中心下方 50 → 下面第 1 行
                int distance = (int) event.getY() - getHeight() / 2;
                // Within half a row of the center this gives 0, the center row; a distance of −30
                // gives (−30 − 20) / 40 = −1 after truncation, the row above.
                int items = (distance > 0 ? distance + itemHeight / 2 : distance - itemHeight / 2) / itemHeight;
                int index = currentItem + items;
                if (isValidItemIndex(index)) {
                    int count = getItemsCount();
                    // Cyclic indices are wrapped into range, e.g. −1 with 10 items becomes 9;
                    // non-cyclic indices are already in range.
                    index = ((index % count) + count) % count;
                    for (OnWheelClickedListener listener : clickingListeners) {
                        listener.onItemClicked(this, index);
                    }
                }
            }
            // When this gesture started a fling, the scroller is still running and its runnable
            // calls justify itself.
            if (scroller.isFinished()) {
                justify();
            }
        }
        return true;
    }

    /**
     * 点击某一行
     */
    public interface OnWheelClickedListener {
        /**
         * itemIndex is already wrapped into [0, item count).
         */
        void onItemClicked(WheelView wheel, int itemIndex);
    }

    /**
     * 当前行变化
     */
    public interface OnWheelChangedListener {
        /**
         * Called from changeCurrentItem, and only when the two values differ.
         */
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }
}
