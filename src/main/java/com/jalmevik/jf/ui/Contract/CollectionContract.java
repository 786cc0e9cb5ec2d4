/*
 * Declares two presenter requests for collection data that both report through one pair of view
 * callbacks, a CollectionResponse or a Throwable.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.CollectionResponse;

public interface CollectionContract {
    interface View extends BaseView{
        void onFailureCollection(Throwable t);
        void collectionSuccess(CollectionResponse resp);
    }

    interface Presenter extends BasePersenter<View>{
        void getCollectionData(String phone, String password, String source, String userId,String token);
        /**
         * Takes the same arguments as getCollectionData minus the token. Its result reaches the
         * same collectionSuccess, so the callback alone does not tell which request answered.
         */
        void getCollectionGroupData(String phone, String password, String source, String userId);
    }
}
