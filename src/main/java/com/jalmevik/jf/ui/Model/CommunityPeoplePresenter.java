/*
 * Presenter that fetches a community's contacts through the injected CommunityPeopleModel and
 * reports the outcome to the attached view. attachView must come before getCommunityPeople,
 * because both callbacks dereference the view. detachView cancels the stored request and then
 * clears the view.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.mvp.Api.AndroidSchedulers;
import com.jalmevik.jf.ui.Bean.CommunityPeopleResponse;
import com.jalmevik.jf.ui.Contract.CommunityPeopleContract;

import javax.inject.Inject;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 获取社区联系人信息
 */

public class CommunityPeoplePresenter implements CommunityPeopleContract.Presenter {


    @Inject
    CommunityPeopleModel communityPeopleModel;
    private CommunityPeopleContract.View view;
    /**
     * Subscription of the most recent getCommunityPeople call; detachView cancels it.
     */
    private Subscription mSubscription;

    @Inject
    public CommunityPeoplePresenter(){

    }

    @Override
    public void attachView(CommunityPeopleContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
        this.view = null;
    }

    @Override
    public void getCommunityPeople(String communityId) {
        // The request runs on the RxJava io scheduler and is observed on
        // AndroidSchedulers.mainThread(). Success goes to CommunityPeopleSuccess, and any error
        // goes to onFailureCommunityPeople.
        mSubscription = communityPeopleModel.getCommunnityPeople(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean->view.CommunityPeopleSuccess(bean), throwable ->view.onFailureCommunityPeople(throwable));
    }
}
