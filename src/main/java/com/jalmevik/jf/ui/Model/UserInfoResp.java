/*
 * A plain holder for a user-info reply: a result code and message plus a nested DataBean of
 * profile fields. Lombok's @Data supplies the getters, setters, equals, hashCode and toString for
 * both classes.
 */
package com.jalmevik.jf.ui.Model;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserInfoResp {

    private Integer resCode;
    private String resMsg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {

        private String cellName;//小区名字
        private String regionName;//区域
        private String photo;//头像
        private String cellId;//小区id
        private String userName;//用户名
        private String userId;//登陆用户的id
        private String createTime;//时间
        private String phone;//手机号
        private String regionId;//区域id
        private String propertyName;//物业
        private Object name;//姓名
        private String otherReginId;
        private String gxqm;
        private String propertyId;//物业id
    }

}
