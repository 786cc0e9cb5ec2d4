/*
 * Runs a registration form for a party member and posts it to the server as a multipart request
 * with one or two compressed photos. Text fields are typed in directly, pick-list fields are
 * filled from AreaDialog lists, two dates come from one shared TimePickerView, and the community
 * comes back from CommunityActivity. initData builds the Retrofit client and loads the user id,
 * key and user name that go with each submission. initUi must run before initListener and before
 * any date click, because it creates mTimePickerView. The chooseWay and imageType fields record
 * which date field or which photo slot a later callback should fill.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.AddPartyMemberBean;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.unitWidget.DoubleTextView;
import com.jalmevik.jf.ui.unitWidget.DoubleTextView2;
import com.jalmevik.jf.ui.unitWidget.timePicker.TimePickerView;
import com.jalmevik.jf.uploadPhoto.Luban;
import com.jalmevik.jf.uploadPhoto.OnCompressListener;
import com.jalmevik.jf.utils.AreaDialog;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.xiaoleilu.hutool.util.IdcardUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Form screen whose submit button sends every field through doVerification and then submitResult.
 */
public class PartyFloatingMemberActivity extends BaseActivity {

    /**
     * Gets its title text and back button in initUi.
     */
    @BindView(R.id.floating_member_title)
    TitleBar mFloatingMemberTitle;

    /**
     * Free-text fields are DoubleTextView and are read with getVaule. Pick-list and date fields
     * are DoubleTextView2, are filled with setText and are read with getValue.
     */
    @BindView(R.id.name_d)
    DoubleTextView mNameD;
    @BindView(R.id.text_sex)
    DoubleTextView2 mTextSex;
    @BindView(R.id.text_nation)
    DoubleTextView2 mTextNation;
    @BindView(R.id.born_date)
    DoubleTextView2 mBornDate;
    @BindView(R.id.mandarin_degree)
    DoubleTextView2 mMandarinDegree;
    @BindView(R.id.id_cart_text)
    DoubleTextView mIdCartText;
    @BindView(R.id.is_formal)
    DoubleTextView2 mIsFormal;
    @BindView(R.id.join_party_date)
    DoubleTextView2 mJoinPartyDate;
    @BindView(R.id.belong_community)
    DoubleTextView2 mBelongCommunity;
    @BindView(R.id.belong_address)
    DoubleTextView mBelongAddress;
    @BindView(R.id.member_phone)
    DoubleTextView mMemberPhone;
    @BindView(R.id.connect_people)
    DoubleTextView mConnectPeople;
    @BindView(R.id.connect_number)
    DoubleTextView mConnectNumber;
    @BindView(R.id.member_experience)
    DoubleTextView mMemberExperience;
    /**
     * Opens the photo picker for the first photo slot (imageType 1), just as tapping
     * mCertificateImg does.
     */
    @BindView(R.id.choose_person_img)
    TextView mChoosePersonImg;
    @BindView(R.id.choose_party_img)
    TextView mChoosePartyImg;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;

    /**
     * Previews the photo at absolutePath. mPartyImg previews absolutePath2 and is made visible in
     * showResult once that path is set.
     */
    @BindView(R.id.certificate_img)
    ImageView mCertificateImg;
    @BindView(R.id.party_img)
    ImageView mPartyImg;
    /**
     * A new dialog is built and stored here each time a pick-list opens, so the field only holds
     * the most recent one.
     */
    private AreaDialog mAreaDialog;
    private TimePickerView mTimePickerView;
    /**
     * Filled from the CommunityActivity result in onActivityResult and sent as CELL_ID and
     * CELL_NAME.
     */
    private String cellId;
    private String cellName;
    /**
     * Path of the compressed first photo. doVerification requires it before submitting.
     * absolutePath2 holds the optional party-card photo.
     */
    private String absolutePath;
    private String absolutePath2;
    /**
     * Built in initData with a base URL from Constant, and used in submitResult to create
     * MyServiceReport.
     */
    private Retrofit mRetrofit;
    /**
     * Read from SharedPreferencesUtils in initData and sent as APP_USER_ID, FKEY and USERNAME.
     */
    private String userId;
    private String key;
    private String userName;

    @Override
    @OnClick({
            R.id.text_sex,
            R.id.text_nation,
            R.id.mandarin_degree,
            R.id.join_party_date,
            R.id.is_formal,
            R.id.choose_person_img,
            R.id.choose_party_img,
            R.id.born_date,
            R.id.belong_community,
            R.id.certificate_img,
            R.id.submit_btn,
    })
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.text_nation:
                getNation();
                break;
            case R.id.text_sex:
                getSex();
                break;
            case R.id.born_date:
                // Both date fields share one picker, so the click records which field the
                // selection listener in initListener should fill: 1 means birth date.
                chooseWay = 1;
                mTimePickerView.show();
                break;
            case R.id.mandarin_degree:
                getMandarinDegree();
                break;
            case R.id.is_formal:
                getIsFormal();
                break;
            case R.id.join_party_date:
                // 2 routes the picked date to the join-party date.
                chooseWay = 2;
                mTimePickerView.show();
                break;
            case R.id.certificate_img:
            case R.id.choose_person_img:
                // imageType tells showResult which path field the compressed photo belongs to once
                // the asynchronous pick-and-compress chain finishes.
                imageType = 1;
                // Allows one photo, from the gallery or the camera. The result comes back in
                // onActivityResult under PhotoPicker.REQUEST_CODE.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, PhotoPicker.REQUEST_CODE);
                break;
            case R.id.choose_party_img:
                imageType = 2;
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, PhotoPicker.REQUEST_CODE);
                break;
            case R.id.belong_community:
                // Sends 44 both as an extra and as the request code. onActivityResult recognises
                // the reply by a result code of 44.
                intent = new Intent(this, CommunityActivity.class);
                intent.putExtra("code",44);
                startActivityForResult(intent,44);
                break;
            case R.id.submit_btn:
                // Runs validation first; nothing is sent unless doVerification returns true.
                submitResult();
                break;
        }
    }

    public void submitResult() {
        if (doVerification()){
            // Creates the Retrofit service on each submit from the client built in initData.
            MyServiceReport myServiceReport = mRetrofit.create(MyServiceReport.class);
            // Each form field becomes a named form-data part, and the server reads each value
            // under the uppercase key given here.
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("USERNAME", userName)
                    .addFormDataPart("APP_USER_ID", userId)
                    .addFormDataPart("FKEY", key)
                    .addFormDataPart("CELL_NAME", cellName)
                    .addFormDataPart("CELL_ID", cellId)
                    .addFormDataPart("NAME", mNameD.getVaule())
                    .addFormDataPart("SEX", mTextSex.getValue())
                    .addFormDataPart("NATION", mTextNation.getValue())
                    .addFormDataPart("BIRTHDAY", mBornDate.getValue())
                    .addFormDataPart("WENHUA", mMandarinDegree.getValue())
                    .addFormDataPart("IDCARD_NO", mIdCartText.getVaule())
                    .addFormDataPart("PARTY_TYPE", mIsFormal.getValue())
                    .addFormDataPart("PARTY_TIME", mJoinPartyDate.getValue())
                    .addFormDataPart("PERMANENT_ADDRESS", mBelongAddress.getVaule())
                    .addFormDataPart("MOBILE", mMemberPhone.getVaule())
                    .addFormDataPart("PARTY_BRANCH_CONTACTS", mConnectPeople.getVaule())
                    .addFormDataPart("CONTACT_MOBILE", mConnectNumber.getVaule())
                    .addFormDataPart("ACTIVES_PAYMENT", mMemberExperience.getVaule());
            // Reaching this point means doVerification found absolutePath set, so the first photo
            // is attached as FRONT_IMG on every submission.
            File file = new File(absolutePath);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            multipartBodyBuilder.addFormDataPart("FRONT_IMG", file.getName(), photoRequestBody);
            // The party-card photo is attached only if one was picked and compressed.
            if (absolutePath2 != null) {
                File file2 = new File(absolutePath2);
                RequestBody emblemRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
                multipartBodyBuilder.addFormDataPart("PARTY_CARD_IMG", file2.getName(), emblemRequestBody);
            }
            // Only the parts are passed on. With @Multipart, Retrofit builds its own multipart
            // body from this list, so the FORM type set on the builder does not carry over.
            List<MultipartBody.Part> parts = multipartBodyBuilder.build().parts();
            Call<AddPartyMemberBean> call = myServiceReport.reprofitMsg(parts);
            // The call runs asynchronously, and Retrofit on Android delivers these callbacks on
            // the main thread, so the Toasts and finish() are allowed here.
            call.enqueue(new Callback<AddPartyMemberBean>() {
                @Override
                public void onResponse(Call<AddPartyMemberBean> call, Response<AddPartyMemberBean> response) {
                    // The registration counts as done only when result is "01" and the message is
                    // "success". Any other reply, or none, leaves the form open with no message.
                    AddPartyMemberBean body = response.body();
                    if (body != null && body.getResult().equals("01")&&body.getPd().getMsg().equals("success")){
                        Toast.makeText(PartyFloatingMemberActivity.this, "注册成功了", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<AddPartyMemberBean> call, Throwable t) {
                    // Reached when the request fails or the response cannot be converted, as
                    // opposed to a reply that was received but rejected.
                    Toast.makeText(PartyFloatingMemberActivity.this, "注册失败了，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The path is relative, so Retrofit resolves it against the base URL given in initData.
     */
    interface MyServiceReport {
        @POST("apppartbuild/add?")
        @Multipart
        Call<AddPartyMemberBean> reprofitMsg(@Part List<MultipartBody.Part> parts);
    }

    /**
     * Checks the fields in order and stops at the first failure. Most checks fail silently when a
     * field returns null. Only an invalid ID number, an invalid contact number, missing activity
     * details or a missing first photo show a Toast.
     */
    public boolean doVerification() {
        if (mNameD.getVaule() == null) {
            return false;
        }
        if (mTextSex.getValue() == null) {
            return false;
        }
        if (mTextNation.getValue() == null) {
            return false;
        }
        if (mBornDate.getValue() == null) {
            return false;
        }
        if (mMandarinDegree.getValue() == null) {
            return false;
        }
        if (mIdCartText.getVaule() == null) {
            return false;
        }
        // Runs only after the null check above, so IdcardUtil.isValidCard is never given null.
        if (!IdcardUtil.isValidCard(mIdCartText.getVaule())) {
            Toast.makeText(this, "请输入正确身份证号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mIsFormal.getValue() == null) {
            return false;
        }
        if (mJoinPartyDate.getValue() == null) {
            return false;
        }
        if (mBelongAddress.getVaule() == null) {
            return false;
        }
        if (mMemberPhone.getVaule() == null) {
            return false;
        }
        if (mConnectPeople.getVaule() == null) {
            return false;
        }
        if (mConnectNumber.getVaule() == null) {
            return false;
        }
        // Only the contact number is run through CommonUtils.checkPhone; mMemberPhone is only
        // checked for null.
        if (!CommonUtils.checkPhone(mConnectNumber.getVaule())) {
            Toast.makeText(this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mBelongCommunity.getValue() == null) {
            return false;
        }
        if (mMemberExperience.getVaule() == null) {
            Toast.makeText(this, "请填写参加活动等信息", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only the first photo is required; absolutePath2 may stay null.
        if (absolutePath == null) {
            Toast.makeText(this, "请上传相关照片", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Takes the options from the R.array.nation string array. The chosen string is written into
     * the field as shown and is later sent as NATION.
     */
    public void getNation() {
        List<String> nationNames = Arrays.asList(getResources().getStringArray(R.array.nation));
        mAreaDialog = new AreaDialog(this, "民族", nationNames);
        mAreaDialog.show();
        // The listener is attached after show() and only runs when the user picks an entry, so the
        // field keeps its old value if the dialog is dismissed.
        mAreaDialog.setLisenter(string -> mTextNation.setText(string));
    }

    /**
     * Two fixed options. The chosen Chinese text itself is what gets sent as SEX.
     */
    public void getSex() {
        List<String> sexs = new ArrayList<>();
        sexs.add("男");
        sexs.add("女");

        mAreaDialog = new AreaDialog(this, "性别", sexs);
        mAreaDialog.show();
        mAreaDialog.setLisenter(string -> mTextSex.setText(string));
    }

    /**
     * The chosen entry is sent verbatim as WENHUA.
     */
    public void getMandarinDegree() {
        List<String> degreeStrings = new ArrayList<>();
        degreeStrings.add("博士");
        degreeStrings.add("硕士");
        degreeStrings.add("本科");
        degreeStrings.add("大专");
        degreeStrings.add("高中");
        degreeStrings.add("中专");
        degreeStrings.add("初中");
        degreeStrings.add("小学");
        degreeStrings.add("文盲");
        degreeStrings.add("半文盲");
        degreeStrings.add("其他");

        mAreaDialog = new AreaDialog(this, "文化程度", degreeStrings);
        mAreaDialog.show();
        mAreaDialog.setLisenter(string -> mMandarinDegree.setText(string));
    }

    /**
     * The chosen text is sent as PARTY_TYPE.
     */
    public void getIsFormal() {
        List<String> isFormals = new ArrayList<>();
        isFormals.add("流动党员转社区");
        isFormals.add("已有组织转社区");
        isFormals.add("预备党员");
        isFormals.add("社区党员");

        mAreaDialog = new AreaDialog(this, "类型", isFormals);
        mAreaDialog.show();
        mAreaDialog.setLisenter(string -> mIsFormal.setText(string));
    }

    @Override
    protected void initData() {
        // Timeouts of three minutes give the multipart photo uploads time to finish on a slow
        // connection.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES).build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Constant.getBaseUrl(this))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // These three values are read once here and reused for every submission from this screen.
        userId = SharedPreferencesUtils.getUserId(this);
        key = SharedPreferencesUtils.getKeyByUserName(this);
        userName = SharedPreferencesUtils.getUserName(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        mFloatingMemberTitle.setTitle("预备党员");
        mFloatingMemberTitle.setBack(true);
        // Pick-by-day picker. initListener attaches its listener and onClick shows it, so both
        // depend on this line having run.
        mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
    }

    @Override
    protected void initListener() {
        // Formats the picked day as year, month and day with Chinese unit characters. For example,
        // 3 May 1990 becomes "1990年05月03日". The result goes to the field chosen by chooseWay; with
        // 0 it is dropped.
        mTimePickerView.setOnTimeSelectListener(date -> {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyy年MM月dd日");
            String time1 = dateFormat.format(date);
            if (chooseWay == 1) {
                mBornDate.setText(time1);
            } else if (chooseWay == 2) {
                mJoinPartyDate.setText(time1);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_party_floating_member;
    }


    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    /**
     * 0 until a date click sets it to 1 (birth date) or 2 (join date).
     */
    private int chooseWay = 0;
    /**
     * 0 until a photo click sets it to 1 (first photo) or 2 (party-card photo). showResult uses it
     * to choose the path field.
     */
    private int imageType = 0;

    /**
     * Handles two kinds of reply. A successful PhotoPicker result starts compression; a result
     * code of 44 carries the community chosen in CommunityActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                // The selected paths go straight to compression. The stored path is only set
                // later, when compression succeeds.
                compressWithLs(photos);
            }
        } else if (resultCode == 44) {
            // Both extras are stored so submitResult can send the id and the name together.
            cellId = data.getStringExtra("cell_id");
            cellName = data.getStringExtra("cell_name");
            mBelongCommunity.setText(cellName);
        }
    }


    /**
     * Compresses the picked photos into the directory from getPath. Each compressed file reaches
     * showResult through onSuccess; on error a Toast asks the user to pick again and the stored
     * paths stay as they were.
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
                        PartyFloatingMemberActivity.this.showResult(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PartyFloatingMemberActivity.this, "图片处理失败，请重新选择", Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    /**
     * Builds the external-storage folder path ending in /JFSmart/image/. mkdirs creates it when
     * missing, and the path is returned whether or not it was created.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/JFSmart/image/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }


    private void showResult(File file) {
        // Stores the path in the slot chosen by the click that started the picker. A click that
        // set imageType 1 fills absolutePath and one that set 2 fills absolutePath2.
        if (imageType == 1) {
            absolutePath = file.getAbsolutePath();
        }
        if (imageType == 2) {
            absolutePath2 = file.getAbsolutePath();
        }
        int[] thumbSize = computeSize(file.getAbsolutePath());
        // Both previews are redrawn from the stored paths, so picking one photo again leaves the
        // other preview in place.
        if (absolutePath != null) {
            Bitmap myBitmap = BitmapFactory.decodeFile(absolutePath);
            mCertificateImg.setImageBitmap(myBitmap);

        }
        if (absolutePath2 != null) {
            Bitmap myBitmap = BitmapFactory.decodeFile(absolutePath2);
            mPartyImg.setVisibility(View.VISIBLE);
            mPartyImg.setImageBitmap(myBitmap);
        }

        // Builds a size summary with file.length() >> 10 giving kilobytes; for example, 204800
        // bytes gives "200k".
        String originArg = String.format(Locale.CHINA, "压缩后参数：%d*%d, %dk", thumbSize[0], thumbSize[1],
                file.length() >> 10);
    }

    // 获取图片的基本信息
    private int[] computeSize(String srcImg) {
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and loads no
        // pixels. index 0 holds the width and index 1 the height.
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;

        BitmapFactory.decodeFile(srcImg, options);
        size[0] = options.outWidth;
        size[1] = options.outHeight;

        return size;
    }

}
