/*
 * Shows the government-service screen, whose function list is built from a configuration fetched
 * over Retrofit, and routes taps on that list by module id. initUi binds the views and sets the
 * title bar and a vertical layout manager. initData then reads a stored id and enqueues
 * getDogConfig, creating the adapter only once a 200 response with a non-empty menu arrives, so
 * the list stays empty before that or on failure. The "dogSchedule" entry runs doQuery, which asks
 * the server for the user's records and either opens the record list or shows a dialog.
 * encryptionMD5 and getSignMd5Str turn the app's first signing certificate into a hex MD5 string.
 */
package com.jalmevik.jf.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.DogLicenseResultBean;
import com.jalmevik.jf.ui.Model.DogConfigBean;
import com.jalmevik.jf.ui.adapter.FounctionListAdapter;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GovAndDogAc extends BaseActivity {

    //政务服务
    @BindView(R.id.gov_do)
    TextView govDo;
    //养犬申请
    @BindView(R.id.tb_dog_license)
    TextView tbDogLicense;
    //标题
    @BindView(R.id.bian_min_server)
    TitleBar bianMinServer;
    @BindView(R.id.one_button_ok)
    TextView oneButtonOk;

    @BindView(R.id.function_list)
    RecyclerView functionList;

    /**
     * Filled in initData from SharedPreferencesUtils.getXiao4Id, with "0" as the fallback.
     */
    private String xiaoshiID;

    @Override
    public int initContentView() {
        return R.layout.activity_gov_and_dog;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        bianMinServer.setTitle("便民政务");
        bianMinServer.setBack(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        functionList.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        xiaoshiID = SharedPreferencesUtils.getXiao4Id(this,"0");
        getRetrofitServiceStatic().getDogConfig().enqueue(new Callback<DogConfigBean>() {
            @Override
            public void onResponse(Call<DogConfigBean> call, Response<DogConfigBean> response) {
                // Only status exactly 200 builds the list; any other status, a null body or an
                // empty menu leaves it without an adapter.
                if (response.code() == 200){
                    if (response.body() != null){
                        List<DogConfigBean.MenuBean> list = response.body().getMenu();
                        if (list != null && list.size() > 0){
                            FounctionListAdapter adapter = new FounctionListAdapter(GovAndDogAc.this,list,false);
                            functionList.setAdapter(adapter);
                            adapter.setOnItemClickListener((holder, item, position) -> {
                                // Menu entries with a non-empty URL are not handled by this
                                // listener. The rest are routed by module id, and "aKeyNomeet" or
                                // any unknown id takes no action.
                                if (TextUtils.isEmpty(item.getUrl())){
                                    switch(item.getModuleId()){
                                        case "dogSchedule":
                                            doQuery();
                                            break;
                                        case "aKeyNomeet":
                                            break;
                                        case "getCertificateDogs":
                                            Intent intent = new Intent(GovAndDogAc.this,DogLicenseAc.class);
                                            startActivity(intent);
                                            break;
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DogConfigBean> call, Throwable t) {
                // A failed request is only logged, so the list stays empty.
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void initListener() {
        // Each of the three views sends its clicks to this activity's onClick.
        govDo.setOnClickListener(this);
        tbDogLicense.setOnClickListener(this);
        oneButtonOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Each digest byte is masked with 0xFF to get 0 to 255 and written as lowercase hex, padding
     * single digits with "0": byte 0x0A gives "a", padded to "0a", and byte -1 gives 255, written
     * "ff". The 16-byte MD5 digest thus yields 32 characters. If MD5 is unavailable, the exception
     * is logged and the empty buffer gives "".
     */
    public static String encryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest = null;
        StringBuffer md5StrBuff = new StringBuffer();
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(byteStr);

            byte[] byteArray = messageDigest.digest();
            for (int i = 0; i < byteArray.length; i++) {
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                    md5StrBuff.append("0").append(
                            Integer.toHexString(0xFF & byteArray[i]));
                else
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return md5StrBuff.toString();
    }

    /**
     * Hashes only the first signature returned with PackageManager.GET_SIGNATURES; if the package
     * lookup fails, the result stays "".
     */
    public String getSignMd5Str() {
        String signStr = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            Signature sign = signs[0];
            signStr = encryptionMD5(sign.toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return signStr;
    }

    public void doQuery(){
        String userId = SharedPreferencesUtils.getUserId(GovAndDogAc.this);
        getRetrofitService().getDogMsg(userId).enqueue(new Callback<DogLicenseResultBean>() {
            @Override
            public void onResponse(Call<DogLicenseResultBean> call, Response<DogLicenseResultBean> response) {
                // A non-null body and status 200 are both required; any other response shows
                // nothing at all.
                if (response.body() != null && response.code() == 200){
                    List<DogLicenseResultBean.PdlistBean> list = response.body().getPdlist();
                    // A non-empty pdlist opens DogLicenseListAc without extras. A null or empty
                    // one shows a notice dialog saying nothing was found and asking the user to
                    // apply first.
                    if (list != null && list.size() > 0) {
                        Intent intent = new Intent(GovAndDogAc.this, DogLicenseListAc.class);
                        startActivity(intent);
                    }else{
                        AlertDialog.Builder builder= new AlertDialog.Builder(GovAndDogAc.this);
                        builder.setTitle("提示");
                        builder.setMessage("没有查询到相关的内容，请先申请办理");
                        builder.setPositiveButton("确定", (dialog, i) -> dialog.dismiss());
                        builder.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DogLicenseResultBean> call, Throwable t) {
                // Network or parse failures show a short toast saying no related content was
                // found.
                Toast.makeText(GovAndDogAc.this,"未查询到相关内容",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
