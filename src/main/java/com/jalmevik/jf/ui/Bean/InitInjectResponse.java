/*
 * Carries a result string and a list of configuration entries, each entry holding six string
 * fields with hand-written getters and setters. Neither class declares a serialVersionUID, so the
 * runtime computes one from the class shape, and any change to fields or members can make
 * previously serialized instances unreadable.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

public class InitInjectResponse  implements Serializable{
    /**
     * No equals or hashCode is defined, so two responses with the same contents still compare as
     * different objects.
     */
    private String result;
    private List<ListConfigBean> listconfig;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ListConfigBean> getListconfig() {
        return listconfig;
    }

    public void setListconfig(List<ListConfigBean> listconfig) {
        this.listconfig = listconfig;
    }

    /**
     * Entries must be Serializable too, or writing the outer response throws
     * NotSerializableException when it reaches the list; being static, an entry needs no enclosing
     * response instance.
     */
    public static  class ListConfigBean implements Serializable {
        private String APP_CONFIG_ID;
        private String MODULE_GROUP;
        private String IMG_URL;
        private String GO_URL;
        private String REMARK;
        private String IS_SHOW_MORE;

        public String getIMG_URL() {
            return IMG_URL;
        }

        public void setIMG_URL(String IMG_URL) {
            this.IMG_URL = IMG_URL;
        }

        public String getIS_SHOW_MORE() {
            return IS_SHOW_MORE;
        }

        public void setIS_SHOW_MORE(String IS_SHOW_MORE) {
            this.IS_SHOW_MORE = IS_SHOW_MORE;
        }

        public String getMODULE_GROUP() {
            return MODULE_GROUP;
        }

        public void setMODULE_GROUP(String MODULE_GROUP) {
            this.MODULE_GROUP = MODULE_GROUP;
        }

        public String getGO_URL() {
            return GO_URL;
        }

        public void setGO_URL(String GO_URL) {
            this.GO_URL = GO_URL;
        }

        public String getAPP_CONFIG_ID() {
            return APP_CONFIG_ID;
        }

        public void setAPP_CONFIG_ID(String APP_CONFIG_ID) {
            this.APP_CONFIG_ID = APP_CONFIG_ID;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }
    }
}
