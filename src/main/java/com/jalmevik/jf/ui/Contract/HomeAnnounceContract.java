/*
 * Declares a paged announcement request and the view callbacks for its HomeAnnounceResponse or
 * Throwable.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.HomeAnnounceResponse;

public interface HomeAnnounceContract {
    interface View extends BaseView{
        void homeAnnounceSuccess(HomeAnnounceResponse resp);
        void homeAnnounceFailure(Throwable t);
    }

    interface Presenter extends BasePersenter<View>{
        /**
         * All seven filters, pageIndex and pageSize included, are strings, so paging values travel
         * as text.
         */
        void getHomeAnnounceData(String kindId, String sendTime, String status, String orderProperty, String isTop, String pageIndex, String pageSize);
    }
}
