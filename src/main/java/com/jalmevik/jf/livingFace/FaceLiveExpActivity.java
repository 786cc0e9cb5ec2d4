/*
 * Runs the face SDK's liveness screen with a custom completion step. When the check completes with
 * status OK, the "Mouth" crop image and the ID number from the launching intent are posted as JSON
 * to newFaceVerify. That request uses a Retrofit client whose interceptor adds the saved JWT as a
 * "jwt" header. The screen sets result 200 when the reply's resMsg is "success" and 300 for any
 * other reply or a network failure, then finishes. Timeout statuses show a dialog instead, and the
 * screen stays open.
 */
package com.jalmevik.jf.livingFace;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.google.gson.Gson;
import com.jalmevik.jf.ui.Api.ApiManagerService;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FaceLiveExpActivity extends FaceLivenessActivity {
    private DefaultDialog mDefaultDialog;

    /**
     * Set in onCreate from the "id_number" extra. It is null if the launcher left that extra out.
     */
    private String idCardNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        idCardNum = getIntent().getStringExtra("id_number");
    }

    /**
     * Builds a new Retrofit instance on each call. Retrofit tries converters in the order they are
     * added, so the scalars converter handles plain String types before Gson.
     */
    public ApiManagerService getRetrofitApi() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.BASE_XS)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).client(genericClient()).build();
        return retrofit.create(ApiManagerService.class);
    }

    /**
     * 创建在每个请求头中附带jwt的OkHttpClient
     *
     * @return
     */
    public OkHttpClient genericClient() {
        // Connect and read timeouts are one minute each, so a stalled verify call can take that
        // long before onFailure runs.
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor((Interceptor.Chain chain) -> {
                    // The token is read on each request, so the JWT that FaceFindMsgAddAc saved
                    // most recently is used. A null or empty token becomes an empty value, and the
                    // "jwt" header is still sent.
                    String jwt = SharedPreferencesUtils.getJWT();
                    String head;
                    if(TextUtils.isEmpty(jwt)){
                        head="";
                    }else {
                        head=jwt;
                    }
                    Request.Builder builder = chain.request().newBuilder();
                    builder.addHeader("jwt", head);
                    return chain.proceed(builder.build());
                })
                .build();
    }


    public void upBase4(Map<String,String> map) {
        FaceTokenBean faceTokenBean=new FaceTokenBean();
        // Only the "Mouth" entry of the crop map is sent. If that key is missing, cameraData stays
        // null, and Gson leaves null fields out of the JSON by default.
        faceTokenBean.setCameraData(map.get("Mouth"));
        faceTokenBean.setIdcard(idCardNum);
        Gson gson = new Gson();
        String gsonStr = gson.toJson(faceTokenBean);
        RequestBody bodyName = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gsonStr);

        getRetrofitApi().newFaceVerify(bodyName).enqueue(new Callback<FaceContrast>() {
            @Override
            public void onResponse(Call<FaceContrast> call, Response<FaceContrast> response) {
                if(response.code() == 200 && response.body() != null){
                    FaceContrast body = response.body();
                    // The reply counts as a pass only when resMsg is exactly "success"; a null
                    // message goes to the failure branch.
                    if(body.getResMsg()!=null&&body.getResMsg().equals("success")){
                        body.getData().getNickname();
                        setResult(200);
                    }else {
                        // The server's message is shown before result 300 is set.
                        Toast.makeText(FaceLiveExpActivity.this, "认证:"+body.getResMsg(), Toast.LENGTH_SHORT).show();
                        setResult(300);
                    }
                }else {
                    setResult(300);
                }
                // Every response branch finishes the screen, which returns the result code to the
                // caller's onActivityResult.
                finish();
            }

            @Override
            public void onFailure(Call<FaceContrast> call, Throwable t) {
                t.printStackTrace();
                setResult(300);
                finish();
            }
        });
    }


    /**
     * 活体检测回调监听，检测成功时上传照片验证，超时时提示
     *
     * @param status the status 活体检测状态信息，详情查看 FaceStatusEnum 类
     * @param msg    the msg 对于检测状态，对应信息
     * @param base64ImageCropMap 检测得到的图片
     */
    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String msg, HashMap<String, String> base64ImageCropMap) {
        super.onLivenessCompletion(status, msg, base64ImageCropMap);

        // liveness 只有为ok的时候,才能拿出相关数据
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            upBase4(base64ImageCropMap);
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            // A timeout only shows the dialog; no result is set and the screen is not finished
            // here.
            showMessageDialog("活体检测", "采集超时");
        }
    }


    /**
     * The dialog is built once, so later calls keep the first title and message. Calling dismiss
     * before show makes an already open dialog appear again.
     */
    private void showMessageDialog(String title, final String message) {
        if (mDefaultDialog == null) {
            // 提示框参数配置
            DefaultDialog.Builder builder = new DefaultDialog.Builder(this);
            builder.setTitle(title)
                    .setMessage(message)
                    .setNegativeButton("确认", (dialog, which) -> mDefaultDialog.dismiss());
            mDefaultDialog = builder.create();
            mDefaultDialog.setCancelable(true);
        }
        mDefaultDialog.dismiss();
        mDefaultDialog.show();
    }

}
