/*
 * Declares a paged request for hot home content and the view callbacks for its HomeHotResponse or
 * Throwable.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.HomeHotResponse;

public interface HomeHotContract {
    interface View extends BaseView{
        void homeHotSuccess(HomeHotResponse resp);
        void homeHotFailure(Throwable t);
    }

    interface Presenter extends BasePersenter<View>{
        /**
         * Eight strings in a fixed order. sendTime precedes kindId here, the reverse of
         * HomeAnnounceContract, so arguments are easy to swap.
         */
        void getHomeHotData(String sendTime, String kindId, String isRecommend, String orderBy, String districtId, String type, String pageIndex, String pageSize);
    }
}
