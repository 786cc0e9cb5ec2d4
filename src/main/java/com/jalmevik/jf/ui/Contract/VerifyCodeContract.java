/*
 * Declares the MVP contract for requesting a verification code for a mobile number, with separate
 * view callbacks for a parsed response and for a failure.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.RegisterResponse;

public interface VerifyCodeContract {
    interface View extends BaseView{
        void verifyCodeResult(RegisterResponse response);
        void verifyCodeFailure(Throwable t);
    }
    interface Presenter extends BasePersenter<View> {
        void verifyCode(String mobile,String register,String update,String forgetPass);
    }
}
