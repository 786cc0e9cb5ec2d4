/*
 * Pairs a result string with a PdBean holding msg and info strings.
 */
package com.jalmevik.jf.ui.Bean;

import lombok.Data;

/**
 * Lombok skips the accessors written by hand below and adds only equals, hashCode, toString and a
 * no-arg constructor.
 */
@Data
public class UpdatePhotoResponse {

    private String result;
    private PdBean pd;

    public String getResult() {
        return result;
    }

    public PdBean getPd() {
        return pd;
    }

    public void setPd(PdBean pd) {
        this.pd = pd;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Same for the nested class: its generated equals compares msg and info.
     */
    @Data
    public static class PdBean {

        private String msg;
        private String info;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
