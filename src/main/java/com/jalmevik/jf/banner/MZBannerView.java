/*
 * A looping carousel. setPages installs an adapter whose count, for two or more items, is the data
 * size times LOOP_COUNT, and starts in the middle round so the user can swipe either way for a
 * long time. Each adapter position maps back to a data index by modulo, and that index drives page
 * binding, click callbacks and the dot indicator. Auto-play is a main-thread runnable that posts
 * itself again while mIsAutoPlay is set. Touch, attach and detach pause or restart it.
 */
package com.jalmevik.jf.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalmevik.jf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：setPages 后自动循环播放（多于一页时每 {@link #DELAY_TIME} 毫秒翻一页，手指按住时暂停），
 * 底部是页码指示点，点击某页回调 {@link BannerPageClickListener}，位置是数据里的真实位置。
 */
public class MZBannerView<T> extends RelativeLayout {

    /** 翻页间隔 */
    private static final int DELAY_TIME = 3000;
    /** 循环播放时适配器里放的轮数，从中间开始，向两边都能翻很久 */
    private static final int LOOP_COUNT = 500;

    /**
     * Both views come from the inflated mz_banner_view layout, and the constructor uses mViewPager
     * at once to add the page listener.
     */
    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    /**
     * One dot per data item, in data order. It stays empty for zero or one item, so
     * updateIndicator then colors nothing.
     */
    private final List<View> mIndicators = new ArrayList<>();
    /**
     * Bound to the main looper so the loop runnable always changes views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * setPages replaces it, and the adapter and toRealPosition read it through the outer instance
     * on every call.
     */
    private List<T> mDatas = new ArrayList<>();
    private BannerPagerAdapter mAdapter;
    private BannerPageClickListener mBannerPageClickListener;
    /**
     * Auto-play wanted or not. The runnable and the touch handling check it, so a paused banner is
     * not restarted by lifting a finger.
     */
    private boolean mIsAutoPlay = false;

    /**
     * Flips one page with animation and posts itself again after DELAY_TIME. It stops on its own
     * once auto-play is off or there are fewer than two items. With 3 items the count is 1500 and
     * play starts at 750, so 749 forward flips, about 37 minutes, are available.
     */
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsAutoPlay && mDatas.size() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.mz_banner_view, this);
        mViewPager = view.findViewById(R.id.mz_banner_vp);
        mIndicatorContainer = view.findViewById(R.id.banner_indicator_container);
        // Maps the looped position to the data index before recoloring the dots.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(toRealPosition(position));
            }
        });
    }

    /**
     * 设置数据和每页的 ViewHolder，并从第一页开始播放。
     */
    public void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder<T>> mzHolderCreator) {
        // Stops the loop first so no pending flip runs while the data and adapter are swapped.
        pause();
        // A null list becomes an empty one. Otherwise the caller's list itself is stored and read
        // from then on.
        mDatas = datas == null ? new ArrayList<>() : datas;
        // A new adapter each call, so the pages are built again with the new holder creator.
        mAdapter = new BannerPagerAdapter(mzHolderCreator);
        mViewPager.setAdapter(mAdapter);
        initIndicator();
        // 循环时从中间那一轮的第一页开始
        mViewPager.setCurrentItem(mDatas.size() > 1 ? mDatas.size() * (LOOP_COUNT / 2) : 0, false);
        // Selects the first dot directly. With 4 items the start item is 4*250=1000, and 1000%4=0
        // matches index 0.
        updateIndicator(0);
        // start returns at once for zero or one item, so a single page never scrolls.
        start();
    }

    public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
        mBannerPageClickListener = bannerPageClickListener;
    }

    /**
     * 是否显示页码指示点
     */
    public void setIndicatorVisible(boolean visible) {
        // GONE, not INVISIBLE, so the hidden dots take no layout space.
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 开始自动播放
     */
    public void start() {
        // Needs an adapter and at least two items. Otherwise mIsAutoPlay is left unchanged.
        if (mAdapter == null || mDatas.size() <= 1) {
            return;
        }
        mIsAutoPlay = true;
        // Removing any pending post first keeps a single loop, so repeated start calls don't stack
        // runnables that would flip faster.
        mHandler.removeCallbacks(mLoopRunnable);
        mHandler.postDelayed(mLoopRunnable, DELAY_TIME);
    }

    /**
     * 暂停自动播放
     */
    public void pause() {
        // Clearing the flag also keeps a runnable that is already running from posting itself
        // again.
        mIsAutoPlay = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时暂停，松开后继续
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the pending flip is cancelled. The flag stays true, so lifting the finger
                // resumes play.
                if (mIsAutoPlay) {
                    mHandler.removeCallbacks(mLoopRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsAutoPlay) {
                    mHandler.removeCallbacks(mLoopRunnable);
                    // The delay restarts from release, so the touched page stays for a full 3000
                    // ms.
                    mHandler.postDelayed(mLoopRunnable, DELAY_TIME);
                }
                break;
        }
        // Events still reach the ViewPager, so swiping works; this method only watches them.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes play on reattach. Before setPages there is no adapter and nothing to play.
        if (mAdapter != null) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 离开界面后不再翻页
        pause();
        super.onDetachedFromWindow();
    }

    /**
     * With 3 items, position 752 gives 752%3=2. Zero items give 0, which avoids dividing by zero.
     */
    private int toRealPosition(int position) {
        int size = mDatas.size();
        return size == 0 ? 0 : position % size;
    }

    private void initIndicator() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        if (mDatas.size() <= 1) {
            return;
        }
        // Dots are 6 dp with 3 dp margins on each side. At density 3.0 that is 18 px dots with 9
        // px margins.
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (6 * density);
        int margin = (int) (3 * density);
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            mIndicatorContainer.addView(dot, lp);
            mIndicators.add(dot);
        }
    }

    private void updateIndicator(int realPosition) {
        for (int i = 0; i < mIndicators.size(); i++) {
            // Builds a new oval for every dot on each page change. Only the dot whose index equals
            // realPosition gets the selected color.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(getResources().getColor(i == realPosition
                    ? R.color.banner_indicator_selected : R.color.banner_indicator_normal));
            mIndicators.get(i).setBackground(dot);
        }
    }

    /**
     * 点击某页
     */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    /**
     * An inner class, so it reads the banner's current mDatas and click listener.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        private final MZHolderCreator<? extends MZViewHolder<T>> mHolderCreator;

        BannerPagerAdapter(MZHolderCreator<? extends MZViewHolder<T>> holderCreator) {
            mHolderCreator = holderCreator;
        }

        @Override
        public int getCount() {
            // For example, 4 items give 2000 positions. Zero or one item gives the plain size, so
            // there is no looping.
            return mDatas.size() > 1 ? mDatas.size() * LOOP_COUNT : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The object returned by instantiateItem is the page view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int realPosition = toRealPosition(position);
            // Every instantiated position gets a new holder and view. destroyItem only removes the
            // view, and nothing is reused.
            MZViewHolder<T> holder = mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), realPosition, mDatas.get(realPosition));
            // The listener captures realPosition, so the callback gets the data index, not the
            // looped adapter position.
            view.setOnClickListener(v -> {
                if (mBannerPageClickListener != null) {
                    mBannerPageClickListener.onPageClick(v, realPosition);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
