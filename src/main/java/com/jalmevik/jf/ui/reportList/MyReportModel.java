/*
 * Fetches the report list by passing the owner, sample number, test type, filter and paging
 * strings unchanged to ApiManager, and returns its Observable without subscribing to it.
 */
package com.jalmevik.jf.ui.reportList;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.MyReportListBean;

import javax.inject.Inject;

import rx.Observable;

public class MyReportModel {
    @Inject
    public MyReportModel(){

    }

    Observable<MyReportListBean> getMyReportList(String ownerID, String sampleNo,String test_type, String filter, String re_page, String now_page){
        return ApiManager.getMyReportList(ownerID,sampleNo,test_type,filter,re_page,now_page);
    }
}
