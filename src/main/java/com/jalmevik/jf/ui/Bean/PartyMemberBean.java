/*
 * Carries one member record as a Lombok @Data bean, so accessors, equals, hashCode and toString
 * are generated from all nineteen fields; implementing Serializable allows Java serialization.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PartyMemberBean implements Serializable {
    private String partybranchname;
    private String address;
    private String contactNumber;
    /**
     * Dates are kept as unparsed strings, so no format is checked here.
     */
    private String createDate;
    private String directId;
    private String educationBackground;
    private String id;
    private String joinDate;
    private String modifiedDate;
    private String nativePlace;
    private String partybranchId;
    private String personalName;
    private String personalNation;
    private String personalPerno;
    private String personalSex;
    private String personalType;
    private String positiveDate;
    private String transferDate;
    private String typesOfPartyMembers;
}
