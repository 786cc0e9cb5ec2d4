/*
 * Model side of the collection list: it forwards paging requests for plain or grouped collections
 * to ApiManager and returns its Observables as they are.
 */
package com.jalmevik.jf.ui.Model;

import android.util.Log;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.CollectionResponse;

import javax.inject.Inject;

import rx.Observable;

public class CollectionModel {

    @Inject
    public CollectionModel() {
    }

    /**
     * token, userId, page, pageSize and type are passed as Strings, so the caller does the number
     * formatting, e.g. page "1".
     */
    Observable<CollectionResponse> getCollectionData(String token, String userId, String page, String pageSize, String type) {
        Log.i("AAAAA","---2----loginInfo--*");
        return ApiManager.getCollectionData(token, userId, page, pageSize, type);
    }
    /**
     * Same as getCollectionData but with no type argument, and it calls the grouped endpoint.
     */
    Observable<CollectionResponse> getCollectionGroupData(String token, String userId, String page, String pageSize) {
        Log.i("AAAAA","---2----loginInfo--*");
        return ApiManager.getCollectionGroupData(token, userId, page, pageSize);
    }
}
