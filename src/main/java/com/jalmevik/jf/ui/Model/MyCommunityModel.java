/*
 * Passes a list of multipart form parts to ApiManager.getMyCommunity and returns that Observable
 * unchanged, leaving threading to the caller.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.MyCommunityResponse;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observable;

public class MyCommunityModel {

    @Inject
    public MyCommunityModel() {
    }

    Observable<MyCommunityResponse> getMyCommunity(List<MultipartBody.Part> parts) {
        return ApiManager.getMyCommunity(parts);
    }

}
