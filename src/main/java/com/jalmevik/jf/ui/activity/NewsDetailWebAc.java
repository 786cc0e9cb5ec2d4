package com.jalmevik.jf.ui.activity;

/**
 * 资讯和收藏打开的新闻详情（extra "name" 为 "新闻详情"，"child_url"，"flags"）：
 * 即 WebActivity 的新闻详情页，返回时 flags 不为 0 则通知资讯页
 */
public class NewsDetailWebAc extends WebActivity {
}
