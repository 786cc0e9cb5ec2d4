/*
 * Declares a lookup by one station name, where the view gets a SearchStationResponse on success or
 * the Throwable that stopped the request.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.SearchStationResponse;

public interface SearchStationContract {
    interface View extends BaseView{
        void onFailureSearchStation(Throwable t);
        void searchStationSuccess(SearchStationResponse resp);
    }

    interface Presenter extends BasePersenter<View>{
        void getSearchStationData(String StationName);
    }
}
