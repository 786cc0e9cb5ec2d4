/*
 * Declares a search by coordinates, name, address and type, answered through view callbacks with a
 * SearchResponse or a Throwable.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.SearchResponse;

public interface SearchContract {
    interface View extends BaseView{
        void searchSuccess(SearchResponse resp);
        void searchFailure(Throwable t);
    }

    interface Presenter extends BasePersenter<View>{
        /**
         * Longitude comes before latitude here.
         */
        void getSearch(String longtitude,String latitude,String requstName,String requstAddress,String requstType);
    }
}
