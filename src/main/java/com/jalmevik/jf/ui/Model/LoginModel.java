/*
 * Thin data source for the login screen: each of the three methods passes its arguments unchanged
 * to the matching static ApiManager call and returns that Observable, leaving threading and
 * subscription to the caller.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.LoginInfo;
import com.jalmevik.jf.ui.Bean.LoginResponse;

import javax.inject.Inject;

import rx.Observable;

public class LoginModel {

    @Inject
    public LoginModel() {
    }

    Observable<LoginResponse> getUserData(LoginInfo loginInfo) {
        return ApiManager.getUserData(loginInfo);
    }

    Observable<LoginResponse> getUserDataEd(String cmd,String iphone,String pwd) {
        return ApiManager.getUserDataEd(cmd,iphone, pwd);
    }

    Observable<LoginResponse> getUserDatas(String occupation,String tag,String name) {
        return ApiManager.getUserDatas(occupation, tag, name);
    }
}
