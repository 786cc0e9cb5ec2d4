/*
 * Shows the progress-query screen: a title bar and a list of three fixed entries that all use the
 * same icon. initUi finds the title bar and list view, then initData builds the entries and hands
 * them to a ScheduleQueryAdapter set on the list, so it relies on listView having been assigned
 * first.
 */
package com.jalmevik.jf.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.HotRecommendedBean;
import com.jalmevik.jf.ui.mine.adapter.ScheduleQueryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面=======进度查询
 */
public class ScheduleQueryActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private ListView listView;
    private ScheduleQueryAdapter adapter;
    /**
     * Null until getdatalist runs; initData fills it before it reaches the adapter.
     */
    private List<HotRecommendedBean> datalist;

    @Override
    public int initContentView() {
        return R.layout.activity_schedule_query;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void initUi() {
        mTitleBar = findViewById(R.id.tb_schedule_Query);
        mTitleBar.setTitle("进度查询");
        mTitleBar.setBack(true);
        listView=findViewById(R.id.lv_schedule_Query);
    }

    @Override
    protected void initData() {
            // Must come before setItemList, otherwise the adapter would receive a null list.
            getdatalist();
            adapter=new ScheduleQueryAdapter(this);
            adapter.setItemList(datalist);
            // Uses the listView assigned in initUi, so initUi has to have run before this.
            listView.setAdapter(adapter);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
    //imageview，textview======进度查询
    private void getdatalist(){
        // Each call replaces the list rather than appending, so calling it twice still leaves
        // exactly three entries; nothing is fetched or stored.
        datalist=new ArrayList<HotRecommendedBean>();
        datalist.add(new HotRecommendedBean(R.mipmap.icon_sq_1,"老年证办理"));
        datalist.add(new HotRecommendedBean(R.mipmap.icon_sq_1,"残疾证办理"));
        datalist.add(new HotRecommendedBean(R.mipmap.icon_sq_1,"低保办理"));

    }
}
