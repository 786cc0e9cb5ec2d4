/*
 * Pairs a presenter call that looks up a line's status by province and line name with view
 * callbacks for a BusSitelineStatusResponse or a Throwable.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.BusSitelineStatusResponse;

public interface BusSiteLineStatusContract {

    interface Presenter extends BasePersenter<View>{
        /**
         * The lookup is keyed by names, not by codes.
         */
        void getBusSiteLineStatus(String province, String lineName);
    }

    interface View extends BaseView {
        void onFailureBusSiteLineStatus(Throwable t);
        void busSiteLineStatusSuccess(BusSitelineStatusResponse resp);
    }
}
