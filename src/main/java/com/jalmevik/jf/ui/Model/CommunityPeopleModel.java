/*
 * Thin data source that forwards a community id to ApiManager and returns the Observable of that
 * community's contacts as it is.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.CommunityPeopleResponse;

import javax.inject.Inject;

import rx.Observable;

/**
 * 获取社区联系人信息
 */

public class CommunityPeopleModel {

    @Inject
    public CommunityPeopleModel(){

    }

    /**
     * Nothing is subscribed here; the presenter picks the threads and subscribes.
     */
    Observable<CommunityPeopleResponse> getCommunnityPeople(String communityId){
        return ApiManager.getCommunnityPeople(communityId);
    }

}
