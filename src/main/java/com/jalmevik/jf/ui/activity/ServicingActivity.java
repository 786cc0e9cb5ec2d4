/*
 * Fetches the current user's service requests and shows them in a list, opening a detail screen
 * for a tapped row or a new-request screen from a button. initData reads the user id from shared
 * preferences, builds a Retrofit client with three-minute connect, write and read timeouts, and
 * requests the first page. onResume requests the list again, so it refreshes whenever the screen
 * comes back. Each successful response either fills the ListView through MyServicingAdapter and
 * stretches it to its full content height, or clears it and shows the empty prompt.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Bean.MyServiceBean;
import com.jalmevik.jf.ui.Bean.PropertyBean;
import com.jalmevik.jf.ui.adapter.MyServicingAdapter;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ServicingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_report)
    TextView mTvTitleReport;
    @BindView(R.id.my_servicing)
    Button mMyReport;
    @BindView(R.id.list_my_order)
    ListView mListMyOrder;
    @BindView(R.id.simple_prompt)
    TextView mSimplePrompt;
    Retrofit retrofit;
    private MyServicingAdapter mAdapter;
    private String userId, userName, token;
    private PropertyBean mPropertyBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        mSimplePrompt.setText("您还没有任何的服务请求哦，祝你生活愉快");
        // May be null if the launching intent carried no "property_model"; it is forwarded
        // unchanged when a new request is started.
        mPropertyBean = (PropertyBean) getIntent().getSerializableExtra("property_model");
    }

    @Override
    protected void onResume() {
        // Relies on initData having already built retrofit, because getMyList calls
        // retrofit.create.
        getMyList();
        super.onResume();
    }

    @Override
    protected void initData() {
        userId = SharedPreferencesUtils.getUserId(this);
        userName = SharedPreferencesUtils.getUserName(this);
        token = SharedPreferencesUtils.getKeyByUserName(this);
        OkHttpClient builder = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Constant.getBaseUrl(this))
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder)
                .build();
        getMyList();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Always asks for page "1" with a page size of "20", so at most the first twenty rows are ever
     * shown. Retrofit on Android runs the callbacks on the main thread, so they can touch views
     * directly.
     */
    public void getMyList() {
        retrofit.create(MyServiceList.class).getMyList(userId, "1", "20").enqueue(new Callback<MyServiceBean>() {
            @Override
            public void onResponse(Call<MyServiceBean> call, Response<MyServiceBean> response) {
                MyServiceBean response1 = response.body();
                // A null body, such as from an error status, is ignored and leaves the list and
                // prompt as they were.
                if (null != response1) {
                    List<MyServiceBean.EventreportlistBean> eventreportlist = response1.getEventreportlist();
                    // An empty list clears the old adapter and restores the prompt from initUi.
                    // The prompt text and adapter are replaced when rows arrive.
                    if (eventreportlist.size() > 0) {
                        mSimplePrompt.setText("没有更多的服务请求了，祝你生活愉快");
                        mAdapter = new MyServicingAdapter(ServicingActivity.this, eventreportlist);
                        mListMyOrder.setAdapter(mAdapter);
                        // Runs after setAdapter because it measures rows through the adapter it
                        // reads back from the list.
                        dealWidthOnlyOneLine(mListMyOrder);
                        mListMyOrder.setOnItemClickListener((parent, view, position, id) -> {
                            // Reads the item through mAdapter, which is the adapter for the rows
                            // currently shown.
                            MyServiceBean.EventreportlistBean item = (MyServiceBean.EventreportlistBean) mAdapter.getItem(position);
                            Intent intent = new Intent(ServicingActivity.this, ServiceFeedBackActivity.class);
                            Bundle bundle = new Bundle();
                            // ServiceFeedBackActivity must read the item under this exact key.
                            bundle.putSerializable("EventreportlistBean", item);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        });
                    } else {
                        mSimplePrompt.setText("您还没有任何的服务请求哦，祝你生活愉快");
                        mAdapter = null;
                        mListMyOrder.setAdapter(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyServiceBean> call, Throwable t) {
                // The list keeps whatever it showed before the failed request.
                Toast.makeText(ServicingActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 根据所有子项的高度设置listview的高度，使其完整显示
     */
    public void dealWidthOnlyOneLine(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        // getMyList calls this only after setting an adapter with at least one row, so the divider
        // term below never sees a count of zero.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();

        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        int left = 10, top = 10, right = 10, bottom = 10;
        ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
        listView.setLayoutParams(params);
    }

    /**
     * The title view is routed here too but has no case, so its clicks fall through to default and
     * do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_report, R.id.my_servicing})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.my_servicing:
                Intent intent = new Intent(ServicingActivity.this, ServicingReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("property_model", mPropertyBean);
                // The cell id comes from this screen's own launching intent and is passed on as
                // is, null if it was never set.
                String cellStr = getIntent().getStringExtra("cell_id_current");
                intent.putExtra("cell_id_current", cellStr);
                // Marks the request screen as opened from this list.
                intent.putExtra("way_flag", "second_flag");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public int initContentView() {
        return R.layout.activity_servicing;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    /**
     * Sends USER_ID, currentPage and showCount as form-encoded fields, and Gson maps the reply
     * into MyServiceBean.
     */
    interface MyServiceList {
        @FormUrlEncoded
        @POST("appfhadminserver/getAppreportlist.do?")
        Call<MyServiceBean> getMyList(@Field("USER_ID") String USER_ID, @Field("currentPage") String currentPage, @Field("showCount") String showCount);

    }
}
