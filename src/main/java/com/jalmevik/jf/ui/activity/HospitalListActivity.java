/*
 * Lists hospitals and lets the user book one through a WeChat mini program. initUi sets up the
 * title bar and a vertical RecyclerView. initData posts a fixed JSON body to getHospitals on the
 * service from getHisApiService and, when the reply's message is "success", shows the returned
 * list through a HisListAdapter. Tapping a hospital sends a mini-program launch request whose path
 * carries the hospital id and a stored user id, or shows a toast when WeChat is not installed.
 */
package com.jalmevik.jf.ui.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.HospitalBean;
import com.jalmevik.jf.ui.adapter.HisListAdapter;
import com.jalmevik.jf.ui.party.PartyBaseActivity;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HospitalListActivity extends PartyBaseActivity {
    RecyclerView recyclerView;
    HisListAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.activity_hospital_list;
    }

    @Override
    protected void initUi() {
        TitleBar title = findViewById(R.id.titleBar);
        title.setBack(true);
        title.setTitle("预约挂号");
        recyclerView = findViewById(R.id.hospital_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // The content type names UTF-8, so OkHttp encodes the non-ASCII value in the JSON body
        // with that charset.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, "{\"appType\":\"金凤app\"}");
        getHisApiService().getHospitals(body).enqueue(new Callback<HospitalBean>() {
            @Override
            public void onResponse(Call<HospitalBean> call, Response<HospitalBean> response) {
                // Retrofit leaves the body null for non-2xx replies, so an error status leaves the
                // list empty without any message.
                if (response.body() == null) return;
                HospitalBean bean = response.body();
                // Any message other than "success" also leaves the list empty.
                if ("success".equals(bean.getMessage())) {
                    List<HospitalBean.RspBean> rsp = bean.getRsp();
                    adapter = new HisListAdapter(HospitalListActivity.this, rsp, false);
                    recyclerView.setAdapter(adapter);


                    adapter.setOnItemClickListener((holder, hospital, position) -> {
                        // The id read here, with "0" as the second argument, becomes the userId
                        // query parameter.
                        String leId = SharedPreferencesUtils.getXiao4Id(HospitalListActivity.this, "0");
                        IWXAPI api = WXAPIFactory.createWXAPI(HospitalListActivity.this, "YOUR_WX_APP_ID");
                        if (api.isWXAppInstalled()) {
                            api = WXAPIFactory.createWXAPI(HospitalListActivity.this, "YOUR_WX_APP_ID");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID";
                            // Example: hospital id 12 and user id 0 give
                            // pages/registration/deptList?hospitalId=12&userId=0&isXiao4rApp=true;
                            // neither value is URL-encoded.
                            req.path = "pages/registration/deptList?hospitalId=" + hospital.getHospitalId() + "&userId=" + leId + "&isXiao4rApp=true";
                            // release version of the mini program
                            req.miniprogramType = 0;
                            api.sendReq(req);
                        } else {
                            Toast.makeText(HospitalListActivity.this, "您没有安装微信，无法挂号支付", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<HospitalBean> call, Throwable t) {
                // A network failure only prints the stack trace, and the list stays empty.
                t.printStackTrace();
            }
        });
    }
}
