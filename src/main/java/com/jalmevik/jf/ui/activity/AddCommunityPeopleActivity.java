/*
 * Collects a community skilled-person profile and submits it as one multipart form to
 * getMyCommunityNew. The profile holds name, sex, phone, cell, occupation, skills, introduction,
 * chosen service days, a cropped head photo and two compressed ID card images. When the intent
 * carries an "updates" extra with a "data" record, the screen pre-fills from that record and
 * submits with TYPE "update"; otherwise it submits with TYPE "add" and both ID card images are
 * required. The head photo goes through an action sheet, then the gallery or camera, then a crop
 * whose bitmap is saved to a file and stored in mapHead. The ID card images go through PhotoPicker
 * and Luban compression into mapIdcard or mapIdcard2, chosen by imageType. The cell comes from
 * CommunityActivity, and onClick reads the shared state in sex, week, cellId and the three maps
 * when it builds the form.
 */
package com.jalmevik.jf.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.ImageItem;
import com.jalmevik.jf.ui.Bean.MyCommunityResponse;
import com.jalmevik.jf.ui.loading.LoadingDialog;
import com.jalmevik.jf.ui.unitWidget.ActionSheet;
import com.jalmevik.jf.uploadPhoto.Luban;
import com.jalmevik.jf.uploadPhoto.OnCompressListener;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.DateUtil;
import com.jalmevik.jf.utils.FileUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCommunityPeopleActivity extends BaseActivity {
    @BindView(R.id.tb_add_community_people)
    TitleBar mTitleBar;
    @BindView(R.id.et_acp_name)
    EditText et_acp_name;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.rb_acp_male)
    RadioButton rb_acp_male;
    @BindView(R.id.rb_acp_female)
    RadioButton rb_acp_female;
    @BindView(R.id.et_acp_phone)
    EditText et_acp_phone;
    /**
     * Declared as a TextView, not an editor: tapping it opens CommunityActivity, and the returned
     * cell name is written back here while the cell id goes to cellId.
     */
    @BindView(R.id.et_acp_location)
    TextView et_acp_location;
    @BindView(R.id.et_acp_duty)
    EditText et_acp_duty;
    @BindView(R.id.iv_acp_idcard)
    ImageView iv_acp_idcard;
    @BindView(R.id.iv_acp_idcard2)
    ImageView iv_acp_idcard2;
    @BindView(R.id.iv_acp_head_photo)
    ImageView iv_acp_head_photo;
    @BindView(R.id.et_acp_skill)
    EditText et_acp_skill;
    @BindView(R.id.et_acp_detail)
    EditText et_acp_detail;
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
    @BindView(R.id.btn_acp_commit)
    Button btn_acp_commit;
    @BindView(R.id.ll_acp_idcard)
    LinearLayout ll_acp_idcard;
    /**
     * Shares its click branch with iv_acp_head_photo, so both start the same head-photo flow.
     */
    @BindView(R.id.tv_acp_edit)
    TextView tv_acp_edit;


    /**
     * Maps a file name to its upload body. It is cleared before every put, so it holds at most one
     * head photo, sent as the "photo" part on commit.
     */
    private final Map<String, RequestBody> mapHead = new HashMap<>();
    /**
     * Front ID card image, sent as the "file" part. In add mode an empty map blocks submission.
     */
    private final Map<String, RequestBody> mapIdcard = new HashMap<>();
    /**
     * Back ID card image, sent as the "file1" part. In add mode an empty map blocks submission.
     */
    private final Map<String, RequestBody> mapIdcard2 = new HashMap<>();
    public Button camera, cancel;
    /**
     * Request codes for the camera and the gallery. The crop uses 4 and the cell picker uses 32,
     * and onActivityResult also has a branch for 3.
     */
    public static final int PHOTO_REQUEST_TAKE_PHOTO = 1;
    public static final int PHOTO_REQUEST_GALLERY = 2;
    /**
     * Only its nullness matters: non-null selects the update submission path, and null selects the
     * add path with its image checks.
     */
    private String updates;
    /**
     * Record being edited, read from the "data" extra. It stays null in add mode, and then no
     * field is pre-filled.
     */
    private MyCommunityResponse.PdBean.MyshequnengrenlistBean datas;
    /**
     * "1" for male and "2" for female. It is set once in initData and then kept in step by the
     * radio group listener.
     */
    private String sex = "";
    /**
     * Stays empty in add mode and is sent as SHEQUNENGREN_ID either way.
     */
    private String SHEQUNENGREN_ID = "";

    /**
     * Names the image target being picked. Only the "头像" value is checked, in the crop result
     * branch.
     */
    private String flag;
    /**
     * Paths of the last compressed front and back ID images. showResult redraws each preview
     * whenever its path is non-null, not only the one just picked.
     */
    private String absolutePath;
    private String absolutePath2;

    // true 表示该天未选中
    private final boolean[] week = {true, true, true, true, true, true, true};
    /**
     * Created only in the update branch of commit, so the add callbacks check it for null before
     * use.
     */
    private LoadingDialog loadingDialog;
    public String photoFilePath;// 头像存储路径
    /**
     * Camera output file, built in initData. The same file is then handed to the crop step.
     */
    private File tempFile = null;
    /**
     * Set to 1 or 2 just before PhotoPicker starts. showResult reads it later, when Luban reports
     * success, to pick the target map.
     */
    private int imageType = 0;
    /**
     * Holds the cell of the edited record or the one picked from CommunityActivity. When empty or
     * null at submit, the cell id saved in SharedPreferences is sent instead.
     */
    private String cellId;

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        mTitleBar.setTitle("添加社区能人");
        mTitleBar.setBack(true);
    }

    @Override
    protected void initData() {
        // 拍照输出文件
        tempFile = new File(FileUtils.getImageDownloadDir(this) + "" + FileUtils.getValue(AddCommunityPeopleActivity.this, "image") + ".png");

        //获取修改数据
        Intent intent = getIntent();
        if (intent != null) {
            // "data" is read only when "updates" is present, so a "data" extra alone leaves the
            // screen in add mode.
            if (intent.hasExtra("updates")) {
                updates = intent.getStringExtra("updates");
                datas = (MyCommunityResponse.PdBean.MyshequnengrenlistBean) intent.getSerializableExtra("data");
            }
        }
        // Edit mode: copies each record field into its view and marks the stored service days as
        // selected.
        if (datas != null) {
            mTitleBar.setTitle("编辑信息");
            // Keeping the record's cell means an edit sends the same CELL_ID unless the user picks
            // a new cell.
            cellId=datas.getCELL_ID();
            SHEQUNENGREN_ID = datas.getSHEQUNENGREN_ID();
            et_acp_name.setText(datas.getNAME());
            String sex = datas.getSEX();
            // Any SEX value other than "1" or "2" leaves both buttons unchecked, so the check
            // below falls back to sex "2".
            if ("1".equals(sex)) {
                rb_acp_male.setChecked(true);
            }else if ("2".equals(sex)){
                rb_acp_female.setChecked(true);
            }
            et_acp_location.setText(datas.getCELL_SHORT());
            et_acp_phone.setText(datas.getMOBILE());
            et_acp_duty.setText(datas.getOCCUPATION());
            et_acp_skill.setText(datas.getGOOD_AT());
            et_acp_detail.setText(datas.getINTRODUCTION());
            String SERVICE_TIME = datas.getSERVICE_TIME();
            // Null becomes an empty list. Tokens must match a weekday name exactly, so "周一,周三"
            // marks week[0] and week[2], while " 周三" with a leading space or any unknown token is
            // skipped.
            for (String split1 : SERVICE_TIME == null ? new String[0] : SERVICE_TIME.split(",")) {
                switch (split1) {
                    case "周一":
                        week[0] = false;
                        tv_acp_week1.setBackgroundResource(R.drawable.bg_refuse_date_select);
                        tv_acp_week1.setTextColor(ContextCompat.getColor(this, R.color.white));
                        break;
                    case "周二":
                        week[1] = false;
                        tv_acp_week2.setBackgroundResource(R.drawable.bg_refuse_date_select);
                        tv_acp_week2.setTextColor(ContextCompat.getColor(this, R.color.white));
                        break;
                    case "周三":
                        week[2] = false;
                        tv_acp_week3.setBackgroundResource(R.drawable.bg_refuse_date_select);
                        tv_acp_week3.setTextColor(ContextCompat.getColor(this, R.color.white));
                        break;
                    case "周四":
                        week[3] = false;
                        tv_acp_week4.setBackgroundResource(R.drawable.bg_refuse_date_select);
                        tv_acp_week4.setTextColor(ContextCompat.getColor(this, R.color.white));
                        break;
                    case "周五":
                        week[4] = false;
                        tv_acp_week5.setBackgroundResource(R.drawable.bg_refuse_date_select);
                        tv_acp_week5.setTextColor(ContextCompat.getColor(this, R.color.white));
                        break;
                    case "周六":
                        week[5] = false;
                        tv_acp_week6.setBackgroundResource(R.drawable.bg_refuse_date_select);
                        tv_acp_week6.setTextColor(ContextCompat.getColor(this, R.color.white));
                        break;
                    case "周日":
                        week[6] = false;
                        tv_acp_week7.setBackgroundResource(R.drawable.bg_refuse_date_select);
                        tv_acp_week7.setTextColor(ContextCompat.getColor(this, R.color.white));
                        break;
                }
            }
            // Server prefix that is joined to each relative image path before Glide loads it.
            String fileServer = SharedPreferencesUtils.getFileServer(this);


            String photo = datas.getPHOTO();
            // An empty path clears the view. Glide's clearDiskCache must run off the main thread,
            // which is why it is started on a new Thread.
            if (!TextUtils.isEmpty(photo))
                Glide.with(this).load(fileServer + photo).into(iv_acp_head_photo);
            else{
                new Thread(Glide.get(this)::clearDiskCache).start();
                iv_acp_head_photo.setImageDrawable(null);
            }

            String idcard_IMG1 = datas.getIDCARD_IMG1();
            if(!TextUtils.isEmpty(idcard_IMG1)){
                Glide.with(this).load(fileServer + idcard_IMG1).into(iv_acp_idcard);
            }else{
                new Thread(Glide.get(this)::clearDiskCache).start();
                iv_acp_idcard.setImageDrawable(null);
            }

            String idcard_IMG2 = datas.getIDCARD_IMG2();
            if(!TextUtils.isEmpty(idcard_IMG2))
                Glide.with(this).load(fileServer + idcard_IMG2).into(iv_acp_idcard2);
            else{
                new Thread(Glide.get(this)::clearDiskCache).start();
                iv_acp_idcard2.setImageDrawable(null);
            }
        }

        //性别选择
        if (rb_acp_male.isChecked()) {
            sex = "1";
        } else {
            sex = "2";
        }
        // Only changes that happen after this line update sex; the ids are compared against the
        // two bound buttons.
        rg_sex.setOnCheckedChangeListener((group, checkedId) -> {
            if (rb_acp_male.getId() == checkedId) {
                sex = "1";
            } else if (rb_acp_female.getId() == checkedId) {
                sex = "2";
            }
        });
    }

    @Override
    protected void initListener() {
        // Every listed view goes to onClick, which branches on the view id.
        btn_acp_commit.setOnClickListener(this);
        iv_acp_head_photo.setOnClickListener(this);
        tv_acp_edit.setOnClickListener(this);
        et_acp_location.setOnClickListener(this);
        iv_acp_idcard.setOnClickListener(this);
        iv_acp_idcard2.setOnClickListener(this);
        tv_acp_week1.setOnClickListener(this);
        tv_acp_week2.setOnClickListener(this);
        tv_acp_week3.setOnClickListener(this);
        tv_acp_week4.setOnClickListener(this);
        tv_acp_week5.setOnClickListener(this);
        tv_acp_week6.setOnClickListener(this);
        tv_acp_week7.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_acp_commit:
                // Repeated taps within the debounce window of CommonUtils.isFastClick are dropped
                // before any validation.
                if(CommonUtils.isFastClick()){
                    return;
                }
                // Fields are checked in screen order. The first empty or invalid one shows a toast
                // and stops the commit.
                String name = et_acp_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phone = et_acp_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!CommonUtils.checkPhone(phone)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                String dutyDesc = et_acp_duty.getText().toString().trim();
                if (TextUtils.isEmpty(dutyDesc)) {
                    Toast.makeText(this, "请填写您的职业", Toast.LENGTH_SHORT).show();
                    return;
                }
                String skillDesc = et_acp_skill.getText().toString().trim();
                if (TextUtils.isEmpty(skillDesc)) {
                    Toast.makeText(this, "请填写您所擅长", Toast.LENGTH_SHORT).show();
                    return;
                }
                String detail = et_acp_detail.getText().toString().trim();
                if (TextUtils.isEmpty(detail)) {
                    Toast.makeText(this, "请填写详情描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each selected day adds ",name" in Monday-to-Sunday order, whatever order the
                // user tapped them in.
                StringBuilder stringBuilder = new StringBuilder();
                if (!week[0]) {
                    stringBuilder.append(",周一");
                }
                if (!week[1]) {
                    stringBuilder.append(",周二");
                }
                if (!week[2]) {
                    stringBuilder.append(",周三");
                }
                if (!week[3]) {
                    stringBuilder.append(",周四");
                }
                if (!week[4]) {
                    stringBuilder.append(",周五");
                }
                if (!week[5]) {
                    stringBuilder.append(",周六");
                }
                if (!week[6]) {
                    stringBuilder.append(",周日");
                }
                // An empty builder means no day is selected.
                if (TextUtils.isEmpty(stringBuilder.toString())) {
                    Toast.makeText(this, "请选择闲余时间", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Drops the leading comma: with week[1] and week[4] selected, ",周二,周五" becomes
                // "周二,周五", which is the comma-joined form initData splits.
                String strSERVICE_TIME = stringBuilder.toString().substring(1, stringBuilder.length());
                String location;
                // Prefers the record's or the picked cell, and falls back to the user's saved
                // cell.
                if (TextUtils.isEmpty(cellId))
                    location = SharedPreferencesUtils.getCellID(this);
                else
                    location = cellId;

                //构建提交表单
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        // 表单类型
                        .setType(MultipartBody.FORM)
                        // 普通的键值对添加
                        .addFormDataPart("USER_ID", SharedPreferencesUtils.getUserId(this))
                        .addFormDataPart("SHEQUNENGREN_ID", SHEQUNENGREN_ID)
                        .addFormDataPart("NAME", name)
                        .addFormDataPart("SEX", sex)
                        .addFormDataPart("CELL_ID", location)
                        .addFormDataPart("MOBILE", phone)
                        .addFormDataPart("OCCUPATION", dutyDesc)
                        .addFormDataPart("GOOD_AT", skillDesc)
                        .addFormDataPart("SERVICE_TIME", strSERVICE_TIME)
                        .addFormDataPart("INTRODUCTION", detail)
                        .addFormDataPart("REMARK1", "")
                        .addFormDataPart("REMARK2", "")
                        .addFormDataPart("COMMUNITY_ID", "")
                        .addFormDataPart("AUTHENTICATION ", "")
                        .addFormDataPart("IDCARD_IMG1", "")
                        .addFormDataPart("IDCARD_IMG2", "");
                // Optional in both modes: with no head photo picked, no "photo" part is added.
                for (Map.Entry<String, RequestBody> stringRequestBodyEntry : mapHead.entrySet()) {
                    builder.addFormDataPart("photo", stringRequestBodyEntry.getKey(), stringRequestBodyEntry.getValue());
                }

                // Update path: new ID images are attached only if they were picked, so an edit can
                // keep the server's existing images.
                if (updates != null) {
                    for (Map.Entry<String, RequestBody> stringRequestBodyEntry : mapIdcard.entrySet()) {
                        builder.addFormDataPart("file", stringRequestBodyEntry.getKey(), stringRequestBodyEntry.getValue());
                    }
                    for (Map.Entry<String, RequestBody> stringRequestBodyEntry : mapIdcard2.entrySet()) {
                        builder.addFormDataPart("file1", stringRequestBodyEntry.getKey(), stringRequestBodyEntry.getValue());
                    }
                    builder.addFormDataPart("TYPE", "update");
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog
                            .setLoadingText("正在提交")
                            .setSuccessText("提交成功")//显示加载成功时的文字
                            .setFailedText("提交失败")
                            .setInterceptBack(false)
                            .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                            .setRepeatCount(0)
                            .setLoadStyle(1);
                    // The dialog is shown before the request starts, and both callbacks end it
                    // with loadSuccess or loadFailed.
                    loadingDialog.show();
                    // The button stays disabled until a response arrives or the call fails.
                    // This keeps a second tap from sending a duplicate request.
                    btn_acp_commit.setEnabled(false);
                    // The service takes the parts list rather than a whole MultipartBody, so the
                    // built body is unpacked here.
                    List<MultipartBody.Part> parts = builder.build().parts();
                    getRetrofitService().getMyCommunityNew(parts)
                            .enqueue(new Callback<MyCommunityResponse>() {
                                @Override
                                public void onResponse(Call<MyCommunityResponse> call, Response<MyCommunityResponse> response) {
                                    // Success needs HTTP 200, a non-null body and result "01".
                                    // Every other case falls through to the shared failure
                                    // feedback below.
                                    if (response.code() == 200) {
                                        if (response.body() != null) {
                                            btn_acp_commit.setEnabled(true);
                                            String result = response.body().getResult();
                                            if (result.equals("01")) {
                                                loadingDialog.loadSuccess();
                                                Toast.makeText(AddCommunityPeopleActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                                // Closes the screen after a successful update; the
                                                // return skips the failure feedback.
                                                finish();
                                                return;
                                            }
                                        }
                                    }
                                    btn_acp_commit.setEnabled(true);
                                    loadingDialog.loadFailed();
                                    Toast.makeText(AddCommunityPeopleActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure(Call<MyCommunityResponse> call, Throwable t) {
                                    t.printStackTrace();
                                    btn_acp_commit.setEnabled(true);
                                    loadingDialog.loadFailed();
                                    Toast.makeText(AddCommunityPeopleActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    // Add path: both ID card images are required. A missing one stops the commit
                    // before any request is made or the button is disabled.
                    if (mapIdcard.size() > 0) {
                        for (Map.Entry<String, RequestBody> stringRequestBodyEntry : mapIdcard.entrySet()) {
                            builder.addFormDataPart("file", stringRequestBodyEntry.getKey(), stringRequestBodyEntry.getValue());
                        }
                    } else {
                        Toast.makeText(this, "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (mapIdcard2.size() > 0) {
                        for (Map.Entry<String, RequestBody> stringRequestBodyEntry : mapIdcard2.entrySet()) {
                            builder.addFormDataPart("file1", stringRequestBodyEntry.getKey(), stringRequestBodyEntry.getValue());
                        }
                    } else {
                        Toast.makeText(this, "请上传身份证反面照片", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // No loading dialog is created on this path, so the callbacks below rely on
                    // loadingDialog left over from an earlier update, if any.
                    builder.addFormDataPart("TYPE", "add");
                    List<MultipartBody.Part> parts = builder.build().parts();
                    getRetrofitService().getMyCommunityNew(parts)
                            .enqueue(new Callback<MyCommunityResponse>() {
                                @Override
                                public void onResponse(Call<MyCommunityResponse> call, Response<MyCommunityResponse> response) {
                                    // Only a 200 response with a non-null body re-enables the
                                    // button, and only result "01" gives feedback and closes the
                                    // screen. Other responses produce no toast.
                                    if (response.code() == 200) {
                                        if (response.body() != null) {
                                            btn_acp_commit.setEnabled(true);
                                            String result = response.body().getResult();
                                            if (result.equals("01")) {
                                                // 新增时未创建加载框
                                                if (loadingDialog != null) {
                                                    loadingDialog.loadSuccess();
                                                }
                                                Toast.makeText(AddCommunityPeopleActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                                finish();
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<MyCommunityResponse> call, Throwable t) {
                                    t.printStackTrace();
                                    btn_acp_commit.setEnabled(true);
                                    if (loadingDialog != null) {
                                        loadingDialog.loadFailed();
                                    }
                                    Toast.makeText(AddCommunityPeopleActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                }


                break;
            // Both views set flag to "头像" so that the crop result is stored as the head photo.
            case R.id.tv_acp_edit:
            case R.id.iv_acp_head_photo:
                flag = "头像";
                uploadUserLogo();
                break;
            // Opens the cell picker with code 32. Its result is matched in onActivityResult by
            // resultCode 32.
            case R.id.et_acp_location:
                Intent intent1 = new Intent(this, CommunityActivity.class);
                intent1.putExtra("code", 32);
                startActivityForResult(intent1, 32);
                break;
            case R.id.iv_acp_idcard:
                // imageType routes the compressed file to mapIdcard. PhotoPicker allows one photo,
                // and its result goes to compressWithLs.
                flag = "证件照正面";
                imageType = 1;
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, PhotoPicker.REQUEST_CODE);

                break;
            case R.id.iv_acp_idcard2:
                // Same flow as the front image, but imageType 2 routes the result to mapIdcard2.
                flag = "证件照反面";
                imageType = 2;
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, PhotoPicker.REQUEST_CODE);
                break;
            // true means the day is not yet selected, so it gets the selected style. The flag is
            // then flipped: a first tap makes week[0] false, and a second tap restores the
            // unselected style and true.
            case R.id.tv_acp_week1:
                if (week[0]) {
                    tv_acp_week1.setBackgroundResource(R.drawable.bg_refuse_date_select);
                    int white = ContextCompat.getColor(this, R.color.white);
                    tv_acp_week1.setTextColor(white);
                } else {
                    tv_acp_week1.setBackgroundResource(R.drawable.bg_refuse_date_unselect);
                    int fontgray2 = ContextCompat.getColor(this, R.color.font_gray2);
                    tv_acp_week1.setTextColor(fontgray2);
                }
                week[0] = !week[0];
                break;
            // Same toggle as Monday, for week[1].
            case R.id.tv_acp_week2:
                if (week[1]) {
                    tv_acp_week2.setBackgroundResource(R.drawable.bg_refuse_date_select);
                    int white = ContextCompat.getColor(this, R.color.white);
                    tv_acp_week2.setTextColor(white);
                } else {
                    tv_acp_week2.setBackgroundResource(R.drawable.bg_refuse_date_unselect);
                    int fontgray2 = ContextCompat.getColor(this, R.color.font_gray2);
                    tv_acp_week2.setTextColor(fontgray2);
                }
                week[1] = !week[1];
                break;
            // Same toggle for week[2]; colours are fetched inline instead of through locals.
            case R.id.tv_acp_week3:
                if (week[2]) {
                    tv_acp_week3.setBackgroundResource(R.drawable.bg_refuse_date_select);
                    tv_acp_week3.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else {
                    tv_acp_week3.setBackgroundResource(R.drawable.bg_refuse_date_unselect);
                    tv_acp_week3.setTextColor(ContextCompat.getColor(this, R.color.font_gray2));
                }
                week[2] = !week[2];
                break;
            // Same toggle for week[3].
            case R.id.tv_acp_week4:
                if (week[3]) {
                    tv_acp_week4.setBackgroundResource(R.drawable.bg_refuse_date_select);
                    tv_acp_week4.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else {
                    tv_acp_week4.setBackgroundResource(R.drawable.bg_refuse_date_unselect);
                    tv_acp_week4.setTextColor(ContextCompat.getColor(this, R.color.font_gray2));
                }
                week[3] = !week[3];
                break;
            // Same toggle for week[4].
            case R.id.tv_acp_week5:
                if (week[4]) {
                    tv_acp_week5.setBackgroundResource(R.drawable.bg_refuse_date_select);
                    tv_acp_week5.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else {
                    tv_acp_week5.setBackgroundResource(R.drawable.bg_refuse_date_unselect);
                    tv_acp_week5.setTextColor(ContextCompat.getColor(this, R.color.font_gray2));
                }
                week[4] = !week[4];
                break;
            // Same toggle for week[5].
            case R.id.tv_acp_week6:
                if (week[5]) {
                    tv_acp_week6.setBackgroundResource(R.drawable.bg_refuse_date_select);
                    tv_acp_week6.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else {
                    tv_acp_week6.setBackgroundResource(R.drawable.bg_refuse_date_unselect);
                    tv_acp_week6.setTextColor(ContextCompat.getColor(this, R.color.font_gray2));
                }
                week[5] = !week[5];
                break;
            // Same toggle for week[6], which is Sunday.
            case R.id.tv_acp_week7:
                if (week[6]) {
                    tv_acp_week7.setBackgroundResource(R.drawable.bg_refuse_date_select);
                    tv_acp_week7.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else {
                    tv_acp_week7.setBackgroundResource(R.drawable.bg_refuse_date_unselect);
                    tv_acp_week7.setTextColor(ContextCompat.getColor(this, R.color.font_gray2));
                }
                week[6] = !week[6];
                break;
        }
    }

    /**
     * Shows a two-item sheet with cancel: index 0 opens the gallery and index 1 opens the camera.
     * Either way, the chosen image reaches the crop step through onActivityResult.
     */
    public void uploadUserLogo() {
        // The theme is applied before the ActionSheet is built, so the sheet is created under the
        // ActionSheetStyleIOS7 style.
        setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet as = new ActionSheet(this);
        as.setCancelButtonTitle("取消");//设置为取消按钮
        as.addItems("相册", "拍照");
        as.setItemClickListener(position -> {
            switch (position) {
                case 0: {
                    // open album
                    Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
                    // Restricts the picker to external images. The result returns with
                    // PHOTO_REQUEST_GALLERY.
                    openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(openAlbumIntent, PHOTO_REQUEST_GALLERY);
                    break;
                }
                case 1: {//拍照
                    // Camera permission is requested on every camera choice. If it is denied, only
                    // a toast is shown and no intent starts.
                    RxPermissions.getInstance(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
                        if (granted) {
                            // open camera
                            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Uri uriForFile = FileProvider.getUriForFile(this, "com.jalmevik.jf.provider", tempFile);
                                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                            } else {
                                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                            }
                            startActivityForResult(openCameraIntent, PHOTO_REQUEST_TAKE_PHOTO);
                        } else {
                            Toast.makeText(this, "金凤e家需要打开拍照权限", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                }
            }
        });
        as.setCancelableOnTouchMenuOutside(true);
        as.showMenu();
    }

    /**
     * Starts the system crop action with request code 4 for a 1:1, 300x300 result. "return-data"
     * asks for the bitmap in the "data" extra, which the code-4 branch of onActivityResult reads.
     */
    private void startPhotoZoom(Uri startUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(startUri, "image/*");
        // Read permission is granted only for this app's own provider URIs, which the crop app
        // could not otherwise open.
        if ("com.jalmevik.jf.provider".equals(startUri.getAuthority())) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, 4);
    }

    /**
     * Writes the bitmap as PNG to the external storage root, named by the current timestamp plus
     * "header_temp.png". PNG is lossless, so the quality 100 has no effect.
     */
    public String saveMyBitmap(Bitmap mBitmap) {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + DateUtil.getCurrentDateTimeyyyyMMddHHmmss() + "header_temp.png";
        File f = new File(filePath);
        try {
            // If creating the file fails, a toast is shown but the write is still tried; opening
            // the stream then decides the outcome.
            boolean newFile = f.createNewFile();
        } catch (IOException e) {
            Toast.makeText(this, "在保存图片时出错：" + e.toString(), Toast.LENGTH_SHORT).show();
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A null return tells the crop branch to skip storing the photo.
            return null;
        }
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * Each branch tests its own codes in turn with no else, so one result can go through several
     * checks. The ID card, head photo and cell results all arrive here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoPicker results carry the selected paths, here at most one, which are passed to
        // compression.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                compressWithLs(photos);
            }
        }

        // Gallery result: the file path is resolved through the MediaStore DATA column. When that
        // works, the original content URI is cropped; with no cursor, the URI path is used
        // directly as a file.
        if (requestCode == PHOTO_REQUEST_GALLERY && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                try {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
                    if (actualimagecursor != null) {
                        int actual_image_column_zat_index = actualimagecursor.getColumnIndex(proj[0]);
                        photoFilePath = actualimagecursor.moveToFirst() && actual_image_column_zat_index >= 0
                                ? actualimagecursor.getString(actual_image_column_zat_index) : null;
                        actualimagecursor.close();
                        // The literal string "null" is rejected along with null and empty, and
                        // then no crop is started.
                        if (photoFilePath != null && !photoFilePath.equals("null") && !photoFilePath.equals("")) {
                            try {
                                startPhotoZoom(data.getData());// 裁剪照片
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        File file = new File(Objects.requireNonNull(uri.getPath()));
                        if (!file.exists()) {
                            return;
                        }

                        startPhotoZoom(Uri.fromFile(file));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The camera writes to tempFile, which is then cropped as the head photo.
        if (requestCode == PHOTO_REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            // Uses the same URI scheme choice as the camera launch, so the crop reads the file the
            // camera wrote.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                startPhotoZoom(FileProvider.getUriForFile(this, "com.jalmevik.jf.provider", tempFile));
            } else {
                startPhotoZoom(Uri.fromFile(tempFile));
            }
        }

        // Crops the file at photoFilePath when a code-3 result arrives.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if (photoFilePath != null && !photoFilePath.equals("")) {
                try {
                    startPhotoZoom(Uri.fromFile(new File(photoFilePath)));// 裁剪照片
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Crop result: it has no RESULT_OK check, but a cancelled crop usually carries no "data"
        // bitmap, so nothing is stored.
        if (requestCode == 4 && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap thePic = extras.getParcelable("data");
                if (thePic != null) {
                    // photoFilePath now points to the saved crop, replacing any gallery path
                    // stored earlier.
                    photoFilePath = saveMyBitmap(thePic);// 存放头像的路径
                    if (photoFilePath != null) {
                        File file = new File(photoFilePath);
                        RequestBody body =
                                RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // Only the head-photo target is stored here. Clearing first keeps mapHead
                        // to one file, and the preview shows the cropped bitmap.
                        if ("头像".equals(flag)) {
                            mapHead.clear();
                            mapHead.put(file.getName(), body);
                            new ImageItem().setImagePath(photoFilePath);
                            iv_acp_head_photo.setImageBitmap(thePic);
                        }
                    }
                }
            }
        }

        // Matched on resultCode alone. CommunityActivity returns 32 with "cell_id" and
        // "cell_name", and the id overrides any cell from the edited record.
        if (resultCode == 32) {
            cellId = data.getStringExtra("cell_id");
            String cell_name = data.getStringExtra("cell_name");
            et_acp_location.setText(cell_name);
        }
    }

    /**
     * Compresses the picked photos with Luban into getPath(). ignoreBy(100) leaves files under
     * Luban's 100 KB threshold uncompressed, each output file goes to showResult, and errors are
     * silently dropped.
     */
    private void compressWithLs(List<String> photos) {
        Luban.with(this)
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        showResult(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * Stores the compressed file in the map chosen by imageType and then redraws both ID previews
     * from their latest paths. Example: after a front and then a back pick, both previews show.
     */
    private void showResult(File thumb) {
        if (imageType == 1) {
            absolutePath = thumb.getAbsolutePath();
            File file = new File(absolutePath);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            mapIdcard.clear();
            mapIdcard.put(file.getName(), body);
        }

        if (imageType == 2) {
            absolutePath2 = thumb.getAbsolutePath();
            File file = new File(absolutePath2);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            mapIdcard2.clear();
            mapIdcard2.put(file.getName(), body);
        }
        if (absolutePath != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(absolutePath);
            iv_acp_idcard.setImageBitmap(bitmap);
        }
        if (absolutePath2 != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(absolutePath2);
            iv_acp_idcard2.setImageBitmap(bitmap);
        }
    }

    /**
     * Returns the app image folder on external storage with a trailing slash. mkdirs returns false
     * when the folder already exists, and its result is not used.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/JFSmart/image/";
        File file = new File(path);
        boolean mkdirs = file.mkdirs();
        return path;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
    }

    /**
     * Supplies the layout that the bound view ids belong to.
     */
    @Override
    public int initContentView() {
        return R.layout.activity_add_communnity_people;
    }

}
