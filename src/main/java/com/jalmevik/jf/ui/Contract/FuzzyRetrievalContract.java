/*
 * Declares a keyword search whose four string inputs go to the presenter and whose
 * FuzzyRetrievalResponse comes back to the view.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.FuzzyRetrievalResponse;

public interface FuzzyRetrievalContract {
    /**
     * 调接口获取模糊查询结果
     */
    interface Presenter extends BasePersenter<FuzzyRetrievalContract.View> {
        /**
         * All four filters are plain strings, and the contract sets no rule for empty values.
         */
        void fuzzyRetrieval(String keyWords,String type,String classify,String address);
    }

    /**
     * 模糊查询结果UI界面
     */
    interface View extends BaseView{
        /**
         * No failure callback is declared here.
         */
        void fuzzyRetrievalResult(FuzzyRetrievalResponse resp);
    }
}
