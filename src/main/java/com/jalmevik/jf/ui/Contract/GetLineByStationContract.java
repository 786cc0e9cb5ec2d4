/*
 * Pairs a presenter lookup taking one string, qu, with a view callback that receives a
 * GetLineByStationResponse.
 */
package com.jalmevik.jf.ui.Contract;

import com.jalmevik.jf.mvp.BasePersenter;
import com.jalmevik.jf.mvp.BaseView;
import com.jalmevik.jf.ui.Bean.GetLineByStationResponse;

/**
 * @ClassName: GetLineByStationContract
 * @Description: 通过站点获取路线接口
 */
public interface GetLineByStationContract {

    /**
     * The presenter has a single request, and the view side declares no failure callback.
     */
    interface Presenter extends BasePersenter<View> {
        void getLineByStation(String qu);
    }

    interface View extends BaseView {
        //更新UI
        void getLineByStationSuccess(GetLineByStationResponse resp);
    }
}
