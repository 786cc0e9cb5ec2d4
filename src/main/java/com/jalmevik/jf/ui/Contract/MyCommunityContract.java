/*
 * Declares a request sent as a list of OkHttp multipart parts, answered with a MyCommunityResponse
 * or a Throwable.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.MyCommunityResponse;

import java.util.List;

import okhttp3.MultipartBody;

public interface MyCommunityContract {
    interface View extends BaseView{
        void successMyCommunity(MyCommunityResponse resp);
        /**
         * This callback name starts with a capital letter, and implementers must match it.
         */
        void FailureMyCommunity(Throwable t);
    }

    interface Presenter extends BasePersenter<View>{
        /**
         * The contract fixes no part names, so callers decide what the list carries.
         */
        void getMyCommunity( List<MultipartBody.Part> data);
    }
}
