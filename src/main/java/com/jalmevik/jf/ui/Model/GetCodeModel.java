/*
 * Data source that forwards a verification-code request to ApiManager.getVerificationCode and
 * returns its Observable of RegisterResponse.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.RegisterResponse;

import javax.inject.Inject;

import rx.Observable;

public class GetCodeModel {

    @Inject
    public GetCodeModel(){

    }

    /**
     * The four string arguments keep their order and are not checked here.
     */
    Observable<RegisterResponse> getVerificationCode(String appKey, String phone, String zone, String text){
        return ApiManager.getVerificationCode(appKey, phone, zone, text);
    }

}
