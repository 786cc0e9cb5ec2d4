/*
 * Shows the details of one community worker, whose record arrives as a serializable extra under
 * "data". initUi binds the views, sets up the title bar and reads the record. initData relies on
 * both of those, so it must run after initUi. It loads the photo from the file server and fills
 * the labelled text fields. Tapping the contact line asks for the CALL_PHONE permission, and once
 * it is granted a confirm dialog places the call.
 */
package com.jalmevik.jf.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.CustomDialog;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.CommunityPeopleResponse;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 社区工作者详情界面
 */
public class CommunnityWorkerActivity extends BaseActivity {

    @BindView(R.id.tb_community_worker)
    TitleBar mTitleBar;
    @BindView(R.id.iv_cw_head_photo)
    ImageView iv_cw_head_photo;
    @BindView(R.id.iv_cw_name)
    TextView iv_cw_name;
    @BindView(R.id.iv_cw_sex)
    TextView iv_cw_sex;
    @BindView(R.id.iv_cw_community)
    TextView iv_cw_community;
    @BindView(R.id.iv_ac_lv_time)
    TextView iv_ac_lv_time;
    @BindView(R.id.tv_cw_post)
    TextView tv_cw_post;
    @BindView(R.id.tv_cw_duty)
    TextView tv_cw_duty;
    @BindView(R.id.tv_cw_range)
    TextView tv_cw_range;

    /**
     * Worker record read from the launching intent; it stays null when the intent carries no
     * "data" extra.
     */
    private CommunityPeopleResponse.GriduserlistBean datas;

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_communnity_worker;
    }

    @Override
    protected void initUi() {
        // Binding has to happen before the title bar calls, because mTitleBar and the other bound
        // fields are null until then.
        ButterKnife.bind(this);
        mTitleBar.setTitle("详情信息");
        mTitleBar.setBack(true);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("data")) {
            // The extra must be a GriduserlistBean; any other Serializable stored under "data"
            // makes this cast throw ClassCastException.
            datas = (CommunityPeopleResponse.GriduserlistBean) intent.getSerializableExtra("data");
        }
    }

    @Override
    protected void initData() {
        // The photo URL is the FILE_SERVER base URL followed by the record's photo path, joined by
        // plain concatenation: base "B/" and photo "p.jpg" give "B/p.jpg".
        String go_URL = SplashActivity.map.get("FILE_SERVER").getGO_URL();
        String photo = datas.getPHOTO() ;
        // Rounds the corners with a radius of 20 pixels and sizes the image to 300 by 300.
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20))
                .override(300,300);
        Glide.with(this).load(go_URL + photo).apply(mRequestOptions).into(iv_cw_head_photo);

        iv_cw_name.setText("姓名：" + datas.getNAME());
        String sex = datas.getSEX();
        // An empty or null sex code leaves the view with its layout text. "1" shows male, "2"
        // shows female, and any other code shows the bare label.
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("1")) {
                iv_cw_sex.setText("性别：男");
            } else if (sex.equals("2")) {
                iv_cw_sex.setText("性别：女");
            } else {
                iv_cw_sex.setText("性别：");
            }
        }
        iv_cw_community.setText("社区：" + datas.getCELL_SHORT());
        iv_ac_lv_time.setText("联系方式：" + datas.getMOBILE());
        // Appending "" converts through String.valueOf, so a null job, duty or jurisdiction is
        // shown as the text "null".
        tv_cw_post.setText(datas.getJOB()+"");
        tv_cw_duty.setText(datas.getDUTY()+"");
        tv_cw_range.setText(datas.getJURISDICTION()+"");

        iv_ac_lv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read again at tap time; an empty or null mobile makes the tap do
                // nothing.
                if (!TextUtils.isEmpty(datas.getMOBILE())) {
                    showCallTips(datas.getMOBILE());
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Requests CALL_PHONE through RxPermissions, and the callback receives true only when it is
     * granted. The dialog appears only in that case; otherwise a short toast says the permission
     * is needed.
     */
    public void showCallTips(String phone) {
        RxPermissions.getInstance(this).request(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean mPermission) {
                        if (mPermission) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(CommunnityWorkerActivity.this);
                            builder.setTitle("是否拨打电话?")
                                    .setMessage(phone)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // ACTION_CALL dials at once instead of opening the
                                            // dialer, and it needs the CALL_PHONE permission
                                            // granted above.
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                            startActivity(intent);
                                            // The dialog is closed through the builder, which
                                            // keeps the reference to the dialog it created.
                                            builder.dismiss();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            builder.dismiss();
                                        }
                                    });
                            builder.create().show();
                        } else {
                            Toast.makeText(CommunnityWorkerActivity.this, "金凤e家需要获取拨打电话权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
