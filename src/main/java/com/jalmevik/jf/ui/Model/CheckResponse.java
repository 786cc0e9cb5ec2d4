/*
 * Lombok @Data supplies accessors, equals, hashCode and toString for the code and message.
 */
package com.jalmevik.jf.ui.Model;

import lombok.Data;

@Data
public class CheckResponse {

    private int resCode;
    private String resMsg;

}
