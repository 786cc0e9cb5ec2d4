/*
 * Drives the home screen: once views are bound it loads the signed-in state, announcements, a menu
 * grid, a rotating banner and two menu lists, each from its own asynchronous request whose
 * callback fills one part of the layout. Login, real-name and cell choice are read from shared
 * preferences into fields that the card click handler, the broadcast receiver and onResume also
 * use. An event bus message from "getRealInfo" or "loginFrag" reruns the whole load, and a
 * broadcast with the "cell_id_name_action" action updates the chosen cell text. The bus is
 * registered and unregistered in onCreate and onDestroy, and the receiver in onAttach and
 * onDetach, so each pair must stay matched.
 */
package com.jalmevik.jf.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.jalmevik.jf.R;
import com.jalmevik.jf.certification.CertificationTypeAc;
import com.jalmevik.jf.livingFace.RealNameInfo;
import com.jalmevik.jf.ui.Bean.AppAnnounceResponse;
import com.jalmevik.jf.ui.Bean.MessageEvent;
import com.jalmevik.jf.ui.Model.BannerResponse;
import com.jalmevik.jf.ui.Model.IndexResponse;
import com.jalmevik.jf.ui.Model.UserInfoResp;
import com.jalmevik.jf.ui.activity.LoginActivity;
import com.jalmevik.jf.ui.activity.NewNoticeActivity;
import com.jalmevik.jf.ui.adapter.BannerImgHolder;
import com.jalmevik.jf.ui.adapter.HomeBottomAdapter;
import com.jalmevik.jf.ui.adapter.IndexActionAdapter;
import com.jalmevik.jf.ui.unitWidget.dialog.ExistDialog;
import com.jalmevik.jf.utils.PushSetUtils;
import com.jalmevik.jf.utils.RouterUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFrag {
    @BindView(R.id.tab_list)
    RecyclerView tabList;
    @BindView(R.id.banner)
    ConvenientBanner<BannerResponse.DataBean> banner;
    @BindView(R.id.bottom_list)
    RecyclerView bottomList;
    @BindView(R.id.center_list)
    RecyclerView centerList;
    @BindView(R.id.name)
    TextView nameText;
    @BindView(R.id.desc)
    TextView descText;
    @BindView(R.id.login_show)
    LinearLayout loginShow;
    @BindView(R.id.no_login_show)
    TextView noLoginShow;
    @BindView(R.id.certified)
    TextView certified;
    @BindView(R.id.marquee_view)
    MarqueeView marqueeView;
    @BindView(R.id.certified_icon)
    ImageView certifiedIcon;
    @BindView(R.id.card_place)
    LinearLayout cardPlace;

    /**
     * Runs on the main thread because initData updates views. Only events whose source is
     * "getRealInfo" or "loginFrag" trigger a full reload; any other source is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        String from = messageEvent.getFrom();
        switch (from) {
            case "getRealInfo":
            case "loginFrag":
                Log.d("eventbus", messageEvent.getFrom() + messageEvent.getEvent());

                initData();
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy. Registering the same object twice on the
        // default bus throws, so this must stay in a callback that runs once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(View view) {
        // Binding must come first, because every later step in initView and initData writes to the
        // bound views.
        ButterKnife.bind(this, view);

        // Four-column grid for the "index" menu items that initData loads.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        tabList.setLayoutManager(gridLayoutManager);
        // Starts paging automatically every 2000 ms; the pages themselves arrive later, when the
        // banner request returns.
        banner.startTurning(2000);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        bottomList.setLayoutManager(layoutManager2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext());
        layoutManager3.setOrientation(RecyclerView.VERTICAL);
        centerList.setLayoutManager(layoutManager3);

        // With no stored user id the card opens login; with a user but no real name it opens
        // certification; once realName is set the click does nothing. Only the real-name callback
        // fills realName, so until that reply arrives a signed-in user is sent to certification.
        cardPlace.setOnClickListener(v -> {
            if (TextUtils.isEmpty(userId)) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                if (TextUtils.isEmpty(realName)) {
                    startActivity(new Intent(getContext(), CertificationTypeAc.class));
                }
            }

        });
        initData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The receiver is created and registered on the host activity before super.onAttach runs;
        // onDetach unregisters it through the same activity.
        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cell_id_name_action");
        requireActivity().registerReceiver(myReceiver, intentFilter);
        super.onAttach(context);
    }

    private MyReceiver myReceiver;

    @Override
    public void onDetach() {
        if (myReceiver != null) {
            // Nulling the field after unregistering stops a repeated onDetach from unregistering
            // the same receiver twice, which would throw IllegalArgumentException.
            requireActivity().unregisterReceiver(myReceiver);
            myReceiver = null;
        }
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the cell from preferences each time the screen returns, so a choice saved
        // elsewhere shows without a full reload.
        cellId = SharedPreferencesUtils.getCellID(getContext());
        cellName = SharedPreferencesUtils.getCellName(getContext());
        // Without a chosen cell the card keeps its layout text.
        if (!TextUtils.isEmpty(cellName)) {
            descText.setText("您已选择" + cellName + "小区，点我了解社区服务");
        }
    }

    /**
     * Fetches announcements and gives the marquee one line per item: the title, or the content
     * when the title is empty. For example, a first item titled "A" and a second with an empty
     * title and content "B" give the lines "A" and "B". An empty data list shows one fixed welcome
     * line instead. The marquee is left untouched unless both the HTTP status and the body's
     * result code are 200.
     */
    public void getAnnounce() {
        final List<String> list = new ArrayList<>();
        getRetrofitWithToken().getHomeAnnounce().enqueue(new Callback<AppAnnounceResponse>() {
            @Override
            public void onResponse(@NonNull Call<AppAnnounceResponse> call,
                                   @NonNull Response<AppAnnounceResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    AppAnnounceResponse appAnnounceResponse = response.body();
                    if (appAnnounceResponse.getResCode() == 200) {
                        for (AppAnnounceResponse.DataBean dataBean : appAnnounceResponse.getData()) {
                            if (TextUtils.isEmpty(dataBean.getTitle())) {
                                list.add(dataBean.getContent());
                            } else {
                                list.add(dataBean.getTitle());
                            }
                        }
                        if (list.size() <= 0){
                            list.add("欢迎您使用金凤e家.");
                        }
                        marqueeView.startWithList(list);
                        // Every marquee item opens the same notice screen with getType "home"; the
                        // clicked position is not used.
                        marqueeView.setOnItemClickListener((position, textView) -> {
                            Intent intent = new Intent(getActivity(), NewNoticeActivity.class);
                            intent.putExtra("getType", "home");
                            startActivity(intent);
                        });
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AppAnnounceResponse> call,
                                  @NonNull Throwable t) {
                // Failures are only logged, and the marquee keeps whatever it showed before.
                t.printStackTrace();
            }
        });
    }

    /**
     * Shared state: initData and onResume refresh these from preferences, the receiver overwrites
     * the cell pair from broadcasts, and the card click handler reads userId and realName.
     */
    private String userId;
    private String realName;
    private String cellId;
    private String cellName;

    /**
     * Reloads the whole screen. It reads the stored values first, then queues up to seven
     * requests: user info, announcements, real-name info (only when signed in), the top menu, the
     * banner, and the center and bottom menus. The login-state and cell text updates happen right
     * away. Callbacks may return in any order and none waits for another.
     */
    private void initData() {
        userId = SharedPreferencesUtils.getUserId(getContext());
        String userName = SharedPreferencesUtils.getUserName(getContext());
        cellId = SharedPreferencesUtils.getCellID(getContext());
        cellName = SharedPreferencesUtils.getCellName(getContext());

        getRetrofitWithToken().getInfoWithToken().enqueue(new Callback<UserInfoResp>() {
            @Override
            public void onResponse(@NonNull Call<UserInfoResp> call,
                                   @NonNull Response<UserInfoResp> response) {
                if (response.code() == 200 && response.body() != null) {
                    UserInfoResp result = response.body();
                    // A body-level 403 inside an HTTP 200 reply means the stored login is no
                    // longer accepted. Login data is cleared, the push tag is reset, and a dialog
                    // with the server's message offers a way back to login.
                    if (403 == result.getResCode()) {
                        SharedPreferencesUtils.removeLoginParams(getContext());
                        PushSetUtils pushSetUtils = new PushSetUtils();
                        pushSetUtils.setTag(getActivity());
                        ExistDialog dialog = new ExistDialog(getActivity());
                        dialog.show();
                        dialog.setContent(result.getResMsg());
                        dialog.setClick(new ExistDialog.InnerClick() {
                            @Override
                            public void confirmClick(View view) {
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                // CLEAR_TASK together with NEW_TASK drops the existing back stack,
                                // so the login screen becomes the only activity in its task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }

                            @Override
                            public void cancelClick(View view) {
                                // Cancelling only closes the dialog; login data is already
                                // cleared, so the next initData treats the user as signed out.
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserInfoResp> call,
                                  @NonNull Throwable t) {
                t.printStackTrace();
            }
        });

        getAnnounce();
        // Signed out: the login block is hidden and the sign-in prompt keeps its layout
        // visibility. Signed in: the prompt is hidden, and the greeting uses the stored user name
        // until the real-name reply replaces it.
        if (TextUtils.isEmpty(userId)) {
            loginShow.setVisibility(View.GONE);
        } else {
            noLoginShow.setVisibility(View.GONE);
            loginShow.setVisibility(View.VISIBLE);
            nameText.setText("您好," + userName);
            // This request uses a different client from the other calls in this method.
            getRetrofitXSJwt().getRealNameInfo().enqueue(new Callback<RealNameInfo>() {

                @Override
                public void onResponse(@NonNull Call<RealNameInfo> call,
                                       @NonNull Response<RealNameInfo> response) {
                    if (response.code() == 200 && response.body() != null) {
                        RealNameInfo data = response.body();
                        // The reply is stored whether or not it carries a real name. Only a
                        // non-empty name switches the card to its certified look and fills
                        // realName for the click handler.
                        SharedPreferencesUtils.setRealNameInfo(getContext(), data);
                        if (!TextUtils.isEmpty(data.getRealname())) {
                            certifiedIcon.setVisibility(View.GONE);
                            realName = data.getRealname();
                            nameText.setText("您好," + realName);
                            certified.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.certified_icon), null, null, null);
                            certified.setTextColor(ContextCompat.getColor(mContext, R.color.color_certified));
                            certified.setText("已实名认证");

                        }

                    }
                }

                @Override
                public void onFailure(@NonNull Call<RealNameInfo> call,
                                      @NonNull Throwable t) {
                    t.printStackTrace();
                }
            });
        }
        if (!TextUtils.isEmpty(cellName)) {
            descText.setText("您已选择" + cellName + "小区，点我了解社区服务");
        }
        //获取菜单
        getRetrofitApi().getIndex("index").enqueue(new Callback<IndexResponse>() {
            @Override
            public void onResponse(@NonNull Call<IndexResponse> call,
                                   @NonNull Response<IndexResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    IndexResponse indexResponse = response.body();
                    if (indexResponse.getData() != null && indexResponse.getData().size() > 0) {

                        // Only the first group's items go into the grid; any further groups in the
                        // reply are ignored.
                        indexActionAdapter = new IndexActionAdapter(getContext(), indexResponse.getData().get(0).getData(), false);
                        tabList.setAdapter(indexActionAdapter);
                        // Item taps are passed with their data to RouterUtils, which picks where
                        // to go.
                        indexActionAdapter.setOnItemClickListener((holder, data, position) -> RouterUtils.intentToOther(getActivity(), data));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<IndexResponse> call,
                                  @NonNull Throwable t) {
                t.printStackTrace();
            }
        });

        //获取中间banner
        getRetrofitApi().getBannerNew("center").enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(@NonNull Call<BannerResponse> call,
                                   @NonNull Response<BannerResponse> response) {
                if (response.body() != null && response.code() == 200) {

                    List<BannerResponse.DataBean> data = response.body().getData();

                    // Each page is built by a BannerImgHolder on the item_local_image layout. The
                    // click listener indexes the same list that was passed in here, so a page's
                    // position maps straight to its data item.
                    banner.setPages(new CBViewHolderCreator<BannerImgHolder>() {
                        @Override
                        public BannerImgHolder createHolder(View itemView) {
                            return new BannerImgHolder(itemView, getActivity());
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.item_local_image;
                        }
                    }, data);
                    banner.setOnItemClickListener(position -> {

                        RouterUtils.bannerIntent(getActivity(), data.get(position));
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<BannerResponse> call,
                                  @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
        //获取中间菜单
        getRetrofitApi().getIndex("center").enqueue(new Callback<IndexResponse>() {
            @Override
            public void onResponse(@NonNull Call<IndexResponse> call,
                                   @NonNull Response<IndexResponse> response) {
                if (response.body() != null && response.code() == 200) {
                    List<IndexResponse.DataBean> data = response.body().getData();
                    // An empty or missing list leaves any adapter set by an earlier load in place.
                    if (data != null && data.size() > 0) {
                        HomeBottomAdapter homeBottomAdapter = new HomeBottomAdapter(getContext(), data, false);
                        centerList.setAdapter(homeBottomAdapter);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<IndexResponse> call,
                                  @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
        //获取底部菜单
        getRetrofitApi().getIndex("bottom").enqueue(new Callback<IndexResponse>() {
            @Override
            public void onResponse(@NonNull Call<IndexResponse> call,
                                   @NonNull Response<IndexResponse> response) {
                if (response.body() != null && response.code() == 200) {
                    List<IndexResponse.DataBean> data = response.body().getData();
                    if (data != null && data.size() > 0) {
                        HomeBottomAdapter homeBottomAdapter = new HomeBottomAdapter(getActivity(), data, false);

                        bottomList.setAdapter(homeBottomAdapter);

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<IndexResponse> call,
                                  @NonNull Throwable t) {
                t.printStackTrace();
            }
        });

    }

    /**
     * Set in the "index" callback; null until the first successful reply.
     */
    private IndexActionAdapter indexActionAdapter;

    /**
     * Supplies the layout resource for the home screen.
     */
    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    /**
     * Handles the "cell_id_name_action" broadcast registered in onAttach. The "cell_id" and
     * "cell_name" extras replace the cell fields even when they are absent, and the description
     * text changes only when a cell id is present.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            cellId = intent.getStringExtra("cell_id");
            cellName = intent.getStringExtra("cell_name");
            if (!TextUtils.isEmpty(cellId)) {
                descText.setText("您已选择" + cellName + "小区，点我了解社区服务");
            }

        }
    }
}
