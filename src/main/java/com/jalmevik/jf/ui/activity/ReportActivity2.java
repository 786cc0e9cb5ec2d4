/*
 * Collects an incident report (text, a location picked on a map screen, the reporter's name and
 * phone, and up to three photos) and posts it as a multipart form through the injected presenter.
 * Photos come either from the picker, compressed by Luban before being added to the grid adapter,
 * or from the camera writing into tempFile, which is kept across recreation through the
 * saved-state bundle. submitThings checks the fields and builds the form parts. The presenter then
 * calls back reportSuccess or reportFailure, and a failure stores the report as a draft through
 * the application's DAO session and closes the screen. reportPresenter is null until
 * setupComponent has injected it.
 */
package com.jalmevik.jf.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.MyApplication;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.ReportBean;
import com.jalmevik.jf.ui.Bean.ReportContentResponse;
import com.jalmevik.jf.ui.Bean.SaveToLocalBean;
import com.jalmevik.jf.ui.Bean.SaveToLocalBean2;
import com.jalmevik.jf.ui.Contract.ReportContentContract;
import com.jalmevik.jf.ui.Model.ReportPresenter;
import com.jalmevik.jf.ui.Module.ReportModule;
import com.jalmevik.jf.ui.PresentComponent.DaggerReportPresenterComponent;
import com.jalmevik.jf.ui.adapter.MyReportAdapter;
import com.jalmevik.jf.ui.dao.DaoSession;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.loading.LoadingDialog;
import com.jalmevik.jf.ui.unitWidget.ActionSheet;
import com.jalmevik.jf.ui.unitWidget.NoSlidingGridView;
import com.jalmevik.jf.uploadPhoto.Luban;
import com.jalmevik.jf.uploadPhoto.OnCompressListener;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.FileUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportActivity2 extends BaseActivity implements ReportContentContract.View {
    /**
     * Request code for the camera intent; onActivityResult matches it to know the picture was
     * written into tempFile.
     */
    public static final int PHOTO_REQUEST_TAKE_PHOTO = 1;    //拍照时的标记
    private Button submitButton;
    private NoSlidingGridView gv_report_phone;
    /**
     * flag comes from the launching intent's "flag" extra and is sent as EVENT_TYPE; trim, phone
     * and reporter_name are filled by submitThings and read again by saveToLocal if the upload
     * fails.
     */
    private String flag, trim, phone, reporter_name;
    @Inject
    ReportPresenter reportPresenter;
    private MyReportAdapter mReportAdapter;
    private EditText et_report_content, et_report_name, et_report_phone, mTextViewLocation;
    /**
     * Filled by showResult with one request body per shown photo, keyed by file name, so a second
     * file with the same name replaces the earlier entry.
     */
    private Map<String, RequestBody> map;
    /**
     * MD5 of the user's token, set in initData; it stays null if that computation throws.
     */
    private String token;
    private LoadingDialog loadingDialog;
    private LoadingDialog.Speed speed = LoadingDialog.Speed.SPEED_TWO;
    private Context context;
    /**
     * Target file handed to the camera app. It is set just before the capture intent starts and
     * read when the result arrives, so it must survive activity recreation (see
     * onSaveInstanceState).
     */
    private File tempFile = null;
    /**
     * Set only from the map screen's result; submitThings refuses to send while lat is empty.
     */
    private String lat, lon;    //经度纬度
    private String addressName, addressTitle;   //地址信息

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // Builds the Dagger graph with a ReportModule bound to this view and injects
        // reportPresenter into this activity.
        DaggerReportPresenterComponent.builder()
                .applicationComponent(appComponent)
                .reportModule(new ReportModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initUi() {
        context = this;
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_report);
        titleBar.setBack(true);
        ImageView mLocationMap = (ImageView) findViewById(R.id.choice_map_location);

        mLocationMap.setOnClickListener(this);
        mTextViewLocation = (EditText) findViewById(R.id.text_choice_location);
        mTextViewLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-enables the location field once it holds text, for example after the map
                // result writes the chosen address into it.
                if (!TextUtils.isEmpty(editable)) {
                    mTextViewLocation.setEnabled(true);
                }
            }
        });

        et_report_content = (EditText) findViewById(R.id.et_report_content);
        et_report_name = (EditText) findViewById(R.id.et_report_name);
        et_report_phone = (EditText) findViewById(R.id.et_report_phone);
        gv_report_phone = (NoSlidingGridView) findViewById(R.id.gv_report_phone);
        submitButton = (Button) findViewById(R.id.btn_report_commit);
        submitButton.setOnClickListener(this);

        // Title and event type come from the launching intent; without a "flag" extra, flag stays
        // null and is sent that way.
        Intent intent = getIntent();
        if (intent != null) {
            titleBar.setTitle(intent.getStringExtra("title"));
            flag = intent.getStringExtra("flag");
        }
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("正在提交")
                .setSuccessText("上报成功")
                .setFailedText("上报失败")
                .setInterceptBack(false)
                .setLoadSpeed(speed)
                .setRepeatCount(0)
                .setLoadStyle(1);

        // Holds the per-photo request bodies that showResult adds.
        map = new HashMap<>();
        // The adapter is built around this list, and showImg reads the tapped item's path from it
        // by position.
        final List<ReportBean> lists = new ArrayList<>();
        mReportAdapter = new MyReportAdapter(lists, this);
        gv_report_phone.setAdapter(mReportAdapter);
        mReportAdapter.setInnerClick(new MyReportAdapter.InnerClick() {
            @Override
            public void deleteImg(View v, int pos) {
                mReportAdapter.removeItem(pos);
            }

            @Override
            public void showImg(View v, final int pos) {
                Intent intent = new Intent(context, BigImageAc.class);
                String url_pic = lists.get(pos).getUrl_pic();
                intent.putExtra("url_pic", url_pic);
                startActivity(intent);
            }

            @Override
            public void addImg(View v, final int p) {
                // p is the position of the add cell, i.e. the number of images already shown; with
                // 0, 1 or 2 the menu opens, and from 3 a toast refuses.
                if (p < 3) {
                    setTheme(R.style.ActionSheetStyleIOS7);
                    ActionSheet actionSheet = new ActionSheet(context);
                    actionSheet.setCancelButtonTitle("取消");
                    actionSheet.addItems("相册", "拍照");
                    actionSheet.setItemClickListener(index -> {
                        if (index == 0) {
                            //相册
                            int tap = 3 - p;
                            PhotoPicker.builder()
                                    .setPhotoCount(tap)
                                    .setShowCamera(true)
                                    .setShowGif(true)
                                    .setPreviewEnabled(false)
                                    .start(ReportActivity2.this, PhotoPicker.REQUEST_CODE);

                        } else if (index == 1) {
                            //拍照
                            RxPermissions.getInstance(context)
                                    .request(Manifest.permission.CAMERA)
                                    .subscribe(o -> {
                                        // o is the camera permission result; the capture intent
                                        // starts only when it is granted.
                                        if (o) {
                                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            long currentTime = System.currentTimeMillis();
                                            String imageDownloadDir = FileUtils.getImageDownloadDir(context);
                                            //需要动态权限和拍照权限
                                            tempFile = new File(imageDownloadDir + currentTime + FileUtils.getValue(context, "image") + ".png");
                                            System.out.println("tempFile" + tempFile.getName());
                                            System.out.println("tempFile" + tempFile.length());
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    //如果在Android7.0以上,使用FileProvider获取Uri
                                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.jalmevik.jf.provider", tempFile));
                                            } else {    //否则使用Uri.fromFile(file)方法获取Uri
                                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                                            }
                                            startActivityForResult(intent, PHOTO_REQUEST_TAKE_PHOTO);
                                        } else {
                                            Toast.makeText(context, "金凤e家需要打开拍照权限", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }
                    });
                    actionSheet.setCancelableOnTouchMenuOutside(true);  //按外面可返回
                    actionSheet.showMenu();
                } else {
                    Toast.makeText(context, "最多上传三张图片", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Tapping a grid cell hides that cell's delete icon.
        gv_report_phone.setOnItemClickListener((adapterView, view, i, l) -> {
            ImageView viewById = (ImageView) view.findViewById(R.id.delete_image);
            viewById.setVisibility(View.GONE);
        });

        try {
            // Computed once here and reused as FKEY for each submission; an exception only prints
            // its stack trace.
            token = CrcUtil.MD5(Constant.getToken(SharedPreferencesUtils.getUserName(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * 提交数据
     */
    public void submitThings() {
        // Checks run in order and stop at the first failure, each with its own toast; nothing is
        // sent unless content, a location with lat set, a name and a phone accepted by
        // CommonUtils.isPhoneNumber are all present.
        if (TextUtils.isEmpty(et_report_content.getText())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mTextViewLocation.getText()) || TextUtils.isEmpty(lat)) {
            Toast.makeText(this, "请选择具体位置", Toast.LENGTH_SHORT).show();
            return;
        }
        String location_content = mTextViewLocation.getText().toString().trim();
        if (TextUtils.isEmpty(et_report_name.getText())) {
            Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(et_report_phone.getText())) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CommonUtils.isPhoneNumber(et_report_phone.getText().toString())) {
            Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled before the request so a second tap can't send twice; reportSuccess and
        // reportFailure enable it again.
        submitButton.setEnabled(false);

        phone = et_report_phone.getText().toString();
        reporter_name = et_report_name.getText().toString();


        final String username = SharedPreferencesUtils.getUserName(this);
        trim = et_report_content.getText().toString().trim();

        loadingDialog.show();

        //上报文字
        String userId = SharedPreferencesUtils.getUserId(this);
        // Text fields of the form; EVENT_STATE is always "0", the same value saveToLocal stores
        // for drafts.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("FKEY", token)
                .addFormDataPart("USERNAME", username)
                .addFormDataPart("USER_ID", userId)
                .addFormDataPart("EVENT_STATE", "0")
                .addFormDataPart("EVENT_TYPE", flag)
                .addFormDataPart("EVENT_CONTENT", trim)
                .addFormDataPart("INCIDENT_ADDRESS", location_content)
                .addFormDataPart("INCIDENT_LONGITUDE", lon)
                .addFormDataPart("INCIDENT_LATITUDE", lat)
                .addFormDataPart("MOBILE", phone)
                .addFormDataPart("NAME", reporter_name);

        //上报图片
        List<ReportBean> urlPic = mReportAdapter.getList();
        // Each image in the adapter is attached as a "file" part read from the path showResult
        // stored; with no images only the text fields are sent.
        if (urlPic.size() > 0) {
            for (int k = 0; k < urlPic.size(); k++) {
                ReportBean reportBean = urlPic.get(k);
                String url_pic = reportBean.getUrl_pic();
                File file = new File(url_pic);
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("file", file.getName(), body);
            }
        }
        // The view is attached before the call so the presenter's success or failure callback
        // reaches this activity.
        reportPresenter.attachView(this);
        // The presenter receives the individual form parts taken from the built body, not the body
        // itself.
        List<MultipartBody.Part> parts = builder.build().parts();
        reportPresenter.getReportDataed(parts);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_report_commit:
                //提交内容
                submitThings();
                break;
            case R.id.choice_map_location:
                // Opens the map picker with request code 61, also passed as "set_code";
                // onActivityResult reads lat, lon and address from its result.
                Intent intent = new Intent(context, MapLocationAc.class);
                intent.putExtra("set_code", 61);
                startActivityForResult(intent, 61);
                break;
        }
    }

    /**
     * 界面布局
     */
    @Override
    public int initContentView() {
        return R.layout.activity_report;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is created in initData, so it can still be null here if the activity is
        // destroyed before that runs.
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity may be destroyed while the camera app is in front; saving the path lets
        // onRestoreInstanceState rebuild tempFile so the result can still find the picture.
        if (tempFile != null) {
            outState.putString("temp_file", tempFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Absent when no capture had started before the state was saved; tempFile then keeps its
        // current value.
        String tempPath = savedInstanceState.getString("temp_file");
        if (tempPath != null) {
            tempFile = new File(tempPath);
        }
    }

    /**
     * 转换图片成流
     */
    private byte[] img(Bitmap bm) {
        // Encodes the whole bitmap as PNG; the quality argument 100 is ignored because PNG is
        // lossless.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 存本地
     */
    public void saveToLocal() {
        // Only the date (yyyy-MM-dd) is used as save_id, so two drafts saved on the same day get
        // the same id.
        String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));

        // The DAO session comes from the application object, which must be a MyApplication.
        DaoSession daoSession = ((MyApplication) context.getApplicationContext()).getDaoSession();
        SaveToLocalBean tableSaveBean = new SaveToLocalBean();
        SaveToLocalBean2 tableSaveBean2 = new SaveToLocalBean2();

        tableSaveBean2.setSave_id(time);
        tableSaveBean2.setEvent_state("0");
        tableSaveBean2.setEvent_type(flag);
        tableSaveBean2.setContent(trim);
        tableSaveBean2.setAddress_name(addressName);
        tableSaveBean2.setAddress_lat(lat);
        tableSaveBean2.setAddress_lon(lon);
        tableSaveBean2.setName(reporter_name);
        tableSaveBean2.setPhone(phone);

        List<ReportBean> urlPic = mReportAdapter.getList();
        // Images are assigned to slots 1 to 3 by their index in the adapter; the path goes on
        // SaveToLocalBean2 and the PNG bytes of the decoded bitmap on SaveToLocalBean.
        if (urlPic.size() > 0) {
            for (int k = 0; k < urlPic.size(); k++) {
                ReportBean reportBean = urlPic.get(k);
                String url_pic = reportBean.getUrl_pic();
                //图片二进制存入
                Bitmap bitmap = BitmapFactory.decodeFile(url_pic);
                byte[] img = img(bitmap);
                if (k == 0) {
                    tableSaveBean2.setImg1(url_pic);
                    tableSaveBean.setImg1(img);
                }
                if (k == 1) {
                    tableSaveBean2.setImg2(url_pic);
                    tableSaveBean.setImg2(img);

                }
                if (k == 2) {
                    tableSaveBean2.setImg3(url_pic);
                    tableSaveBean.setImg3(img);
                }
            }
        }
        // Inserts the draft row holding the text fields and image paths, then tells the user and
        // closes the screen.
        daoSession.insert(tableSaveBean2);
        Toast.makeText(this, "内容发送失败，已经存入草稿箱", Toast.LENGTH_SHORT).show();
        finish();
    }


    @Override
    public void reportFailure(Throwable e) {
        // On a request failure the dialog shows failure, the button is enabled again and the
        // report is kept as a draft.
        loadingDialog.loadFailed();
        submitButton.setEnabled(true);
        saveToLocal();
    }

    @Override
    public void reportSuccess(ReportContentResponse response) {
        submitButton.setEnabled(true);

        // Success needs pd and its msg to be present and msg to equal "success"; any other answer
        // shows the failure state but keeps the screen open and stores no draft.
        if (response.getPd() != null && response.getPd().getMsg() != null && response.getPd().getMsg().equals("success")) {
            loadingDialog.loadSuccess();

            Toast.makeText(ReportActivity2.this, "上报成功", Toast.LENGTH_SHORT).show();

            finish();
        } else {
            loadingDialog.loadFailed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and camera results are handled only on RESULT_OK; the map result (61) is read in
        // the other branch, whenever it carries data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoPicker.REQUEST_CODE:
                    if (data != null) {
                        List<String> photos =
                                data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                        // Selected paths go to Luban; each compressed file reaches the grid
                        // through showResult.
                        compressWithLs(photos);
                    }
                    break;
                case PHOTO_REQUEST_TAKE_PHOTO:
                    // The camera wrote into tempFile, which is shown without compression.
                    showResult(tempFile);
                    break;
                default:
            }
        } else {
            switch (requestCode) {
                case 61:
                    if (data != null) {
                        lat = data.getStringExtra("map_lat");
                        lon = data.getStringExtra("map_lng");
                        addressName = data.getStringExtra("address_name");
                        addressTitle = data.getStringExtra("address_title");
                        // The field shows title and name, e.g. title "Park" and name "Main St 1"
                        // give "Park(Main St 1)".
                        mTextViewLocation.setText(addressTitle + "(" + addressName + ")");
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Compresses the picked photos into the directory from getPath() and hands each resulting file
     * to showResult.
     */
    private void compressWithLs(List<String> photos) {
        // onSuccess runs once for each compressed file. A photo that fails to compress never
        // appears in the grid, and a message is shown instead.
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
                        Toast.makeText(ReportActivity2.this, "图片处理失败，请重新选择", Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    /**
     * Reads only the image bounds via inJustDecodeBounds, so no pixels are loaded; both values are
     * -1 when the file can't be decoded.
     */
    private int[] computeSize(String srcImg) {
        int[] size = new int[2];

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;

        BitmapFactory.decodeFile(srcImg, options);
        size[0] = options.outWidth;
        size[1] = options.outHeight;

        return size;
    }

    private void showResult(final File file) {
        System.out.println("文件名" + file.getName());
        System.out.println("文件大小" + file.length());
        String path = file.getAbsolutePath();
        int[] size = computeSize(file.getAbsolutePath());
        // file.length() >> 10 gives whole kilobytes, e.g. 250,000 bytes gives 244; the string is
        // only printed.
        final String result = String.format(Locale.CHINA, "压缩后参数：%d*%d, %dk", size[0], size[1], file.length() >> 10);

        System.out.println("path*********" + path);
        System.out.println("size+++++++++" + result);
        //将返回的URi 赋给临时变量 并显示出来
        ReportBean rowBean = new ReportBean();
        // Every item gets id 1, so the stored path is what tells images apart.
        rowBean.setId(1);
        rowBean.setUrl_pic(path);
        rowBean.setUrl_resource_pic(path);
        // Items added here are what submitThings and saveToLocal read back through getList.
        mReportAdapter.add(rowBean);
        mReportAdapter.notifyDataSetChanged();

        //图片存在map中
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Keyed by file name, so a later file with the same name overwrites the earlier body.
        map.put(file.getName(), requestBody);
    }

    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        // mkdirs returns false when the directory already exists, so the result is ignored and the
        // path is returned either way.
        if (file.mkdirs()) {
        }
        return path;
    }
}
