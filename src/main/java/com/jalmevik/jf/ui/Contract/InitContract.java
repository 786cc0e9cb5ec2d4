/*
 * Declares empty view and presenter interfaces that add nothing beyond binding the presenter to
 * this View type.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;

public interface InitContract {
    interface View extends BaseView{
    }
    interface Presenter extends BasePersenter<InitContract.View>{
    }
}
