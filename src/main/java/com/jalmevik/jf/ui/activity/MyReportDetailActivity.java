/*
 * Shows one report in detail, either a submitted event passed as "event_bean" or a saved draft
 * passed as "draft_bean", chosen by the "draft_id" extra. For events, initData fills the text
 * views, maps the status code to a label and loads up to three photos with Glide, keeping their
 * URLs so a tap opens them in BigImageAc. For drafts, it decodes the saved image files, hides the
 * status and opinion rows, and shows a resubmit button. That button posts the draft as a multipart
 * form through Retrofit and deletes the draft from the DAO session on success.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.MyApplication;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.MyReportListBean;
import com.jalmevik.jf.ui.Bean.ReportContentResponse;
import com.jalmevik.jf.ui.Bean.SaveToLocalBean2;
import com.jalmevik.jf.ui.Contract.ReportContentContract;
import com.jalmevik.jf.ui.Model.ReportPresenter;
import com.jalmevik.jf.ui.Module.ReportModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerReportPresenterComponent;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.loading.LoadingDialog;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyReportDetailActivity extends BaseActivity implements ReportContentContract.View, View.OnClickListener {

    @BindView(R.id.my_report_detail_title)
    TitleBar mMyReportDetailTitle;
    @BindView(R.id.report_name)
    TextView mReportName;
    @BindView(R.id.phone_number)
    TextView mPhoneNumber;
    @BindView(R.id.report_location)
    TextView mReportLocation;
    @BindView(R.id.report_date_time)
    TextView mReportDateTime;
    @BindView(R.id.report_content)
    TextView mReportContent;
    @BindView(R.id.close_options)
    TextView mCloseOptions;
    @BindView(R.id.show_img1)
    ImageView mShowImg1;
    @BindView(R.id.show_img2)
    ImageView mShowImg2;
    @BindView(R.id.show_img3)
    ImageView mShowImg3;
    @BindView(R.id.show_img4)
    ImageView mShowImg4;
    @BindView(R.id.report_thing_status)
    TextView mReportThingStatus;
    @BindView(R.id.report_state)
    TextView mReportEventStatus;
    @BindView(R.id.relative_state)
    RelativeLayout relativeState;
    @BindView(R.id.relative_opinion)
    RelativeLayout relativeOpinion;
    @BindView(R.id.report_commit_again)
    Button reportCommitAgain;
    @BindView(R.id.show_close_judge)
    TextView mCloseJudge;
    @BindView(R.id.show_close_opinion)
    TextView mCloseOpinion;
    @BindView(R.id.show_abolish_opinion)
    TextView mAbolishOpinion;
    @BindView(R.id.show_abolish_time)
    TextView mAbolishTime;
    @BindView(R.id.group_one)
    LinearLayout mGroupOne;
    @BindView(R.id.group_two)
    LinearLayout mGroupTwo;

    @BindView(R.id.amount_tree_state)
    RelativeLayout relativeLayoutAmount;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.amount_hint)
    TextView amountHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * MD5 hash of the value Constant.getToken gives for the stored user name, sent as the FKEY
     * form field on resubmit.
     */
    private String token;
    /**
     * Draft shown on the draft path, and the record deleted from the DAO session after a
     * successful resubmit.
     */
    SaveToLocalBean2 bean;
    /**
     * Decoded draft photos; a non-null bitmap also decides that its file is attached on resubmit,
     * so a file that fails to decode is neither shown nor uploaded.
     */
    private Bitmap bitmap1, bitmap2, bitmap3;
    private MultipartBody.Builder builder;
    /**
     * Full URLs of the submitted event's photos, handed to BigImageAc on tap; only set on the
     * event path.
     */
    private String img_url1, img_url2, img_url3;
    /**
     * Created anew on each resubmit click, then used by the Retrofit callbacks and by the
     * presenter callbacks.
     */
    LoadingDialog loadingDialog;
    /**
     * Settings handed to the loading dialog on each resubmit: its speed, its repeat count and its
     * load style.
     */
    private LoadingDialog.Speed speed = LoadingDialog.Speed.SPEED_TWO;
    int repeatTime = 0;
    int style = 1;


    /**
     * Injected by setupComponent through DaggerReportPresenterComponent, then attached to this
     * view in initUi.
     */
    @Inject
    ReportPresenter reportPresenter;

    @Override
    public int initContentView() {
        return R.layout.activity_my_report_detail;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        // Needs reportPresenter to be injected already by setupComponent.
        reportPresenter.attachView(this);
    }

    @Override
    protected void initData() {

        mMyReportDetailTitle.setTitle("详情");
        mMyReportDetailTitle.setBack(true);
        try {
            // If the user name lookup or the hashing throws, the stack trace is printed and token
            // keeps its earlier value, which is null on first load.
            token = CrcUtil.MD5(Constant.getToken(SharedPreferencesUtils.getUserName(MyReportDetailActivity.this)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        /** 获取用户名和userId */
        String userName = SharedPreferencesUtils.getUserName(MyReportDetailActivity.this);
        String userId = SharedPreferencesUtils.getUserId(MyReportDetailActivity.this);

        Intent intent = getIntent();
        // draft_id falls back to 999 when the extra is absent, so 999 selects the submitted-event
        // path and any other value the draft path.
        int draft_id = intent.getIntExtra("draft_id", 999);
        if (draft_id == 999) {

            // 事件列表详情
            MyReportListBean.EventreportlistBean b = (MyReportListBean.EventreportlistBean) getIntent().getSerializableExtra("event_bean");

            // 金额：有金额时展示，没有金额就不展示
            if (!TextUtils.isEmpty(b.getAMOUNTFEE()) && (!b.getAMOUNTFEE().equals("0"))) {
                relativeLayoutAmount.setVisibility(View.VISIBLE);
                amountHint.setVisibility(View.VISIBLE);
                yuan.setText(b.getAMOUNTFEE() + "元");
            } else {
                relativeLayoutAmount.setVisibility(View.GONE);
                amountHint.setVisibility(View.GONE);
            }

            //我上报的名字
            mReportName.setText(b.getNAME());

            //我上报的手机号码
            mPhoneNumber.setText(b.getMOBILE());

            //上报时间
            mReportDateTime.setText(b.getREPORT_DATE());

            //上报事件的位置
            mReportLocation.setText(b.getINCIDENT_ADDRESS());

            //上报单处理情况
            String event_STATE = b.getEVENT_STATE();
            // Codes "0" to "3" map to the four status labels; any other code leaves the view's
            // layout text in place.
            switch (event_STATE) {
                case "0":
                    mReportThingStatus.setText("处理中");
                    break;
                case "1":
                    mReportThingStatus.setText("办理完结");
                    break;
                case "2":
                    mReportThingStatus.setText("延期办理");
                    break;
                case "3":
                    mReportThingStatus.setText("转派办理");
                    break;
                default:
                    break;
            }

            //上报时的事件内容简片
            mReportContent.setText(b.getEVENT_CONTENT());

            //举证照片一
            if (b.getEVENT_IMG1() != null) {
                mShowImg1.setVisibility(View.VISIBLE);
                img_url1 = Objects.requireNonNull(SplashActivity.map.get("FILE_SERVER")).getGO_URL() + b.getEVENT_IMG1();
                Glide.with(this).load(img_url1).into(mShowImg1);
            }
            //举证照片二
            if (b.getEVENT_IMG2() != null) {
                mShowImg2.setVisibility(View.VISIBLE);
                img_url2 = Objects.requireNonNull(SplashActivity.map.get("FILE_SERVER")).getGO_URL() + b.getEVENT_IMG2();
                Glide.with(this).load(img_url2).into(mShowImg2);
            }
            //举证照片三
            if (b.getEVENT_IMG3() != null) {
                mShowImg3.setVisibility(View.VISIBLE);
                img_url3 = SplashActivity.map.get("FILE_SERVER").getGO_URL() + b.getEVENT_IMG3();
                Glide.with(this).load(img_url3).into(mShowImg3);
            }

            //办理结果
            if (!TextUtils.isEmpty(b.getENDTIME())) {
                mGroupOne.setVisibility(View.VISIBLE);
                mCloseOptions.setText(b.getENDTIME());
                mCloseJudge.setText(TextUtils.isEmpty(b.getBANLIRESULT()) ? "" : b.getBANLIRESULT());
                mCloseOpinion.setText(TextUtils.isEmpty(b.getENDNOTE()) ? "" : b.getENDNOTE());
            }
            //撤销信息
            if (!TextUtils.isEmpty(b.getCANCELTIME())) {
                mGroupTwo.setVisibility(View.VISIBLE);
                mAbolishTime.setText(b.getCANCELTIME());
                mAbolishOpinion.setText(TextUtils.isEmpty(b.getCANCELNOTE()) ? "" : b.getCANCELNOTE());
            }

        } else {
            //草稿箱bean对象
            bean = (SaveToLocalBean2) getIntent().getSerializableExtra("draft_bean");
            // Without a draft bean the method returns early, so the status rows stay as laid out
            // and no resubmit button appears.
            if (bean == null) {
                return;
            } else {
                relativeState.setVisibility(View.GONE);
                relativeOpinion.setVisibility(View.GONE);
            }

            //我上报的名字
            mReportName.setText(bean.getName());
            //我上报的手机号码
            mPhoneNumber.setText(bean.getPhone());
            //上报事件的位置
            mReportLocation.setText(bean.getAddress_name());
            //上报时间
            mReportDateTime.setText(bean.getSave_id());
            // 上报时候的事件内容简述
            mReportContent.setText(bean.getContent());
            //照片
            String img1 = bean.getImg1();
            // A path that is empty or decodes to null leaves the photo view hidden and the bitmap
            // null, which also keeps that file out of the upload.
            if (!TextUtils.isEmpty(img1)) {
                bitmap1 = BitmapFactory.decodeFile(img1);
                if (bitmap1 != null) {
                    mShowImg1.setVisibility(View.VISIBLE);
                    mShowImg1.setImageBitmap(bitmap1);
                }
            }

            String img2 = bean.getImg2();
            if (!TextUtils.isEmpty(img2)) {
                bitmap2 = BitmapFactory.decodeFile(img2);
                if (bitmap2 != null) {
                    mShowImg2.setVisibility(View.VISIBLE);
                    mShowImg2.setImageBitmap(bitmap2);
                }
            }

            String img3 = bean.getImg3();
            if (!TextUtils.isEmpty(img3)) {
                bitmap3 = BitmapFactory.decodeFile(img3);
                if (bitmap3 != null) {
                    mShowImg3.setVisibility(View.VISIBLE);
                    mShowImg3.setImageBitmap(bitmap3);
                }
            }

            reportCommitAgain.setVisibility(View.VISIBLE);
            // Each click builds a new dialog and a new form from the draft loaded in initData.
            reportCommitAgain.setOnClickListener(v -> {
                //初始化加载对话框
                Context context = MyReportDetailActivity.this;
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setLoadingText("正在提交")
                        .setSuccessText("上报成功")
                        .setFailedText("上报失败")
                        .setInterceptBack(false)
                        .setLoadSpeed(speed)
                        .setRepeatCount(repeatTime)
                        .setLoadStyle(style);

                // FKEY carries the hashed token and EVENT_STATE is always "0"; the user fields
                // come from shared preferences and the rest come from the draft.
                builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                builder.addFormDataPart("FKEY", token);
                builder.addFormDataPart("USERNAME", userName);
                builder.addFormDataPart("USER_ID", userId);

                builder.addFormDataPart("EVENT_STATE", "0");
                builder.addFormDataPart("EVENT_TYPE", bean.getEvent_type());
                builder.addFormDataPart("EVENT_CONTENT", bean.getContent());
                builder.addFormDataPart("INCIDENT_ADDRESS", bean.getAddress_name());
                builder.addFormDataPart("INCIDENT_LONGITUDE", bean.getAddress_lon());
                builder.addFormDataPart("INCIDENT_LATITUDE", bean.getAddress_lat());
                builder.addFormDataPart("MOBILE", bean.getPhone());
                builder.addFormDataPart("NAME", bean.getName());

                // Every photo goes under the same part name "file", one part per decoded bitmap,
                // so zero to three file parts are sent.
                if (bitmap1 != null) {
                    File file = new File(bean.getImg1());
                    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("file", file.getName(), fileBody);
                }
                if (bitmap2 != null) {
                    File file = new File(bean.getImg2());
                    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("file", file.getName(), fileBody);
                }
                if (bitmap3 != null) {
                    File file = new File(bean.getImg3());
                    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("file", file.getName(), fileBody);
                }

                // The button stays disabled while the request runs so a second tap cannot send the
                // draft twice; every callback branch enables it again.
                reportCommitAgain.setEnabled(false);
                // Only the parts of the built body are passed to reportData.
                List<MultipartBody.Part> partList = builder.build().parts();
                loadingDialog.show();
                getRetrofitService().reportData(partList).enqueue(new Callback<ReportContentResponse>() {
                    @Override
                    public void onResponse(Call<ReportContentResponse> call, Response<ReportContentResponse> response) {
                        // Success needs HTTP 200, a body, and pd.msg equal to "success"; any other
                        // outcome shows the dialog's failure text.
                        if (response.code() == 200 && response.body() != null) {
                            if ("success".equals(response.body().getPd().getMsg())) {
                                loadingDialog.loadSuccess();
                                reportCommitAgain.setEnabled(true);
                                ((MyApplication) getApplication()).getDaoSession().delete(bean);
                                MyReportDetailActivity.this.finish();
                            } else {
                                loadingDialog.loadFailed();
                                reportCommitAgain.setEnabled(true);
                            }
                        } else {
                            loadingDialog.loadFailed();
                            reportCommitAgain.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<ReportContentResponse> call, Throwable t) {
                        // Network or parsing errors replace the dialog's failure text with a
                        // message asking the user to contact an administrator.
                        t.printStackTrace();
                        loadingDialog.setFailedText("上报异常，请联系管理员");
                        loadingDialog.loadFailed();
                        reportCommitAgain.setEnabled(true);
                    }
                });
            });
        }

    }

    /**
     * Presenter success callback, matching the direct success branch: show success, enable the
     * button, delete the draft and close.
     */
    @Override
    public void reportSuccess(ReportContentResponse response) {
        loadingDialog.loadSuccess();
        reportCommitAgain.setEnabled(true);
        ((MyApplication) getApplication()).getDaoSession().delete(bean);
        MyReportDetailActivity.this.finish();
    }

    /**
     * Presenter failure callback; shows the failure state and enables resubmit again.
     */
    @Override
    public void reportFailure(Throwable throwable) {
        loadingDialog.loadFailed();
        reportCommitAgain.setEnabled(true);
    }

    @Override
    protected void initListener() {
        // Only the first three photo views respond to taps.
        mShowImg1.setOnClickListener(this);
        mShowImg2.setOnClickListener(this);
        mShowImg3.setOnClickListener(this);

    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // Builds the report presenter component from the app component, with a ReportModule tied
        // to this view, then injects reportPresenter.
        DaggerReportPresenterComponent.builder()
                .applicationComponent(appComponent)
                .reportModule(new ReportModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View view) {
        // Maps each tapped photo view to the URL stored for it in initData.
        switch (view.getId()) {
            case R.id.show_img1:
                ShowBitImg(img_url1);
                break;
            case R.id.show_img2:
                ShowBitImg(img_url2);
                break;
            case R.id.show_img3:
                ShowBitImg(img_url3);
                break;
            default:
                break;
        }
    }

    /**
     * Opens BigImageAc with the URL under the extra key "bitmap".
     */
    public void ShowBitImg(String imgUrl) {
        Intent intent = new Intent(MyReportDetailActivity.this, BigImageAc.class);
        intent.putExtra("bitmap", imgUrl);
        startActivity(intent);
    }
}
