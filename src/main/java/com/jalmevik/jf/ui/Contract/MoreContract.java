/*
 * Declares a request taking phone, password and source strings, answered through view callbacks
 * with a MoreResponse or a Throwable.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.MoreResponse;

public interface MoreContract {
    interface View extends BaseView{
        void getMoreSuccess(MoreResponse resp);
        void onMoreFailure(Throwable t);
    }

    interface Presenter extends BasePersenter<View>{
        void getMoreData(String phone, String password, String source);
    }
}
