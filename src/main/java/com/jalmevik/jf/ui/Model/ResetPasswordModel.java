/*
 * Forwards a password reset request (phone, code, both password entries, scope and client id)
 * unchanged to ApiManager and returns its observable without subscribing.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.ResetPasswordResponse;

import javax.inject.Inject;

import rx.Observable;

public class ResetPasswordModel {

    @Inject
    public ResetPasswordModel() {

    }

    Observable<ResetPasswordResponse> resetPassword(String phone, String code, String newPassword, String rePassword, String scope, String client_id) {
        return ApiManager.resetPassword(phone, code, newPassword, rePassword, scope, client_id);
    }
}
