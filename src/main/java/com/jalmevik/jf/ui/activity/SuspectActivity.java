/*
 * Shows the detail of one suspect entry that arrives as the serializable extra "item_bean": its
 * title, its publish and update times, and its HTML content in a WebView. The "have seen him"
 * button opens the report screen with a fixed title and a flag made from that title with
 * PinyinUtils. When the extra is missing, the views stay empty.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.SuspectBean;
import com.pilot.common.utils.PinyinUtils;

/**
 * @describe 疑似嫌犯详情
 */
public class SuspectActivity extends BaseActivity {


    @BindView(R.id.html_text)
    TextView mHtmlText;
    @BindView(R.id.show_html)
    WebView mShowHtml;
    @BindView(R.id.suspect_title)
    TitleBar mSuspectTitle;
    @BindView(R.id.html_add_time)
    TextView mHtmlAddTime;
    @BindView(R.id.html_up_time)
    TextView mHtmlUpTime;

    @Override
    protected void initData() {

        SuspectBean.PdBean item_bean = (SuspectBean.PdBean) getIntent().getSerializableExtra("item_bean");
        if (item_bean != null) {
            mHtmlText.setText(TextUtils.isEmpty(item_bean.getTITLE()) ? "" : item_bean.getTITLE());
            // An empty time leaves its view blank instead of showing the label with no value.
            mHtmlAddTime.setText(TextUtils.isEmpty(item_bean.getADDTIME())?"":"发布时间:"+item_bean.getADDTIME());
            mHtmlUpTime.setText(TextUtils.isEmpty(item_bean.getUPTIME())?"":"更新时间:"+item_bean.getUPTIME());
            String html = item_bean.getCONTENT();
            // The content is wrapped in a minimal UTF-8 page; it is inserted as is, so any markup
            // in it is rendered.
            String data = "<!DOCTYPE html><html><head>" +
                    "<meta charset=\"UTF-8\">" +
                    "<title></title>" +
                    "</head>" +
                    "<body>" +
                    html +
                    "</body></html>";
            // A null base URL and history URL mean relative links in the content have no base to
            // resolve against.
            mShowHtml.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        mSuspectTitle.setTitle("你是我的眼");
        mSuspectTitle.setBack(true);
        findViewById(R.id.have_seen_him).setOnClickListener(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_suspect;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==  R.id.have_seen_him){
            Intent intent = new Intent(this, ReportActivity2.class);
            intent.putExtra("title","疑似嫌犯");
            // The flag is computed at run time from the same fixed string passed as the title.
            intent.putExtra("flag",getPinYinHeadChar("疑似嫌犯"));
            startActivity(intent);
        }
    }

    /**
     * Builds the result by looping over the characters in order and appending
     * PinyinUtils.getPingYin of each one; an empty string returns "".
     */
    public  static  String getPinYinHeadChar(String str) {

        String convert = "";
        for (int j = 0; j < str.length(); j++) {
            char word = str.charAt(j);
            convert += PinyinUtils.getPingYin(String.valueOf(word));
        }
        return convert;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
