package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Module list of one MODULE_GROUP from appinit/mobileConfig.do.
 */
public class HomeResponse {

    private List<ListConfigBean> listconfig;

    public List<ListConfigBean> getListconfig() {
        return listconfig;
    }

    /**
     * Serializable because whole entries are put into Intents. The fields are public so Kotlin
     * code can read them by their JSON names (MODULE_URL, MODULE_NAME); a getter named
     * getMODULE_URL does not map to that property name in Kotlin.
     */
    public static class ListConfigBean implements Serializable {
        public String MODULE_NAME;
        public String MODULE_ICON;
        public String MODULE_ICON_ACTIVE;
        public String MODULE_URL;
        //"bottom" 为底部按钮
        public String MODULE_TYPE;
        public String MODULE_SHORT;
        public String MODULE_GROUP;

        public String getMODULE_NAME() {
            return MODULE_NAME;
        }

        public String getMODULE_ICON() {
            return MODULE_ICON;
        }

        public String getMODULE_ICON_ACTIVE() {
            return MODULE_ICON_ACTIVE;
        }

        public String getMODULE_URL() {
            return MODULE_URL;
        }

        public String getMODULE_TYPE() {
            return MODULE_TYPE;
        }

        public String getMODULE_SHORT() {
            return MODULE_SHORT;
        }

        public String getMODULE_GROUP() {
            return MODULE_GROUP;
        }
    }
}
