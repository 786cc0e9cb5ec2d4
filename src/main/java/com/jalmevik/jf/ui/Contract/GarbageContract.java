/*
 * Groups two independent presenter requests, an order and a verification, each with its own
 * success and failure callbacks, and both results carry a GarbageBean.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.GarbageBean;

public interface GarbageContract {
    interface View extends BaseView{
        void orderSuccess(GarbageBean resp);
        void orderFailure(Throwable t);
        void verificationSuccess(GarbageBean resp);
        void verificationFailure(Throwable t);
    }
    interface Presenter extends BasePersenter<View>{
        /**
         * Eight strings in a fixed order, so swapped arguments still compile.
         */
        void order(String telephone,String province,String city,String district,String community,String number,String memo,String schedule);
        /**
         * Verification has its own callbacks, so its result never reaches orderSuccess or
         * orderFailure.
         */
        void verification(String ak, String stamp, String hash);
    }
}
