/*
 * Models an activity list result: a total count plus a list of activity rows. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString for both classes, and both implement
 * Serializable.
 */
package com.jalmevik.jf.ui.party;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ActivitiesBean implements Serializable {

    private Integer total;
    private List<RowsBean> rows;

    /**
     * One activity record, all text fields except the Integer nums.
     */
    @Data
    public static class RowsBean implements Serializable {

        private String activityAddress;
        private String activityContent;
        private String activityEndTime;
        private String activityHost;
        private String activityId;
        private String activityName;
        private String activityNotetaker;
        private String activityTime;
        private String activityType;
        private String id;
        private Integer nums;
        private String partybranchId;
        private String activityFileUrl;
        private String activitySummary;
    }
}
