/*
 * Carries a result code, a message and a nested data record, with no logic of its own; Lombok's
 * @Data generates getters, setters, equals, hashCode and toString for both classes, and @ToString
 * repeats the toString part.
 */
package com.jalmevik.jf.ui.Model;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class RegisterResp {

    /**
     * Primitive int, so it reads 0 until something sets it.
     */
    private int resCode;
    private String resMsg;
    /**
     * Has no initializer, so it stays null until set.
     */
    private DataBean data;

    @Data
    @ToString
    public static class DataBean {
        private String birthday;
        private String lastLogin;
        private String code;
        private String govUidGr;
        private String govUidQy;
        private String years;
        private String userkey;
        private String number;
        private String score;
        private String qrCode;
        private String rights;
        private String bz;
        private String startTime;
        private String sfid;
        private String sinaOpenId;
        private String email;
        private String a;
        private String b;
        private String address;
        private String nickName;
        private String roleId;
        private String ip;
        private String remaek;
        private String sex;
        private String qqOpenId;
        private String photo;
        private String wxId;
        private String cellId;
        private String userId;
        private String xiao4rId;
        private String token;
        private String phone;
        private String regionId;
        private String cardId;
        private String name;
        private String codeUse;
        private String endTime;
        private String gxqm;
        private String passwordNumber;
        private String age;
        private String status;
        private String username;
    }
}
