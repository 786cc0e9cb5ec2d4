/*
 * Shows one community member's record, passed in through the launching Intent, and lets the user
 * phone that member. initUi binds the views and reads the serialized record from the "data" extra
 * into datas. initData then fills the text views, highlights the weekdays listed in the
 * service-time string, and loads the photo from the file server. initListener routes phone taps to
 * onClick. datas is the state these steps share, so initData and the phone tap do nothing without
 * it, and a call starts only after the CALL_PHONE permission is granted and the user confirms a
 * dialog.
 */
package com.jalmevik.jf.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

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
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * 说明：社区能人
 */

public class AblePeopleDetailActivity extends BaseActivity {

    @BindView(R.id.tb_able_people)
    TitleBar mTitleBar;
    @BindView(R.id.iv_apd_head_photo)
    ImageView iv_apd_head_photo;
    @BindView(R.id.iv_adp_name)
    TextView iv_adp_name;
    @BindView(R.id.tv_apd_sex)
    TextView tv_apd_sex;
    @BindView(R.id.tv_apd_location)
    TextView tv_apd_location;
    @BindView(R.id.tv_apd_phone)
    TextView tv_apd_phone;

    @BindView(R.id.tv_acp_week1)
    TextView tv_acp_week1;
    @BindView(R.id.tv_acp_week2)
    TextView tv_acp_week2;
    @BindView(R.id.tv_acp_week3)
    TextView tv_acp_week3;
    @BindView(R.id.tv_acp_week4)
    TextView tv_acp_week4;
    @BindView(R.id.tv_acp_week5)
    TextView tv_acp_week5;
    @BindView(R.id.tv_acp_week6)
    TextView tv_acp_week6;
    @BindView(R.id.tv_acp_week7)
    TextView tv_acp_week7;

    @BindView(R.id.tv_apd_duty)
    TextView tv_apd_duty;
    @BindView(R.id.tv_apd_skill)
    TextView tv_apd_skill;
    @BindView(R.id.tv_apd_detail)
    TextView tv_apd_detail;


    /**
     * Record read from the "data" extra in initUi. It stays null when the extra is missing, and
     * initData and onClick both check for that.
     */
    private CommunityPeopleResponse.ShequnengrenlistBean datas;

    @Override
    public int initContentView() {
        return R.layout.activity_able_people_detail;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {



    }

    @Override
    protected void initUi() {
        // Must run before any bound field is touched: ButterKnife finds
        // AblePeopleDetailActivity_ViewBinding, and its constructor assigns every @BindView field
        // from the window's view tree.
        ButterKnife.bind(this);

        mTitleBar.setTitle("详情信息");
        mTitleBar.setBack(true);


        Intent intent = getIntent();
        // The cast throws ClassCastException if the "data" extra holds a Serializable of a
        // different type.
        if (intent != null&&intent.hasExtra("data")){
            datas = (CommunityPeopleResponse.ShequnengrenlistBean) intent.getSerializableExtra("data");
        }



    }

    @Override
    protected void initData() {
        // Relies on initUi having set datas; when it is null every view keeps its layout defaults.
        if (datas!=null){


            iv_adp_name.setText("姓名："+datas.getNAME());
            String sex = datas.getSEX();
            // Sex is coded as a string: "1" shows male and "2" female; null or any other code
            // leaves the sex view untouched.
            if ("1".equals(sex)){
                tv_apd_sex.setText("性别：男");
            }else if ("2".equals(sex)){
                tv_apd_sex.setText("性别：女");
            }

            tv_apd_location.setText("小区："+datas.getCELL_SHORT());

            // Shown without a label; tapping this view starts the call flow in onClick.
            tv_apd_phone.setText(datas.getMOBILE());

            tv_apd_duty.setText("您的职业："+ datas.getOCCUPATION());
            tv_apd_skill.setText("你所擅长："+datas.getGOOD_AT());
            tv_apd_detail.setText(datas.getINTRODUCTION());

            // Service time is a comma-separated list of weekday labels, and a null value becomes
            // an empty array so the loop does nothing. For example "周一,周三" splits into two tokens
            // and highlights tv_acp_week1 and tv_acp_week3.
            String[] s = datas.getSERVICE_TIME() == null ? new String[0] : datas.getSERVICE_TIME().split(",");

            for (String s1 :s){
                // Each token must match a weekday label exactly; text with extra spaces, or any
                // other value, matches no case and is ignored. Highlighting only adds the selected
                // background and white text and never resets a cell.
                switch (s1){
                    case "周一":
                        tv_acp_week1.setBackgroundResource(R.drawable.bg_refuse_date_select);
                        tv_acp_week1.setTextColor(ContextCompat.getColor(AblePeopleDetailActivity.this, R.color.white));

                        tv_acp_week1.setTextColor(ContextCompat.getColor(AblePeopleDetailActivity.this, R.color.white));
                        break;
                    case "周二":
                        tv_acp_week2.setBackgroundResource(R.drawable.bg_refuse_date_select);
                        tv_acp_week2.setTextColor(ContextCompat.getColor(AblePeopleDetailActivity.this, R.color.white));

                        break;
                    case "周三":
                        tv_acp_week3.setBackgroundResource(R.drawable.bg_refuse_date_select);
                        tv_acp_week3.setTextColor(ContextCompat.getColor(AblePeopleDetailActivity.this, R.color.white));

                        break;
                    case "周四":
                        tv_acp_week4.setBackgroundResource(R.drawable.bg_refuse_date_select);
                        tv_acp_week4.setTextColor(ContextCompat.getColor(AblePeopleDetailActivity.this, R.color.white));

                        break;
                    case "周五":
                        tv_acp_week5.setBackgroundResource(R.drawable.bg_refuse_date_select);
                        tv_acp_week5.setTextColor(ContextCompat.getColor(AblePeopleDetailActivity.this, R.color.white));

                        break;
                    case "周六":
                        tv_acp_week6.setBackgroundResource(R.drawable.bg_refuse_date_select);
                        tv_acp_week6.setTextColor(ContextCompat.getColor(AblePeopleDetailActivity.this, R.color.white));

                        break;
                    case "周日":
                        tv_acp_week7.setBackgroundResource(R.drawable.bg_refuse_date_select);
                        tv_acp_week7.setTextColor(ContextCompat.getColor(AblePeopleDetailActivity.this, R.color.white));

                        break;
                }
            }
            String fileServer = SharedPreferencesUtils.getFileServer(AblePeopleDetailActivity.this);
            String photo = datas.getPHOTO();
            // Crops the photo with 20-pixel rounded corners and decodes it at 300 by 300 pixels.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300);
            // The image URL is the stored file-server prefix joined directly to the record's photo
            // path, with no separator added.
            Glide.with(AblePeopleDetailActivity.this).load(fileServer+photo).apply(requestOptions).into(iv_apd_head_photo);
        }
    }

    @Override
    protected void initListener() {
        // Routes taps on the phone view to onClick below.
        tv_apd_phone.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Opens AddCommunityPeopleActivity with the record under "data1" plus an "updates"
            // marker.
            case R.id.iv_apd_head_photo:
                Intent intent = new Intent(AblePeopleDetailActivity.this,AddCommunityPeopleActivity.class);
                intent.putExtra("data1",datas);
                intent.putExtra("updates","updates1");
                startActivity(intent);

                break;

            case R.id.tv_apd_phone:
                // No dialog is shown when there is no record or no mobile number.
                if (datas!=null&&datas.getMOBILE()!=null){
                    showPhoneCallDialog(datas.getMOBILE());
                }
                break;
        }
    }

    /**
     * 显示电话拨打Dialog
     * @param number  拨打的电话
     */
    private void showPhoneCallDialog(String number) {

        // ACTION_CALL dials directly and needs CALL_PHONE, so the dialog is built only once the
        // permission request reports a grant; a denial shows a toast instead.
        RxPermissions.getInstance(this).request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
            if (aBoolean) {
                final CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setTitle("是否拨打电话?").setMessage(number)
                        .setPositiveButton("确定", (dialog, which) -> {
                            // The call starts from the positive button, and the dialog is then
                            // dismissed; the negative button only dismisses it.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                            startActivity(intent);

                            builder.dismiss();
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            builder.dismiss();
                        });

                builder.create().show();
            } else {
                Toast.makeText(this, "示例应用需要获取拨打电话权限", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
