/*
 * Offers three presenter ways to send a report: separate strings plus one RequestBody file, a list
 * of multipart parts, or a map of named RequestBody values. All three are answered through one
 * success and one failure callback.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.ReportContentResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ReportContentContract {
    interface View extends BaseView{
        void reportSuccess(ReportContentResponse result);
        void reportFailure(Throwable result);
    }
    interface Presenter extends BasePersenter<View>{
        void getReportData(String account, String pwd, String msg, String s3, RequestBody file);
        void getReportDataed(List<MultipartBody.Part> data);
        /**
         * Map keys are unique, so each name can carry only one body; the list form above allows
         * repeated parts.
         */
        void getReportDatas(Map<String, RequestBody> data);
    }

}
