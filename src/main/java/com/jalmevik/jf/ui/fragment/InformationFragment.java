/*
 * Shows the news screen: it titles the bar, fills a view pager with news pages from NewsAdapter,
 * and links a sliding tab strip to that pager.
 */
package com.jalmevik.jf.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.adapter.NewsAdapter;
import com.jalmevik.jf.ui.unitWidget.pagerslidetab.PagerSlidingTabNews;

public class InformationFragment extends BaseFrag {


    PagerSlidingTabNews pagerSlidingTab_news;
    ViewPager viewPager_news;

    @Override
    public void initView(View view) {

        TitleBar titleBarInfo = view.findViewById(R.id.info_title);
        titleBarInfo.setTitle("资讯");
        pagerSlidingTab_news = view.findViewById(R.id.pagerSlidingTab_news);
        viewPager_news = view.findViewById(R.id.news_pager);
        // Runs after both views are found, because setting up the pager uses them.
        initWebView();
    }

    private void initWebView() {

        // The adapter uses this fragment's child manager, not the activity's fragment manager.
        NewsAdapter mAdapter = new NewsAdapter(getChildFragmentManager(), 1,mContext);

        // The adapter is attached before the tab strip is linked, so the strip is linked to a
        // pager that already has its pages.
        viewPager_news.setAdapter(mAdapter);
        //让PagerSlidingTabNews管理viewPager
        pagerSlidingTab_news.setViewPager(viewPager_news);
    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fragment_information;
    }
}
