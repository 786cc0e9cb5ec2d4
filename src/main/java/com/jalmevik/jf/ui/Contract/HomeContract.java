/*
 * Declares a home-data request keyed by sqbh, userId, city and token, answered through success or
 * onFailure.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.HomeResponse;

public interface HomeContract {

    interface Presenter extends BasePersenter<View>{
        void getHomeData(String sqbh, String userId, String city, String token);
    }
    interface View extends BaseView{
        /**
         * sqbh is handed back with the result, so the view can match the answer to the request it
         * made.
         */
        void success(HomeResponse result , String sqbh);
        void onFailure(Throwable result);
    }
}
