/*
 * Collects a party member's community check-in form and sends it to the server in one request.
 * initData reads the stored real name and ID number, derives sex from the ID number and stamps
 * today's date as the enter time. onClick opens pickers that fill the text views and set branchId
 * and typeOfPartyMembers. The photo path runs through a permission request, PhotoPicker with
 * request code 233, onActivityResult, compressWithLs and showResult, which leaves a Base64 data
 * URI in base64. saveResult checks the required fields in a fixed order, then submits while a
 * loading dialog shows progress, and closes the screen only when the reply message is "success".
 */
package com.jalmevik.jf.ui.party;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.utils.ImageUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.loading.LoadingDialog;
import com.jalmevik.jf.uploadPhoto.Luban;
import com.jalmevik.jf.uploadPhoto.OnCompressListener;
import com.jalmevik.jf.utils.AreaDialog;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.DateUtil;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xiaoleilu.hutool.util.IdcardUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action1;

import widget.SelectDialog;

/**
 * <p>
 * 功能: 报到申请页面
 * </p>
 */

public class MemberCheckIn extends PartyBaseActivity {

    @BindView(R.id.check_in_title)
    TitleBar titleBar;
    @BindView(R.id.member_photo)
    ImageView imageView;
    @BindView(R.id.select_education)
    TextView selectEducation;
    @BindView(R.id.select_join_time)
    TextView joinTime;
    @BindView(R.id.select_positive_time)
    TextView positiveTime;
    @BindView(R.id.select_branch)
    TextView branchText;
    @BindView(R.id.building)
    EditText buildingText;
    @BindView(R.id.certificate)
    EditText certificateEdit;
    @BindView(R.id.hobby)
    EditText hobby;
    @BindView(R.id.member_phone_num)
    EditText memberPhone;
    @BindView(R.id.live_address)
    EditText liveAddress;
    @BindView(R.id.remark)
    EditText remarkText;
    @BindView(R.id.party_position)
    TextView partyPosition;
    @BindView(R.id.select_nation)
    TextView selectNation;
    @BindView(R.id.member_type)
    TextView memberType;
    @BindView(R.id.member_name_text)
    TextView memberNameText;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.please_check_in)
    TextView pleaseCheckIn;
    @BindView(R.id.notice_text)
    TextView noticeText;
    /**
     * Stays empty until a photo has been compressed and is sent as-is, so an empty value means no
     * photo; after showResult it holds "data:image/jpeg;base64," followed by the encoded file.
     */
    private String base64 = "";
    /**
     * Load speed handed to the submit dialog in saveResult.
     */
    private LoadingDialog.Speed speed = LoadingDialog.Speed.SPEED_TWO;
    /**
     * Either "男" or "女", set in initData from the ID number.
     */
    private String memberSex;
    /**
     * Date string of the moment initData ran, not of the moment of submission.
     */
    private String enterTime;
    private String branchId;//党支部id
    private String memberName;//报到的人,当前的人员
    private String memberIDNo;
    private String typeOfPartyMembers;//报到的人的类型



    @Override
    protected void initUi() {
        // Binding must run before any view field is touched; until then titleBar and the other
        // bound fields are null.
        ButterKnife.bind(this);
        titleBar.setBack(true);
        titleBar.setTitle("党员社区报到");

    }

    @Override
    protected void initData() {
        // The ID number, sex and enter time are read only when a real name is stored. Otherwise
        // they stay null, and saveResult then refuses to submit.
        memberName = SharedPreferencesUtils.getRealName(this);
        if(!TextUtils.isEmpty(memberName)){
            memberNameText.setText(memberName+"同志,");
            memberIDNo = SharedPreferencesUtils.getIdCardNum(this);
            // Any gender value other than 1 maps to "女", e.g. 1 gives "男" and 0 gives "女".
            int gender = IdcardUtil.getGenderByIdCard(memberIDNo);
            memberSex = gender == 1 ? "男" : "女";
            // Taken once here, so a screen left open past midnight still submits the earlier day.
            Date date = new Date();
            //将当前日期转化为字符串
            enterTime = DateUtil.getyyyy_MM_ddTime(date);
        }
    }

    /**
     * 保存提交结果
     */
    public void saveResult() {
        //提交前的数据校验
        if (TextUtils.isEmpty(memberName)) {
            Toast.makeText(this, "未获取到实名信息，无法报到", Toast.LENGTH_SHORT).show();
            return;
        }
        // typeOfPartyMembers and branchId are set only by dialog listeners in onClick, so these
        // checks catch a picker the user never completed.
        if (TextUtils.isEmpty(typeOfPartyMembers)) {
            Toast.makeText(this, "请选择报到党员类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(branchId)) {
            Toast.makeText(this, "请选择要报到的党组织", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dates are checked through the text views that CommonUtils.dateDialog fills, since no
        // separate date field is kept.
        if (TextUtils.isEmpty(joinTime.getText())) {
            Toast.makeText(this, "请选择入党日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(positiveTime.getText())) {
            Toast.makeText(this, "请选择转正日期", Toast.LENGTH_SHORT).show();
            return;
        }
        String joinTimeStr = joinTime.getText().toString().trim();
        String  positiveTimeStr = positiveTime.getText().toString().trim();
        //电话
        if (TextUtils.isEmpty(memberPhone.getText())) {
            Toast.makeText(this, "请填写联系电话", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = memberPhone.getText().toString().trim();

        // Optional fields fall back to "" so the request never receives a null for them.
        String remark = TextUtils.isEmpty(remarkText.getText()) ? "" : remarkText.getText().toString().trim();
        String position = TextUtils.isEmpty(partyPosition.getText()) ? "" : partyPosition.getText().toString().trim();
        String degree = TextUtils.isEmpty(selectEducation.getText()) ? "" : selectEducation.getText().toString().trim();
        String nation = TextUtils.isEmpty(selectNation.getText()) ? "" : selectNation.getText().toString().trim();
        String address = TextUtils.isEmpty(liveAddress.getText()) ? "" : liveAddress.getText().toString().trim();
        String hobbyStr = TextUtils.isEmpty(hobby.getText()) ? "" : hobby.getText().toString().trim();
        String certName = TextUtils.isEmpty(certificateEdit.getText()) ? "" : certificateEdit.getText().toString().trim();
        String building = TextUtils.isEmpty(buildingText.getText()) ? "" : buildingText.getText().toString().trim();

        // Declared final so both callback methods can report into the same dialog.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("正在提交")
                .setSuccessText("提交成功")//显示加载成功时的文字
                .setFailedText("提交失败")
                .setInterceptBack(false)
                .setLoadSpeed(speed)
                .setRepeatCount(0)
                .setLoadStyle(1);
        loadingDialog.show();

        // Arguments are positional and must stay in the order the service method declares; "onjob"
        // and the empty string are the same for every submission.
        getRetrofitService().insertDirectPartyMember(branchId, "onjob", typeOfPartyMembers, memberName, memberIDNo,
                memberSex, degree, nation, "", joinTimeStr, positiveTimeStr,
                building, enterTime, hobbyStr, certName, position, address,
                phone, remark, base64).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Success needs HTTP 200, a body, and a msg exactly equal to "success"; e.g. an
                // HTTP 500 reply shows "提交失败:500" and the screen stays open so the user can retry.
                if (response.code() == 200 && response.body() != null) {
                    CommonResponse responseBody = response.body();
                    if ("success".equals(responseBody.getMsg())) {
                        loadingDialog.loadSuccess();//加载成功
                        // The screen closes only on this branch; every failure leaves the form
                        // filled in.
                        finish();
                    } else {
                        loadingDialog.setFailedText("提交失败" + responseBody.getMsg());
                        loadingDialog.loadFailed();
                    }
                } else {
                    loadingDialog.setFailedText("提交失败:" + response.code());
                    loadingDialog.loadFailed();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Reached when no usable HTTP reply arrives at all, for example a network error.
                loadingDialog.setFailedText("提交异常,请联系管理员");
                loadingDialog.loadFailed();
                t.printStackTrace();
            }
        });
    }

    /**
     * Single handler for every clickable view; the binding class forwards each listed id here.
     */
    @OnClick({R.id.select_join_time, R.id.select_positive_time, R.id.select_branch, R.id.member_type,
            R.id.party_position, R.id.select_education, R.id.select_nation, R.id.member_photo, R.id.save_btn,
            R.id.call_branch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_join_time://选择入党日期
                //弹出提示框,选择日期
                CommonUtils.dateDialog(this, joinTime);
                break;
            case R.id.select_positive_time://选择转正日期
                //弹出提示框,选择日期
                CommonUtils.dateDialog(this, positiveTime);
                break;
            case R.id.select_branch://选择党支部
                //弹出提示框,选择要报到的党支部
                SelectDialog selectDialog = new SelectDialog(this, 2);
                selectDialog.show();
                selectDialog.setSelectListener(new SelectDialog.SelectListener() {
                    @Override
                    public void haveSelectResult(String selectResult, String selectName) {
                        // An empty result is ignored, keeping any branch chosen earlier.
                        if (!TextUtils.isEmpty(selectResult)) {
                            branchId = selectResult;
                            branchText.setText(selectName);
                        }
                    }
                });
                break;
            case R.id.member_type://选择党员类型
                // The result carries a name for display and a key; only the member type keeps the
                // key for submission, while position and education send the displayed name.
                PropertyDialog dialog = new PropertyDialog(this, "报到党员类型","type_of_party_me");
                dialog.show();
                dialog.setListener((result) -> {
                    memberType.setText(result.getName());
                    typeOfPartyMembers = result.getKey();
                });
                break;
            case R.id.party_position://党内职务
                PropertyDialog position = new PropertyDialog(this, "党内职务","position");
                position.show();
                position.setListener((result) -> {
                    partyPosition.setText(result.getName());
                });
                break;
            case R.id.select_nation://民族
                // The nation list comes from a string array resource, and the chosen text is sent
                // exactly as shown.
                List<String> list = Arrays.asList(getResources().getStringArray(R.array.nation));
                AreaDialog areaDialog = new AreaDialog(this, "民族", list);
                areaDialog.show();
                areaDialog.setLisenter((result) -> {
                    selectNation.setText(result);
                });
                break;
            case R.id.select_education://学历
                PropertyDialog dialogD = new PropertyDialog(this, "学历","degree");
                dialogD.show();
                dialogD.setListener((result) -> {
                    selectEducation.setText(result.getName());
                });
                break;
            case R.id.save_btn://提交结果
                saveResult();
                break;
            case R.id.member_photo://拍照上传相册
                // RxPermissions emits one Boolean that is true only when both permissions are
                // granted, so the picker opens only in that case.
                RxPermissions.getInstance(this).request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // Limited to one photo; request code 233 must match the check in
                            // onActivityResult.
                            PhotoPicker.builder()
                                    .setPhotoCount(1)
                                    .setShowCamera(true)
                                    .setShowGif(true)
                                    .setPreviewEnabled(false)
                                    .start(MemberCheckIn.this, 233);
                        } else {
                            Toast.makeText(MemberCheckIn.this, "图片上传需要获取拍照和读取相册权限，请在设置中打开", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.call_branch:
                // Opens PartyBranchStyle with a fixed deptID extra, independent of the branch
                // selected in this form.
                Intent intent = new Intent(this, PartyBranchStyle.class);
                intent.putExtra("deptID", "640106003020");
                startActivity(intent);
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker returns nothing, and then the current photo and base64 stay
        // as they were.
        if (requestCode == 233) {
            if (data != null) {
                // The picker returns the chosen file paths under the "SELECTED_PHOTOS" extra.
                compressWithLs(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            }
        }
    }

    /**
     * 单张照片压缩
     */
    private void compressWithLs(final List<String> photoPaths) {
        // Compressed files go into the folder made by getPath; each result is passed to
        // showResult, so with several paths base64 would hold the last one to finish.
        Luban.with(this)
                .load(photoPaths)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用

                        System.out.println("start");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        showResult(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        e.printStackTrace();
                    }
                }).launch();
    }

    private void showResult(File file) {
        // The preview uses a scaled-down bitmap, while the whole compressed file is what gets
        // encoded.
        Bitmap bitmap = ImageUtil.getSmallBitmap(file.getAbsolutePath());
        imageView.setImageBitmap(bitmap);
        // 编码图片到Base64
        String code = CommonUtils.encodeBase64File(file);
        // Each new photo replaces the previous value, so only the latest photo is submitted.
        base64 = "data:image/jpeg;base64," + code;
    }

    private String getPath() {//压缩图片缓存的地址
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        // The mkdirs result is not checked; an already existing folder is fine here.
        file.mkdirs();
        return path;
    }

    @Override
    public int initContentView() {//页面布局
        // The layout id is returned to the base class, which inflates it.
        return R.layout.party_member_check_in;
    }
}
