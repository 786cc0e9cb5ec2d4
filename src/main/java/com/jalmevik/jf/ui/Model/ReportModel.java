/*
 * Hands each report request unchanged to the matching static ApiManager method and returns its
 * Observable; the three methods differ only in how the upload is packed.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.ReportContentResponse;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class ReportModel {


    @Inject
    public ReportModel() {
    }

    Observable<ReportContentResponse> getReportData(String aaz557, String aaz635, String agg041, String aae004,RequestBody fileInfo) {
        return ApiManager.getReportData(aaz557,aaz635,agg041,aae004,fileInfo);
    }

    Observable<ReportContentResponse> getReportDatas(Map<String, RequestBody> images) {
        return ApiManager.getReportDatas(images);

    }



    /**
     * Takes ready-made multipart parts rather than named bodies.
     */
    Observable<ReportContentResponse> getReportDataed(List<MultipartBody.Part> parts) {
        return ApiManager.getReportDataed(parts);


    }
}
