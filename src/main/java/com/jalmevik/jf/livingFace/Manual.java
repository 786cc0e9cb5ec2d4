package com.jalmevik.jf.livingFace;

/**
 * Reply of putRealAuthCardfile. flag: "success", "submited" (already sent) or
 * "successedOtherPeople" (the ID already certified another account).
 */
public class Manual {

    private String flag;

    public String getFlag() {
        return flag;
    }
}
