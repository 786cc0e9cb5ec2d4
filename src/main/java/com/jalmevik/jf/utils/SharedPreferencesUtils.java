/*
 * Stores and reads the app's login, location and account values as strings in one private
 * preferences file named "dong". Every method is static and works on the shared mPreferences
 * field, which only the private constructor assigns, so getInstance must be called once before any
 * other method. Most setters skip null or empty input and keep the earlier value. setLatAndLng,
 * setXiao4Id, setPrefString, setReadDate, setJWT and setRealNameInfo store their values as given.
 * removeLoginParams clears the account keys in one pass, and setIP also passes the address on to
 * Constant.
 */
package com.jalmevik.jf.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalmevik.jf.livingFace.RealNameInfo;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.global.Constant;

public class SharedPreferencesUtils {

    /**
     * Read by every static method. It stays null until the first getInstance call runs the
     * constructor, and once set it is never replaced.
     */
    private static SharedPreferences mPreferences;
    /**
     * Holds the single instance, which getInstance creates lazily on its first call.
     */
    private static SharedPreferencesUtils sharedPreferencesUtils;

    /*保存经纬度*/
    public static void setLatAndLng(Context context, String lat, String lng) {
        // Each line is its own edit with an asynchronous apply, so the two coordinates are
        // committed separately under CURRENT_LAT and CURRENT_LNG.
        mPreferences.edit().putString("CURRENT_LAT", lat).apply();
        mPreferences.edit().putString("CURRENT_LNG", lng).apply();
    }

    /*获取保存的经纬度*/
    public static String getLatAndLng() {
        String lat = mPreferences.getString("CURRENT_LAT", null);
        String lng = mPreferences.getString("CURRENT_LNG", null);
        // With lat "30.5" and lng "114.3" this returns "30.5,114.3". If neither was saved, string
        // concatenation of the two nulls yields "null,null", so the result is never null.
        return lat + "," + lng;
    }

    /**
     * Preference key names shared by the setters, the getters and removeLoginParams.
     */
    public final static String COMM_NAME = "COMM_NAME";
    public final static String COMM_ID = "COMM_ID";
    public final static String CELL_ID = "CELL_ID";
    public final static String CELL_NAME = "CELL_NAME";
    public final static String USER_ID = "USER_ID";
    public final static String USER_NAME = "USER_NAME";
    public final static String XIAO4R_ID = "XIAO4R_ID";
    public final static String REAL_NAME = "REAL_NAME";
    public final static String FILE_SERVER = "FILE_SERVER";
    public final static String ID_NUMBER = "ID_NUMBER";
    public final static String MOBILE = "MOBILE";
    public final static String readDate = "readDate";


    public static void setXiao4Id(Context context, String xiao4Id) {
        mPreferences.edit().putString(XIAO4R_ID, xiao4Id).apply();
    }

    /**
     * Goes through setPrefString with no empty check. getReadDate falls back to "" when nothing is
     * stored.
     */
    public static void setReadDate(Context context, String date) { setPrefString(context, readDate, date); }

    public static String getReadDate(Context context) {
        return getPrefString(context, readDate, "");
    }


    public static String getXiao4Id(Context context, String defaultValue) {
        return mPreferences.getString(XIAO4R_ID, defaultValue);
    }


    //保存数据
    public static void setPrefString(Context context, String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    //获取保存的数据
    public static String getPrefString(Context context, String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }


    //保存Token的键
    public final static String Token = "loginToken";

    //保存Token方法
    public static void setToken(Context context, String token) {
        // A null or empty token is ignored, so the previously saved token stays in place.
        if (!TextUtils.isEmpty(token)) {
            mPreferences.edit().putString(Token, token).apply();
        }
    }

    //获取保存的Token
    public static String getToken(Context context) {
        // Null when no token was ever saved or after removeLoginParams removed it.
        return getPrefString(context, Token, null);
    }

    public final static String JWT = "jwtString";

    public static void setJWT(Context context, String jwtString) {
        // Unlike setToken there is no empty check: an empty string is stored as is, and under the
        // SharedPreferences.Editor contract a null value removes the key.
        setPrefString(context, JWT, jwtString);
    }

    public static String getJWT() {
        return mPreferences.getString(JWT, null);
    }


    //保存用户ID
    public static void setUserId(Context context, String userId) {
        if (!TextUtils.isEmpty(userId))
            mPreferences.edit().putString(USER_ID, userId).apply();
    }

    //获取用户ID
    public static String getUserId(Context context) {
        return mPreferences.getString(USER_ID, null);
    }


    public final static String USER_Phone = "USER_Phone";


    //保存用户登录手机号
    public static void setLoginPhone(Context context, String Phone) {
        if (!TextUtils.isEmpty(Phone))
            mPreferences.edit().putString(USER_Phone, Phone).apply();
    }

    //获取保存的Phone
    public static String getPhone(Context context) {
        return mPreferences.getString(USER_Phone, null);
    }

    //当前类的单例
    public static SharedPreferencesUtils getInstance(Context context) {
        // The first call creates the instance and through it opens the preferences file. Later
        // calls return the same object, and their context is not used.
        if (sharedPreferencesUtils == null)
            sharedPreferencesUtils = new SharedPreferencesUtils(context);
        return sharedPreferencesUtils;
    }


    //私有构造，初始化SharedPreferences
    private SharedPreferencesUtils(Context context) {
        if (mPreferences == null) {
            // MODE_PRIVATE limits the file to this app. Changing the name "dong" would leave every
            // value saved earlier out of reach of these methods.
            mPreferences = context.getSharedPreferences("dong", Context.MODE_PRIVATE);

        }
    }

    //保存用户本次登录的部分信息
    public static void setLoginParams(Context context, String uid, String userName, String cellId, String cellName, String xiao4rId) {
        // Each value is checked on its own, so a call that supplies only some of them updates just
        // those keys and keeps the rest from before.
        if (!TextUtils.isEmpty(uid)) {
            mPreferences.edit().putString(USER_ID, uid).apply();
        }
        if (!TextUtils.isEmpty(userName)) {
            mPreferences.edit().putString(USER_NAME, userName).apply();
        }
        if (!TextUtils.isEmpty(cellId)) {
            mPreferences.edit().putString(CELL_ID, cellId).apply();
        }
        if (!TextUtils.isEmpty(cellName)) {
            mPreferences.edit().putString(CELL_NAME, cellName).apply();
        }
        if (!TextUtils.isEmpty(xiao4rId)) {
            mPreferences.edit().putString(XIAO4R_ID, xiao4rId).apply();
        }

    }


    /**
     * Each remove is applied as its own edit. Keys not listed here, such as XIAO4R_ID, MOBILE,
     * FILE_SERVER, IP_URL, readDate and the coordinates, remain after this call.
     */
    public static void removeLoginParams(Context context) {
        mPreferences.edit().remove(USER_ID).apply();
        mPreferences.edit().remove(USER_NAME).apply();
        mPreferences.edit().remove(USER_Phone).apply();
        mPreferences.edit().remove(CELL_ID).apply();
        mPreferences.edit().remove(CELL_NAME).apply();
        mPreferences.edit().remove(COMM_ID).apply();
        mPreferences.edit().remove(COMM_NAME).apply();
        mPreferences.edit().remove(JWT).apply();
        mPreferences.edit().remove(Token).apply();
        mPreferences.edit().remove(REAL_NAME).apply();
        mPreferences.edit().remove(ID_NUMBER).apply();
    }


    public static void setCommId(Context context, String commId) {
        if (!TextUtils.isEmpty(commId)) {
            mPreferences.edit().putString(COMM_ID, commId).apply();
        }
    }

    public static void setCommName(Context context, String commName) {
        if (!TextUtils.isEmpty(commName)) {
            mPreferences.edit().putString(COMM_NAME, commName).apply();
        }
    }

    //保存小区ID
    public static void setCellID(Context context, String cellId) {
        if (!TextUtils.isEmpty(cellId)) {
            mPreferences.edit().putString(CELL_ID, cellId).apply();
        }
    }

    //保存 小区名称
    public static void setCellName(Context context, String cellName) {
        if (!TextUtils.isEmpty(cellName)) {
            mPreferences.edit().putString(CELL_NAME, cellName).apply();
        }
    }

    //获取保存的小区ID
    public static String getCellID(Context context) {
        return mPreferences.getString(CELL_ID, null);
    }
    //获取保存的小区名称
    public static String getCellName(Context context) {
        return mPreferences.getString(CELL_NAME, null);
    }

    public static void setUserName(Context context, String userName) {
        if (!TextUtils.isEmpty(userName)) {
            mPreferences.edit().putString(USER_NAME, userName).apply();
        }
    }

    //获取用户名
    public static String getUserName(Context context) {
        return mPreferences.getString(USER_NAME, null);
    }

    public static String getRealName(Context context) {
        return mPreferences.getString(REAL_NAME, null);
    }

    public static String getIdCardNum(Context context) {
        return mPreferences.getString(ID_NUMBER, null);
    }


    public static String getFileServer(Context context) {
        return mPreferences.getString(FILE_SERVER, null);
    }

    public static void setFileServer(Context context, String serverUrl) {
        if (!TextUtils.isEmpty(serverUrl)) {
            mPreferences.edit().putString(FILE_SERVER, serverUrl).apply();
        }
    }

    /**
     * No empty check here: each getter's value is written directly, and a null value removes that
     * key under the Editor contract. realNameInfo itself must be non-null.
     */
    public static void setRealNameInfo(Context context, RealNameInfo realNameInfo) {
        setPrefString(context, REAL_NAME, realNameInfo.getRealname());
        setPrefString(context, ID_NUMBER, realNameInfo.getIdcardno());
        setPrefString(context, MOBILE, realNameInfo.getMobile());
    }


    /**
     * Reads the stored user name, passes it through Constant.getToken and hashes the result with
     * CrcUtil.MD5. If anything throws, the stack trace is printed and null is returned.
     */
    public static String getKeyByUserName(Context context) {
        String userName = SharedPreferencesUtils.getUserName(context);
        String key = null;
        try {
            key = CrcUtil.MD5(Constant.getToken(userName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }


    private static final String IP_URL = "IP_URL";

    /**
     * 设置IP地址
     *
     * @param context
     */
    public static void setIP(Context context, String IP) {
        // Null or empty input changes neither the stored IP_URL value nor the server held by
        // Constant.
        if (!TextUtils.isEmpty(IP)) {
            mPreferences.edit().putString(IP_URL, IP).apply();
            Constant.setServer(IP);
        }
    }
}
