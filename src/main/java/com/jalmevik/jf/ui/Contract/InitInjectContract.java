/*
 * Declares a view told of an InitInjectResponse and a presenter that adds no request methods of
 * its own.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.InitInjectResponse;

public interface InitInjectContract {
    interface View extends BaseView{
        void initInjectSuccess(InitInjectResponse size);
    }

    interface Presenter extends BasePersenter<View>{
    }
}
