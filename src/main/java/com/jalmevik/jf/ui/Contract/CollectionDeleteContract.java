/*
 * Pairs one presenter request, taking phone, password and source strings, with view callbacks that
 * receive a CollectionDeleteResponse on success or a Throwable on failure.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.CollectionDeleteResponse;

public interface CollectionDeleteContract {
    interface View extends BaseView{
        void onFailureCollectionDelete(Throwable t);
        void collectionDeleteSuccess(CollectionDeleteResponse resp);
    }

    interface Presenter extends BasePersenter<View>{
        void getCollectionDeleteData(String phone, String password, String source);
    }
}
