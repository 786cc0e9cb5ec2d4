/*
 * Declares a password change request and the view callbacks for its ResetPasswordResponse or
 * Throwable.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.ResetPasswordResponse;

public interface ResetPasswordContract {
    interface View extends BaseView{
        void resetPasswordSuccess(ResetPasswordResponse resp);
        void resetPasswordFailure(Throwable t);
    }

    interface Presenter extends BasePersenter<View>{
        /**
         * Takes old, new and confirmation passwords plus phone, token and resource, all strings in
         * this order.
         */
        void resetPassword(String oldPassword, String newPassword, String confiredPassword,String phone,String token,String resource);
    }
}
