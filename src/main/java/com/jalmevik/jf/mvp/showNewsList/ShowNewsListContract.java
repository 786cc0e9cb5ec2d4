/*
 * Pairs the news-list screen with its presenter: the view receives a loaded list or an error, and
 * the presenter fetches the latest news when asked.
 */
package com.jalmevik.jf.mvp.showNewsList;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.mvp.Bean.NewsList;

/**
 * 新闻列表（MVP 示例）
 */
public interface ShowNewsListContract {
    interface View extends BaseView {
        void showNewsList(NewsList newsList);

        void showError(Throwable t);
    }

    interface Presenter extends BasePersenter<View> {
        void getLatestNews();
    }
}
