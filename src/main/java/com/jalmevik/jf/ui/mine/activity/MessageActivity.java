/*
 * Lists push messages stored in the local database. A tap marks a message read and opens it, and a
 * long press offers to delete it. getDataList is the single reload path: it queries all PushBean
 * rows, replaces mPushBeenList and builds a new MessageAdapter, or shows the empty image and a
 * toast when there are none. Taps open WebActivity when the message remark is "0", and an
 * AnnounceDialog otherwise. initUi must run before initData, because the loaders use the views it
 * finds.
 */
package com.jalmevik.jf.ui.mine.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.PushBean;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.ui.dao.DaoManager;
import com.jalmevik.jf.ui.dialog.AnnounceDialog;
import com.jalmevik.jf.ui.mine.adapter.MessageAdapter;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * 推送消息列表
 */
public class MessageActivity extends BaseActivity {
    private ListView listView;
    private MessageAdapter adapter;
    /**
     * Replaced as a whole by each getDataList call; listener positions index into it and stay in
     * step because the adapter is built from the same list.
     */
    private List<PushBean> mPushBeenList;
    private ImageView noneImg;

    @Override
    public int initContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void initUi() {
        TitleBar title_bar = (TitleBar) findViewById(R.id.tb_message);
        title_bar.setTitle("推送历史");
        title_bar.setBack(true);
        listView = (ListView) findViewById(R.id.lv_message);
        noneImg = (ImageView) findViewById(R.id.none_img);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        //从数据库取出历史消息
        getDataList();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            PushBean pushBean = mPushBeenList.get(position);
            //未读，改状态为已读并更新数据库
            if (!pushBean.getRead_flag()) {
                ContentValues values = new ContentValues();
                values.put("read_flag", true);
                pushBean.setRead_flag(true);
                // update writes the changed bean back, and the full reload that follows lets the
                // adapter show the new read state.
                DaoManager.getPushBeanDao().update(pushBean);
                //重新获取数据，刷新界面
                getDataList();
                adapter.notifyDataSetChanged();
            }
            //跳转H5或弹框
            if (!TextUtils.isEmpty(pushBean.getRemark()) && "0".equals(pushBean.getRemark())) {
                Intent intent = new Intent(MessageActivity.this, WebActivity.class);
                //拼接链接
                String pushUrl = pushBean.getUrl();
                String push_url = pushUrl;
                // A URL that contains "http" is used as is. Otherwise the user name, fixed sign,
                // TYPE and START values and the stored token are appended, each starting with '&'.
                if (!push_url.contains("http")) {
                    //不是完整的url，拼接一下
                    push_url = pushUrl + "&USERNAME=" + SharedPreferencesUtils.getUserName(MessageActivity.this) +
                            "&sign=news" +
                            "&TYPE=cell" +
                            "&START=2" +
                            "&FKEY="+ SharedPreferencesUtils.getPrefString(MessageActivity.this,"token",null);
                }
                intent.putExtra("push_url", push_url);
                //消息如果没有标题，默认显示"新闻详情"
                String msgTitle = pushBean.getTitle();
                if (TextUtils.isEmpty(msgTitle)) {
                    intent.putExtra("title", "新闻详情");
                } else {
                    // Titles over 15 characters keep their first 14 plus "...", so a 20-character
                    // title becomes 17 characters and a 15-character title stays whole.
                    if (msgTitle.length() > 15) {
                        msgTitle = msgTitle.substring(0, 14) + "...";
                    }
                    intent.putExtra("title", msgTitle);
                }
                startActivity(intent);
            } else {//跳弹框
                //消息如果没有标题，默认显示"金凤e家"
                String msgTitle = TextUtils.isEmpty(pushBean.getTitle()) ? "金凤e家" : pushBean.getTitle();
                showDialog(msgTitle, pushBean.getContent());
            }
        });
        // Returning true consumes the long press, so the normal item click does not also fire.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            new AlertDialog.Builder(MessageActivity.this)
                    .setTitle("删除").setMessage("确定删除这条记录吗?")
                    .setPositiveButton("确定", (dialog, which) -> {
                        //删除数据库字段，刷新界面
                        PushBean pushBean = mPushBeenList.get(position);
                        DaoManager.getPushBeanDao().delete(pushBean);
                        // When the last row is deleted, getDataList detaches the adapter and shows
                        // the empty state.
                        getDataList();
                    }).setNegativeButton("取消", (dialog, which) -> {
            }).show();
            return true;
        });
    }

    /**
     * 弹框
     */
    private void showDialog(String title, String content) {
        final AnnounceDialog announceDialog = new AnnounceDialog(this, title, content);
        Window dialogWindow = announceDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参值
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // For example, a 1080 px wide screen gives a dialog 920 px wide.
        p.width = d.widthPixels - 160; // 宽度设置为屏幕宽度减160像素
        p.x = 1;
        dialogWindow.setAttributes(p);
        Window window = announceDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.bottomDialog);
        announceDialog.show();
    }

    /**
     * 跟新历史数据列表
     */
    private void getDataList() {
        // Loads every stored PushBean; the query gives no filter and no ordering.
        mPushBeenList = DaoManager.getPushBeanDao().queryBuilder().build().list();
        if (mPushBeenList.size() > 0) {
            noneImg.setVisibility(View.GONE);
            // A fresh adapter is made on each reload and the field is reassigned, so code that
            // notifies adapter after calling this method reaches the new one.
            adapter = new MessageAdapter(this, mPushBeenList);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // 删掉最后一条后列表也要清空
            listView.setAdapter(null);
            noneImg.setVisibility(View.VISIBLE);
            Toast.makeText(MessageActivity.this, "暂无历史推送消息", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {

    }
}
