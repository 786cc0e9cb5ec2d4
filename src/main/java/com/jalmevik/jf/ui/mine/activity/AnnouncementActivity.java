/*
 * Shows announcements fetched for the signed-in user and opens each one in a dialog when tapped.
 * initData reads the user name and token from shared preferences and the optional cell_id extra,
 * then makes one of two Retrofit requests. Each callback stores the returned list in the list
 * field and, if it is not empty, passes it to setData, which builds the recycler view, adapter and
 * click handler. Pull-to-refresh and load-more only close their indicators. Request failures are
 * printed and leave the screen without items.
 */
package com.jalmevik.jf.ui.mine.activity;

import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.HomeAnnounceResponse;
import com.jalmevik.jf.ui.dialog.AnnounceDialog;
import com.jalmevik.jf.ui.mine.adapter.AnnounceAdapter;
import com.jalmevik.jf.ui.unitWidget.recyclerviewDecoration.DividerItemDecoration;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnouncementActivity extends BaseActivity {

    @BindView(R.id.tb_announcement)
    TitleBar tbAnnouncement;
    @BindView(R.id.x_recyclerview_announcement)
    XRecyclerView mXRecyclerView;

    /**
     * Cell id from the launching intent. When it is set, announcements are requested for that cell
     * instead of through getAnnounce.
     */
    private String CellId;


    private List<HomeAnnounceResponse.ListcellBean> list = new ArrayList<>();

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        tbAnnouncement.setTitle("公告");
        tbAnnouncement.setBack(true);
    }

    /**
     * Called from the request callbacks with a non-empty list. The single-span vertical staggered
     * grid lays the items out as one column.
     */
    public void setData(List<HomeAnnounceResponse.ListcellBean> announce_list) {
        //设置布局管理器
        StaggeredGridLayoutManager staggeredGridLayoutManager = new 
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        AnnounceAdapter adapter = new AnnounceAdapter(announce_list, this);
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        adapter.setOnItemClickListener(new AnnounceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The click position is reduced by one before indexing, so position 1 opens the
                // first announcement.
                String titleName = announce_list.get(postion - 1).getTitle();
                String content = announce_list.get(postion - 1).getContent();
                showDidlog(titleName, content);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
                Log.d("TAG", "do nothing");
            }
        });
    }

    @Override
    protected void initData() {
        String name = SharedPreferencesUtils.getUserName(this);
        String token = SharedPreferencesUtils.getPrefString(this, "token", null);
        CellId = getIntent().getStringExtra("cell_id");
        // A missing cell_id extra selects the general announcement request. Otherwise the
        // cell-specific request is sent with CellId and "CELL".
        if (CellId == null) {
            getAnnounce(token, name);
        } else {
            getAnnounceData(token, name);
        }

    }

    public void getAnnounceData(String token, String name) {
        getRetrofitService().getHomeAnnounceData(token, name, "cell", "1", "20", CellId, "CELL").enqueue(new Callback<HomeAnnounceResponse>() {
            @Override
            public void onResponse(Call<HomeAnnounceResponse> call, Response<HomeAnnounceResponse> response) {
                HomeAnnounceResponse body = response.body();
                // Stops when there is no body or no list, so setData is never handed null from
                // here.
                if (body == null || body.getListcell() == null) {
                    return;
                }
                list = body.getListcell();
                if (list.size() > 0) {
                    setData(list);
                }
            }

            @Override
            public void onFailure(Call<HomeAnnounceResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void getAnnounce(String token, String name) {
        getRetrofitService().getAnnounce(token, name, "cell", "1", "20").enqueue(new Callback<HomeAnnounceResponse>() {
            @Override
            public void onResponse(Call<HomeAnnounceResponse> call, Response<HomeAnnounceResponse> response) {
                HomeAnnounceResponse body = response.body();
                if (body == null) {
                    return;
                }
                list = body.getListcell();
                if (list.size() > 0) {
                    setData(list);
                }
            }

            @Override
            public void onFailure(Call<HomeAnnounceResponse> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }

    @Override
    protected void initListener() {
        //刷新和加载更多的监听
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mXRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                mXRecyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_announcement;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    public void onClick(View view) {

    }

    private void showDidlog(String titleName, String content) {
        //dialog弹框
        AnnounceDialog announceDialog = new AnnounceDialog(this, titleName, content);
        Display d = getWindowManager().getDefaultDisplay();
        // requireNonNull throws if the dialog has no window. The dialog is made 160 pixels
        // narrower than the display and centered, with the bottomDialog window animation.
        WindowManager.LayoutParams p = Objects.requireNonNull(announceDialog.getWindow()).getAttributes();
        p.width = d.getWidth() - 160;
        p.x = 1;
        announceDialog.getWindow().setAttributes(p);
        Window window = announceDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        //设置窗口显示动画
        window.setWindowAnimations(R.style.bottomDialog);
        announceDialog.show();
    }
}
