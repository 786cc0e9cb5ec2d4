/*
 * Declares a verification-code request by qu, cun, phone and duration, answered with a
 * RegisterResponse, the same type CheckUserRegisterContract uses.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.RegisterResponse;

public interface GetCodeContract {

    interface Presenter extends BasePersenter<View> {
        /**
         * duration travels as a string, not a number.
         */
        void getVerificationCode(String qu, String cun, String userPhone,String duration);
    }

    interface View extends BaseView {
        void getCodeResult(RegisterResponse result);
    }

}
