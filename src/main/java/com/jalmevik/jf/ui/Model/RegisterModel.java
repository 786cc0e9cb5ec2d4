/*
 * Handles user registration by forwarding email, openId, step name, team id, username and photo
 * unchanged to ApiManager.userRegister. It returns that Observable of SubmitResponse.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.SubmitResponse;

import javax.inject.Inject;

import rx.Observable;

/**
 * 注册
 */
public class RegisterModel {
    @Inject
    public RegisterModel() {

    }

    Observable<SubmitResponse> submitBasicMessage(String email, String openId, String stepName, String teamId, String username, String photo){
        return ApiManager.userRegister(email, openId, stepName, teamId, username, photo);
    }

}
