/*
 * Collects a dog-licence application from the user and posts it as one multipart request of owner
 * and address fields, dog details and four photo groups. Each photo group is a grid backed by its
 * own MyReportAdapter, whose trailing add tile stores its group number in CurrentAdapter before it
 * opens the photo picker. onActivityResult passes the chosen paths to compressWithLs, and each
 * compressed file reaches showResult, which reads CurrentAdapter to add it to the matching grid.
 * The address text comes back from CommunityActivity, and the submit button runs checkField before
 * it builds form fields and file parts from the four adapters' lists and sends them through
 * postDogMsg.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.ImageUtil;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.ReportBean;
import com.jalmevik.jf.ui.Bean.ReportContentResponse;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.loading.LoadingDialog;
import com.jalmevik.jf.ui.unitWidget.NoSlidingGridView;
import com.jalmevik.jf.uploadPhoto.Luban;
import com.jalmevik.jf.uploadPhoto.OnCompressListener;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DogLicenseAc extends BaseActivity {

    @BindView(R.id.dog_owner_name)
    EditText dogOwnerName;
    @BindView(R.id.dg_owner_phone)
    EditText dgOwnerPhone;
    @BindView(R.id.dog_owner_address)
    TextView dogOwnerAddress;
    @BindView(R.id.choose_owner_address)
    ImageView chooseAddress;
    @BindView(R.id.building_no)
    EditText buildingNo;
    @BindView(R.id.unit_no)
    EditText unitNo;
    @BindView(R.id.house_no)
    EditText houseNo;
    @BindView(R.id.dog_name)
    EditText dogName;
    @BindView(R.id.dog_kind)
    EditText dogKind;
    @BindView(R.id.dog_age)
    EditText dogAge;
    @BindView(R.id.dog_color)
    EditText dogColor;
    @BindView(R.id.choose_sex)
    Spinner sexOfDog;
    @BindView(R.id.dog_height)
    EditText dogHeight;
    @BindView(R.id.dog_owner_id_card_img)
    NoSlidingGridView dogOwnerIdCardImg;
    @BindView(R.id.dog_owner_address_img)
    NoSlidingGridView dogOwnerAddressImg;
    @BindView(R.id.dog_stand_pic)
    NoSlidingGridView dogStandPic;
    @BindView(R.id.immune_syndrome_img)
    NoSlidingGridView immuneSyndromeImg;
    @BindView(R.id.submit_license_msg)
    Button submitLicenseMsg;
    @BindView(R.id.tb_dog_license)
    TitleBar title;
    /**
     * One adapter per photo grid, numbered by its current argument: 1 for dogOwnerIdCardImg, 2 for
     * dogOwnerAddressImg, 3 for dogStandPic and 4 for immuneSyndromeImg. That number is what
     * CurrentAdapter holds and what showResult switches on.
     */
    private MyReportAdapter adapter1;
    private MyReportAdapter adapter2;
    private MyReportAdapter adapter3;
    private MyReportAdapter adapter4;
    /**
     * Group number of the add tile tapped last, set just before the picker opens. showResult
     * routes each compressed photo by it, and a value outside 1 to 4, such as the initial 0, drops
     * the photo.
     */
    public int CurrentAdapter;
    /**
     * Read from the launching intent's bian_ma extra; when it is null or empty, the BIANMA form
     * part is left out.
     */
    private String bian_ma;
    private LoadingDialog loadingDialog;
    /**
     * Animation speed handed to each LoadingDialog that is built on submit.
     */
    private LoadingDialog.Speed speed = LoadingDialog.Speed.SPEED_TWO;

    @Override
    protected void initUi() {
        // Binds the @BindView fields; title and the other views are null until this runs.
        ButterKnife.bind(this);
        title.setTitle("金凤区犬只准养证在线办理");
        title.setBack(true);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Null when the launching intent carries no bian_ma extra.
        bian_ma = intent.getStringExtra("bian_ma");

        List<ReportBean> reportBeen1 = new ArrayList<>();
        // Group 1 holds at most 2 photos. The same list object is captured below, so a tapped
        // position reads the adapter's current data.
        adapter1 = new MyReportAdapter(reportBeen1, 1, 2);
        dogOwnerIdCardImg.setAdapter(adapter1);
        // The item click attaches the delete and enlarge handlers to the tapped cell's child
        // views, so they act from the next tap on those views. Each handler keeps the position of
        // this tap.
        dogOwnerIdCardImg.setOnItemClickListener((parent, view, position, id) -> {
            ImageView deleteItem = view.findViewById(R.id.delete_image);
            deleteItem.setOnClickListener(v -> adapter1.removeItem(position));
            ImageView imgMenuPicture = view.findViewById(R.id.img_menu_picture);
            imgMenuPicture.setOnClickListener(v -> {
                Intent intent1 = new Intent(DogLicenseAc.this, BigImageAc.class);
                // Passes the stored file path, which for these items is the compressed copy, to
                // BigImageAc as url_pic.
                intent1.putExtra("url_pic", reportBeen1.get(position).getUrl_pic());
                startActivity(intent1);
            });
        });

        List<ReportBean> reportBeen2 = new ArrayList<>();
        // Group 2 holds at most 3 photos, and its item handlers mirror those of group 1.
        adapter2 = new MyReportAdapter(reportBeen2, 2, 3);
        dogOwnerAddressImg.setAdapter(adapter2);
        dogOwnerAddressImg.setOnItemClickListener((parent, view, position, id) -> {
            ImageView deleteItem = view.findViewById(R.id.delete_image);
            deleteItem.setOnClickListener(v -> adapter2.removeItem(position));
            ImageView imgMenuPicture = view.findViewById(R.id.img_menu_picture);
            imgMenuPicture.setOnClickListener(v -> {
                Intent intent1 = new Intent(DogLicenseAc.this, BigImageAc.class);
                intent1.putExtra("url_pic", reportBeen2.get(position).getUrl_pic());
                startActivity(intent1);
            });
        });

        List<ReportBean> reportBeen3 = new ArrayList<>();
        // Group 3 holds at most 3 photos.
        adapter3 = new MyReportAdapter(reportBeen3, 3, 3);
        dogStandPic.setAdapter(adapter3);
        dogStandPic.setOnItemClickListener((parent, view, position, id) -> {
            ImageView deleteItem = view.findViewById(R.id.delete_image);
            deleteItem.setOnClickListener(v -> adapter3.removeItem(position));
            ImageView imgMenuPicture = view.findViewById(R.id.img_menu_picture);
            imgMenuPicture.setOnClickListener(v -> {
                Intent intent1 = new Intent(DogLicenseAc.this, BigImageAc.class);
                intent1.putExtra("url_pic", reportBeen3.get(position).getUrl_pic());
                startActivity(intent1);
            });
        });

        List<ReportBean> reportBeen4 = new ArrayList<>();
        // Group 4 holds at most 3 photos.
        adapter4 = new MyReportAdapter(reportBeen4, 4, 3);
        immuneSyndromeImg.setAdapter(adapter4);
        immuneSyndromeImg.setOnItemClickListener((parent, view, position, id) -> {
            ImageView deleteItem = view.findViewById(R.id.delete_image);
            deleteItem.setOnClickListener(v -> adapter4.removeItem(position));
            ImageView imgMenuPicture = view.findViewById(R.id.img_menu_picture);
            imgMenuPicture.setOnClickListener(v -> {
                Intent intent1 = new Intent(DogLicenseAc.this, BigImageAc.class);
                intent1.putExtra("url_pic", reportBeen4.get(position).getUrl_pic());
                startActivity(intent1);
            });
        });
    }

    @Override
    protected void initListener() {
        // Submit clicks are handled in onClick below.
        submitLicenseMsg.setOnClickListener(this);
        chooseAddress.setOnClickListener(v -> {
            Intent intent = new Intent(this, CommunityActivity.class);
            // The same constant is both the code extra and the request code, and onActivityResult
            // matches it to fill dogOwnerAddress.
            intent.putExtra("code", Constant.MODIFY_COMMUNITY);
            startActivityForResult(intent, Constant.MODIFY_COMMUNITY);
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_license_msg:
                // When validation fails, checkField has already shown a message and nothing is
                // sent.
                if (checkField()) {
                    //提交表单及图片
                    loadingDialog = new LoadingDialog(DogLicenseAc.this);
                    loadingDialog.setLoadingText("正在提交")
                            .setSuccessText("提交成功")
                            .setFailedText("提交失败")
                            .setInterceptBack(false)
                            .setLoadSpeed(speed)
                            .setRepeatCount(0)
                            .setLoadStyle(1)
                            .show();
                    // Disabled while the request is pending, so repeated taps cannot send the form
                    // twice. Every response path and the failure path turn it back on.
                    submitLicenseMsg.setEnabled(false);
                    // The user name and user id stored in shared preferences are sent with the
                    // form as USERNAME and USER_ID.
                    String p_username = SharedPreferencesUtils.getUserName(DogLicenseAc.this);
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("USERNAME", p_username)
                            .addFormDataPart("USER_ID", SharedPreferencesUtils.getUserId(DogLicenseAc.this))
                            .addFormDataPart("NAME", dogOwnerName.getText().toString())
                            .addFormDataPart("ADDRESS", dogOwnerAddress.getText().toString() + "楼号"
                                    + buildingNo.getText().toString() + "单元" + unitNo.getText().toString()
                                    + "门牌号" + houseNo.getText().toString())
                            .addFormDataPart("DOG_NAME", dogName.getText().toString())
                            .addFormDataPart("DOG_TYPE", dogKind.getText().toString())
                            .addFormDataPart("DOG_AGE", dogAge.getText().toString())
                            .addFormDataPart("DOG_COLOR", dogColor.getText().toString())
                            .addFormDataPart("PHONE", dgOwnerPhone.getText().toString())
                            .addFormDataPart("MALE", sexOfDog.getSelectedItem().toString())
                            .addFormDataPart("HEIGHT", dogHeight.getText().toString());
                    if (!TextUtils.isEmpty(bian_ma)) {
                        builder.addFormDataPart("BIANMA", bian_ma);
                    }

                    // Each picked photo becomes its own file part, repeated under one field name
                    // per group: CARD_ID_PHOTO, ADDRESS_PHOTO, DOG_PHOTO or IMMUNE_PHOTO. An empty
                    // group adds no part, and each part's filename is the compressed file's name.
                    List<ReportBean> reportBeen1 = adapter1.getList();
                    if (reportBeen1.size() > 0) {
                        for (int i = 0; i < reportBeen1.size(); i++) {
                            String url_pic = reportBeen1.get(i).getUrl_pic();
                            File file = new File(url_pic);
                            // The file is read from its path when the request body is written, so
                            // it must still exist under the Luban directory at send time.
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("CARD_ID_PHOTO", file.getName(), requestBody);
                        }
                    }
                    List<ReportBean> reportBeen2 = adapter2.getList();
                    if (reportBeen2.size() > 0) {
                        for (int i = 0; i < reportBeen2.size(); i++) {
                            String url_pic = reportBeen2.get(i).getUrl_pic();
                            File file = new File(url_pic);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("ADDRESS_PHOTO", file.getName(), requestBody);
                        }
                    }
                    List<ReportBean> reportBeen3 = adapter3.getList();
                    if (reportBeen3.size() > 0) {
                        for (int i = 0; i < reportBeen3.size(); i++) {
                            String url_pic = reportBeen3.get(i).getUrl_pic();
                            File file = new File(url_pic);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("DOG_PHOTO", file.getName(), requestBody);
                        }
                    }
                    List<ReportBean> reportBeen4 = adapter4.getList();
                    if (reportBeen4.size() > 0) {
                        for (int i = 0; i < reportBeen4.size(); i++) {
                            String url_pic = reportBeen4.get(i).getUrl_pic();
                            File file = new File(url_pic);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("IMMUNE_PHOTO", file.getName(), requestBody);
                        }
                    }
                    // The body is built only to collect its parts; postDogMsg receives the list of
                    // parts rather than the whole body.
                    MultipartBody body = builder.build();
                    List<MultipartBody.Part> parts = body.parts();

                    getRetrofitService().postDogMsg(parts).enqueue(new Callback<ReportContentResponse>() {
                        @Override
                        public void onResponse(Call<ReportContentResponse> call, Response<ReportContentResponse> response) {
                            // Success needs HTTP 200, a parsed body and a result code of 01. Any
                            // other response, such as a 200 with result 00, counts as failed.
                            if (response.code() == 200 && response.body() != null
                                    && "01".equals(response.body().getResult())) {
                                loadingDialog.loadSuccess();
                                submitLicenseMsg.setEnabled(true);
                                Toast.makeText(DogLicenseAc.this, "提交成功", Toast.LENGTH_SHORT).show();
                                // Closes the form once the server accepts it.
                                finish();
                            } else {
                                // 提交未成功时恢复按钮并结束加载框
                                submitLicenseMsg.setEnabled(true);
                                loadingDialog.loadFailed();
                            }
                        }

                        @Override
                        public void onFailure(Call<ReportContentResponse> call, Throwable t) {
                            // Network or conversion errors leave the form filled in, so the user
                            // can submit it again.
                            submitLicenseMsg.setEnabled(true);
                            loadingDialog.loadFailed();
                            t.printStackTrace();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Backs one photo grid: list holds the picked photos, and one extra trailing cell is the add
     * tile. current is the group number written to CurrentAdapter, and canChooseMax caps how many
     * photos the list may reach through the picker.
     */
    class MyReportAdapter extends BaseAdapter {

        private int current;
        private List<ReportBean> list;
        private int canChooseMax = 1;


        MyReportAdapter(List<ReportBean> list, int current, int canChooseMax) {
            this.list = list;
            this.current = current;
            this.canChooseMax = canChooseMax;
        }

        /**
         * position must be a photo index below list.size(); the grid is redrawn afterwards.
         */
        public void removeItem(int position) {
            list.remove(position);
            this.notifyDataSetChanged();
        }

        public List<ReportBean> getList() {
            return list;
        }

        /**
         * Inserts at the index returned by findIndex, then redraws the grid.
         */
        public void add(ReportBean rb) {
            int index = findIndex();
            list.add(index, rb);
            this.notifyDataSetChanged();
        }

        /**
         * Returns the slot just after the last item whose id equals the first item's id, or 0 for
         * an empty list. Because showResult gives every item id 1, the first check at i = size - 1
         * matches; for 2 items the result is 2, so new photos go to the end.
         */
        private int findIndex() {
            int index = list.size();
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getId() == list.get(0).getId()) {
                    index = i + 1;
                    break;
                }
            }
            return index;
        }

        /**
         * Four types so that the ids 1 and 3 used below fit the range 0 to 3 that the adapter
         * contract requires for getItemViewType.
         */
        @Override
        public int getViewTypeCount() {
            return 4;
        }

        /**
         * Photos report their bean id, which is 1 when added by showResult, and the trailing
         * position reports 3 for the add tile. With 2 photos, positions 0 and 1 give 1 and
         * position 2 gives 3.
         */
        @Override
        public int getItemViewType(int position) {
            if (position < list.size()) {
                return list.get(position).getId();
            } else
                return 3;
        }

        /**
         * One more than the number of photos, to make room for the add tile; an empty group still
         * shows one cell.
         */
        @Override
        public int getCount() {
            return list.size() + 1;
        }

        /**
         * Valid only for photo positions below list.size().
         */
        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * View types other than 1 and 3 match neither case, and the view passed in is returned
         * unchanged.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            final int viewType = getItemViewType(position);
            switch (viewType) {
                case 1:
                    ViewHolder item;
                    // Recycled views come only from the same view type, so a non-null view here
                    // carries a ViewHolder tag from an earlier type-1 inflation.
                    if (view == null) {
                        view = LayoutInflater.from(DogLicenseAc.this)
                                .inflate(R.layout.item_gv_report_picture, viewGroup, false);
                        item = new ViewHolder(view);
                        view.setTag(item);
                    } else {
                        item = (ViewHolder) view.getTag();
                    }

                    String url = list.get(position).getUrl_pic();
                    // Decodes the image from the stored file path on every bind.
                    Bitmap bitmap = ImageUtil.getSmallBitmap(url);
                    item.mImgMenuPicture.setImageBitmap(bitmap);
                    break;
                case 3:
                    if (view == null) {
                        view = LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.item_append_layout, viewGroup, false);
                    }
                    // The listener is set again on every bind and reads this adapter's list size
                    // when the tile is tapped.
                    view.setOnClickListener(view1 -> {
                        // The picker is asked only for the remaining room: with canChooseMax 3 and
                        // 1 photo, setPhotoCount gets 2. Once the list reaches the cap, a toast
                        // shows the limit instead.
                        if (list.size() < canChooseMax) {
                            CurrentAdapter = current;
                            // Request code 233 is the one that onActivityResult checks for picked
                            // photos.
                            PhotoPicker.builder()
                                    .setPhotoCount(canChooseMax - list.size())
                                    .setShowCamera(true)
                                    .setShowGif(true)
                                    .setPreviewEnabled(false)
                                    .start(DogLicenseAc.this, 233);
                        } else {
                            Toast.makeText(DogLicenseAc.this, "最多上传" + canChooseMax + "张图片", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
            }
            return view;
        }

        /**
         * Holds the three image views of a photo cell, bound through the generated ViewBinding.
         * Only mImgMenuPicture is filled here, while the delete view gets its handler from the
         * grid's item click.
         */
        class ViewHolder {
            @BindView(R.id.img_menu_picture)
            ImageView mImgMenuPicture;
            @BindView(R.id.icon_play_video)
            ImageView mImagePlayIcon;
            @BindView(R.id.delete_image)
            ImageView mDeleteImg;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Picked photos are handled only on RESULT_OK with request code 233. The SELECTED_PHOTOS paths
     * go to compression and reach a grid later through showResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //添加图片
        if (resultCode == RESULT_OK) {
            if (requestCode == 233) {
                if (data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    compressWithLs(photos);
                }
            }
        } else if (requestCode == Constant.MODIFY_COMMUNITY) {
            //添加所属小区
            if (data != null && data.getStringExtra("cell_id") != null) {
                // Filled only when the returned data carries a cell_id. The shown cell_name
                // becomes the start of ADDRESS on submit.
                String cell_name = data.getStringExtra("cell_name");
                dogOwnerAddress.setText(cell_name);
            }
        }
    }

    /**
     * 压缩选中的图片，Listener 方式
     */
    private void compressWithLs(List<String> imags) {
        // Compressed copies are written under getPath. Each file that succeeds is added to the
        // current grid by showResult, and a compression error adds nothing but a message.
        Luban.with(this)
                .load(imags)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    // Does nothing when compression starts, so no progress is shown while it runs.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Each compressed file is added to the grid chosen by CurrentAdapter.
                        showResult(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A photo that fails to compress is not added, and the user must pick it
                        // again.
                        Toast.makeText(DogLicenseAc.this, "图片处理失败，请重新选择", Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    /**
     * Compressed copies go to Luban/image under external storage. The path is returned whether or
     * not mkdirs created the folder, since mkdirs returns false when the folder already exists.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * Turns a compressed file into a ReportBean that uses the same absolute path as both url_pic
     * and url_resource_pic, then adds it to the group named by CurrentAdapter.
     */
    private void showResult(File outfile) {
        String path = outfile.getAbsolutePath();
        int[] size = computeSize(outfile.getAbsolutePath());
        String resultText = String.format(Locale.CHINA, "压缩后参数：%d*%d, %dk", size[0], size[1], outfile.length() >> 10);
        ReportBean rb = new ReportBean();
        // Id 1 makes getItemViewType draw the item as a photo cell and keeps findIndex appending
        // at the end.
        rb.setId(1);
        rb.setUrl_pic(path);
        rb.setUrl_resource_pic(path);
        switch (CurrentAdapter) {
            case 1:
                adapter1.add(rb);
                adapter1.notifyDataSetChanged();
                break;
            case 2:
                adapter2.add(rb);
                adapter2.notifyDataSetChanged();
                break;
            case 3:
                adapter3.add(rb);
                adapter3.notifyDataSetChanged();
                break;
            case 4:
                adapter4.add(rb);
                adapter4.notifyDataSetChanged();
                break;
            // Any other CurrentAdapter value leaves the photo out of every grid.
            default:
                break;
        }
    }

    /**
     * Returns the width and height of an image file, in that order, read from its header.
     */
    private int[] computeSize(String srcImg) {
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // bitmap, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(srcImg, options);
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one toast for it
     * and returning false. Photo groups are not checked, so a form with no photos passes.
     */
    public boolean checkField() {
        if (TextUtils.isEmpty(dogOwnerName.getText())) {
            Toast.makeText(this, "请填写犬主姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(dgOwnerPhone.getText())) {
            Toast.makeText(this, "请填写犬主手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The trimmed phone must be 11 characters long and start with 1: for example, 12345678901
        // passes, while a 10-character value or one starting with 2 fails. Other characters are
        // not checked.
        String phontVal = dgOwnerPhone.getText().toString().trim();
        if (phontVal.length() != 11 || !phontVal.startsWith("1")) {
            Toast.makeText(this, "请填写正确手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(dogOwnerAddress.getText())) {
            Toast.makeText(this, "请填写犬主住址", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(buildingNo.getText())) {
            Toast.makeText(this, "请填写楼号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(unitNo.getText())) {
            Toast.makeText(this, "请填写单元号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(houseNo.getText())) {
            Toast.makeText(this, "请填写门牌号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(dogName.getText())) {
            Toast.makeText(this, "请填写犬名", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(dogKind.getText())) {
            Toast.makeText(this, "请填写犬种类", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(dogAge.getText())) {
            Toast.makeText(this, "请填写犬龄", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(dogColor.getText())) {
            Toast.makeText(this, "请填写犬只毛色", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The text of the spinner's selected entry must be non-empty.
        if (TextUtils.isEmpty(sexOfDog.getSelectedItem().toString())) {
            Toast.makeText(this, "请选择犬只性别", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(dogAge.getText())) {
            Toast.makeText(this, "请填写犬名", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(dogHeight.getText())) {
            Toast.makeText(this, "请填写犬只肩高", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Uses nothing from the application component.
     */
    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_dog_license;
    }
}
