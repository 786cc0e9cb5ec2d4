/*
 * Lombok @Data supplies the accessors, equals, hashCode and toString for a total and a list of row
 * records whose fields are all Strings.
 */
package com.jalmevik.jf.ui.Bean;

import java.util.List;

import lombok.Data;

@Data
public class PartBranchBean
{

    /**
     * Boxed, so it stays null when unset.
     */
    private Integer total;
    private List<RowsBean> rows;

    @Data
    public static class RowsBean
    {

        private String partyBranchContacts;
        private String actives_payment;
        private String contactMobile;
        private String manageArea;
        private String deptId;
        private String address;
        private String partyBranchId;
        private String leaderName;
        private String partyBranchName;
        private String deptName;
    }
}
