/*
 * Fetches the latest news through Retrofit as an RxJava Observable, which the presenter subscribes
 * to.
 */
package com.jalmevik.jf.mvp.showNewsList;

import com.jalmevik.jf.mvp.Api.ApiManagerService;
import com.jalmevik.jf.mvp.Bean.NewsList;
import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.global.Constant;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class ShowNewsListModel {

    @Inject
    public ShowNewsListModel() {
    }

    /**
     * Builds a fresh Retrofit with Gson conversion and the RxJava call adapter on every call; the
     * returned Observable sends the request only once it is subscribed.
     */
    Observable<NewsList> getLatestNews() {
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(ApiManager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiManagerService.class)
                .getLatestNews();
    }
}
