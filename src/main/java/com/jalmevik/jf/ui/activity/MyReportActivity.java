/*
 * Shows one of two lists depending on the "flags" intent extra: the user's report history, fetched
 * from the server, or locally stored drafts read from the database session. The intent must carry
 * "flags", because equals is called on it directly. In "report_history" mode, initData builds the
 * request key and posts a form request through Retrofit. The response list is shown only when the
 * result code is "01" and the list has entries. In "report_failed" mode, onResume reloads the
 * drafts each time the screen comes back. Tapping an entry in either list opens
 * MyReportDetailActivity with that entry as a serializable extra.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.MyApplication;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.MyReportListBean;
import com.jalmevik.jf.ui.Bean.SaveToLocalBean;
import com.jalmevik.jf.ui.Bean.SaveToLocalBean2;
import com.jalmevik.jf.ui.adapter.MyReportFailedAdapter;
import com.jalmevik.jf.ui.adapter.MyReportListAdapter;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import widget.EmptyHintView;

public class MyReportActivity extends BaseActivity {
    /**
     * The four view fields are filled by ButterKnife.bind and must not be used before it runs.
     */
    @BindView(R.id.my_report_title)
    TitleBar mMyReportTitle;
    @BindView(R.id.report_history)
    ListView mReportHistory;
    @BindView(R.id.report_draft)
    ListView mReportDraft;
    @BindView(R.id.empty_hint_view)
    EmptyHintView emptyHintView;

    /**
     * Kept as a field so the item-click listener reads the list that the last successful response
     * installed.
     */
    private List<MyReportListBean.EventreportlistBean> eventreportlist;
    private String flags;

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_my_report;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        // This is the default title; initData replaces it in history mode.
        mMyReportTitle.setTitle("举报草稿箱");
        mMyReportTitle.setBack(true);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        flags = intent.getStringExtra("flags");
        String userId = SharedPreferencesUtils.getUserId(this);
        String userName = SharedPreferencesUtils.getUserName(MyReportActivity.this);
        // If hashing throws, fKey stays null and the history request is still sent with that
        // value.
        String fKey = null;
        try {
            fKey = CrcUtil.MD5(Constant.getToken(SharedPreferencesUtils.getUserName(MyReportActivity.this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only "report_history" triggers a request here; "report_failed" is handled in onResume,
        // and any other value leaves both lists untouched.
        if (flags.equals("report_history")) {
            mMyReportTitle.setTitle("举报历史记录");
            getReportHistory(userName, userId, fKey);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on every resume, not just once at creation, means the draft list reflects the
        // database each time the user returns to this screen.
        if (flags.equals("report_failed")) {
            List<SaveToLocalBean2> saveToLocalBeanList = ((MyApplication) getApplication()).getDaoSession().loadAll(SaveToLocalBean2.class);
            if (saveToLocalBeanList.size() > 0) {
                emptyHintView.setVisibility(View.GONE);
                mReportDraft.setVisibility(View.VISIBLE);
                DraftsAdapter draftsAdapter = new DraftsAdapter(this, saveToLocalBeanList);
                mReportDraft.setAdapter(draftsAdapter);
                // The lambda captures the list from this load, so position indexes the same list
                // the adapter shows.
                mReportDraft.setOnItemClickListener((adapterView, view, position, id) -> {
                    Intent intent = new Intent(MyReportActivity.this, MyReportDetailActivity.class);
                    SaveToLocalBean2 saveToLocalBean2 = saveToLocalBeanList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("draft_bean", saveToLocalBean2);
                    intent.putExtras(bundle);
                    // draft_id is the row position in the loaded list, not a database key; for
                    // example, the third row sends 2.
                    intent.putExtra("draft_id", position);
                    startActivity(intent);
                });
            } else {
                emptyHintView.setVisibility(View.VISIBLE);
                mReportDraft.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 91 shows SaveToLocalBean rows through MyReportFailedAdapter, a
            // different type from the SaveToLocalBean2 rows in onResume. onActivityResult runs
            // before onResume, which in "report_failed" mode then sets its own adapter on the same
            // list.
            case 91:
                List<SaveToLocalBean> saveToLocalBeanList = ((MyApplication) getApplication()).getDaoSession().loadAll(SaveToLocalBean.class);

                MyReportFailedAdapter myReportFailedAdapter = new MyReportFailedAdapter(this, saveToLocalBeanList);
                mReportDraft.setAdapter(myReportFailedAdapter);
                break;
        }
    }

    /**
     * A new Retrofit instance is built on each call; the Gson converter turns the response body
     * into MyReportListBean.
     */
    public void getReportHistory(String userName, String userId, String fKey) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        final MyService myService = retrofit.create(MyService.class);
        // Always asks for page "1" with a page size of "20" and an empty EVENT_STATE, so only that
        // first page is requested.
        Call<MyReportListBean> call = myService.getCall(userName, "1", "20", "", userId, fKey);
        // enqueue runs the request off the main thread, and Retrofit delivers the callbacks on
        // Android's main thread, so views can be changed inside them.
        call.enqueue(new Callback<MyReportListBean>() {
            @Override
            public void onResponse(Call<MyReportListBean> call, Response<MyReportListBean> response) {
                MyReportListBean myReportListBean = response.body();
                // body() is null for a non-success HTTP status or an empty body; result is then
                // null and nothing on screen changes.
                String result = myReportListBean == null ? null : myReportListBean.getResult();
                // Any result other than "01" leaves the lists and the empty hint as they were.
                if ("01".equals(result)) {
                    mReportHistory.setVisibility(View.VISIBLE);
                    eventreportlist = myReportListBean.getEventreportlist();
                    if (eventreportlist != null && eventreportlist.size() > 0) {
                        emptyHintView.setVisibility(View.GONE);
                        MyReportListAdapter myReportListAdapter = new MyReportListAdapter(MyReportActivity.this, eventreportlist);
                        mReportHistory.setAdapter(myReportListAdapter);
                        mReportHistory.setOnItemClickListener((adapterView, view, position, id) -> {
                            MyReportListBean.EventreportlistBean eventreportlistBean = eventreportlist.get(position);
                            Intent intent = new Intent(MyReportActivity.this, MyReportDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("event_bean", eventreportlistBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        });
                    } else {
                        emptyHintView.setVisibility(View.VISIBLE);
                        mReportHistory.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyReportListBean> call, Throwable t) {
                // Network or parsing failures are only logged; the screen gives the user no sign
                // of them.
                t.printStackTrace();
            }
        });
    }

    public interface MyService {
        /**
         * The relative path is resolved against Constant.BASE_URL, and each argument is sent as a
         * form field under the given name.
         */
        @POST("app/getAppchaoyangreportlist.do?")
        @FormUrlEncoded
        Call<MyReportListBean> getCall(@Field("USERNAME") String userName, @Field("currentPage") String currentPage, @Field("showCount") String showCount,
                                       @Field("EVENT_STATE") String eventState, @Field("USER_ID") String userId, @Field("FKEY") String fKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
