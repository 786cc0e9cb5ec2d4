/*
 * Holds a total and a list of introduction rows. Lombok @Data generates every accessor, equals,
 * hashCode and toString, with no checks.
 */
package com.jalmevik.jf.ui.Bean;

import java.util.List;

import lombok.Data;

@Data
public class PartyBranchIntroduce {

    private Integer total;
    private List<RowsBean> rows;

    @Data
    public static class RowsBean {

        private String deptId;
        private String deptName;
        private String deptTreeCode;
        private String id;
        private String introduceContent;
        private String partyIndexIntroduceId;
    }
}
