/*
 * Declares a request for a bus line's information by city code and line code, answered through
 * view callbacks with either a BusSiteResponse or the Throwable that stopped it.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.BusSiteResponse;

public interface BusSiteLineInfoContract {

    interface Presenter extends BasePersenter<View>{
        void getBusSiteLineInfo(String cityCode, String lineCode);
    }

    interface View extends BaseView {
        void onFailureBusSiteLine(Throwable t);
        void busSiteLineSuccess(BusSiteResponse resp);
    }
}
