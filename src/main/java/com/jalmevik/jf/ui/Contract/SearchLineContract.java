/*
 * Declares a lookup by one line name, where the view gets a SearchLineResponse or the Throwable
 * that stopped the request.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.SearchLineResponse;

public interface SearchLineContract {
    interface View extends BaseView{
        void onFailureSearchLine(Throwable t);
        void searchLineSuccess(SearchLineResponse resp);
    }

    interface Presenter extends BasePersenter<View>{
        void getSearchLineData(String LineName);
    }
}
