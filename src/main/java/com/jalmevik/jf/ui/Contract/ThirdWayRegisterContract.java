/*
 * Declares the MVP contract for registering through a third-party account: the presenter sends
 * multipart form fields, and the view receives the parsed result.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.ThirdPartRegisterBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ThirdWayRegisterContract {
    interface View extends BaseView {
       void thirdWayRegisterSuccess(ThirdPartRegisterBean thirdPartLoginResponse);
    }

    interface Presenter extends BasePersenter<View> {
         void thirdWayRegister(Map<String, RequestBody> map);
    }
}
