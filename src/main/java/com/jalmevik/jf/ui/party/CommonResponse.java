/*
 * Holds a message text and success flag with Lombok-generated accessors.
 */
package com.jalmevik.jf.ui.party;

import lombok.Data;

@Data
public class CommonResponse {

    private String msg;
    private Boolean success;
}
