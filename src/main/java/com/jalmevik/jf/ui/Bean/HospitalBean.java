/*
 * Read-only holder for a hospital list reply. Its fields are private and have no setters or
 * constructor, so they can only be filled reflectively. They are then read through getters. Each
 * RspBean entry is one hospital.
 */
package com.jalmevik.jf.ui.Bean;

import java.util.List;

/**
 * Hospital list from wxhealth/public/hospitals. message "success" means rsp holds the list.
 */
public class HospitalBean {

    private String message;
    private List<RspBean> rsp;

    public String getMessage() {
        return message;
    }

    public List<RspBean> getRsp() {
        return rsp;
    }

    /**
     * Static nested, so an entry needs no enclosing HospitalBean. Every field is a String,
     * including the id.
     */
    public static class RspBean {
        private String hospitalId;
        private String hospitalName;
        private String address;
        private String imageUrl;

        public String getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getAddress() {
            return address;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
