/*
 * Searches news by title and lists the matches. initData attaches the injected SearchPresenter and
 * reads the stored user name and key. A search starts from the button or the keyboard's search
 * action. It trims the input, rejects empty text, stores the text as keyword and requests the
 * first page of 20 results. searchSuccess shows either an empty notice or a SearchNewsListAdapter
 * that highlights keyword, and tapping a row opens that item in WebActivity.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CommonUtil;
import com.jalmevik.jf.ui.Bean.SearchResponse;
import com.jalmevik.jf.ui.Contract.SearchContract;
import com.jalmevik.jf.ui.Model.SearchPresenter;
import com.jalmevik.jf.ui.Module.SearchModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerSearchPresenterComponent;
import com.jalmevik.jf.ui.adapter.SearchNewsListAdapter;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 首页搜索：按标题搜索资讯，结果里的关键字高亮，点开进入新闻详情（WebActivity，flag "1"）
 */
public class SearchActivity extends BaseActivity implements SearchContract.View {

    /**
     * Injected by the component built in setupComponent.
     */
    @Inject
    SearchPresenter searchPresenter;

    private EditText mSearchEdit;
    private ListView mSearchList;
    private TextView mSearchEmpty;
    /**
     * userName and key are read once in initData and reused for every search on this screen.
     */
    private String userName;
    private String key;
    /**
     * The last accepted query. It is set before the request goes out, because the adapter built in
     * searchSuccess highlights this value.
     */
    private String keyword;

    @Override
    public int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        DaggerSearchPresenterComponent.builder()
                .applicationComponent(applicationComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initUi() {
        mSearchEdit = findViewById(R.id.search_edit);
        mSearchList = findViewById(R.id.search_list);
        mSearchEmpty = findViewById(R.id.search_empty);
    }

    @Override
    protected void initData() {
        searchPresenter.attachView(this);
        userName = SharedPreferencesUtils.getUserName(this);
        key = SharedPreferencesUtils.getKeyByUserName(this);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.search_back).setOnClickListener(this);
        findViewById(R.id.search_button).setOnClickListener(this);
        mSearchEdit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Returning true consumes the search action. Any other action returns false and keeps
            // the keyboard's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_button:
                search();
                break;
            default:
                break;
        }
    }

    /**
     * 参数依次为 USERNAME、title、currentPage、showCount、FKEY
     */
    private void search() {
        String text = mSearchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a non-empty query replaces keyword, so rejected blank input keeps the previous
        // highlight word.
        keyword = text;
        CommonUtil.hideSoftKeyboard(this);
        // Always requests page "1" with "20" items; this screen does not page further.
        searchPresenter.getSearch(userName, keyword, "1", "20", key);
    }

    @Override
    public void searchSuccess(SearchResponse resp) {
        // A null response, a null list and an empty list all count as no results.
        List<SearchResponse.PdnewBean> list = resp == null ? null : resp.getPdnew();
        if (list == null || list.isEmpty()) {
            mSearchList.setVisibility(View.GONE);
            mSearchEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mSearchEmpty.setVisibility(View.GONE);
        mSearchList.setVisibility(View.VISIBLE);
        SearchNewsListAdapter adapter = new SearchNewsListAdapter(this, keyword);
        adapter.setItemList(list);
        mSearchList.setAdapter(adapter);
        // The listener captures this response's list, so a tapped position indexes the same list
        // the adapter shows. A later search replaces both the adapter and the listener.
        mSearchList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(SearchActivity.this, WebActivity.class);
            // WebActivity receives flag "1", the tapped item itself and its position as a string.
            // For example, the third row sends start "2".
            intent.putExtra("flag", "1");
            intent.putExtra("newBean", list.get(position));
            intent.putExtra("start", "" + position);
            startActivity(intent);
        });
    }

    @Override
    public void searchFailure(Throwable t) {
        // A failure only informs the user; any earlier results stay on screen.
        t.printStackTrace();
        Toast.makeText(this, "搜索失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the attachView call in initData.
        searchPresenter.detachView();
        super.onDestroy();
    }
}
