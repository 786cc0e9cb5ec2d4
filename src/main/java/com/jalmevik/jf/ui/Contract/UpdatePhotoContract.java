/*
 * Declares the MVP contract for uploading a photo as multipart parts keyed by field name; the view
 * receives the response on success.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.UpdatePhotoResponse;

import java.util.Map;

import okhttp3.RequestBody;

public interface UpdatePhotoContract {
    interface View extends BaseView {
       void success(UpdatePhotoResponse bean);
    }

    interface Presenter extends BasePersenter<View> {
         void updatePhoto(Map<String, RequestBody> params);
    }
}
