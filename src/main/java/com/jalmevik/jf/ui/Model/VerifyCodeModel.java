/*
 * Forwards phone, code, dw and token unchanged to ApiManager.verifyCode and returns the resulting
 * RegisterResponse Observable without subscribing to it.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.RegisterResponse;

import javax.inject.Inject;

import rx.Observable;

public class VerifyCodeModel {

    @Inject
    public VerifyCodeModel() {

    }

    Observable<RegisterResponse> verifyCode(String phone, String code, String dw ,String token) {
        return ApiManager.verifyCode(phone, code,dw,token);
    }
}
