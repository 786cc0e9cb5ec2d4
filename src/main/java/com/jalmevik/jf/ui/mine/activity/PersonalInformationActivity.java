/*
 * Shows and edits the signed-in user's profile: on start and on every resume it fetches the
 * profile by the stored user id and fills in the name, avatar, community and signature views. Taps
 * lead to edits. The gender buttons send a form through the injected presenter, whose reply comes
 * back in success. The name and signature rows open ModifyActivity with the last fetched profile.
 * The community row opens a picker whose result is sent to the server. An avatar change runs as a
 * chain of activity results: album or camera, then a square crop, then a downsampled save into
 * tempFile and a multipart upload, after which the profile is fetched again.
 */
package com.jalmevik.jf.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.UpdatePhotoResponse;
import com.jalmevik.jf.ui.Contract.UpdatePhotoContract;
import com.jalmevik.jf.ui.Model.CheckResponse;
import com.jalmevik.jf.ui.Model.UpdatePhotoPresenter;
import com.jalmevik.jf.ui.Model.UserInfoResp;
import com.jalmevik.jf.ui.Module.UpdatePhotoModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerUpdatePhotoPresenterComponent;
import com.jalmevik.jf.ui.activity.CommunityActivity;
import com.jalmevik.jf.ui.activity.ModifyActivity;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.unitWidget.ActionSheet;
import com.jalmevik.jf.ui.unitWidget.CircleImageView;
import com.jalmevik.jf.ui.unitWidget.HttpParameterBuilder;
import com.jalmevik.jf.ui.unitWidget.timePicker.TimePickerView;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.CusBitmapUtils;
import com.jalmevik.jf.utils.FileUtils;
import com.jalmevik.jf.utils.PushSetUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.soundcloud.android.crop.Crop;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人信息
 */

public class PersonalInformationActivity extends BaseActivity implements UpdatePhotoContract.View, View.OnClickListener {

    @BindView(R.id.tb_personal_information)
    TitleBar mTbPersonalInformation;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.iv_next)
    ImageView mIvNext;
    @BindView(R.id.relative_head)
    RelativeLayout mRelativeHead;
    @BindView(R.id.relative_sex)
    RelativeLayout mRelativeSex;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.relative_name)
    RelativeLayout mRelativeName;
    @BindView(R.id.text_nickname)
    TextView mTextNickname;
    @BindView(R.id.relative_nickname)
    RelativeLayout mRelativeNickname;
    @BindView(R.id.text_birthday)
    TextView mTextBirthday;
    @BindView(R.id.relative_birthday)
    RelativeLayout mRelativeBirthday;
    @BindView(R.id.text_autograph)
    TextView mTextAutograph;
    @BindView(R.id.relative_autograph)
    RelativeLayout mRelativeAutograph;
    @BindView(R.id.text_location)
    TextView mTextLocation;
    @BindView(R.id.relative_location)
    RelativeLayout mRelativeLocation;
    @BindView(R.id.btn_sex_man)
    Button mBtnSexMan;
    @BindView(R.id.btn_sex_woman)
    Button mBtnSexWoman;
    /**
     * Provided by the component built in setupComponent; used for the gender update, whose outcome
     * arrives in success.
     */
    @Inject
    UpdatePhotoPresenter mPhotoPresenter;

    private TimePickerView mTimePickerView;
    /**
     * Mirrors which gender button is highlighted; it starts true, and a tap on the button already
     * selected sends nothing.
     */
    private boolean currentIsMan = true;
    // 拍照请求码
    public static final int PHOTO_REQUEST_TAKE_PHOTO = 1;
    // 相册请求码
    public static final int PHOTO_REQUEST_GALLERY = 2;
    /**
     * Shared file for the camera's full-size output, the cropped and downsampled avatar, and the
     * upload body; it is built in initData, so it is null until then.
     */
    private File tempFile = null;
    /**
     * Filled by getMinInfo from preferences; updateCellInfo sends this field, so it relies on
     * getMinInfo having run first.
     */
    private String userId;
    private String userName;
    /**
     * Last profile returned by getInfo and handed to ModifyActivity; it stays null until the first
     * successful response, and that null is what gets passed before then.
     */
    private UserInfoResp.DataBean translateInfo;
    /**
     * Set once a community update is enqueued and cleared after the push tag and alias are
     * refreshed on success.
     */
    private Boolean isModifyLocation = false;
    @Override
    public int initContentView() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        mTbPersonalInformation.setTitle("个人信息");
        mTbPersonalInformation.setBack(true);
    }

    /**
     * The avatar falls back to the default drawable when the profile has no photo; otherwise the
     * URL built by CommonUtils is loaded through Glide with a circle crop.
     */
    public void setPageData(UserInfoResp.DataBean info) {
        mTextName.setText(info.getUserName());
        if (info.getPhoto() != null) {
            String photoUrl = CommonUtils.getPhotoUrl(this, info.getPhoto());
            Glide.with(this)
                    .load(photoUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIvHead);
        } else {
            mIvHead.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_man));
        }
        mTextLocation.setText(info.getCellName());
        mTextAutograph.setText(info.getGxqm());
    }

    @Override
    protected void initData() {
        // Year-month-day picker, shown when the birthday row is tapped.
        mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // The path is the image download directory plus a value stored under "image" and a .png
        // suffix; every later avatar step reads or writes this one file.
        tempFile = new File(FileUtils.getImageDownloadDir(this) + FileUtils.getValue(this, "image") + ".png");
        getMinInfo();
    }

    @Override
    protected void initListener() {
        mIvNext.setOnClickListener(this);
        mRelativeHead.setOnClickListener(this);
        mRelativeLocation.setOnClickListener(this);
        mRelativeName.setOnClickListener(this);
        mRelativeBirthday.setOnClickListener(this);
        mRelativeAutograph.setOnClickListener(this);
        mBtnSexMan.setOnClickListener(this);
        mBtnSexWoman.setOnClickListener(this);
    }

    public void getMinInfo() {
        userId = SharedPreferencesUtils.getUserId(this);
        userName = SharedPreferencesUtils.getUserName(this);
        getRetrofitServiceTest().getInfo(userId).enqueue(new Callback<UserInfoResp>() {
            @Override
            public void onResponse(@NonNull Call<UserInfoResp> call, @NonNull Response<UserInfoResp> response) {
                // The call can finish after the user has left the page; returning here keeps the
                // callback from writing to the views of a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                // Only an HTTP 200 whose body also carries resCode 200 updates the page; any other
                // answer, and any network failure, is dropped silently and the page stays as it
                // was.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        UserInfoResp body = response.body();
                        if (200 == body.getResCode()) {
                            UserInfoResp.DataBean mineInfoD = body.getData();
                            translateInfo = mineInfoD;
                            setPageData(mineInfoD);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserInfoResp> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        DaggerUpdatePhotoPresenterComponent.builder()
                .applicationComponent(appComponent)
                .updatePhotoModule(new UpdatePhotoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 性别选择
            case R.id.btn_sex_man:
                // Both buttons' backgrounds and text colors are swapped before the request is
                // sent, so the highlight changes even if the request later fails.
                if (!currentIsMan) {
                    mBtnSexMan.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sex_left_shape));
                    mBtnSexMan.setTextColor(ContextCompat.getColor(this, R.color.white));
                    mBtnSexWoman.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sex_right_shape_pressed));
                    mBtnSexWoman.setTextColor(ContextCompat.getColor(this, R.color.font_report_edit));
                    currentIsMan = true;
                    setSex("男");
                }
                break;
            case R.id.btn_sex_woman:
                if (currentIsMan) {
                    mBtnSexMan.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sex_left_shape_pressed));
                    mBtnSexMan.setTextColor(ContextCompat.getColor(this, R.color.font_report_edit));
                    mBtnSexWoman.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sex_right_shape));
                    mBtnSexWoman.setTextColor(ContextCompat.getColor(this, R.color.white));
                    currentIsMan = false;
                    setSex("女");
                }
                break;
            case R.id.relative_name:
            case R.id.relative_autograph:
                Intent intent = new Intent(this, ModifyActivity.class);
                // One screen serves both rows; the tag tells it which field to edit.
                intent.putExtra("tag", v.getId() == R.id.relative_name ? "modify_name" : "modify_autograph");
                Bundle mbBundle = new Bundle();
                mbBundle.putSerializable("mineInfo", translateInfo);
                intent.putExtras(mbBundle);
                startActivity(intent);
                break;
            case R.id.relative_birthday:
                mTimePickerView.show();
                break;
            case R.id.relative_head:
                uploadUserLogo();
                break;
            case R.id.relative_location:
                Intent intentC = new Intent(this, CommunityActivity.class);
                intentC.putExtra("code", Constant.MODIFY_COMMUNITY);
                // The result is handled in onActivityResult under the same request code.
                startActivityForResult(intentC, Constant.MODIFY_COMMUNITY);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the gender through the presenter rather than through Retrofit directly; FKEY is the
     * MD5 of the token derived from the stored user name, and if building it throws, the exception
     * is printed and no update is sent.
     */
    public void setSex(String gender) {
        String userId = SharedPreferencesUtils.getUserId(PersonalInformationActivity.this);
        String userName = SharedPreferencesUtils.getUserName(this);
        // Attached before each request so the presenter has this view to call success on.
        mPhotoPresenter.attachView(this);
        try {
            String token = CrcUtil.MD5(Constant.getToken(userName));
            Map<String, RequestBody> params = HttpParameterBuilder.newBuilder()
                    .addParameter("FKEY", token)
                    .addParameter("USERNAME", userName)
                    .addParameter("USER_ID", userId)
                    .addParameter("SEX", gender)
                    .bulider();
            mPhotoPresenter.updatePhoto(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 更新小区信息
    public void updateCellInfo(String cellId, String cellName) {
        try {
            getRetrofitWithToken().update(cellId, userId).enqueue(new Callback<CheckResponse>() {
                @Override
                public void onResponse(@NonNull Call<CheckResponse> call, @NonNull Response<CheckResponse> response) {
                    if (response.code() == 200) {
                        CheckResponse body = response.body();
                        if (body != null) {
                            // resCode 200 commits the change locally, 403 means the login has
                            // expired, and any other code shows the server message followed by the
                            // code.
                            switch(body.getResCode()){
                                case 200:
                                    mTextLocation.setText(cellName);
                                    Toast.makeText(PersonalInformationActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                    // The new community is saved to preferences and broadcast
                                    // under cell_id_name_action, so other screens that listen for
                                    // it can pick up the new id and name.
                                    SharedPreferencesUtils.setCellID(PersonalInformationActivity.this, cellId);
                                    SharedPreferencesUtils.setCellName(PersonalInformationActivity.this, cellName);
                                    // 通知其他界面
                                    Intent intent = new Intent();
                                    intent.setAction("cell_id_name_action");
                                    intent.putExtra("cell_id", cellId);
                                    intent.putExtra("cell_name", cellName);
                                    sendBroadcast(intent);

                                    // The push tag and alias are refreshed only when this flag is
                                    // set.
                                    if(isModifyLocation){
                                        PushSetUtils pushSetUtils = new PushSetUtils();
                                        pushSetUtils.setTag(PersonalInformationActivity.this);
                                        pushSetUtils.setAlias(PersonalInformationActivity.this);
                                        isModifyLocation = false;
                                    }

                                    break;
                                case 403:
                                    Toast.makeText(PersonalInformationActivity.this, "登录过期，请退出重新登录", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(PersonalInformationActivity.this, body.getResMsg() + body.getResCode(), Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CheckResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                }
            });
            // Set after enqueue returns; Retrofit delivers the callback later on the main thread,
            // so the flag is already true when a success response is handled.
            isModifyLocation = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 格式化日期
    public static String getTime(Date date) {
        // The pattern yields a zero-padded year, month and day joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public void uploadUserLogo() {
        // The theme is applied before the sheet is created so the sheet picks up that style.
        setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("相册", "拍照");
        // Position 0 is the album and position 1 the camera, matching the order passed to
        // addItems.
        menuView.setItemClickListener(position -> {
            switch (position) {
                case 0:
                    Intent getAlbum = new Intent(Intent.ACTION_PICK, null);
                    getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(getAlbum, PHOTO_REQUEST_GALLERY);
                    break;
                case 1:
                    RxPermissions.getInstance(PersonalInformationActivity.this)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                                    // 调用系统相机
                                    // 判断版本
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(PersonalInformationActivity.this, "com.jalmevik.jf.provider", tempFile));
                                    } else {
                                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                                    }
                                    startActivityForResult(getImageByCamera, PHOTO_REQUEST_TAKE_PHOTO);
                                } else {
                                    Toast.makeText(PersonalInformationActivity.this, "金凤e家需要打开拍照权限", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }


    // 重写onActivityResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album results lead to a crop, and the crop result leads to the upload; all of
        // these run only when resultCode is RESULT_OK.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case PHOTO_REQUEST_TAKE_PHOTO:
                    // The camera returns no data here because it wrote straight to tempFile
                    // through EXTRA_OUTPUT, so the crop reads that file.
                    beginCrop(Uri.fromFile(tempFile));
                    break;
                case PHOTO_REQUEST_GALLERY:
                    if (data != null) {
                        beginCrop(data.getData());
                        // 将相册返回的uri传入裁剪
                    }
                    break;
                case Crop.REQUEST_CROP:
                    handleCrop(resultCode, data);
                    break;
            }
        } else if (requestCode == Constant.MODIFY_COMMUNITY) {
            if (data != null && data.getStringExtra("cell_id") != null) {
                updateCellInfo(data.getStringExtra("cell_id"), data.getStringExtra("cell_name"));
            }
        }
    }

    // 开始裁剪
    private void beginCrop(Uri source) {
        // The crop is always written to the same cache file, so each crop replaces the previous
        // one.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            try {
                Uri resultUri = Crop.getOutput(result);
                // Loads the cropped file as a full-size bitmap for the preview; an IOException
                // here stops the work before the save and the upload.
                Bitmap preView = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                if (preView != null) {
                    mIvHead.setImageBitmap(preView);
                }
                // The full cropped image is written first because getSmallBitmap decodes from
                // tempFile; the second save then replaces it with the downsampled copy that
                // updateUserInfo uploads.
                CusBitmapUtils.saveImage(preView, tempFile);
                CusBitmapUtils.saveImage(getSmallBitmap(tempFile.getPath()), tempFile);
                updateUserInfo();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // 修改用户信息
    public void updateUserInfo() {
        String userId = SharedPreferencesUtils.getUserId(this);
        String userName = SharedPreferencesUtils.getUserName(this);
        mPhotoPresenter.attachView(this);
        try {
            // Uploads tempFile as a multipart part together with the stored user name and id; on
            // resCode 200 the profile is fetched again, so the avatar shown then comes from the
            // server.
            Map<String, RequestBody> params = HttpParameterBuilder.newBuilder()
                    .addParameter("username", userName)
                    .addParameter("userId", userId)
                    .addParameter("file", tempFile)
                    .bulider();
            getRetrofitWithToken().update(params).enqueue(new Callback<CheckResponse>() {
                @Override
                public void onResponse(@NonNull Call<CheckResponse> call, @NonNull Response<CheckResponse> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (200 == response.body().getResCode()) {
                                Toast.makeText(PersonalInformationActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                getMinInfo();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CheckResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void success(UpdatePhotoResponse response) {
        // The update counts as done only when result is "01" and the nested message is "success";
        // anything else shows the try-again message.
        if (response.getResult().equals("01") && response.getPd().getMsg().equals("success")) {
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "好像没有修改成功，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    // 调用系统压缩的
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the image size into options; the second decodes the pixels
        // with the sample size computed from that size, aiming at about 380 by 380.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 380, 380);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // No scaling happens when both sides are within the requested size. Otherwise each ratio
        // is rounded and the smaller one is taken. For example, 1000 wide and 760 high against 380
        // gives a widthRatio of 3 and a heightRatio of 2, so inSampleSize is 2. A 400 by 390 image
        // rounds both ratios to 1.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        return inSampleSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the page comes back to the front, so it shows the server's profile
        // after returning from ModifyActivity or any other screen.
        getMinInfo();
    }
}
