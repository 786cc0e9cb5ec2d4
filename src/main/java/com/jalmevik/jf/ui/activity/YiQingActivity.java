/*
 * Runs an epidemic-information check: the user enters a phone number and/or a plate number, and
 * the tap handler sends two POST requests. One goes through getRetrofitService().postPhone with a
 * token taken from stored user data, and its result is not shown. The other posts a JSON form to
 * the query endpoint through the static Retrofit instance, and the rows it returns are shown in
 * the RecyclerView through YiQingAdapter. The Retrofit instance and its OkHttp client are built
 * once when the class loads, and every request they send gets two extra headers.
 */
package com.jalmevik.jf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.OutbreakBean;
import com.jalmevik.jf.ui.Bean.YiQingBean;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class YiQingActivity extends BaseActivity {

    /**
     * Does nothing: this screen has no injected members.
     */
    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    /**
     * These fields stay null until ButterKnife.bind runs in initUi.
     */
    @BindView(R.id.yq_title)
    TitleBar yqTitle;
    @BindView(R.id.yq_phone)
    EditText yqPhone;
    @BindView(R.id.yq_car_num)
    EditText yqCarNum;
    @BindView(R.id.yq_qyery)
    Button yqQyery;
    @BindView(R.id.show_yq_result)
    RecyclerView showYqResult;

    @Override
    public int initContentView() {
        return R.layout.activity_yi_qing;
    }

    @Override
    protected void initUi() {
        // Binding must run before any of the fields below are used, because they are null until
        // then.
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        showYqResult.setLayoutManager(linearLayoutManager);
        yqTitle.setBack(true);
        yqTitle.setTitle("疫情信息核验");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        yqQyery.setOnClickListener(view -> {
            // If no phone is stored, the token falls back to the last 11 characters of the user
            // name. For example, a 15-character name keeps characters 4 to 14. A shorter or null
            // name leaves the token empty.
            String token = SharedPreferencesUtils.getPhone(YiQingActivity.this);
            if (TextUtils.isEmpty(token)) {
                {
                    String uSerName = SharedPreferencesUtils.getUserName(YiQingActivity.this);
                    // 用户名末尾 11 位是手机号；没有这么长的用户名时不带
                    if (uSerName != null && uSerName.length() >= 11) {
                        token = uSerName.substring(uSerName.length() - 11);
                    }
                }
            }
            // The service interface is created from the shared static Retrofit instance on every
            // tap.
            GetList retrofitService = retrofit.create(GetList.class);
            //封装JSON对象
            JsonBean jsonBean = new YiQingActivity.JsonBean();
            // F10 and F28 start as empty strings so that the JSON always contains both keys; Gson
            // leaves out null fields by default.
            jsonBean.setFRMID("5e391784fc918f0f31643eeb");
            jsonBean.setF10("");
            jsonBean.setF28("");

            // These stay null when their inputs are blank, and the check before the requests uses
            // them to decide whether to query at all.
            String phone = null;
            String result = null;
            if (!TextUtils.isEmpty(yqPhone.getText())) {
                phone = yqPhone.getText().toString();

                // An invalid phone number shows a toast and returns before either request is sent.
                if (!CommonUtils.checkPhone(phone)) {
                    Toast.makeText(YiQingActivity.this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }

                jsonBean.setF10(yqPhone.getText().toString());
            }
            if (!TextUtils.isEmpty(yqCarNum.getText())) {
                result = yqCarNum.getText().toString();
                jsonBean.setF28(yqCarNum.getText().toString());
            }


            jsonBean.setSHORTID("fyochk");

            //创建Gson对象
            Gson gson = new Gson();
            //gson.toJson（javaBean）可以直接吧javabean对象转化为JSON格式的字符串
            String json = gson.toJson(jsonBean);

            //封装json字符串，类型定义为json
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // If both inputs are blank, the handler returns before either request is sent.
            // Otherwise postPhone is queued first: its response does not change the displayed
            // rows, and its failures are only printed.
            if (!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(result)) {
                getRetrofitService().postPhone(token, phone, result).enqueue(new Callback<OutbreakBean>() {
                    @Override
                    public void onResponse(Call<OutbreakBean> call, retrofit2.Response<OutbreakBean> response) {
                        response.code();
                    }

                    @Override
                    public void onFailure(Call<OutbreakBean> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            } else {
                // 手机号和车牌号都没填，不查询
                return;
            }

            // The main query sends the JSON body; only this response fills the result list.
            retrofitService.getString(body).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    if (response.code() == 200 && response.body() != null) {
                        try {
                            // The body can be read only once. A read error or malformed JSON is
                            // printed, and no toast is shown for it.
                            String result = response.body().string();
                            YiQingBean yiQingBean = new Gson().fromJson(result, YiQingBean.class);
                            // Gson returns null for an empty body, and in that case nothing on
                            // screen changes.
                            if (yiQingBean != null) {
                                List<YiQingBean.RowsBean> rows = yiQingBean.getRows();
                                if (rows != null && rows.size() > 0) {
                                    YiQingAdapter yiQingAdapter = new YiQingAdapter(YiQingActivity.this, rows, false);
                                    showYqResult.setAdapter(yiQingAdapter);
                                } else {
                                    // An empty or missing rows list clears any earlier results
                                    // before the toast is shown.
                                    showYqResult.setAdapter(null);
                                    Toast.makeText(YiQingActivity.this, "没有查询到相关信息", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A status other than 200, or a missing body, shows the same "not found"
                        // toast as an empty result.
                        Toast.makeText(YiQingActivity.this, "没有查询到相关信息", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures are printed and reported with a network toast.
                    t.printStackTrace();
                    Toast.makeText(YiQingActivity.this, "查询失败，请检查网络", Toast.LENGTH_SHORT).show();
                }
            });
        });


    }

    /**
     * The two paths differ only by the leading slash. Retrofit resolves "/web/..." against the
     * host root, but resolves "web/..." relative to the path of the base URL.
     */
    public interface GetList {
        @POST("/web/pubdata/query")//如果根地址后面还有连接，写这里
        Call<YiQingBean> get(@Body RequestBody json);

        @POST("web/pubdata/query")
        Call<ResponseBody> getString(@Body RequestBody jsonBean);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Built once when the class loads and shared by all instances. Retrofit's built-in converters
     * already handle ResponseBody, so the two converter factories added here apply only to other
     * types, in the order they are added.
     */
    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Constant.serverUrl("https://biaodan.info"))//真实根地址
            .client(getOkHttpClient())//2.x写法 okhttpclient
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build();

    public static OkHttpClient getOkHttpClient() {
        // Connect and read timeouts are both three minutes. The interceptor below runs on every
        // request this client sends.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Copies each outgoing request and adds the "name" and "password" headers
                        // to the copy before sending it on.
                        Request request = chain.request().newBuilder().addHeader("name", "YOUR_API_NAME")
                                .addHeader("password", "YOUR_API_PASSWORD")
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();

        return httpClient;
    }

    /**
     * Gson writes these fields under their exact Java names, so renaming a field changes the key
     * the server receives.
     */
    public static class JsonBean {
        /**
         * json集合
         * ref：
         * FRMID：表单的参数
         * F10：手机号
         * F28：车牌号
         */
        String FRMID;
        String F10;
        String F28;
        String SHORTID;

        @Override
        public String toString() {
            return "JsonBean{" +
                    "FRMID='" + FRMID + '\'' +
                    ", F10='" + F10 + '\'' +
                    ", F28='" + F28 + '\'' +
                    ", SHORTID='" + SHORTID + '\'' +
                    '}';
        }

        public String getFRMID() {
            return FRMID;
        }

        public void setFRMID(String FRMID) {
            this.FRMID = FRMID;
        }

        public String getF10() {
            return F10;
        }

        public void setF10(String f10) {
            F10 = f10;
        }

        public String getF28() {
            return F28;
        }

        public void setF28(String f28) {
            F28 = f28;
        }

        public String getSHORTID() {
            return SHORTID;
        }

        public void setSHORTID(String SHORTID) {
            this.SHORTID = SHORTID;
        }
    }
}
