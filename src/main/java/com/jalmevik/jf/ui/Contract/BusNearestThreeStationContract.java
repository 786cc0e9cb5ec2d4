/*
 * Declares a nearby-station lookup from a coordinate pair, with the view receiving the answer as a
 * list.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.NearestThreeStationResponse;

import java.util.List;

/**
 * @ClassName: BusNearestThreeStationContract
 * @Description: 获取最近的三个逇站点
 */
public interface BusNearestThreeStationContract {

    interface Presenter extends BasePersenter<View>{
        //获取三个站点
        void getNearestThreeStations(String longitude, String latitude);
    }

    interface View extends BaseView {

        /**
         * No failure callback is declared in this contract.
         */
        void threeStationResult(List<NearestThreeStationResponse> result);
    }
}
