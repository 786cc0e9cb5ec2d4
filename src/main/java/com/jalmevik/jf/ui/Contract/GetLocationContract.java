/*
 * Declares a location query by city, lat, lon and radius, all strings, with one success callback
 * carrying a GetLocationResponse.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.GetLocationResponse;

public interface GetLocationContract {
    interface Presenter extends BasePersenter<View> {
        /**
         * Latitude comes before longitude, the reverse of the nearest-stations contract.
         */
        void getLocation(String city,String lat,String lon,String radius);
    }

    interface View extends BaseView {
        void getLocationSuccess(GetLocationResponse resp);
    }
}
