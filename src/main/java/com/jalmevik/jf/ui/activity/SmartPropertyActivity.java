/*
 * Shows the property-management page for the user's current community. initData reads the saved
 * user and community values, builds a Retrofit client and requests that community's property
 * record. The callback hands the parsed record to setData, which fills the header texts, the
 * default-service grid, the extended-service grid and the top image. The fields cellId, token,
 * userName, userId and property_com_m_id are shared between the loader and the click handlers that
 * build web URLs and intents. Picking another community through CommunityActivity returns a new
 * cell id and repeats the request, and tapping the phone number asks for the call permission
 * before dialing.
 */
package com.jalmevik.jf.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.CustomDialog;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.PropertyBean;
import com.jalmevik.jf.ui.adapter.PropertyAdapter;
import com.jalmevik.jf.ui.adapter.PropertyAdapter2;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.loading.LoadingDialog;
import com.jalmevik.jf.ui.unitWidget.NoSlidingGridView;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SmartPropertyActivity extends BaseActivity {
    //小区名称
    @BindView(R.id.text_community_name)
    TextView textCommunityName;
    //所属物业
    @BindView(R.id.text_community_belong)
    TextView textCommunityBelong;
    //物业联系方式
    @BindView(R.id.text_property_phone)
    TextView textPropertyPhone;


    @BindView(R.id.tb_national_health)
    TitleBar tbNationalHealth;
    @BindView(R.id.no_message_show)
    ImageView noMessageShow;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.community_introduction)
    TextView communityIntroduction;
    @BindView(R.id.read_more)
    TextView readMore;
    @BindView(R.id.function_group1)
    GridView functionGroup1;//物业默认服务
    @BindView(R.id.property_introduction)
    LinearLayout propertyIntroduction;//物业简介
    @BindView(R.id.property_service)
    LinearLayout mPropertyService;//物业服务


    /**
     * Not annotated for ButterKnife: initUi looks it up with findViewById, so it stays null until
     * initUi has run.
     */
    private NoSlidingGridView mGroup;//物业拓展服务


    /**
     * userName, cellName, cellId and token come from shared preferences in getBaseValue; phone and
     * property_com_m_id are copied from the latest response in setData; cellId and cellName are
     * replaced when another community is picked.
     */
    private String userName, cellName, cellId, token, phone, property_com_m_id;
    private String userId;
    Retrofit retrofit;
    private PropertyAdapter adapter;
    /**
     * Latest parsed response body; it is assigned only when a response arrives with a non-null
     * body.
     */
    private PropertyBean body;
    private LoadingDialog ld;
    /**
     * Latest request started by getData, kept so onDestroy can cancel it.
     */
    private Call<PropertyBean> mCall;


    @Override
    public int initContentView() {
        return R.layout.activity_smart_property;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void initUi() {
        // The title bar, read-more and phone views used below are ButterKnife fields, so they must
        // be bound before these calls.
        ButterKnife.bind(this);
        tbNationalHealth.setBack(true);
        tbNationalHealth.setTitle("智慧物业");
        // The activity itself is the click listener; onClick dispatches on the view id.
        readMore.setOnClickListener(this);
        // The cast assumes the view with id function_group is a NoSlidingGridView.
        mGroup = (NoSlidingGridView) findViewById(R.id.function_group);
        textPropertyPhone.setOnClickListener(this);
    }


    /**
     * token falls back to null when no "token" preference is stored, and Java string concatenation
     * then writes the text "null" into the URLs built in setData.
     */
    public void getBaseValue() {
        cellName = SharedPreferencesUtils.getCellName(this);
        userName = SharedPreferencesUtils.getUserName(this);
        cellId = SharedPreferencesUtils.getCellID(this);
        userId = SharedPreferencesUtils.getUserId(this);
        token = SharedPreferencesUtils.getPrefString(this, "token", null);
    }

    @Override
    protected void initData() {
        // Must run before getData so that token, userName and cellId are already filled.
        getBaseValue();
        // Connect, write and read timeouts are each 3 * 60 = 180 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(3 * 60, TimeUnit.SECONDS)
                .writeTimeout(3 * 60, TimeUnit.SECONDS)
                .readTimeout(3 * 60, TimeUnit.SECONDS)
                .build();
        // Responses are parsed from JSON by Gson, against the base URL returned by
        // Constant.getBaseUrl.
        retrofit = new Retrofit.Builder()
                .baseUrl(Constant.getBaseUrl(this))
                //解析方法:Gson
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        //获取数据
        getData(token, userName, cellId);
    }

    @Override
    protected void initListener() {
        textCommunityName.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // After cancel(), Retrofit reports the call to onFailure with isCanceled() true, and that
        // callback then returns early, so the loading dialog is not touched after the activity is
        // destroyed.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Does nothing when result is null or empty. Result "02" shows the no-message image and a
     * toast, and "01" fills the page. Any result other than "01" hides the extended-service grid.
     * The top image is loaded for every non-empty result.
     */
    public void setData(final PropertyBean propertyModel) {
        if (!TextUtils.isEmpty(propertyModel.getResult())) {
            //返回码（01有信息，02暂无信息）
            String result = propertyModel.getResult();
            //物业公司id
            property_com_m_id = propertyModel.getPROPERTY_COM_M_ID();

            //判断是否请求成功
            if (result.equals("02")) {
                noMessageShow.setVisibility(View.VISIBLE);
                Toast.makeText(this, "所选物业暂无信息", Toast.LENGTH_SHORT).show();
            }
            if (result.equals("01")) {
                noMessageShow.setVisibility(View.GONE);
                // Taps on grid positions 0 and 1 read module.get(0) and module.get(1), so those
                // taps rely on the list having at least that many entries.
                final List<PropertyBean.MODULEBean> module = propertyModel.getMODULE();

                //设置默认服务
                PropertyAdapter2 propertyAdapter2 = new PropertyAdapter2(module, SmartPropertyActivity.this);
                propertyAdapter2.notifyDataSetChanged();
                functionGroup1.setVisibility(View.VISIBLE);
                functionGroup1.setAdapter(propertyAdapter2);
                //设置默认服务点击事件
                functionGroup1.setOnItemClickListener((parent, view, position, id) -> {
                    // Positions are fixed slots and are not looked up from the module list. 0 and
                    // 1 open web pages from the first two module URLs, 2 opens the notice list for
                    // cellId, and 3 opens the service list only when the pd list is non-empty.
                    switch (position) {
                        case 0:
                            //拼接网址
                            String url_first = module.get(0).getMODULE_URL() + "?FKEY=" + token + "&USERNAME=" + userName + "&PROPERTY_COM_M_ID=" + property_com_m_id + "&CELL_ID=" + cellId + "&USER_ID=" + userId;
                            // With token t, user u, company p, cell c and user id i, the URL is
                            // MODULE_URL?FKEY=t&USERNAME=u&PROPERTY_COM_M_ID=p&CELL_ID=c&USER_ID=i.
                            Intent intent_first = new Intent(SmartPropertyActivity.this, NoRefreshWebActivity.class);
                            intent_first.putExtra("name", module.get(0).getMODULE_NAME());
                            intent_first.putExtra("url", url_first);
                            startActivity(intent_first);
                            break;
                        //物业公告
                        case 2:
                            Intent intent_gonggao = new Intent(SmartPropertyActivity.this, NewNoticeActivity.class);
                            intent_gonggao.putExtra("cell_id", cellId);
                            startActivity(intent_gonggao);
                            break;
                        case 1:
                            //拼接网址
                            String url_order = module.get(1).getMODULE_URL() + "?FKEY=" + token + "&USERNAME=" + userName + "&PROPERTY_COM_M_ID=" + property_com_m_id + "&USER_ID=" + userId;
                            // Unlike slot 0, this URL carries no CELL_ID parameter, and it opens
                            // in WebActivity instead of NoRefreshWebActivity.
                            Intent intent_order = new Intent(SmartPropertyActivity.this, WebActivity.class);
                            intent_order.putExtra("name", module.get(1).getMODULE_NAME());
                            intent_order.putExtra("url", url_order);
                            startActivity(intent_order);
                            break;
                        case 3:
                            //有拓展服务时进入服务页面
                            if (propertyModel.getPd() != null && propertyModel.getPd().size() > 0) {
                                Intent intent = new Intent(SmartPropertyActivity.this, ServicingActivity.class);
                                Bundle bundle = new Bundle();
                                // putSerializable takes a Serializable, so the whole PropertyBean,
                                // including its module and pd lists, travels in the intent.
                                bundle.putSerializable("property_model", propertyModel);
                                intent.putExtras(bundle);
                                intent.putExtra("cell_id_current", cellId);
                                startActivity(intent);
                            } else {
                                Toast.makeText(SmartPropertyActivity.this, "当前物业没有提供任何服务哦", Toast.LENGTH_SHORT).show();
                            }

                            break;
                        default:
                            break;
                    }
                });
                //小区名称(左侧切换小区)
                String name = String.format(getResources().getString(R.string.community_name), propertyModel.getCELL_NAM());
                // The community name, company and phone are each inserted into their
                // string-resource templates with String.format.
                textCommunityName.setText(name);
                //公司名(物业公司)
                String company_name = propertyModel.getCOM_NAME();
                //所属物业
                String belong = String.format(getResources().getString(R.string.community_belong), company_name);
                textCommunityBelong.setText(belong);
                //物业电话
                phone = propertyModel.getPHONE();
                String property_phone = String.format(getResources().getString(R.string.property_phone), phone);
                textPropertyPhone.setText(property_phone);
                companyName.setText(company_name);
                //小区简介
                String introduction = propertyModel.getDESCRIBLE();
                // A null introduction leaves both the previous text and the read-more visibility
                // as they were.
                if (introduction != null) {
                    communityIntroduction.setText(introduction);
                }
                //判断是否需要展示更多按钮
                if (introduction != null) {
                    // readMore is hidden for the placeholder text and shown otherwise.
                    if (introduction.equals("暂无介绍")) {
                        readMore.setVisibility(View.GONE);
                    } else {
                        readMore.setVisibility(View.VISIBLE);
                    }
                }

                //获取物业拓展服务数据
                final List<PropertyBean.PdBean> listStr = propertyModel.getPd();

                // A null or empty list hides mGroup.
                if (listStr != null && listStr.size() > 0) {
                    mGroup.setVisibility(View.VISIBLE);
                    // A new adapter is built on each successful load, and the click listener below
                    // reads its items back through this field.
                    adapter = new PropertyAdapter(listStr, this);
                    mGroup.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    //物业拓展服务点击事件
                    mGroup.setOnItemClickListener((parent, view, position, id) -> {

                        // When the item's module name is null, only the property model is sent,
                        // without way_flag, module_name or cell_id_current.
                        String moudule_name = ((PropertyBean.PdBean) adapter.getItem(position)).getMODULE_NAME();
                        //进入服务报修页面
                        if (propertyModel.getPd().size() > 0) {
                            Intent intent = new Intent(SmartPropertyActivity.this, ServicingReportActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("property_model", propertyModel);
                            intent.putExtras(bundle);
                            if (moudule_name != null) {
                                intent.putExtra("way_flag", "first_flag");
                                intent.putExtra("module_name", moudule_name);
                                intent.putExtra("cell_id_current", cellId);
                            }
                            startActivity(intent);
                        } else {
                            Toast.makeText(SmartPropertyActivity.this, "当前物业没有提供任何服务哦", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    mGroup.setVisibility(View.GONE);//隐藏物业拓展服务
                }
            } else {
                mGroup.setVisibility(View.GONE);//隐藏物业拓展服务
            }
            //小区主图显示
            String toPicString = propertyModel.getIMG();
            // The image address is the GO_URL of the FILE_SERVER entry in SplashActivity.map
            // followed by the IMG path from the response.
            Glide.with(this).load(SplashActivity.map.get("FILE_SERVER").getGO_URL() + toPicString).into(topImg);
        }
    }

    /**
     * Shows a loading dialog, then starts an asynchronous request built from yhm and xqmc. On
     * Android, Retrofit delivers both callbacks on the main thread, so setData can change views
     * directly.
     */
    public void getData(String fkey, String yhm, String xqmc) {
        //加载数据
        ld = new LoadingDialog(this);
        ld.setLoadingText("加载中")
                .setSuccessText("加载成功")
                .setFailedText("加载失败")
                .setInterceptBack(false)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .setRepeatCount(0)
                .setLoadStyle(1)
                .show();
        // Each call replaces mCall, so onDestroy cancels only the most recent request.
        Call<PropertyBean> call = getRetrofitService().getPropertyMsg(yhm, xqmc);
        mCall = call;
        //回调后处理逻辑
        call.enqueue(new Callback<PropertyBean>() {
            @Override
            public void onResponse(Call<PropertyBean> call, Response<PropertyBean> response) {
                // The success state is shown for any HTTP response, including error status codes;
                // for those, body() is null and setData is skipped.
                ld.loadSuccess();
                //sucess
                body = response.body();
                if (body != null) {
                    setData(body);
                }
            }

            @Override
            public void onFailure(Call<PropertyBean> call, Throwable t) {
                // A cancelled call ends here without touching the dialog.
                if (call.isCanceled()) {
                    return;
                }
                t.printStackTrace();
                //fail
                ld.loadFailed();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //阅读更多的点击事件
            case R.id.read_more:
                // The toggle keys off the button's current text: "展开更多>" expands the text to 40
                // lines and "收起" collapses it to 3. Any other text leaves both views unchanged.
                if (readMore.getText().equals("展开更多>")) {
                    communityIntroduction.setMaxLines(40);
                    readMore.setText("收起");
                } else if (readMore.getText().equals("收起")) {
                    communityIntroduction.setMaxLines(3);
                    readMore.setText("展开更多>");
                }
                break;
            //跳转到切换小区界面
            case R.id.text_community_name:
                Intent intent = new Intent(this, CommunityActivity.class);
                intent.putExtra("code", 32);
                // Request code 32 is also sent as the "code" extra.
                startActivityForResult(intent, 32);
                break;
            case R.id.text_property_phone:
                if (!TextUtils.isEmpty(phone)) {
                    showCallTips(phone);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on resultCode 32, not on requestCode. The returned cell id and name replace the
        // cached ones, and a new request is sent only when both are non-null.
        if (resultCode == 32) {
            cellId = data.getStringExtra("cell_id");
            cellName = data.getStringExtra("cell_name");
            if (cellId != null && cellName != null) {
                getData(token, userName, cellId);
            }

        }
    }

    public void showCallTips(final String uPhone) {
        // CALL_PHONE is requested at runtime through RxPermissions. The dialog appears only when
        // the permission is granted; otherwise a toast explains that the permission is needed.
        RxPermissions.getInstance(SmartPropertyActivity.this).request(Manifest.permission.CALL_PHONE)

                .subscribe(hasPermission -> {
                    if (hasPermission) {
                        final CustomDialog.Builder builder = new CustomDialog.Builder(SmartPropertyActivity.this);
                        builder.setTitle("是否拨打电话?")
                                .setMessage(uPhone)
                                .setPositiveButton("确定", (dialog, which) -> {
                                    // ACTION_CALL dials at once without another system prompt,
                                    // which is why the confirmation dialog and the permission come
                                    // first.
                                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + uPhone)));
                                    builder.dismiss();
                                })
                                .setNegativeButton("取消",
                                        (dialog, which) -> builder.dismiss());
                        builder.create().show();
                    } else {
                        Toast.makeText(SmartPropertyActivity.this, "邻里通需要获取拨打电话权限", Toast.LENGTH_SHORT).show();
                    }
                });

    }


}
