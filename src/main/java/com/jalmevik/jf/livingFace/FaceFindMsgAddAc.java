/*
 * Collects a real name and an ID number, then starts a face liveness check and reports its
 * outcome. When the UI is set up, it fetches a JWT for the stored phone number and saves it to
 * SharedPreferences, where FaceLiveExpActivity's request interceptor later reads it. On submit,
 * the inputs are checked and camera permission is requested. Then the face SDK's shared config is
 * loaded with the liveness actions and thresholds, and FaceLiveExpActivity is launched for a
 * result. Result code 200 from that screen posts a "getRealInfo" event and shows a success dialog;
 * any other code shows a failure dialog.
 */
package com.jalmevik.jf.livingFace;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.MyApplication;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.JwtBody;
import com.jalmevik.jf.ui.Bean.MessageEvent;
import com.jalmevik.jf.ui.unitWidget.dialog.MyInfoDialog;
import com.jalmevik.jf.utils.IdCardUtil;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaceFindMsgAddAc extends BaseActivity {

    @BindView(R.id.title_certificate)
    TitleBar titleCertificate;
    @BindView(R.id.et_cert_name)
    EditText etCertName;
    @BindView(R.id.et_cert_id_number)
    EditText etCertIdNumber;
    @BindView(R.id.btn_cert_submit_face)
    Button btnCertSubmitFace;

    /**
     * Replaced with a fresh list on every launch and then handed to MyApplication.livenessList,
     * which setFaceConfig reads.
     */
    private List<LivenessTypeEnum> livenessList = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.activity_face_find_msg_add;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initUi() {

        ButterKnife.bind(this);
        titleCertificate.setTitle("刷脸认证");
        titleCertificate.setBack(true);

        // The JWT request is asynchronous and the submit button does not wait for it, so a quick
        // tap can start the check before the token is saved.
        String phone = SharedPreferencesUtils.getPhone(FaceFindMsgAddAc.this);
        getRetrofitXSJwt().getJwt(phone).enqueue(new Callback<JwtBody>() {
            @Override
            public void onResponse(Call<JwtBody> call, Response<JwtBody> response) {
                // Only HTTP 200 with a body counts as a reply; any other code gets a failure
                // toast.
                if(response.code() == 200 && response.body() != null){
                    String jwt = response.body().getJwt();
                    // An empty token is not saved, so any JWT saved earlier stays in place.
                    if(!TextUtils.isEmpty(jwt)){
                        SharedPreferencesUtils.setJWT(FaceFindMsgAddAc.this,jwt);
                    }else {
                        Toast.makeText(FaceFindMsgAddAc.this, "JWT获取为空", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(FaceFindMsgAddAc.this, "JWT获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JwtBody> call, Throwable t) {
                Toast.makeText(FaceFindMsgAddAc.this, "JWT获取出错", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });



        //认证按钮
        btnCertSubmitFace.setOnClickListener(view -> {
            //检查信息
            if(TextUtils.isEmpty(etCertName.getText())){
                // Each failed check shows a dialog and returns, so the later checks and the
                // permission request do not run.
                new MyInfoDialog().showDialog(FaceFindMsgAddAc.this,"填写信息有误","请填写真实姓名");
                return;
            }
            // IDCardValidate is treated as returning an empty string for a valid number; any other
            // text means invalid. The check runs on the raw text, while the value passed on is
            // trimmed at the next step.
            if(TextUtils.isEmpty(etCertIdNumber.getText())||!IdCardUtil.IDCardValidate(etCertIdNumber.getText().toString()).equals("")){
                new MyInfoDialog().showDialog(FaceFindMsgAddAc.this,"填写信息有误","请填写正确身份证号");
                return;
            }

            // Read here, before the asynchronous permission result, so the lambda uses the number
            // as it was at tap time.
            String certIdNumber = etCertIdNumber.getText().toString().trim();
            //检查照相权限
            RxPermissions rxPermissions = RxPermissions.getInstance(FaceFindMsgAddAc.this);
            // The subscriber receives true when the camera permission is granted, and only then is
            // the liveness screen opened.
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {

                if (aBoolean) {
                    //跳转进入活体检测页
                    startItemActivity(certIdNumber);
                } else {

                    Toast.makeText(FaceFindMsgAddAc.this, "摄像头使用权限获取失败，请在设置中允许", Toast.LENGTH_SHORT).show();
                }
            });
        });

    }

    /**
     * Sets up three actions in the order Eye, Mouth, HeadUp. clear() empties whatever list
     * MyApplication held before, and the new list then takes its place. This has to happen before
     * setFaceConfig, which copies MyApplication.livenessList into the SDK config.
     */
    private void startItemActivity(String certIdNumber) {
        // 活体参数配置
        livenessList = new ArrayList<>();
        livenessList.add(LivenessTypeEnum.Eye);
        livenessList.add(LivenessTypeEnum.Mouth);
        livenessList.add(LivenessTypeEnum.HeadUp);
        MyApplication.livenessList.clear();
        MyApplication.livenessList = livenessList;

        // 设置检测参数
        setFaceConfig();

        // 跳转到其他Activity完成识别
        Intent intent = new Intent(FaceFindMsgAddAc.this, FaceLiveExpActivity.class);
        intent.putExtra("id_number",certIdNumber);
        // The ID number travels under the "id_number" key that FaceLiveExpActivity reads.
        // onActivityResult does not check the request code 1213.
        startActivityForResult(intent, 1213);

    }

    // 设置活体检测参数
    private void setFaceConfig() {
        // Reads the SDK singleton's current config, changes it, and writes it back at the end, so
        // these values apply to every later detection in the process.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 设置活体动作
        config.setLivenessTypeList(MyApplication.livenessList);
        // 设置是否随机动作顺序
        config.setLivenessRandom(MyApplication.isLivenessRandom);
        // 模糊度
        config.setBlurnessValue(0.5f);
        // 光照
        config.setBrightnessValue(40);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        // 人脸yaw,pitch,row 角度
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 最小检测人脸
        config.setMinFaceSize(200);
        // 非人脸阈值
        config.setNotFaceValue(0.6f);

        // 人脸遮挡范围
        config.setOcclusionValue(0.5f);
        config.setCheckFaceQuality(true);
        // 人脸检测使用线程数
        config.setFaceDecodeNumberOfThreads(2);

        FaceSDKManager.getInstance().setFaceConfig(config);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FaceLiveExpActivity sets 200 after a "success" reply and 300 for every other outcome.
        if(resultCode==200){
            // HomeFragment reloads the real-name state on a "getRealInfo" event.
            EventBus.getDefault().post(new MessageEvent("getRealInfo", "certification_success"));
            // The screen finishes only when OK is pressed in the success dialog.
            new MyInfoDialog().showDialog(FaceFindMsgAddAc.this,"提示", "认证成功", new MyInfoDialog.IDialogCallBack() {
                @Override
                public void btnOk() {
                    finish();
                }
            });
        }else {
            // The failure dialog does not finish the screen, so the form stays open for another
            // try.
            new MyInfoDialog().showDialog(FaceFindMsgAddAc.this,"提示", "认证失败");
        }
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
