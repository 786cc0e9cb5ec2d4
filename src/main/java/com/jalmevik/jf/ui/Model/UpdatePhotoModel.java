/*
 * A thin source for the photo upload: updatePhoto passes the multipart map straight to
 * ApiManager.updatePhoto and returns the Observable without subscribing to it.
 */
package com.jalmevik.jf.ui.Model;

import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.UpdatePhotoResponse;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class UpdatePhotoModel {

    @Inject
    public UpdatePhotoModel() {

    }

    Observable<UpdatePhotoResponse> updatePhoto(Map<String, RequestBody> map) {
        return ApiManager.updatePhoto(map);
    }
}
