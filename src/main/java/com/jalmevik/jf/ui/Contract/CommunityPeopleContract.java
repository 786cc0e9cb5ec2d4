/*
 * Declares a request by phone number for community people, answered with a CommunityPeopleResponse
 * or a Throwable.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.CommunityPeopleResponse;

public interface CommunityPeopleContract {
    interface View extends BaseView{
        void onFailureCommunityPeople(Throwable t);
        /**
         * This callback name starts with a capital letter, and implementers must match that exact
         * spelling.
         */
        void CommunityPeopleSuccess(CommunityPeopleResponse resp);
    }

    interface Presenter extends BasePersenter<View>{
        void getCommunityPeople( String phone);
    }
}
