// Stand-in for the Baidu face liveness SDK's camera screen (not served here; a device/service
// stand-in). There is no camera detector: the screen only says so, and the check's outcome comes
// in through onLivenessCompletion (which the SDK's detector, or a test, calls). The view is built
// in code.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    /** Set once a check has finished with FaceStatusEnum.OK. */
    protected boolean mIsCompletion = false;
    private TextView tipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tipView = new TextView(this);
        tipView.setGravity(Gravity.CENTER);
        tipView.setText("活体检测不可用：人脸识别SDK未初始化");
        setContentView(tipView);
    }

    /**
     * base64ImageCropMap maps each liveness action's name (for example "Mouth") to its face crop,
     * a base64-encoded JPEG.
     */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageCropMap) {
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
        }
        if (tipView != null && message != null) {
            tipView.setText(message);
        }
    }
}
