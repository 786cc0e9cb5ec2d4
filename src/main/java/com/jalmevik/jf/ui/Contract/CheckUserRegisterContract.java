/*
 * Links a presenter check taking qu, cun and a phone number with one view callback that receives a
 * RegisterResponse.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.RegisterResponse;

public interface CheckUserRegisterContract {

    interface Presenter extends BasePersenter<View> {
        void checkUserExist(String qu, String cun, String userPhone);
    }


    interface View extends BaseView {
        /**
         * No failure callback is declared in this contract.
         */
        void checkResult(RegisterResponse result);
    }
}
