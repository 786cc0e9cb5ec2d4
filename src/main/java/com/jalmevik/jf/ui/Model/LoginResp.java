/*
 * Holds a login reply: a numeric result code, a message and a nested DataBean with the user's
 * account fields. Lombok's @Data adds getters, setters, equals, hashCode and toString for every
 * field, so the explicit setters in DataBean stand in for the ones Lombok would otherwise add.
 */
package com.jalmevik.jf.ui.Model;

import lombok.Data;

@Data
public class LoginResp {

    /**
     * resCode : 1
     * resMsg : 返回信息
     * data : {"createTime":"创建时间","phone":"手机号","cellName":"社区名称","name":"昵称","photo":"头像","cellId":"小区id","userName":"账号","userId":"用户ID","gxqm":"共享二维码","token":"令牌tocken，用于权限验证"}
     */

    private Integer resCode;
    private String resMsg;
    /**
     * Stays null until set, for example when a reply carries no data object, so readers need a
     * null check.
     */
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * createTime : 创建时间
         * phone : 手机号
         * cellName : 社区名称
         * name : 昵称
         * photo : 头像
         * cellId : 小区id
         * userName : 账号
         * userId : 用户ID
         * gxqm : 共享二维码
         * token : 令牌tocken，用于权限验证
         */

        private String createTime;
        private String phone;
        private String cellName;
        /**
         * Typed as Object rather than String, so it accepts any value type; callers must check its
         * type before treating it as text.
         */
        private Object name;
        private String photo;
        private String cellId;
        private String userName;
        private String userId;
        private String gxqm;
        private String token;

        /**
         * Lombok does not add a setter where one with the same name already exists, so these
         * hand-written setters are the ones in use.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setCellName(String cellName) {
            this.cellName = cellName;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setCellId(String cellId) {
            this.cellId = cellId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setGxqm(String gxqm) {
            this.gxqm = gxqm;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
