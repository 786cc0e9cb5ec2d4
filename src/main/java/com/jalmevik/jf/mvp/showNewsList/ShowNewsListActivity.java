/*
 * Shows the latest news as a pull-to-refresh list of titles. Dagger injects the presenter in
 * setupComponent, initData hands this activity to the presenter as its view, and initListener
 * starts a refresh whose onRefresh asks the presenter for news. The presenter answers through
 * showNewsList or showError, and each of them ends the refresh before updating the screen.
 * onDestroy detaches the view so that a late answer does not reach a destroyed activity.
 */
package com.jalmevik.jf.mvp.showNewsList;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.Bean.NewsList;
import com.jalmevik.jf.ui.adapter.CommonBaseAdapter;
import com.jalmevik.jf.ui.adapter.ViewHolder;

import javax.inject.Inject;

/**
 * 新闻列表（MVP 示例）：下拉时由 presenter 取最新新闻
 */
public class ShowNewsListActivity extends BaseActivity implements ShowNewsListContract.View {

    /**
     * Filled by the inject call in setupComponent and null until then, so setupComponent has to
     * run before initData or initListener touch it.
     */
    @Inject
    ShowNewsListPresenter showNewsListPresenter;

    @BindView(R.id.recyclerview)
    XRecyclerView mxRecyclerView;

    @Override
    public int initContentView() {
        return R.layout.activity_show_news_list;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        DaggerShowNewsListPresenterComponent.builder()
                .applicationComponent(applicationComponent)
                .showNewsListModule(new ShowNewsListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        mxRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mxRecyclerView.setPullRefreshEnabled(true);
    }

    @Override
    protected void initData() {
        showNewsListPresenter.attachView(this);
    }

    @Override
    protected void initListener() {
        // Load-more finishes at once without fetching anything, so only the pull-down refresh
        // loads data.
        mxRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                showNewsListPresenter.getLatestNews();
            }

            @Override
            public void onLoadMore() {
                mxRecyclerView.loadMoreComplete();
            }
        });
        // Starts a refresh from code, which calls onRefresh above and so sends the first request;
        // the presenter must already hold this view by then.
        mxRecyclerView.refresh();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showNewsList(NewsList newsList) {
        // The spinner stops first. Each answer then sets a new adapter that replaces the old one,
        // so the list only ever shows the latest batch.
        mxRecyclerView.refreshComplete();
        // 每条新闻一行，显示标题
        mxRecyclerView.setAdapter(new CommonBaseAdapter<NewsList.StoriesBean>(this, newsList.getStories(), false) {
            @Override
            protected int getItemLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            protected void convert(ViewHolder holder, NewsList.StoriesBean data, int position) {
                holder.setText(android.R.id.text1, data.getTitle());
            }
        });
    }

    @Override
    public void showError(Throwable t) {
        // The refresh also ends on failure; otherwise the spinner would keep running after a
        // failed request.
        mxRecyclerView.refreshComplete();
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy cancels the pending request, so its callbacks don't run
        // against a destroyed activity.
        showNewsListPresenter.detachView();
        super.onDestroy();
    }
}
