package com.jalmevik.jf.livingFace;

/**
 * Reply of /certification/face/certToken. resMsg "success" means the face matched.
 */
public class FaceContrast {

    private String resMsg;
    private DataBean data;

    public String getResMsg() {
        return resMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
