/*
 * Model side of a collection delete: it hands the token, id and mark straight to ApiManager and
 * returns that Observable unchanged.
 */
package com.jalmevik.jf.ui.Model;

import android.util.Log;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.CollectionDeleteResponse;

import javax.inject.Inject;

import rx.Observable;

public class CollectionDeleteModel {

    @Inject
    public CollectionDeleteModel() {
    }

    /**
     * Package-private, so only same-package callers such as the presenter reach it; the log line
     * is fixed text with no request data.
     */
    Observable<CollectionDeleteResponse> getCollectionDeleteData(String token, String id, String mark) {
        Log.i("AAAAA","---2----loginInfo--*");
        return ApiManager.getCollectionDeleteData(token, id, mark);
    }
}
