/*
 * Gathers static Android helpers used across the app: permission requests, installed-package and
 * foreground checks, network state, date picking, display conversion, Base64 and MD5 encoding, and
 * input checks for phone numbers and names. Most methods are independent and hold no state; the
 * only shared state is the last-click timestamp that both fast-click guards read and overwrite.
 * getGoUrl reads the config table through the DAO layer, and getPhotoUrl reads the file server
 * prefix from shared preferences.
 */
package com.jalmevik.jf.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmevik.jf.ui.Bean.ConfigBean;
import com.jalmevik.jf.ui.dao.ConfigBeanDao;
import com.jalmevik.jf.ui.dao.DaoManager;
import com.jalmevik.jf.utils.misc.BASE64Encoder;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public final class CommonUtils {

    /**
     * Epoch milliseconds of the last call to either fast-click guard; it starts at 0, so the first
     * call always sees a huge gap and returns false.
     */
    private static long lastClickTime;

    /**
     * [检测权限]
     *
     * @param context 上下文
     */
    public void checkPermission(final Context context) {
        // All five permissions are requested in one call, and RxPermissions emits a single result
        // that is false if any one of them is refused, which then shows the toast.
        RxPermissions.getInstance(context)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (!granted) {
                        Toast.makeText(context, "晨星应用需要打开相关权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * [判断手机当中是否存在微信客户端]
     *
     * @param context 上下文
     * @return 是否存在微信客户端
     */
    public static boolean isWxInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for basic package info only; the loop just compares each package name
        // against a fixed one and stops at the first match.
        final List<PackageInfo> pak = packageManager.getInstalledPackages(0);
        if (pak != null)
            for (int i = 0; i < pak.size(); i++) {
                if (pak.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }

        return false;
    }

    /**
     * [获取当前日期]
     *
     * @return "yyyy-MM-dd"
     */
    public static String getDate() {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date());
    }

    /**
     * [将文件内容编码为Base64字符串]
     *
     * @param file 源文件
     * @return base64字符串，失败时为 null
     */
    public static String encodeBase64File(File file) {
        try {
            final FileInputStream inputFile = new FileInputStream(file);
            // The buffer is sized from the file length cast to int, and one read call is made to
            // fill it; any exception, such as a missing file, is printed and the method returns
            // null.
            final byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
            final BASE64Encoder encoder = new BASE64Encoder();
            return encoder.encode(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * [日期选择对话框定制]
     *
     * @param activity 上下文
     */
    public static void dateDialog(Context activity, final TextView view) {
        final Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DAY_OF_MONTH);

        // The dialog opens on today's date, taken from the default Calendar.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                (datePicker, year1, monthOfYear, dayOfMonth) -> {
                    //统一格式为 ： 2012-9-2 --> 2012-09-02
                    String monthString, dayOfMonthString;
                    // monthOfYear is zero-based, so September arrives as 8, is padded to "09"
                    // after the +1, and October arrives as 9 and becomes "10" with no padding.
                    if (monthOfYear > 8) { //大于8，即9，10，11
                        monthString = "";
                    } else {
                        monthString = "0";
                    }
                    monthString += monthOfYear + 1;

                    // Days below 10 get a leading zero, so picking 2 Sept 2012 sets the text to
                    // "2012-09-02".
                    if (dayOfMonth > 9) {
                        dayOfMonthString = "";
                    } else {
                        dayOfMonthString = "0";
                    }
                    dayOfMonthString += dayOfMonth;
                    view.setText(year1 + "-" + monthString + "-" + dayOfMonthString);
                },
                year, month, day
        );
        datePickerDialog.show();
    }

    /**
     * [判断当前app 是否运行在前台]
     *
     * @param context 上下文
     * @return 是否在前台
     */
    static boolean isForeground(Context context) {
        // The isEmpty check on the literal is always false, so in effect only a null context is
        // rejected here.
        if (context != null && !TextUtils.isEmpty("MainActivity")) {
            ActivityManager manager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the top task is fetched, and its top activity's simple class name, the part
            // after the last dot, is compared with "MainActivity".
            List<ActivityManager.RunningTaskInfo> taskList = manager.getRunningTasks(1);
            if (taskList != null && taskList.size() > 0) {
                String className = taskList.get(0).topActivity.getClassName();
                if ("MainActivity".equals(className.substring(className.lastIndexOf('.') + 1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * [获取显示指标测量参数]
     *
     * @param context 上下文
     * @return 显示指标测量参数
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // A null context falls back to the system resources, so the metrics then come from the
        // system rather than the app's resources.
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        return res.getDisplayMetrics();
    }

    /**
     * [根据模块分组查询跳转地址]
     *
     * @param selectTag 模块分组
     * @return 跳转地址
     */
    public static String getGoUrl(String selectTag) {
        // greenDAO's unique() returns null when no row matches and throws when more than one does,
        // and the result is used directly, so callers must pass a tag that has exactly one config
        // row.
        ConfigBean configBean = DaoManager.getConfigBeanDao().queryBuilder().where(ConfigBeanDao.Properties.MODULE_GROUP.eq(selectTag)).build().unique();
        return configBean.getGO_URL();
    }

    /**
     * [dp 转 px]
     *
     * @param context 上下文
     * @param dpValue dp 值
     * @return px 值
     */
    public static float dip2px(Context context, float dpValue) {
        // Multiplies the dp value by the display density; with density 2.0, 16 dp gives 32 px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue, CommonUtils.getDisplayMetrics(context));
    }

    public static boolean isNetworkAvailable(final Context context) {
        try {
            // Returns true only if an active network exists, reports connected, and its state is
            // CONNECTED; a missing service or any exception yields false.
            final ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                final NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static String getMD5(String str) {
        // Null or empty input returns an empty string rather than a hash.
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that encoding.
            byte[] bytes = md5.digest(str.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Each byte is masked to 0 to 255 and left-padded to two hex digits, so 0x0a
                // becomes "0a" and the result is always 32 lowercase characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * [防止快速重复点击]
     *
     * @return 距上次点击是否小于1s
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // The timestamp is updated even when the call returns true, so a steady stream of taps
        // less than 1 s apart keeps being treated as fast; taps at 1000 ms and 1800 ms give a gap
        // of 800 ms, so the second returns true.
        lastClickTime = currentTime;
        return timeD < 1000;
    }

    /**
     * [防止快速重复点击，间隔稍长]
     *
     * @return 距上次点击是否小于1.5s
     */
    public static boolean isFastClick2() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // Shares lastClickTime with isFastClick, so calling either guard resets the interval
        // measured by the other.
        lastClickTime = currentTime;
        return timeD < 1500;
    }

    public static Boolean isPhoneNumber(String phone) {
        if (phone == null) {
            return false;
        } else {
            // Needs a 1, then any digit, then nine more digits, 11 digits in all; with both
            // anchors, find() only succeeds when the whole string matches.
            String phoneRegex = "^((1[0-9]))\\d{9}$";
            Pattern p = Pattern.compile(phoneRegex);
            return p.matcher(phone).find();
        }
    }

    public static String getPhotoUrl(Context context,String url){
        String mFileServer = SharedPreferencesUtils.getFileServer(context);
        // Any url containing "http" anywhere is returned as is; anything else is treated as a path
        // and appended to the stored file server prefix, and a null url throws.
        if(url.contains("http")){
            return url;
        }else{
            return mFileServer+url;
        }
    }

    public static Boolean checkPhone(String phone) {
        if(TextUtils.isEmpty(phone))
            return false;
        // Unlike isPhoneNumber, this accepts any 11 digits regardless of the first digit.
        if(isNumeric(phone) && phone.length() == 11){
            return true;
        }
        return false;
    }

    /**
     * An empty string passes, since the loop never runs; a null string throws. Character.isDigit
     * also accepts non-ASCII digits.
     */
    public static boolean isNumeric(String s) {
        int i = s.length();
        while(--i >= 0){
            if(!Character.isDigit(s.charAt(i))){
                return false;
            }
        }
        return true;
    }

    public static boolean isChinese(Context context,String name){
        // Names longer than four characters are refused with a toast before any character is
        // checked.
        if(name.length()>4){
            Toast.makeText(context, "姓名不能超过四位", Toast.LENGTH_SHORT).show();
            return false;
        }
        for(int i=0;i<name.length();i++){
            char c = name.charAt(i);
            // Each character must lie from 0x4e00 up to but not including 0x9fa5; the first
            // character outside that range shows a toast and returns false. An empty name returns
            // true.
            if(c<0x4e00||c>=0x9fa5){
                Toast.makeText(context, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    public static String getValue(String key){
        String value;
        // A null key throws, because switching on a null String does; any unknown key falls
        // through to the default label.
        switch (key){
            case "wzssp":
                value = "违章随手拍";
                break;
            case "mqsb":
                value = "门前三包";
                break;
            case "qlgl":
                value = "犬类管理";
                break;
            case "lzjf":
                value = "劳资纠纷";
                break;
            case "tcsf":
                value = "停车收费";
                break;
            case "fwwt":
                value = "房屋问题";
                break;
            case "wygl":
                value = "物业管理";
                break;
            case "wfdj":
                value = "违法搭建";
                break;
            case "fwqz":
                value = "房屋群租";
                break;
            case "aqyh":
                value = "安全隐患";
                break;
            case "shza":
                value = "社会治安";
                break;
            case "shce":
                value = "扫黑除恶";
                break;
            case "wmcc":
                value = "文明创城";
                break;
            case "ysxf":
                value = "疑似嫌犯";
                break;
            case "rkzs":
                value = "人口走失";
                break;
            case "swzl":
                value = "失物招领";
                break;
            case "zswz":
                value = "肇事违章";
                break;
            case "zsrm":
                value = "噪声扰民";
                break;
            case "ljdj":
                value = "垃圾堆积";
                break;
            case "zdjy":
                value = "占道经营";
                break;
            case "others":
                value = "其他举报";
                break;
            default:
                value ="未知类型";
        }
        return value;
    }
}
