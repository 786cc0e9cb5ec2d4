/*
 * Pairs a presenter request for arrival information, keyed by city code, line id, station id and
 * direction, with view callbacks for a BusSiteArriveInfoResponse or a Throwable.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.BusSiteArriveInfoResponse;

public interface BusSiteArriveInfoContract {

    interface Presenter extends BasePersenter<View>{
        void getBusSiteArriveInfo(String cityCode, String lineId, String stationId, String direction);
    }

    /**
     * Each callback name is specific to this contract, so one view class can implement several
     * contracts without name clashes.
     */
    interface View extends BaseView {
        void onFailureBusSiteArriveInfo(Throwable t);
        void busSiteArriveInfoSuccess(BusSiteArriveInfoResponse resp);
    }
}
