// Stand-in for the Baidu face liveness SDK (not served here; a device/service stand-in). The app's
// licence (livingFace/Config licenseID and licence file) stays in force: this stand-in holds no
// key and cannot check a licence, so initialize accepts none and records the initialisation as
// failed. It keeps the FaceConfig it is given.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.util.Log;

public class FaceSDKManager {
    private static final String TAG = "FaceSDKManager";
    private static FaceSDKManager instance;
    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        Log.e(TAG, "initFailure: licence " + licenseId + " (" + licenseFileName
                + ") not accepted: the face SDK stand-in has no licence check");
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
