package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.GarbageBean;

public interface GarbageContract {
    /**
     * Order and verification each have their own success and failure pair, and both report a
     * GarbageBean.
     */
    interface View extends BaseView{
        void orderSuccess(GarbageBean resp);
        void orderFailure(Throwable t);
        void verificationSuccess(GarbageBean resp);
        void verificationFailure(Throwable t);
    }
    interface Presenter extends BasePersenter<View>{
        void order(String creator,String phone,String code,String dec,String lat,String lon,String pic,String reqSource);
        void verification(String code, String orderId, String phone);
    }
}
