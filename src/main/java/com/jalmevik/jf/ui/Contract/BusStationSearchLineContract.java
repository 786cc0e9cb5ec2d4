/*
 * Declares a lookup by one station name, where the view gets either a BusStationSearchLineResponse
 * or the Throwable that stopped the request.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.BusStationSearchLineResponse;

/**
 * @ClassName: BusStationSearchLineContract
 * @Description:通过站点搜索
 */
public interface BusStationSearchLineContract {

    interface Presenter extends BasePersenter<View>{
        void getBusStationSearchLine(String stationName);
    }

    interface View extends BaseView {
        /**
         * Failure and success are separate callbacks, so a view handles each outcome in its own
         * method.
         */
        void onFailureBusStationSearchLine(Throwable t);
        void busStationSearchLineSuccess(BusStationSearchLineResponse resp);
    }
}
