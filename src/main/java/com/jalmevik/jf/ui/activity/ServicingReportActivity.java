/*
 * Runs a repair-report form. It loads the property passed in the Intent, lists that property's
 * modules as selectable categories, lets the user pick and compress up to three photos into a
 * grid, checks the fields, and posts everything as one multipart request. Choosing a category sets
 * leibie and leibieId, which submitMsg sends. onClick copies the text fields into member strings
 * before it calls submitMsg, and the photo adapter's list supplies the file parts. The loading
 * dialog ld is created in onClick and finished by the request callbacks, which also re-enable the
 * submit button after a failure.
 */
package com.jalmevik.jf.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.utils.ImageUtil;
import com.jalmevik.jf.ui.Bean.PropertyBean;
import com.jalmevik.jf.ui.Bean.ReportBean;
import com.jalmevik.jf.ui.Bean.ReportContentResponse;
import com.jalmevik.jf.ui.adapter.NameAdapter;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.loading.LoadingDialog;
import com.jalmevik.jf.ui.unitWidget.NoSlidingGridView;
import com.jalmevik.jf.ui.unitWidget.NoSlidingListView;
import com.jalmevik.jf.uploadPhoto.Luban;
import com.jalmevik.jf.uploadPhoto.OnCompressListener;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.FileUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

//报修页
public class ServicingReportActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_servicing)
    TextView mTvTitleServicing;
    @BindView(R.id.tijiao_baoxiu)
    Button mTijiaoBaoxiu;
    @BindView(R.id.xiaoqu)
    TextView mXiaoqu;
    @BindView(R.id.louhao)
    EditText mLouhao;
    @BindView(R.id.danyuan)
    EditText mDanyuan;
    @BindView(R.id.menpaihao)
    EditText mMenpaihao;
    @BindView(R.id.neirongmiaoshu)
    EditText mNeirongmiaoshu;
    @BindView(R.id.xingming)
    EditText mXingming;
    @BindView(R.id.dianhua)
    EditText mDianhua;
    @BindView(R.id.photo_list)
    NoSlidingGridView mPhotoList;
    @BindView(R.id.xuanzeleibie)
    TextView mXuanzeleibie;
    @BindView(R.id.leibie_list)
    NoSlidingListView mLeibieList;


    /**
     * Whether the category list is showing. A tap on the category label sets it and shows the
     * list; picking an item clears it and hides the list again.
     */
    private boolean isListVis = false;
    /**
     * Backing list for the photo grid. The same list object is handed to mReportAdapter, so the
     * adapter's add and remove change this list too.
     */
    private List<ReportBean> adapterList;
    private MyReportAdapter mReportAdapter;
    private MultipartBody.Builder builder;
    private PropertyBean mPropertyBean;
    /**
     * Chosen category name. It is shown in mXuanzeleibie and kept in step with leibieId.
     */
    private String leibie;
    private List<String> nameList;
    NameAdapter nameAdapter;
    /**
     * Module id of the chosen category. doVerification refuses to submit while it is null, and
     * submitMsg sends it as PROPERTYMODULE_ID.
     */
    private String leibieId;
    private String wyId;
    /**
     * Copies of the form fields, taken in onClick just before submitMsg. submitMsg reads them to
     * build the form parts and the joined address.
     */
    private String communityName, buildingNo, unitNo, roomNo, ownerName, ownerPhone, repairContent, categoryName;

    private String cellId;
    private String userId;
    private String userName;
    /**
     * When this equals first_flag, a successful submit also opens ServicingActivity with the same
     * property and cell id before the page closes.
     */
    private String way_flag;//标签方式 首次提交

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        userName = SharedPreferencesUtils.getUserName(this);
        userId = SharedPreferencesUtils.getUserId(this);

        // Sent as CELL_ID, and passed on to ServicingActivity after a first submit.
        cellId = getIntent().getStringExtra("cell_id_current");
        way_flag = getIntent().getStringExtra("way_flag");
    }

    /**
     * 提交报修
     */
    interface MyServiceReport {

        /**
         * The part list becomes the request body. Each form field and each photo is a separate
         * part.
         */
        @POST("appfhadminserver/getAppreportrepair.do?")
        @Multipart
        Call<ReportContentResponse> reprofitMsg(@Part List<MultipartBody.Part> parts); //提交

    }

    /**
     * Built in initData, and submitMsg needs it, so initData must have run before any submit.
     */
    Retrofit retrofit;

    public void submitMsg() {
        MyServiceReport myServiceReport = retrofit.create(MyServiceReport.class);

        // Joins the form text with fixed suffixes. For example, community A, building 3, unit 2
        // and room 101 give A3号楼2单元101室.
        String address = communityName + buildingNo + "号楼" + unitNo + "单元" + roomNo + "室";

        //重新构建wyId
        wyId = mPropertyBean.getPROPERTY_COM_M_ID();
        // Each text field becomes a named form part. REPAIR_STATE is always sent as 0.
        builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("USER_ID", userId)
                .addFormDataPart("PROPERTY_COM_M_ID", wyId)
                .addFormDataPart("PROPERTYMODULE_ID", leibieId) //模块id
                .addFormDataPart("CELL_ID", cellId)
                .addFormDataPart("ADDRESS", address)
                .addFormDataPart("REPAIR_CONTENT", repairContent)
                .addFormDataPart("REPAIR_STATE", "0")
                .addFormDataPart("NAME", ownerName)
                .addFormDataPart("MOBILE", ownerPhone)
                .addFormDataPart("BUILDING_NO", buildingNo)
                .addFormDataPart("BUILDING_UNIT_NO", unitNo)
                .addFormDataPart("DOORPLATE", roomNo);

        //多图上传
        List<ReportBean> list = mReportAdapter.getList();
        // Each grid bean's compressed file path becomes one file part. With no photos, the request
        // carries only the text parts.
        for (int i = 0; i < list.size(); i++) {
            String url_pic = list.get(i).getUrl_pic();
            File file = new File(url_pic);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //多张图片共用同一个字段名 file
            builder.addFormDataPart("file", file.getName(), requestBody);
        }
        // Only the parts are taken from the built body, because the interface method accepts a
        // part list rather than a whole body.
        Call<ReportContentResponse> call = myServiceReport.reprofitMsg(builder.build().parts());
        // The submit button stays disabled from onClick until this call completes. A failed
        // submit enables it again; a successful response closes the page.
        call.enqueue(new Callback<ReportContentResponse>() {
            @Override
            public void onResponse(Call<ReportContentResponse> call, Response<ReportContentResponse> response) {
                // A missing body, or any result other than 01, is handled exactly like a network
                // failure.
                if (response.body() == null || !"01".equals(response.body().getResult())) {
                    ld.loadFailed();
                    //允许再次提交
                    mTijiaoBaoxiu.setEnabled(true);
                    Toast.makeText(ServicingReportActivity.this, "提交失败了，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                ld.loadSuccess(); //成功
                // Checking for null before equals keeps a missing way_flag extra from throwing.
                if (way_flag != null && way_flag.equals("first_flag")) {
                    Intent intent = new Intent(ServicingReportActivity.this, ServicingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("property_model", mPropertyBean);
                    intent.putExtras(bundle);
                    intent.putExtra("cell_id_current", cellId);
                    startActivity(intent);
                }
                // The page closes on every accepted response, whether or not ServicingActivity was
                // opened.
                finish();
            }

            @Override
            public void onFailure(Call<ReportContentResponse> call, Throwable t) {
                ld.loadFailed();
                //允许再次提交
                mTijiaoBaoxiu.setEnabled(true);
                Toast.makeText(ServicingReportActivity.this, "提交失败了，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    protected void initData() {

        // The base URL comes from Constant for this context, and Gson turns each response into a
        // ReportContentResponse.
        retrofit = new Retrofit.Builder()
                .baseUrl(Constant.getBaseUrl(this))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        File fileImage = new File(FileUtils.getImageDownloadDir(this) + FileUtils.getValue(this, "image") + ".png");
        Map<String, String> map = new HashMap<>();


        //receiver 展示
        Intent intent = getIntent();
        // This property bean supplies the category modules, the company id sent on submit and the
        // community name shown in the form.
        mPropertyBean = (PropertyBean) intent.getSerializableExtra("property_model");

        String module_name = intent.getStringExtra("module_name");

        // A module name passed in the Intent preselects the category. Its id is looked up in the
        // loop below.
        if (module_name != null) {
            mXuanzeleibie.setText(module_name);
            leibie = module_name;
        }


        //类别 展示
        List<PropertyBean.PdBean> pd = mPropertyBean.getPd();
        nameList = new ArrayList<>();
        //实体bean类别 add
        for (PropertyBean.PdBean pdBean : pd) {
            // Names are added in the same order as pd, so list position i always maps to
            // pd.get(i).
            nameList.add(pdBean.getMODULE_NAME());

            //获取id
            if (leibie != null && pdBean.getMODULE_NAME().equals(leibie)) {
                // Only a module whose name equals the preset one sets the id, and a later
                // duplicate name overwrites an earlier one. With no match, leibieId stays null and
                // validation asks the user to pick a category.
                leibieId = pdBean.getPROPERTYMODULE_ID();
            }

        }
        //listview展示
        nameAdapter = new NameAdapter(nameList, ServicingReportActivity.this);
        // The list shows its own NameAdapter built over the same nameList. Because nameAdapter
        // reads from that list too, its getItem(i) gives the same name as row i on screen.
        mLeibieList.setAdapter(new NameAdapter(nameList, this));

        //点击选择内容
        mLeibieList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                leibie = (String) nameAdapter.getItem(i);

                // Position i indexes pd directly because nameList follows pd's order.
                leibieId = pd.get(i).getPROPERTYMODULE_ID();

                mXuanzeleibie.setText(leibie);


                // Choosing a category collapses the list again.
                if (isListVis) {
                    mLeibieList.setVisibility(View.GONE);
                    isListVis = false;
                }
            }
        });


        // The community name shown here is later read back from mXiaoqu as communityName.
        if (mPropertyBean != null) {
            /**
             * 小区名展示
             */
            mXiaoqu.setText(mPropertyBean.getCELL_NAM());
        }


        //初始化GridView适配器
        adapterList = new ArrayList<>();

        // The grid starts with an empty list, so only the add tile shows (count 1).
        mReportAdapter = new MyReportAdapter(adapterList);
        mPhotoList.setAdapter(mReportAdapter);
    }

    @Override
    protected void initListener() {
        //item click
        mPhotoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The type comes from the bean's id for photos (1), and is 3 for the trailing add
                // tile. count includes that tile.
                int type = mReportAdapter.getItemViewType(position);
                int count = mReportAdapter.getCount();
                switch (type) {
                    case 1://图片
                        final Dialog dialog = new Dialog(ServicingReportActivity.this);
                        dialog.setContentView(R.layout.dialog_view);

                        //获取屏幕的分辨率  分辨率自适应类的参数
                        Display display = getWindowManager().getDefaultDisplay();
                        // The preview dialog window is sized to the full display width and height.
                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                        lp.width = display.getWidth();  //设置宽度
                        lp.height = display.getHeight();//设置高度
                        lp.x = 1;               //设置x坐标
                        lp.y = 16;               //设置y坐标
                        dialog.getWindow().setAttributes(lp);

                        Window window1 = dialog.getWindow();
                        //设置dialog的位置 居中
                        window1.setGravity(Gravity.CENTER);
                        window1.setWindowAnimations(R.style.bottomDialog);

                        ImageView show_picture = (ImageView) dialog.findViewById(R.id.show_big_img);//显示用户大图
                        View dialog_group = dialog.findViewById(R.id.dialog_group);
                        dialog_group.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Shows the tapped photo from its compressed path, read through
                        // ImageUtil.getSmallBitmap. A tap on dialog_group dismisses the dialog.
                        String url_pic = ((ReportBean) mReportAdapter.getItem(position)).getUrl_pic();
                        show_picture.setImageBitmap(ImageUtil.getSmallBitmap(url_pic));
                        dialog.show();
                        break;
                    case 3: //添加图片
                        // count includes the add tile, so a count of 4 means three photos are
                        // already in the grid.
                        if (count >= 4) {
                            Toast.makeText(ServicingReportActivity.this, "最多上传三张图片", Toast.LENGTH_SHORT).show();
                        } else {
                            // The picker limit is the room left. With one photo, count is 2, so up
                            // to 4 - 2 = 2 more may be picked.
                            PhotoPicker.builder()
                                    .setPhotoCount(4 - count)
                                    .setShowCamera(true)
                                    .setShowGif(true)
                                    .setPreviewEnabled(false)
                                    .start(ServicingReportActivity.this, 0x0E9);
                        }
                        break;

                }
            }
        });

        //item 中的删除
        mPhotoList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                //最后一项为添加按钮，不可删除
                if (position != mPhotoList.getCount() - 1) {
                    // A long press only reveals this cell's delete icon. The next getView for the
                    // cell hides it again.
                    final ImageView delImg = view.findViewById(R.id.delete_image);
                    final ReportBean bean = (ReportBean) mReportAdapter.getItem(position);
                    delImg.setVisibility(View.VISIBLE);

                    delImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Looks the bean up again at click time, because earlier deletes may
                            // have shifted positions. An index of -1 means the bean is already
                            // gone, and nothing is removed.
                            int index = mReportAdapter.getList().indexOf(bean);
                            if (index >= 0) {
                                mReportAdapter.removw(index);
                            }
                        }
                    });
                }

                // Returning true consumes the long press, so no item click follows it, even on the
                // add tile.
                return true;
            }
        });
    }


    /**
     * 空验证
     */

    public boolean doVerification() {
        // 类别
        if (TextUtils.isEmpty(mXuanzeleibie.getText()) || leibieId == null) {
            // Checks run top to bottom and stop at the first failure, which shows one message. A
            // category label with no matching id also fails here.
            Toast.makeText(this, "请选择类别", Toast.LENGTH_SHORT).show();
            return false;
        }

        // 楼号
        if (TextUtils.isEmpty(mLouhao.getText())) {
            Toast.makeText(this, "请填写楼号", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 单元
        if (TextUtils.isEmpty(mDanyuan.getText())) {
            Toast.makeText(this, "请填写单元号", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 室
        if (TextUtils.isEmpty(mMenpaihao.getText())) {
            Toast.makeText(this, "请填写门牌号", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 内容
        if (TextUtils.isEmpty(mNeirongmiaoshu.getText())) {
            Toast.makeText(this, "请填写内容描述", Toast.LENGTH_SHORT).show();
            return false;
        }
        // 名
        if (TextUtils.isEmpty(mXingming.getText())) {
            Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CommonUtils.isChinese(ServicingReportActivity.this, mXingming.getText().toString())) {
            // A name that fails CommonUtils.isChinese blocks the submit, and this method shows no
            // message of its own for it.
            return false;
        }
        // 电话
        if (TextUtils.isEmpty(mDianhua.getText())) {
            Toast.makeText(this, "请填写联系电话", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CommonUtils.checkPhone(mDianhua.getText().toString())) {
            // A non-empty number must also pass CommonUtils.checkPhone.
            Toast.makeText(this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Reached only when every check above has passed.
        return true;
    }


    @Override
    public int initContentView() {
        return (R.layout.activity_servicing_report);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result for the picker request is handled. Cancelled picks change
        // nothing.
        if (resultCode == RESULT_OK) {

            if (requestCode == 0x0E9) {

                if (data != null) {
                    // The picked paths are compressed first. The grid receives the compressed
                    // copies, not the originals.
                    List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");

                    //压缩
                    compressWithLs(photos);
                }
            }
        }
    }

    /**
     * Each compressed file that succeeds is added to the grid through showResult. A failed photo
     * never appears, and a message is shown instead.
     */
    private void compressWithLs(final List<String> photos) {


        // Results arrive per file through the listener. Some photos may be added to the grid while
        // others fail and only show a message.
        Luban.with(this)
                .load(photos)                                   // 传人要压缩的图片列表
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(getPath())                        // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        showResult(photos, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ServicingReportActivity.this, "图片处理失败，请重新选择", Toast.LENGTH_SHORT).show();
                    }
                }).launch();


    }

    private String getPath() {
        // Compressed files go to a Luban/image folder under external storage. The result of mkdirs
        // is not checked, and the returned path keeps its trailing slash.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    private void showResult(final List<String> photos, final File file) {
        String path = file.getAbsolutePath();
        // Reads the compressed image's dimensions and size in KB. For example, a 204800-byte file
        // gives 204800 >> 10 = 200k.
        int[] thumbSize = computeSize(file.getAbsolutePath());
        String thumbResult = String.format(Locale.CHINA, "压缩后参数：%d*%d, %dk", thumbSize[0], thumbSize[1], file.length() >> 10);

        ReportBean bean = new ReportBean();
        // An id of 1 marks the bean as a photo. getItemViewType then picks the picture layout, and
        // findIndex places the bean after the other photos.
        bean.setId(1);
        bean.setUrl_pic(path);
        // Both url fields hold the compressed file's path. submitMsg and the preview read url_pic.
        bean.setUrl_resource_pic(path);


        mReportAdapter.add(bean);
        mReportAdapter.notifyDataSetChanged();
    }


    private int[] computeSize(String srcImg) {
        int[] size = new int[2];

        int width;
        int height;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without loading any pixels.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;

        BitmapFactory.decodeFile(srcImg, options);
        width = options.outWidth;
        height = options.outHeight;

        size[0] = width;
        size[1] = height;
        return size;
    }


    //listview点击收起
    @Override
    @OnClick({R.id.iv_back, R.id.tijiao_baoxiu, R.id.xuanzeleibie, R.id.tv_title_servicing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tijiao_baoxiu:
                // The button is disabled only after validation passes. The request callbacks
                // re-enable it if the submit fails.
                if (doVerification()) {
                    mTijiaoBaoxiu.setEnabled(false);  //避免重复提交
                    // ld must exist before submitMsg runs, because the callbacks call loadSuccess
                    // or loadFailed on it.
                    ld = new LoadingDialog(ServicingReportActivity.this);
                    ld.setLoadingText("正在提交")
                            .setSuccessText("提交成功")//显示加载成功时的文字
                            .setFailedText("提交失败")
                            .setInterceptBack(intercept_back_event)
                            .setLoadSpeed(speed)
                            .setRepeatCount(repeatTime)
                            .setLoadStyle(style)
                            .show();

                    // The text is captured here, so submitMsg uses the values as they were when
                    // the button was tapped.
                    communityName = mXiaoqu.getText().toString();
                    buildingNo = mLouhao.getText().toString();
                    unitNo = mDanyuan.getText().toString();
                    roomNo = mMenpaihao.getText().toString();
                    ownerName = mXingming.getText().toString();
                    ownerPhone = mDianhua.getText().toString();
                    repairContent = mNeirongmiaoshu.getText().toString();
                    categoryName = mXuanzeleibie.getText().toString();
                    //上传报修
                    submitMsg();

                }
                break;
            case R.id.xuanzeleibie:
                // Tapping the label only opens the list. It closes through an item click.
                if (!isListVis) { //列表是否显示
                    mLeibieList.setVisibility(View.VISIBLE);
                    isListVis = true;
                }
                break;
        }

    }

    /**
     * Recreated for each submit in onClick, and configured from the fields below.
     */
    private LoadingDialog ld;
    /**
     * 是否拦截返回键
     */
    private boolean intercept_back_event = false;

    /**
     * 加载速度
     */
    LoadingDialog.Speed speed = LoadingDialog.Speed.SPEED_TWO;
    /**
     * 加载的样式
     */
    private int style = 1;
    /**
     * 重复加载次数
     */
    private int repeatTime = 0;


    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    /**
     * 图片添加 adapter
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

    /**
     * Adapter over the photo beans plus one trailing add tile. Positions below list.size() map to
     * beans, and the last position is the add tile. getCount, getItemViewType and the grid's click
     * handlers all depend on this layout.
     */
    class MyReportAdapter extends BaseAdapter {
        private List<ReportBean> list;

        public MyReportAdapter(List<ReportBean> imgList) {
            this.list = imgList;
        }

        public List<ReportBean> getList() {
            return list;
        }

        //数据操作
        public void add(ReportBean reportBean) {
            // Inserts at findIndex and refreshes the grid at once.
            list.add(findIndex(), reportBean);
            notifyDataSetChanged();
        }

        public void removw(int pos) {
            list.remove(pos);
            notifyDataSetChanged();
        }

        /**
         * Returns one past the last bean whose id equals the first bean's id. With three photo
         * beans all at id 1, the scan stops at index 2 and returns 3, the end of the list. An
         * empty list skips the loop and returns 0.
         */
        private int findIndex() {
            int index = list.size();
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getId() == list.get(0).getId()) {
                    index = i + 1;//在固定图标前添加
                    break;
                }
            }
            return index;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < list.size()) {
                // A bean reports its own id as its type: 1 for a photo, 2 for a video.
                return list.get(position).getId();
            }
            // The single position past the list is the add tile.
            return 3;
        }

        @Override
        public int getCount() {
            // The +1 is the add tile, which has no bean, so getItem has nothing to return for that
            // position.
            return list.size() + 1; //add 1
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // ListView needs every type to be below this count, so 4 is required for type 3 to be
            // valid.
            return 4;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled views are handed back per view type, so any convertView here already has
            // the layout for this type.
            int type = getItemViewType(position);

            switch (type) {
                case 1:
                    ViewHolder mVideoViewHolder = null;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(ServicingReportActivity.this)
                                .inflate(R.layout.item_gv_report_picture, parent, false);
                        mVideoViewHolder = new ViewHolder(convertView);
                        convertView.setTag(mVideoViewHolder);
                    } else {
                        mVideoViewHolder = (ViewHolder) convertView.getTag();
                    }

                    String photos = ((ReportBean) getItem(position)).getUrl_pic();
                    /**
                     * 压缩
                     */
                    Bitmap pic = ImageUtil.getSmallBitmap(photos);
                    mVideoViewHolder.mImgMenuPicture.setImageBitmap(pic);
                    // Resets the delete icon that a long press may have shown on a recycled cell.
                    mVideoViewHolder.mDeleteImg.setVisibility(View.GONE);
                    return convertView;
                case 2: //视频
                    ViewHolder mPictureViewHolder = null;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(ServicingReportActivity.this)
                                .inflate(R.layout.item_gv_report_picture, parent, false);
                        mPictureViewHolder = new ViewHolder(convertView);
                        convertView.setTag(mPictureViewHolder);
                    } else {
                        mPictureViewHolder = (ViewHolder) convertView.getTag();
                    }

                    //视频第一帧
                    Bitmap thumbnail = ((ReportBean) getItem(position)).getBitmap();
                    mPictureViewHolder.mImgMenuPicture.setImageBitmap(thumbnail);
                    // Video cells reuse the picture layout and show the play icon over the bean's
                    // stored thumbnail bitmap.
                    mPictureViewHolder.mImagePlayIcon.setImageDrawable(ContextCompat.getDrawable(ServicingReportActivity.this, R.mipmap.icon_video_start));
                    return convertView;
                case 3://添加按钮
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_append_layout, parent, false);
                    }
                    return convertView;
            }
            // Any other type returns the recycled view unchanged.
            return convertView;
        }
    }

}
