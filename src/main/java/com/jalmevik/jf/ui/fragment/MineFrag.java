/*
 * Shows the user's profile tab: a header with photo, name, signature, area and an unread-message
 * badge, above a vertical menu whose taps open other screens or actions. Login state is re-read
 * from shared preferences by checkLoginStatus when the view is built and on every resume. It is
 * also refreshed when a broadcast with action "com.jalmevik.jf.ui.activity.MainActivity" arrives.
 * When a user id is stored, initMineInfo fetches the profile with Retrofit, saves the cell name
 * and id, counts unread pushes in the local database and passes the result to setData. The isLogin
 * flag set on these paths decides which taps go to the login screen first.
 */
package com.jalmevik.jf.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseFragment;
import com.jalmevik.jf.mvp.MyApplication;
import com.jalmevik.jf.mvp.utils.CrcUtil;
import com.jalmevik.jf.ui.Bean.InitInjectResponse;
import com.jalmevik.jf.ui.Bean.MineInformation;
import com.jalmevik.jf.ui.Bean.MineListItemBean;
import com.jalmevik.jf.ui.Bean.PushBean;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.MyQrCodeActivity;
import com.jalmevik.jf.ui.activity.SplashActivity;
import com.jalmevik.jf.ui.activity.WebActivity;
import com.jalmevik.jf.ui.adapter.CommonBaseAdapter;
import com.jalmevik.jf.ui.adapter.ViewHolder;
import com.jalmevik.jf.ui.dao.DaoManager;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.mine.activity.AnnouncementActivity;
import com.jalmevik.jf.ui.mine.activity.CollectionActivity;
import com.jalmevik.jf.ui.mine.activity.MessageActivity;
import com.jalmevik.jf.ui.mine.activity.PaymentRecordActivity;
import com.jalmevik.jf.ui.mine.activity.PersonalInformationActivity;
import com.jalmevik.jf.ui.mine.activity.ScheduleQueryActivity;
import com.jalmevik.jf.ui.mine.activity.SetActivity;
import com.jalmevik.jf.utils.CommonUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的主页
 */
public class MineFrag extends BaseFragment{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.my_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_mine_shod)
    TextView textName;
    @BindView(R.id.tv_mine_short)
    TextView textShort;
    @BindView(R.id.tv_home_notify)
    TextView textNotifyNum;
    @BindView(R.id.tv_my_location)
    TextView location;

    /**
     * MD5 of Constant.getToken(userName), set together with userName and userId; if hashing
     * throws, it keeps its previous value.
     */
    private  String token;
    private  String userName;
    private  String userId;
    /**
     * True once a user id was found in preferences or the login broadcast arrived; onClick and
     * onMenuClick read it.
     */
    private Boolean isLogin = false;
    /**
     * Backs the menu adapter; getList creates it on first use.
     */
    private List<MineListItemBean> list;

    /**
     * Last profile handed to setData.
     */
    private MineInformation translateInfo;
    private MyReceiver myReceiver;
    /**
     * Share callback: only errors and cancels give feedback, as a toast naming the platform; start
     * and result do nothing.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA arg0) {
        }
        @Override
        public void onResult(SHARE_MEDIA arg0) {
        }
        @Override
        public void onError(SHARE_MEDIA arg0, Throwable arg1) {
            Toast.makeText ( getContext (),  arg0 + " 分享失败啦", Toast.LENGTH_SHORT ).show ();
        }
        @Override
        public void onCancel(SHARE_MEDIA arg0) {
            Toast.makeText ( getContext (), arg0 + " 分享取消了",  Toast.LENGTH_SHORT ).show ();
        }
    };

    public MineFrag () {
    }

    @Override
    public void onAttach ( @NonNull Context context ) {
        // The receiver is registered on the host activity, so onDetach must unregister this same
        // instance there.
        myReceiver = new MyReceiver ();
        IntentFilter intentFilter = new IntentFilter ();
        intentFilter.addAction ( "com.jalmevik.jf.ui.activity.MainActivity" );
        // Android 13 起须注明是否接收其他应用的广播；这里只收本应用的
        if (Build.VERSION.SDK_INT >= 33) {
            requireActivity ().registerReceiver ( myReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED );
        } else {
            requireActivity ().registerReceiver ( myReceiver, intentFilter );
        }
        super.onAttach ( context );
    }

    @Override
    public void onDetach () {
        // Removes the receiver registered in onAttach, before super.onDetach runs.
        requireActivity ().unregisterReceiver ( myReceiver );
        super.onDetach ();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checking on every resume picks up a login or logout made while another screen was in
        // front.
        checkLoginStatus ();
    }


    public void initMineInfo() {
        // Sends the userName, userId and token last set by checkLoginStatus or the receiver, so
        // one of them must have run first.
        Call<MineInformation> queryMine = getRetrofitService ().queryMineInfo ( userName, userId, token );
        queryMine.enqueue ( new Callback<MineInformation> () {
            @Override
            public void onResponse( @NonNull Call<MineInformation> call, @NonNull Response<MineInformation> response ) {
                // The answer can arrive after the fragment left its activity; without this check
                // the view updates below would run on a detached fragment.
                if (!isAdded ()) {
                    return;
                }
                // A missing body or missing pd leaves the header as it was, with no message to the
                // user.
                if (response.body () != null && response.body ().getPd () != null) {
                    MineInformation result = response.body();
                    MineInformation.PdBean pd = result.getPd();
                    String cellName = pd.getCELL_SHORT();
                    String cellID = pd.getCELL_ID ();
                    // Cell name and id are saved so that other code can read them; the
                    // announcement entry in onMenuClick passes the saved cell id.
                    SharedPreferencesUtils.setCellName ( softApplication,cellName);
                    SharedPreferencesUtils.setCellID ( softApplication,cellID);
                    // Each stored push whose read flag is false adds one. For example, 5 stored
                    // pushes of which 2 are read show a badge of 3, and 0 unread hides the badge.
                    int readFlag = 0;
                    List<PushBean > list = DaoManager.getPushBeanDao ().queryBuilder ().build ().list ();
                    for (int i = 0; i < list.size (); i++) {
                        if (!list.get ( i ).getRead_flag ()){
                            readFlag++;
                        }
                    }
                    if(readFlag>0) {
                        textNotifyNum.setVisibility ( View.VISIBLE );
                        textNotifyNum.setText ( String.valueOf ( readFlag ) );
                    } else {
                        textNotifyNum.setVisibility ( View.GONE );
                    }
                    setData(result);
                }
            }
            @Override
            public void onFailure( @NonNull Call<MineInformation> call, @NonNull Throwable t ) {
                // Failures are only logged; the header keeps whatever it showed before.
                t.printStackTrace();
            }
        } );
    }

    /**
     * Fills the header from info.getPd(), which must not be null; initMineInfo checks this before
     * calling.
     */
    public void setData (MineInformation info) {
        translateInfo = info;
        MineInformation.PdBean pd = info.getPd();
        //姓名
        String mineName = TextUtils.isEmpty ( pd.getUSERNAME () )?"":pd.getUSERNAME ();
        textName.setText ( mineName);
        //个性签名
        String mineShort = TextUtils.isEmpty ( pd.getGXQM () )?"":pd.getGXQM ();
        textShort.setText ( mineShort);
        //所在乡镇
        String shortMine = TextUtils.isEmpty ( pd.getCELL_SHORT () )?"":pd.getCELL_SHORT ();
        location.setText (shortMine);
        //照片
        if ( pd.getPHOTO () != null){
            // 文件服务器地址取启动时保存的 FILE_SERVER
            String go_url = CommonUtils.getPhotoUrl ( softApplication, pd.getPHOTO () );
            // CircleCrop makes Glide draw the photo cropped to a circle.
            Glide.with ( softApplication ).load (go_url).apply ( RequestOptions.bitmapTransform ( new CircleCrop () ) ).into (ivPhoto);
        } else {
            ivPhoto.setImageDrawable ( ContextCompat.getDrawable ( softApplication, R.drawable.default_man ));
        }
        // The icon is drawn at the end of the name. Values other than "男" and "女" leave whatever
        // icon was set before.
        if (!TextUtils.isEmpty ( pd.getSEX () )){
            String sex = pd.getSEX ();
            if(sex.equals ( "男" )){
                textName.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null, ContextCompat.getDrawable (getContext (), R.mipmap.icon_mine_male),null);
            } else if(sex.equals ( "女" )){
                textName.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,ContextCompat.getDrawable (getContext (),R.mipmap.icon_mine_female ),null);
            }
        }
    }

    /**
     * Appends the twelve menu entries to list and returns it. Entries are added rather than
     * replaced, so each call grows the same list by twelve; initView calls it once to build the
     * adapter.
     */
    public List<MineListItemBean> getList(){
        if(list == null){
            list = new ArrayList<MineListItemBean>();
        }
        // Each entry holds a title, an icon resource and a key. onMenuClick switches on the key,
        // so the keys here must match its case labels.
        list.add ( new MineListItemBean("个人信息",R.mipmap.icon_mine_personal,"personal") );
        list.add ( new MineListItemBean("我的金凤",R.drawable.jf_this,"jf_this") );
        list.add ( new MineListItemBean ( "我的收藏", R.mipmap.icon_mine_collect, "collector" ) );
        list.add ( new MineListItemBean ( "我的消息", R.mipmap.icon_mine_message, "message" ) );
        list.add ( new MineListItemBean ( "公告", R.mipmap.icon_mine_notice, "announcement" ) );
        list.add ( new MineListItemBean ( "缴费记录", R.mipmap.icon_mine_payment, "payment" ) );
        list.add ( new MineListItemBean ( "进度查询", R.mipmap.icon_mine_schedule, "schedule" ) );
        list.add ( new MineListItemBean ( "扫一扫", R.mipmap.icon_mine_scan, "scan" ) );
        list.add ( new MineListItemBean ( "意见反馈",R.mipmap.feed_back,"feed_back" ) );
        list.add ( new MineListItemBean ( "邀请好友",R.mipmap.invitation_icon,"invitation" ) );
        list.add ( new MineListItemBean ( "设置",R.mipmap.icon_mine_set,"setting" ) );
        list.add ( new MineListItemBean ( "切换账号",R.mipmap.exist,"exist" ) );
        return list;
    }


    /**
     * Loads the stored user id and name and derives the token. The outcome depends only on whether
     * userId is null, so a null userName still takes the logged-in path.
     */
    private void checkLoginStatus() {
        userId = SharedPreferencesUtils.getUserId ( softApplication );
        userName = SharedPreferencesUtils.getUserName ( softApplication );
        try {
            // A hashing failure is only logged; the method goes on with the old token.
            token = CrcUtil.MD5 ( Constant.getToken ( userName ) );
        } catch (Exception e) {
            e.printStackTrace ();
        }
        if (userId != null){
            isLogin = true;
            initMineInfo ();
        } else {
            // Logged-out state: default round picture, empty header texts, badge hidden, isLogin
            // false.
            Glide.with ( softApplication ).load ( R.drawable.default_man).apply ( RequestOptions.bitmapTransform ( new CircleCrop () ) ).into (ivPhoto);
            isLogin = false;
            textName.setText ( "");
            textShort.setText ( "" );
            location.setText ( "");
            textNotifyNum.setVisibility ( View.GONE );
            location.setText ( "");
        }
    }

    @Override
    protected void setupComponent( ApplicationComponent appComponent ) {}

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    /**
     * Photo, name and signature send the user to login only when logged out. The badge always
     * opens the message list.
     */
    @OnClick( {R.id.my_photo, R.id.tv_mine_shod, R.id.tv_mine_short, R.id.tv_home_notify} )
    public void onClick( @NonNull View view ) {
        switch ( view.getId () ) {
            case R.id.my_photo:
            case R.id.tv_mine_shod:
            case R.id.tv_mine_short:
                // The if has no braces, so only toLoginActivity depends on it.
                if (!isLogin)
                toLoginActivity ();
                break;
            case R.id.tv_home_notify:
                startActivity ( new Intent ( getActivity (), MessageActivity.class ) );
                break;
            default:
                break;
        }
    }


    @Override
    public void initView ( View view ) {
        // Binding has to come first because checkLoginStatus may write straight to ivPhoto and the
        // text views.
        ButterKnife.bind ( this, view );
        checkLoginStatus ();
        LinearLayoutManager layoutManager = new LinearLayoutManager ( getContext() );
        layoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        recyclerView.setLayoutManager(layoutManager);
        // The adapter draws each entry's title and icon from mine_item.
        CommonBaseAdapter<MineListItemBean> adapter = new CommonBaseAdapter<MineListItemBean> ( getContext (), getList (), false ) {
            @Override
            protected int getItemLayoutId () {
                return R.layout.mine_item;
            }

            @Override
            protected void convert ( ViewHolder holder, MineListItemBean item, int position ) {
                holder.setText ( R.id.text_mine_item, item.getTitle () );
                ( (ImageView) holder.getView ( R.id.icon_my_item ) ).setImageResource ( item.getIcon () );
            }
        };
        // A tap passes only the entry's key on, so routing is by key, not by position.
        adapter.setOnItemClickListener ( ( holder, item, position ) -> onMenuClick ( item.getKey () ) );
        recyclerView.setAdapter ( adapter );
    }

    /**
     * 菜单：按条目的 key 打开对应页面；个人信息和收藏要先登录
     */
    private void onMenuClick ( String key ) {
        // Only the personal and collector entries need a login; every other entry opens even when
        // logged out.
        if (!isLogin && ( "personal".equals ( key ) || "collector".equals ( key ) )) {
            toLoginActivity ();
            return;
        }
        switch ( key ) {
            case "personal":
                startActivity ( new Intent ( getActivity (), PersonalInformationActivity.class ) );
                break;
            case "jf_this":
                openWebPage ( "MY_JINFENG", "我的金凤" );
                break;
            case "collector":
                startActivity ( new Intent ( getActivity (), CollectionActivity.class ) );
                break;
            case "message":
                startActivity ( new Intent ( getActivity (), MessageActivity.class ) );
                break;
            case "announcement":
                // 有小区时看本小区的公告
                startActivity ( new Intent ( getActivity (), AnnouncementActivity.class )
                        .putExtra ( "cell_id", SharedPreferencesUtils.getCellID ( softApplication ) ) );
                break;
            case "payment":
                startActivity ( new Intent ( getActivity (), PaymentRecordActivity.class ) );
                break;
            case "schedule":
                startActivity ( new Intent ( getActivity (), ScheduleQueryActivity.class ) );
                break;
            case "scan":
                startActivity ( new Intent ( getActivity (), MyQrCodeActivity.class ) );
                break;
            case "feed_back":
                openWebPage ( "PAGE_H5_FEEDBACK_APP", "意见反馈" );
                break;
            case "invitation":
                // Shares MyApplication.appConfig's download URL as a web link titled with the app
                // name, offering three targets; umShareListener reports errors and cancels.
                UMWeb web = new UMWeb ( MyApplication.appConfig.getAppDownloadUrl () );
                web.setTitle ( getString ( R.string.app_name ) );
                new ShareAction ( requireActivity () ).withMedia ( web )
                        .setDisplayList ( SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ )
                        .setCallback ( umShareListener ).open ();
                break;
            case "setting":
                startActivity ( new Intent ( getActivity (), SetActivity.class ) );
                break;
            case "exist":
                // 切换账号 ends this session as 设置's 退出登录 does; the next login opens a fresh main screen
                SharedPreferencesUtils.removeLoginParams ( softApplication );
                startActivity ( new Intent ( getActivity (), LoginActivity.class )
                        .addFlags ( Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK ) );
                break;
            default:
                break;
        }
    }

    // 启动配置里的网页（没有这项配置时不打开）
    private void openWebPage ( String group, String title ) {
        // Looks up group in the map SplashActivity holds; with no entry under that key, the tap
        // does nothing.
        InitInjectResponse.ListConfigBean bean = SplashActivity.map.get ( group );
        if (bean != null) {
            startActivity ( new Intent ( getActivity (), WebActivity.class )
                    .putExtra ( "push_url", bean.getGO_URL () ).putExtra ( "title", title ) );
        }
    }

    public void toLoginActivity(){
        // Starts login with request code Constant.LOGIN_CODE.
        startActivityForResult ( new Intent (getActivity () , LoginActivity.class ), Constant.LOGIN_CODE );
    }

    /**
     * Treats any matching broadcast as a completed login: sets isLogin without checking the user
     * id, reloads credentials from preferences and requests the profile.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(@NonNull Context context, Intent intent) {
            isLogin = true;
            userId = SharedPreferencesUtils.getUserId ( softApplication );
            userName = SharedPreferencesUtils.getUserName ( softApplication );
            try {
                token = CrcUtil.MD5 ( Constant.getToken ( userName ) );
            } catch (Exception e) {
                e.printStackTrace ();
            }
            initMineInfo ();
        }
    }
}
