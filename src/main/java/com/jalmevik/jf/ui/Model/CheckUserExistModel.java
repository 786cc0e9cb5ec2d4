/*
 * Forwards an account-existence check to ApiManager and returns its Observable unchanged; the
 * model holds no state.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.RegisterResponse;

import javax.inject.Inject;

import rx.Observable;

public class CheckUserExistModel {

    @Inject
    public CheckUserExistModel(){
    }

    /**
     * Account, phone and channel pass through in the same order.
     */
    Observable<RegisterResponse> checkUserExist(String account, String phone,String channel){
        return ApiManager.checkUserExist(account,phone,channel);
    }

}
