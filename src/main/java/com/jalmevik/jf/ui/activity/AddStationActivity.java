/*
 * Screen that only shows its layout and a title bar with a back control. It builds no component,
 * loads no data and registers no listeners of its own, so its onClick is empty.
 */
package com.jalmevik.jf.ui.activity;

import android.view.View;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;

/**
 * 列表里没有要找的小区时从 LocationActivity 打开（location_not_found），不带参数
 */
public class AddStationActivity extends BaseActivity {

    @Override
    public int initContentView() {
        return R.layout.activity_add_station;
    }

    /**
     * Left empty because the screen has no injected fields.
     */
    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void initUi() {
        TitleBar titleBar = findViewById(R.id.tb_add_station);
        titleBar.setTitle("添加小区");
        titleBar.setBack(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
