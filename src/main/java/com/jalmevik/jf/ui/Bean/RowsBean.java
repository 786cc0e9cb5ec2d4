/*
 * Carries fourteen String fields whose accessors, equals, hashCode and toString are generated by
 * Lombok.
 */
package com.jalmevik.jf.ui.Bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * All fields are Strings, so reordering them silently reorders the all-arguments constructor's
 * parameters without a compile error.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class RowsBean {

    private String contactphone;
    private String deptId;
    private String deptName;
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
