/*
 * Shows a paged, pull-to-refresh list of announcements for one residential cell. When opened with
 * getType "home", it also fetches app announcements, which replace the list's adapter when that
 * reply arrives. initData gathers the cell id, user id, user name and token; initListener installs
 * the adapter and loading listener, then triggers a refresh. Refresh and load-more each wait one
 * second before requesting a page through getDataAll or getDataLocal, chosen by whether a user id
 * is stored. Replies append to the shared list and update the totals; a failed page rolls
 * currentPage back. Tapping an item opens a centred dialog with its title and content.
 */
package com.jalmevik.jf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.AppAnnounceResponse;
import com.jalmevik.jf.ui.Bean.HomeAnnounceResponse;
import com.jalmevik.jf.ui.adapter.AppAnnounceAdapter;
import com.jalmevik.jf.ui.dialog.AnnounceDialog;
import com.jalmevik.jf.ui.mine.adapter.AnnounceAdapter;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewNoticeActivity extends BaseActivity {

    @BindView(R.id.notice_list_view)
    XRecyclerView mNoticeListView;
    @BindView(R.id.tb_announcement)
    TitleBar mTbAnnouncement;
    /**
     * The same instance backs mAdapter. It is cleared only when page 1 returns rows, and otherwise
     * only grows.
     */
    private List<HomeAnnounceResponse.ListcellBean> list;
    private AnnounceAdapter mAdapter;
    /**
     * Starts at 1. Refresh resets it, and load-more advances it before the request is sent.
     */
    private int currentPage = 1;
    /**
     * totalPage and totalResult come from the last non-empty reply. Both are 0 until then, so
     * load-more sends nothing before the first page has loaded.
     */
    private int totalPage;
    private String cellId, userId, key, userName;//小区id，用户id，token，用户名
    private final int pageCount = 10;//单页显示数量
    private int totalResult;//总记录数

    @Override
    protected void initUi() {
        ButterKnife.bind(this);

        mTbAnnouncement.setBack(true);
        mTbAnnouncement.setTitle("通知公告");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mNoticeListView.setLayoutManager(linearLayoutManager);
        mNoticeListView.setPullRefreshEnabled(true);
        //下拉圈样式
        mNoticeListView.setRefreshProgressStyle(22);
        mNoticeListView.setLoadingMoreProgressStyle(7);
        mNoticeListView.setArrowImageView(R.drawable.iconfont_downgrey);
        mNoticeListView.getDefaultFootView().setLoadingHint("加载中");
        mNoticeListView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();

        // A non-empty cell_id extra takes precedence over the stored cell id.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("cell_id"))) {
            cellId = getIntent().getStringExtra("cell_id");
        } else {
            cellId = SharedPreferencesUtils.getCellID(this);
        }
        userId = SharedPreferencesUtils.getUserId(this);
        userName = SharedPreferencesUtils.getUserName(this);
        // The token preference has a null default, so a missing token is sent as null.
        key = SharedPreferencesUtils.getPrefString(NewNoticeActivity.this, "token", null);
        String info = getIntent().getStringExtra("getType");
        // Only the value "home" triggers app announcements. The cell list itself is loaded by the
        // refresh started in initListener, whatever this extra holds.
        if (!TextUtils.isEmpty(info)) {
            //若为“home”，则从首页传递数据
            if ("home".equals(info)) {
                //从主页进入，则获取应用公告
                getAnnounceApp();
            }
        }


    }

    /**
     * 全部小区数据加载
     */
    public void getDataAll(final int page, final int pageSize) {
        // Page and size are sent as strings, together with the fixed "cell" and "CELL" arguments
        // and the cell id. getDataLocal sends the same request with the same arguments.
        getRetrofitService().getHomeAnnounceData(key, userName, "cell", String.valueOf(page),
                String.valueOf(pageSize), cellId, "CELL").enqueue(new Callback<HomeAnnounceResponse>() {
            @Override
            public void onResponse(Call<HomeAnnounceResponse> call, Response<HomeAnnounceResponse> response) {
                // An empty or missing body leaves the list and totals untouched, so on a
                // refresh the previous rows stay visible. A load-more page is stepped back.
                if (response.body() != null && response.body().getListcell().size() > 0) {
                    // This checks the field currentPage, not the page argument, so a page-1 reply
                    // clears the list only if no load-more has advanced the page since.
                    if (currentPage == 1) {
                        list.clear();
                    }
                    //获取当前页数所对应的数据，添加并展示在recyclerView中
                    list.addAll(response.body().getListcell());
                    //更新数据，缓存后续用到的属性
                    totalPage = response.body().getTotalPage();
                    totalResult = response.body().getTotalResult();
                    mAdapter.notifyDataSetChanged();
                } else {
                    rollBackPage(page);
                }
            }

            @Override
            public void onFailure(Call<HomeAnnounceResponse> call, Throwable t) {
                t.printStackTrace();
                rollBackPage(page);
            }
        });
    }

    /**
     * 获取应用公告（主页跳转而来的信息）
     */
    public void getAnnounceApp() {
        getRetrofitWithToken().getHomeAnnounce()
                .enqueue(new Callback<AppAnnounceResponse>() {
                    @Override
                    public void onResponse(Call<AppAnnounceResponse> call, Response<AppAnnounceResponse> response) {
                        // Both the HTTP status and the body's resCode must be 200; otherwise the
                        // list keeps its current adapter.
                        if (response.code() == 200 && response.body() != null) {
                            AppAnnounceResponse appAnnounceResponse = response.body();
                            if (appAnnounceResponse.getResCode() == 200) {
                                List<AppAnnounceResponse.DataBean> data = appAnnounceResponse.getData();
                                AppAnnounceAdapter adapter = new AppAnnounceAdapter(NewNoticeActivity.this, data,
                                        false);
                                // This swaps out mAdapter, so later cell-list replies update an
                                // adapter that is no longer displayed.
                                mNoticeListView.setAdapter(adapter);
                                //设置点击监听

                                adapter.setOnItemClickListener((holder, dataBean, position) -> {
                                    //获取title,content,没有辅助属性
                                    String title = dataBean.getTitle();
                                    String content = dataBean.getContent();
                                    showDialog(title, content);
                                });
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<AppAnnounceResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * 本地小区数据加载
     */
    public void getDataLocal(final int page, int pageSize) {
        getRetrofitService().getHomeAnnounceData(key, userName, "cell", "" + page,
                "" + pageSize, cellId, "CELL").enqueue(new Callback<HomeAnnounceResponse>() {
            @Override
            public void onResponse(Call<HomeAnnounceResponse> call, Response<HomeAnnounceResponse> response) {
                if (response.body() != null && response.body().getListcell().size() > 0) {
                    if (currentPage == 1) {
                        list.clear();
                    }
                    //获取当前页数所对应的数据，添加并展示在recyclerView中
                    list.addAll(response.body().getListcell());
                    //更新数据，缓存后续用到的属性
                    totalPage = response.body().getTotalPage();
                    totalResult = response.body().getTotalResult();
                    mAdapter.notifyDataSetChanged();
                } else {
                    rollBackPage(page);
                }
            }

            @Override
            public void onFailure(Call<HomeAnnounceResponse> call, Throwable t) {
                t.printStackTrace();
                rollBackPage(page);
            }
        });
    }

    /**
     * Steps back only when page > 1 and currentPage still equals page. A page-1 refresh is never
     * rolled back, and a late reply for an older page leaves a newer currentPage alone. Example:
     * load-more sets currentPage to 3, that request fails, currentPage becomes 2, and the next
     * load-more asks for page 3 again.
     */
    private void rollBackPage(int page) {
        if (page > 1 && currentPage == page) {
            currentPage = page - 1;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initListener() {
        mNoticeListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Runs on the calling thread's looper after 1000 ms. The reset to page 1 and the
                // request both happen inside the delayed task.
                final Handler handler = new Handler(Looper.myLooper());
                handler.postDelayed(() -> {
                    //刷新时，从第一页开始
                    currentPage = 1;
                    //根据id区分《全部小区》与《本地小区》
                    if (TextUtils.isEmpty(userId)) {
                        getDataAll(currentPage, pageCount);
                    } else {
                        getDataLocal(currentPage, pageCount);
                    }
                    // Called right after the request is enqueued, so the refresh indicator closes
                    // before the reply arrives.
                    mNoticeListView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                final Handler handler = new Handler(Looper.myLooper());
                handler.postDelayed(() -> {
                    // Example: totalResult 25, totalPage 3, 20 rows loaded, currentPage 2, so page
                    // 3 is requested. Once 25 rows are loaded the check fails and nothing more is
                    // sent.
                    if (list.size() < totalResult && (currentPage < totalPage)) {
                        // The page is advanced before the request. A failed or empty reply steps
                        // it back, so that page is requested again on the next attempt.
                        currentPage += 1;
                        if (TextUtils.isEmpty(userId)) {
                            //全部小区
                            getDataAll(currentPage, pageCount);
                        } else {
                            //本地小区
                            getDataLocal(currentPage, pageCount);
                        }
                    }
                    // Closes the footer whether or not a page was requested.
                    mNoticeListView.loadMoreComplete();
                }, 1000);
            }
        });
        // The adapter wraps the same list instance, so addAll followed by notifyDataSetChanged
        // shows the new rows.
        mAdapter = new AnnounceAdapter(list, this);
        mNoticeListView.setAdapter(mAdapter);
        //刷新一下
        mNoticeListView.refresh();
        mAdapter.setOnItemClickListener(new AnnounceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                //列表的第一个元素 为加载动画对应的item 视为头部
                postion = postion - 1;
                // The dialog opens only when the adjusted position yields an item.
                HomeAnnounceResponse.ListcellBean cellBean = mAdapter.getItem(postion);
                //弹出框，获取数据
                if (cellBean != null) {
                    String title = cellBean.getTitle();
                    String content = cellBean.getContent();
                    showDialog(title, content);
                }
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_new_notice;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are also bound in initUi; each bind looks up the same ids again.
        ButterKnife.bind(NewNoticeActivity.this);
    }


    /**
     * 弹出框
     */
    private void showDialog(String title, String content) {
        // Width, gravity and animation are applied to the dialog window before show, so it opens
        // already sized and centred.
        final AnnounceDialog mBuilder = new AnnounceDialog(NewNoticeActivity.this, title, content);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mBuilder.getWindow().getAttributes(); //获取对话框当前的参数值
        params.width = display.getWidth() - 160; //宽度为屏幕宽度减160
        params.x = 1;
        mBuilder.getWindow().setAttributes(params);
        final Window window = mBuilder.getWindow();
        window.setGravity(Gravity.CENTER);//居中
        window.setWindowAnimations(R.style.bottomDialog);
        mBuilder.show();

    }
}
