/*
 * Offers three presenter ways to request user data, one from a LoginInfo and two from phone,
 * password and source strings, all reported through one success and one failure callback.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.LoginInfo;
import com.jalmevik.jf.ui.Bean.LoginResponse;

public interface LoginContract {
    interface View extends BaseView{
        void success(LoginResponse result);
        void failure(Throwable t);
    }
    interface Presenter extends BasePersenter<LoginContract.View>{
        void getUserData(LoginInfo info);
        void getUserDatas(String phone,String password,String source);
        /**
         * Same signature as getUserDatas, so only the method name chooses which runs.
         */
        void getUserDataEd(String phone,String password,String source);
    }
}
