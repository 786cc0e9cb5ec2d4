/*
 * Holds per-member display data as a Lombok @Data bean with generated accessors, equals and
 * toString; it does not implement Serializable.
 */
package com.jalmevik.jf.ui.Bean;

import lombok.Data;

@Data
public class PartyMemberStyle {
    private String avatar;
    private String contactphone;
    private String deptId;
    private String deptName;
    private String deptTreeCode;
    /**
     * Boxed Integer, so it may be null.
     */
    private Integer orderNum;
    private String partyIndexId;
    private String partyMemberStar;
    private String partybranchDuty;
    private String partybranchId;
    private String partybranchName;
    private String principalidcard;
    private String principalname;
}
