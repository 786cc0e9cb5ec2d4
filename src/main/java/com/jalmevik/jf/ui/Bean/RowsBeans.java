/*
 * Holds one department or party-branch record as 22 String properties; Lombok generates accessors,
 * equals, hashCode, toString and both constructors.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 街道，社区
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class RowsBeans implements Serializable {
    /**
     * Fixed stream version, so serialized instances stay readable after compatible changes to this
     * class.
     */
    private static final long serialVersionUID = -4227014943736175191L;
    /**
     * Field order sets the all-args constructor's parameter order; reordering fields changes which
     * argument fills which property.
     */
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
