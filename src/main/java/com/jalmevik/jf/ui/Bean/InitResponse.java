/*
 * Pairs a result string with ConfigBean entries; Lombok @Data generates the accessors.
 */
package com.jalmevik.jf.ui.Bean;

import java.util.List;

import lombok.Data;

@Data
public class InitResponse {

    private String result;
    private List<ConfigBean> listconfig;

}
