/*
 * Pairs the report-list presenter with its view: the presenter takes six string query values, and
 * on success the parsed MyReportListBean goes to View.getReportListSuccess.
 */
package com.jalmevik.jf.ui.reportList;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.MyReportListBean;

public interface MyReportListContract {

    interface Presenter extends BasePersenter<View> {
        void getMyReportList(String ownerID, String sample_no, String test_type, String filter, String re_page, String now_page);
    }
    interface View extends BaseView {
        void getReportListSuccess(MyReportListBean listBean);
    }
}
