/*
 * Shows a payment-record list filled from four fixed in-code entries rather than from stored or
 * fetched data. initUi finds the title bar and list view, and initData then builds the entries and
 * hands them to a PaymentRecordAdapter.
 */
package com.jalmevik.jf.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.HotRecommendedBean;
import com.jalmevik.jf.ui.mine.adapter.PaymentRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 缴费记录
 */
public class PaymentRecordActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private PaymentRecordAdapter adapter;
    private List<HotRecommendedBean> datalist;
    private ListView listView;
    @Override
    public int initContentView() {
        return R.layout.activity_payment_record;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void initUi() {
        mTitleBar = (TitleBar) findViewById(R.id.tb_payment_record);
        mTitleBar.setTitle("缴费记录");
        mTitleBar.setBack(true);
        listView=(ListView) findViewById(R.id.lv_payment_record);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // getdatalist must come first, because datalist is null until it runs and setItemList
        // receives it.
        getdatalist();
        adapter = new PaymentRecordAdapter(this);
        adapter.setItemList(datalist);
        // listView is assigned in initUi, so this step needs initUi to have run already.
        listView.setAdapter(adapter);
    }

    private void getdatalist() {
        // Each call builds a new list of four HotRecommendedBean entries, three marked "交易成功" and
        // one "交易失败", all with the same icon.
        datalist=new ArrayList<>();
        datalist.add(new HotRecommendedBean(R.mipmap.icon_sq_1,"交易成功"));
        datalist.add(new HotRecommendedBean(R.mipmap.icon_sq_1,"交易成功"));
        datalist.add(new HotRecommendedBean(R.mipmap.icon_sq_1,"交易失败"));
        datalist.add(new HotRecommendedBean(R.mipmap.icon_sq_1,"交易成功"));
    }

    @Override
    public void onClick(View v) {

    }
}
