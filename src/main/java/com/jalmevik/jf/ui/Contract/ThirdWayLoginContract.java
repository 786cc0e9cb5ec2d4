/*
 * Declares a third-party login sent as a map of named RequestBody parts, answered with a
 * ThirdPartLoginBean or a Throwable.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.ThirdPartLoginBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ThirdWayLoginContract {
    interface View extends BaseView{
        void successResult(ThirdPartLoginBean result);
        void failureResult(Throwable t);
    }

    interface Presenter extends BasePersenter<View>{
        /**
         * Map keys are unique, so each field name can appear only once in the request.
         */
        void thirdWayLogin(Map<String, RequestBody> body);
    }
}
