/*
 * Derives request address strings from Constant.BASE_XS in static fields; the private constructor
 * blocks instances.
 */
package com.jalmevik.jf.pay;

import com.jalmevik.jf.ui.global.Constant;

/**
 * 网络请求地址
 */

public class RInterface {
    /**
     * Non-final, but JIA_WEI_BASE and the others copy it at class load, so later reassignment
     * leaves them unchanged.
     */
    public static String XIAO4R_MAIN = Constant.BASE_XS;
    public static String JIA_WEI_BASE = RInterface.XIAO4R_MAIN + "/api/v2/";
    private static final String XIAO4R_WS = RInterface.XIAO4R_MAIN + "/Xiao4rWS";
    private static final String PUBLIC_QUERY_SERVICE2 = RInterface.XIAO4R_WS + "/publicQueryService2/";
    /**
     * 使用RetrofitApi 替代
     * 查询用户集体公积金
     */
    @Deprecated
    public static final String COLLECTIVE_RESERVE_FUND = RInterface.PUBLIC_QUERY_SERVICE2 + "getCollectiveReserveFundOfJSON";

    private RInterface() {
    }
}
