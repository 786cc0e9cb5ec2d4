/*
 * Declares submission of six registration strings, answered through a single success callback with
 * a SubmitResponse.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.SubmitResponse;

public interface RegisterContract {
    interface View extends BaseView{
        void success(SubmitResponse result);
    }
    interface Presenter extends BasePersenter<RegisterContract.View>{
        /**
         * Six strings in a fixed order, so swapped arguments still compile. No failure callback is
         * declared.
         */
        void submitBasicMessage(String name,String phone,String sbCode,
                                String yanzhengCode,String code,String password);
    }

}
