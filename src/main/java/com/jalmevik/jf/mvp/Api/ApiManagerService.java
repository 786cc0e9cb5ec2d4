/*
 * Declares the Retrofit endpoints for the latest news, older news, story details and a separate
 * data feed, each returned as an RxJava Observable of its bean type.
 */
package com.jalmevik.jf.mvp.Api;

import com.jalmevik.jf.mvp.Bean.NeedData;
import com.jalmevik.jf.mvp.Bean.NewsDetail;
import com.jalmevik.jf.mvp.Bean.NewsList;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface ApiManagerService {
    @GET("stories/latest")
    Observable<NewsList> getLatestNews();
    @GET("cqssc.json")
    Observable<NeedData> getNeedData();
    /**
     * The date string is placed into the URL path segment as given.
     */
    @GET("stories/before/{date}")
    Observable<NewsList> getBeforeNews(@Path("date") String date);
    @GET("story/{id}")
    Observable<NewsDetail> getNewsDetail(@Path("id") int id);
}
