/*
 * Keeps the app-wide server addresses, request and result codes, token building and storage folder
 * names as static members. The non-final base addresses start as built-in values. setServer
 * rewrites each of them so that only the scheme and host change and every path stays, and
 * serverUrl applies the same rewrite to any other address. Because the fields are reassigned, a
 * value read before setServer keeps the old host, so read them after it runs.
 */
package com.jalmevik.jf.ui.global;

import android.content.Context;
import android.os.Environment;

import com.jalmevik.jf.ui.activity.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class Constant {

    public static class SPKey {
        public static final String VER = "version";
    }

    //线上运营
    public static String TEST_BASE = "https://app.vendor.example/zhjf/";
    //服务器长期地址
    public static String BASE_URL = "http://203.0.113.10:8081/";
    //党建参数
    public static String PARTY_BASE = "http://203.0.113.20:8159/szjf/api/";
    //静态资源
    public static String H5_BASE = "http://h5.portal.example/zhjf/";
    //小鹅的基础和http地址
    public static String BASE_URL2 = "http://h5.partner.example/";
    public static String BASE_XS = "https://www.portal.example";
    // 医院icon官网地址
    public static final String XIAO4R_BASE = "http://www.portalcn.example";
    //官网地址
    public static final String XIAO4R_MAIN = "https://www.portal.example/";
    //官网主体
    public static final String XIAO4R_STATIC = "http://static.portal.example/";

    // 转发给朋友
    public static final String INVITATION_URL = "https://app.vendor.example/zhjf/download/download.html?";

    //界面定位
    public static final String JF_MASS = "PAGE_JINFENGP";

    // 老接口 接口
    public static String HIS_BASE = "https://www.portal.example/portalApi/";
    //隐私政策
    public static final String privacy_policy = "https://static.portal.example/zhjf/AppPrivacyAgreement.html";
    //用户协议
    public static final String user_agreement = "https://static.portal.example/zhjf/AppUserAgreement.html";
    // 头像存放的路径
    private static final String FILE_PATH_BASE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hope/pic";
    //设置请求的参数
    public static final String REQUEST_FLAG = "set_code";
    //文件服务器
    public static final String FILE_SERVER = "FILE_SERVER";

    public static final String HOSPITAL_CENTER = "https://www.portal.example/newHis/personalCenter/";

    /**
     * Returns BASE_URL as it stands, including any host set by setServer.
     */
    public static String getBaseUrl(Context context) {
        return BASE_URL;
    }

    // IPActivity 保存的服务器地址（IP_URL）。设置后各个基础地址只换掉协议和主机，路径不变
    private static String server;

    public static void setServer(String address) {
        server = (address.contains("://") ? address : "http://" + address).replaceAll("/+$", "");
        TEST_BASE = serverUrl(TEST_BASE);
        BASE_URL = serverUrl(BASE_URL);
        PARTY_BASE = serverUrl(PARTY_BASE);
        H5_BASE = serverUrl(H5_BASE);
        BASE_URL2 = serverUrl(BASE_URL2);
        BASE_XS = serverUrl(BASE_XS);
        HIS_BASE = serverUrl(HIS_BASE);
    }

    // 代码里写死的地址也指向设置的服务器
    public static String serverUrl(String url) {
        // Until setServer has run, every address passes through unchanged.
        if (server == null) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }
    // 选择图片
    public static final int RESULT_IMAGE_CODE = 0x02;
    //应用拍照
    public static final int RESULT_PHOTO_CODE = 0x03;
    //图片缩略图
    public static final int RESULT_PHOTO_CUT_CODE = 0x04;
    //登陆界面响应码
    public static final int LOGIN_CODE = 0x29;
    //刷新事件
    public static final int NO_REFRESH = 0x2A;
    //获取地址
    public static final int GET_WEATHER_LOCATION = 0x2b;
    //获取地址
    public static final int REPORT_GET_LOCATION = 0x3d;
    //获取地址
    public static final int BUS_GET_LOCATION = 0x47;
    //社区检测
    public static final int COMMUNITY_CODE = 0x1f;

    public static final int PARTY_GET_COMMUNITY = 0x2c;

    //智能小区
    public static final int SMART_GET_COMMUNITY = 0x20;
    // 小区绑定监测
    public static final int BIND_COMMUNITY = 0x33;
    // 小区绑定监测
    public static final int MODIFY_COMMUNITY = 0x51;
    //草稿界面跳转过来的
    public static final int DRAFT_COMMIT = 0x5B;
    //获得Tocken
    public static final String DEFAULT_NAME = "dsfsd";

    /**
     * Joins the name, today's date as eight digits (yyyyMMdd) and a suffix. The suffix is fixed
     * text for DEFAULT_NAME; otherwise it is the GO_URL of the "INIT_FKEY" entry in
     * SplashActivity.map, and requireNonNull throws NullPointerException if that entry is absent.
     */
    public static String getToken(String name) {
        String tokenYear = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        String result;
        if (name.equals(DEFAULT_NAME)) {
            result = DEFAULT_NAME + tokenYear + ",zhjf,YOUR_TOKEN_SECRET";
        } else {
            result = name + tokenYear + Objects.requireNonNull(SplashActivity.map.get("INIT_FKEY")).getGO_URL();
        }
        return result;
    }

    public static String DOWNLOAD_ROOT_DIR = "xiao4r";
    public static String DOWNLOAD_IMAGE_DIR = "images";
    public static String DOWNLOAD_FILE_DIR = "files";
    public static String CACHE_DIR = "cache";
    public static String DB_DIR = "db";

}
