/*
 * Declares a request for the user's own information by account, password and device id.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.MineInformation;

public interface MineContract {
    interface View extends BaseView{
        void getMineInfoSuccess(MineInformation pricesResponse);
        /**
         * The outcome arrives as a MineInformation on success or a Throwable on failure.
         */
        void getMineInfoFailure(Throwable e);
    }

    interface Presenter extends BasePersenter<View>{
        void getMineInfo(String account, String pwd,String deviceId);
    }
}
