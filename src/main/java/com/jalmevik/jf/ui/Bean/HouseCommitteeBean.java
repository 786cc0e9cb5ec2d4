/*
 * Holds a count and a list of row records, each row carrying a flat set of string fields for one
 * department entry. Lombok's @Data generates getters, setters, equals, hashCode and toString for
 * the outer class and for RowsBean.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HouseCommitteeBean implements Serializable {

    /**
     * Kept fixed so that serialized instances stay readable after the class is edited; changing
     * the value makes previously serialized data fail to load.
     */
    private static final long serialVersionUID = 8276345613531510672L;

    private Integer total;
    private List<RowsBean> rows;

    @Data
    public static class RowsBean implements Serializable {

        private static final long serialVersionUID = -4227014943736175191L;

        private String deptAreaCode;
        private String deptCode;
        private String deptFullName;
        private String deptId;
        private String contactphone;
        private String deptLevel;
        private String deptName;
        private String deptNxqzfDeptId;
        private String deptParentId;
        private String rootNode;
        private String type;
        private String deptTreeCode;
        private String establishDate;
        private String iconCls;
        private String id;
        private String partybranchDuty;
        private String partybranchid;
        private String partybranchname;
        private String partybranchstate;
        private String partybranchtype;
        private String principalidcard;
        private String principalname;
    }
}
