/*
 * Data source for keyword search that forwards its four string arguments to
 * ApiManager.fuzzyRetrieval.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.FuzzyRetrievalResponse;

import javax.inject.Inject;

import rx.Observable;

/**
 * 模糊查询
 */

public class FuzzyRetrievalModel {

    @Inject
    public FuzzyRetrievalModel(){

    }

    /**
     * Arguments pass through in the same order; pageSize stays a string and is not parsed here.
     */
    Observable<FuzzyRetrievalResponse> fuzzyRetrieval(String kw,String city,String type,String pageSize){
        return ApiManager.fuzzyRetrieval(kw,city,type,pageSize);
    }

}
