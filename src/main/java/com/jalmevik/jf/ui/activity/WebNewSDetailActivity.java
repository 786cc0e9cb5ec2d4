package com.jalmevik.jf.ui.activity;

/**
 * 首页横幅和菜单打开的详情网页：与 WebContainer 相同，extra "name" 为标题，"child_url" 为地址
 */
public class WebNewSDetailActivity extends WebContainer {

    @Override
    protected void initData() {
        load(getIntent().getStringExtra("name"), getIntent().getStringExtra("child_url"));
    }
}
