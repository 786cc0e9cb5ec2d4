/*
 * Static strings used by the face SDK setup: the API and secret keys, the license ID, the name of
 * the license file in assets and a face group ID.
 */
package com.jalmevik.jf.livingFace;

public class Config {

    public static String apiKey = "YOUR_API_KEY";// 请使用您自己的ak
    public static String secretKey = "YOUR_SECRET_KEY";// 请使用您自己的sk
    // 与申请license文件时的packageName一致
    // 严格按照这个格式填写，否则会认证不通过
    public static String licenseID = "YOUR_LICENSE_ID";
    // assets目录下license的文件名称
    public static String licenseFileName = "idl-license.face-android";
    public static String groupID = "替换为你的人脸组groupID";
}
