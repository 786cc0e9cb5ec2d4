/*
 * Tab host. A ViewPager backed by MyPagerAdapter holds the pages, and an array of five TextView
 * tabs is kept in step with it both ways. Tapping tab i sets page i, and turning to page i selects
 * tab i through selectTab. On the news page, Back is first offered to the news fragments' static
 * onKeyDown handlers. A community picked through SearchCommunityActivity is saved to preferences
 * and rebroadcast.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.adapter.MyPagerAdapter;
import com.jalmevik.jf.ui.fragment.NewsCommunityFragment;
import com.jalmevik.jf.ui.fragment.NewsPartyBuildingFragment;
import com.jalmevik.jf.ui.fragment.NewsYinChuanFragment;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

/**
 * 主界面：首页、社区、资讯、我的、服务 五个页签
 */
public class MainActivity extends BaseActivity {

    private ViewPager mPager;
    /**
     * Index i must match pager page i; onClick, selectTab and the Back check at index 2 all rely
     * on that order.
     */
    private TextView[] mTabs;

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initUi() {
        mPager = findViewById(R.id.main_pager);
        mTabs = new TextView[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_community),
                findViewById(R.id.main_tab_news), findViewById(R.id.main_tab_mine), findViewById(R.id.main_tab_home_page)};
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed, and the
        // others stop at started.
        mPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // all five pages are made at once: the 服务 page saves the location fix the router needs
        mPager.setOffscreenPageLimit(4);
    }

    @Override
    protected void initData() {
        // Marks the starting tab, since ViewPager does not call onPageSelected for the initial
        // page.
        selectTab(mPager.getCurrentItem());
    }

    @Override
    protected void initListener() {
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            // Exactly one tab ends up selected, e.g. position 2 selects only the news tab; a
            // position outside 0..4 selects none.
            mTabs[i].setSelected(i == position);
        }
    }

    /**
     * On the news tab Back first steps back in the web page of the news sub-tab shown (each
     * News*Fragment.onKeyDown answers false when it went back).
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Index 2 is the news page.
        if (mPager.getCurrentItem() == 2) {
            // Found through the activity's view tree, which holds the news page's views because
            // all pages are created at once.
            int page = ((ViewPager) findViewById(R.id.news_pager)).getCurrentItem();
            // Sub-tab 1 has no entry, so Back there always falls through to the default. On
            // sub-tabs 0, 2 and 3, a fragment answering false consumes the key.
            if ((page == 0 && !NewsPartyBuildingFragment.onKeyDown(keyCode))
                    || (page == 2 && !NewsYinChuanFragment.onKeyDown(keyCode, event))
                    || (page == 3 && !NewsCommunityFragment.onKeyDown(keyCode, event))) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The community picked in SearchCommunityActivity (request 31) is saved and announced to
     * the tabs, as the tabs' own picks from CommunityActivity are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any result with this request code and non-null data is
        // applied.
        if (requestCode == Constant.COMMUNITY_CODE && data != null) {
            SharedPreferencesUtils.setCellID(this, data.getStringExtra("cell_id"));
            SharedPreferencesUtils.setCellName(this, data.getStringExtra("cell_name"));
            // setAction changes the received Intent and returns it, so its cell_id and cell_name
            // extras travel with the broadcast.
            sendBroadcast(data.setAction("cell_id_name_action"));
        }
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    public void onClick(View v) {
        // Without a break the loop scans all five tabs, but the tabs are distinct views, so at
        // most one index matches.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                mPager.setCurrentItem(i);
            }
        }
    }
}
