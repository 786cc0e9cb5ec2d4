/*
 * Collects a name, an ID card number and a photo of the person holding the ID card, then posts
 * them as a multipart form for manual review. The photo comes either from the picker (request
 * 233), which is compressed before display, or from the camera, which writes straight into
 * tempFile. showResult displays the image and repoints tempFile, so tempFile is the state shared
 * by the submit check and the upload. certIdCardPhoto checks the name, then the ID number, then
 * the photo size, and only then shows progress and sends the request. The response flag then
 * selects the dialog the user sees.
 */
package com.jalmevik.jf.livingFace;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.ImageUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.unitWidget.ActionSheet;
import com.jalmevik.jf.ui.unitWidget.HttpParameterBuilder;
import com.jalmevik.jf.ui.unitWidget.dialog.MyInfoDialog;
import com.jalmevik.jf.uploadPhoto.Luban;
import com.jalmevik.jf.uploadPhoto.OnCompressListener;
import com.jalmevik.jf.utils.FileUtils;
import com.jalmevik.jf.utils.IdCardUtil;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtificialRecognitionActivity extends BaseActivity {
    /**
     * Request code for the camera intent, matched in onActivityResult; the photo picker uses 233
     * instead.
     */
    public static final int PHOTO_REQUEST_TAKEPHOTO = 1;
    @BindView(R.id.title_artificial)
    TitleBar titleArtificial;
    @BindView(R.id.et_cert_name)
    EditText etCertName;
    @BindView(R.id.et_cert_id_number)
    EditText etCertIdNumber;
    @BindView(R.id.iv_cert_idcard_photo)
    ImageView ivCertIdcardPhoto;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Set to this activity in initUi and used as the Context for permissions, toasts and dialogs,
     * including inside the network callbacks.
     */
    private Activity context;

    /**
     * Holds the photo to upload. It starts as a path in the image download directory, which the
     * camera writes into; after a pick it points at the compressed output instead.
     */
    private File tempFile = null;
    /**
     * Created on the first submit and reused, so each later submit shows and dismisses the same
     * dialog.
     */
    protected SweetAlertDialog progress;

    @Override
    public int initContentView() {
        return R.layout.activity_artificial_recognition;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        titleArtificial.setTitle("人工识别认证");
        titleArtificial.setBack(true);
        // The name is FileUtils.getValue(this, "image") plus ".png". If no file exists at that
        // path, length() returns 0 and the submit check rejects it.
        tempFile = new File(FileUtils.getImageDownloadDir(this) + FileUtils.getValue(this, "image") + ".png");
        context = this;
    }

    @Override
    protected void initListener() {
        btnSubmit.setOnClickListener(this);
        ivCertIdcardPhoto.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                certIdCardPhoto();
                break;
            case R.id.iv_cert_idcard_photo:
                // Camera and storage permissions must both be granted before the action sheet
                // opens; a refusal only shows a toast.
                RxPermissions.getInstance(context)
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                uploadUserLogo();
                            } else {
                                Toast.makeText(context, "宁夏通上传图图片需要获取拍照和读取相册权限，请在设置中打开", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
        }
    }

    private void certIdCardPhoto() {

        if (progress == null) {
            progress = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE).setTitleText(" ");
        }

        String name = etCertName.getText().toString().trim();
        String idCardNumber = etCertIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            new MyInfoDialog().showDialog(ArtificialRecognitionActivity.this, "填写信息有误", "请填写姓名");
            return;
        }
        // The number passes only when IDCardValidate returns exactly the empty string; any other
        // result rejects it.
        if (TextUtils.isEmpty(idCardNumber) || !IdCardUtil.IDCardValidate(idCardNumber).equals("")) {
            new MyInfoDialog().showDialog(ArtificialRecognitionActivity.this, "填写信息有误", "请填写正确身份证号");
            return;
        }
        // Rejects a file under 10 bytes, which covers the case where no photo was taken or picked,
        // since a missing file has length 0.
        if (tempFile.length() < 10) {
            new MyInfoDialog().showDialog(ArtificialRecognitionActivity.this, "照片信息有误", "请上传手持身份证照片");
            return;
        }

        // Shown only after every check passes, so the early returns never leave it on screen.
        progress.show();
        // Reads the stored user id, with null as the default when none is saved.
        String xiao4Id = SharedPreferencesUtils.getXiao4Id(context, null);

        // Only userid, realname, idcardno and the photo carry data; the other fields are sent
        // empty, and the photo goes as the idcardimg1 part.
        Map<String, RequestBody> params = HttpParameterBuilder.newBuilder()
                .addParameter("remark", "")
                .addParameter("userid", xiao4Id)
                .addParameter("realname", name)
                .addParameter("idcardno", idCardNumber)
                .addParameter("nickname", "")
                .addParameter("sex", "")
                .addParameter("addresss", "")
                .addParameter("mobile", "")
                .addParameter("bankcardno", "")
                .addParameter("idcardimg1", tempFile)
                .bulider();

        getRetrofitXSJwt().artificial2(params).enqueue(new Callback<Manual>() {
            @Override
            public void onResponse(Call<Manual> call, Response<Manual> response) {
                // Dismissed first in both callbacks, so the spinner is gone before any result
                // dialog appears.
                progress.dismiss();
                if (response.code() == 200 && response.body() != null) {
                    Manual manual = response.body();
                    // The success flag opens the success dialog, and submited and
                    // successedOtherPeople have fixed notices. Any other flag is appended to an
                    // error text.
                    switch (manual.getFlag()) {
                        case "success": //正常认证
                            showDialog();
                            break;
                        case "submited": //重复提交
                            new MyInfoDialog().showDialog(context, "提示", "您已提交过了，请耐心等待审核");
                            break;
                        case "successedOtherPeople": //认证过其他账号
                            new MyInfoDialog().showDialog(context, "提示", "该身份信息已经认证过其他账号");
                            break;
                        default:
                            new MyInfoDialog().showDialog(context, "提示", "出错了（*>.<*）~" + manual.getFlag());
                            break;
                    }

                } else {
                    // A non-200 status or an empty body shows the status code to the user.
                    new MyInfoDialog().showDialog(context, "提示", "提交失败了（*>.<*）~" + response.code());
                }
            }

            @Override
            public void onFailure(Call<Manual> call, Throwable t) {
                progress.dismiss();
                t.printStackTrace();
                new MyInfoDialog().showDialog(context, "提示", "提交失败了（*>.<*）~");
            }
        });

    }

    private void showDialog() {
        final SuccessDialog myDialog = new SuccessDialog(this, "");
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = Objects.requireNonNull(myDialog.getWindow()).getAttributes();  // 获取对话框当前的参数值
        // The dialog is 160 pixels narrower than the display; for example, a display 1080 wide
        // gives a dialog 920 wide.
        p.width = (d.getWidth() - 160);
        p.x = 1;

        myDialog.getWindow().setAttributes(p);     // 设置生效
        Window window = myDialog.getWindow();
        window.setGravity(Gravity.CENTER);  // 此处可以设置dialog显示的位置为居中
        window.setWindowAnimations(R.style.bottomDialog);  // 添加动画

        myDialog.show();
    }


    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so tempFile keeps its previous value.
        if (Activity.RESULT_OK == resultCode) {
            // 233: request code of the photo picker
            if (requestCode == 233) {
                if (data != null) {
                    // The picker returns paths under SELECTED_PHOTOS; setPhotoCount(1) limits the
                    // selection to one.
                    ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    compressWithLs(list);
                }
            } else if (requestCode == PHOTO_REQUEST_TAKEPHOTO) {
                // The camera wrote into tempFile through EXTRA_OUTPUT, so the intent data is not
                // read here.
                showResult(tempFile);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 使用鲁班开源库压缩
     *
     * @param pathList
     */
    private void compressWithLs(List<String> pathList) {
        // Output goes to the directory from getPath. onSuccess passes the result to showResult,
        // which makes it the file to upload; an error is only logged and tempFile stays unchanged.
        Luban.with(this)
                .load(pathList)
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
                        e.printStackTrace();
                    }
                }).launch();
    }

    /**
     * 路径
     *
     * @return
     */
    private String getPath() {
        // Creates the Luban/image directory under external storage if needed. The result of mkdirs
        // is not checked, and the path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }

    /**
     * 显示在 Activity 上
     *
     * @param file
     */
    private void showResult(File file) {
        System.out.println("文件名" + file.getName());
        System.out.println("文件大小" + file.length());

        // The view shows a scaled-down bitmap from ImageUtil.getSmallBitmap, while the upload uses
        // the file itself.
        Bitmap bm = ImageUtil.getSmallBitmap(file.getAbsolutePath());
        ivCertIdcardPhoto.setImageBitmap(bm);

        // Repointing tempFile makes the picked or captured image the one that certIdCardPhoto
        // checks and uploads.
        tempFile = file;

    }

    /**
     * 初始化弹窗，让用户选择相册或者照相
     */
    private void uploadUserLogo() {
        // The action sheet theme is applied to the activity before the sheet is built.
        setTheme(R.style.ActionSheetStyleIOS7);
        final ActionSheet sheet = new ActionSheet(this);
        sheet.setCancelButtonTitle("取消");
        sheet.addItems("相册", "拍照");

        sheet.setItemClickListener(position -> {
            switch (position) {
                case 0:
                    // The result comes back to onActivityResult with request code 233.
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(ArtificialRecognitionActivity.this, 233);
                    break;
                case 1:

                    RxPermissions.getInstance(context)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    Uri uri;
                                    // Below API 24 a file URI is passed directly. From API 24 on,
                                    // file URIs cannot be handed to another app, so the URI goes
                                    // through the FileProvider authority.
                                    if (Build.VERSION.SDK_INT < 24) {
                                        uri = Uri.fromFile(tempFile);
                                    } else {
                                        uri = FileProvider.getUriForFile(context, "com.jalmevik.jf.provider", tempFile);
                                    }
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                    startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
                                } else {
                                    Toast.makeText(context, "金凤e家需要打开相机拍照用于上传头像", Toast.LENGTH_SHORT).show();
                                }
                            });

                    break;
                default:

                    break;
            }

        });
        // Tapping outside the sheet closes it without a choice.
        sheet.setCancelableOnTouchMenuOutside(true);
        sheet.showMenu();
    }


}
