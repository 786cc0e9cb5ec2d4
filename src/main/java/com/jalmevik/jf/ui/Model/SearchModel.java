/*
 * Forwards a search with keyword, year, sort, category and page strings to ApiManager and returns
 * the observable without subscribing to it.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.SearchResponse;

import javax.inject.Inject;

import rx.Observable;

public class SearchModel {
    @Inject
    public SearchModel() {}

    Observable<SearchResponse> getSearch(String keyword, String year, String sort, String cat, String page) {
        return ApiManager.getSearch(keyword, year, sort, cat, page);
    }
}
