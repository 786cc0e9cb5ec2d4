/*
 * Lists the stored ChildDataBean rows and filters them by module name as the user types, colouring
 * each occurrence of the typed text in the results. initUi loads every row through DaoManager into
 * a ShowListAdapter with no keyword, so the first screen shows all names as plain text. Each text
 * change calls search, which queries again with a LIKE pattern. Only when rows come back does it
 * hand the keyword and the new list to the adapter and redraw.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.ChildDataBean;
import com.jalmevik.jf.ui.adapter.CommonBaseAdapter;
import com.jalmevik.jf.ui.adapter.OnItemClickListener;
import com.jalmevik.jf.ui.adapter.ViewHolder;
import com.jalmevik.jf.ui.dao.ChildDataBeanDao;
import com.jalmevik.jf.ui.dao.DaoManager;
import com.jalmevik.jf.utils.RouterUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FunctionSearchAc extends BaseActivity {
    @BindView(R.id.search_str)
    EditText searchEdit;
    @BindView(R.id.search_result_list)
    RecyclerView resultList;
    @BindView(R.id.back_iv)
    ImageView backIv;

    private LinearLayoutManager layoutManager;
    private ShowListAdapter showListAdapter;

    @Override
    public int initContentView() {
        return R.layout.activity_function_search;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // No filter is applied, so the list starts with every row in the table.
        List<ChildDataBean> allResultList = DaoManager.getChildBeansDao().queryBuilder().list();
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resultList.setLayoutManager(layoutManager);
        showListAdapter = new ShowListAdapter(this,allResultList,false);
        resultList.setAdapter(showListAdapter);
        showListAdapter.setOnItemClickListener(new OnItemClickListener<ChildDataBean>() {
            @Override
            public void onItemClick(ViewHolder holder, ChildDataBean item, int position) {
                // Tapping a row passes that ChildDataBean to RouterUtils.intentToOther, with this
                // activity as the starting context.
                RouterUtils.intentToOther(FunctionSearchAc.this,item);
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field skips search, so the list keeps its last results. Text of
                // only spaces is not empty here: it trims to "", and search("") builds the pattern
                // "%%", which matches every row and leaves the keyword empty, so the names show
                // uncoloured.
                if (!TextUtils.isEmpty(s)) {
                    search(s.toString().trim());
                }
            }
        });
    }

    public void search(String searchWord){
        List<ChildDataBean> list = DaoManager.getChildBeansDao().queryBuilder().where(
                ChildDataBeanDao.Properties.ModuleName.like("%"+searchWord+"%")
        ).list();
        // When nothing matches, the adapter keeps both its previous rows and its previous keyword,
        // so the screen does not go blank.
        if (list != null && list.size() > 0){
            // The keyword is set before notifyDataSetChanged because convert reads it on every
            // rebind.
            showListAdapter.setKeyWord(searchWord);
            showListAdapter.setNewData(list);
            showListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    public void onClick(View view) {

    }

    static class ShowListAdapter extends CommonBaseAdapter<ChildDataBean>{
        /**
         * Null until the first search; convert treats null and "" alike as no highlight.
         */
        private String mKeyword;

        public void setKeyWord(String keywrod){
            mKeyword = keywrod;
        }

        public ShowListAdapter(Context context, List<ChildDataBean> data, boolean isOpenLoadMore) {
            super(context, data, isOpenLoadMore);
        }

        @Override
        protected void convert(ViewHolder holder, ChildDataBean item, int position) {
            if (TextUtils.isEmpty(mKeyword)){
                holder.setText(R.id.result_text,item.getModuleName());
            }else{
                String text = item.getModuleName();
                SpannableString sText = matcherSearchText(ContextCompat.getColor(mContext,R.color.blue),text,mKeyword);
                TextView moduleName = (TextView)holder.getView(R.id.result_text);
                moduleName.setText(sText);
            }

        }

        /**
         * Both strings are lower-cased so matching ignores case while the spans go on the original
         * text: for the name "Dog License" and keyword "LI", the search runs on "dog license",
         * finds "li" at 4 to 6, and colours "Li" in the shown text. Each match gets its own
         * ForegroundColorSpan, since setting the same span object again would move it rather than
         * add a second one.
         */
        private SpannableString matcherSearchText(int color, String text, String keyword) {
            SpannableString spannable = new SpannableString(text);
            // the keyword is user input, so match it literally
            Pattern p = Pattern.compile(Pattern.quote(keyword.toLowerCase()));
            Matcher m = p.matcher(new SpannableString(text.toLowerCase()));
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spannable.setSpan(new ForegroundColorSpan(color), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.result_child_item;
        }
    }
}
