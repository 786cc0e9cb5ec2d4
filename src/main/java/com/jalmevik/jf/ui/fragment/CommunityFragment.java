/*
 * Community home tab: it loads two action grids, a top banner and an announcement marquee from the
 * server, and shows the selected cell's name. initView sets up the lists and click handlers and
 * runs a first load; onResume loads again, so each return to the fragment refetches everything.
 * Picking a cell in CommunityActivity saves it to SharedPreferences and broadcasts it, and the
 * receiver that lives between onAttach and onDetach updates the shown name. Each Retrofit callback
 * replaces its own adapter or pages.
 */
package com.jalmevik.jf.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.banner.MZBannerView;
import com.jalmevik.jf.ui.Bean.AppAnnounceResponse;
import com.jalmevik.jf.ui.Model.BannerResponse;
import com.jalmevik.jf.ui.Model.IndexResponse;
import com.jalmevik.jf.ui.activity.CommunityActivity;
import com.jalmevik.jf.ui.activity.NewNoticeActivity;
import com.jalmevik.jf.ui.adapter.CommunityBannerHolder;
import com.jalmevik.jf.ui.adapter.CommunityCenterAdapter;
import com.jalmevik.jf.ui.adapter.IndexActionAdapter;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.ui.mine.activity.MessageActivity;
import com.jalmevik.jf.utils.RouterUtils;
import com.jalmevik.jf.utils.SharedPreferencesUtils;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityFragment extends BaseFrag {
   @BindView(R.id.index_list)
    RecyclerView indexList;
    @BindView(R.id.center_list)
    RecyclerView centerList;
    private IndexActionAdapter indexActionAdapter;
    private CommunityCenterAdapter centerAdapter;
    @BindView(R.id.banner)
    MZBannerView<BannerResponse.DataBean> bannerView;
    @BindView(R.id.location_name)
    TextView locationName;
    @BindView(R.id.location_select)
    LinearLayout locationSelect;
    @BindView(R.id.marquee_view)
    MarqueeView marqueeView;
    @BindView(R.id.push_msg)
    RelativeLayout pushMsg;
    /**
     * Registered in onAttach and unregistered in onDetach, so it receives the cell broadcast only
     * while the fragment is attached.
     */
    private MyReceiver myReceiver;


    @Override
    public void onAttach(Context context) {

        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter("cell_id_name_action");
        // The receiver is kept in a field so onDetach can unregister this same instance.
        requireActivity().registerReceiver(myReceiver, intentFilter);
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Pairs with the registration in onAttach, so the activity stops holding this fragment's
        // receiver.
        requireActivity().unregisterReceiver(myReceiver);
        super.onDetach();
    }

    @Override
    public void initView(View view) {
        // Fills the @BindView fields through CommunityFragment_ViewBinding; every view field is
        // null before this line.
        ButterKnife.bind(this, view);
        // Five columns for the action icons.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        indexList.setLayoutManager(gridLayoutManager);

        // Two columns for the center cards.
        StaggeredGridLayoutManager gridLayoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        centerList.setLayoutManager(gridLayoutManager1);
        // The request code is also sent as the code extra, and the picked cell comes back to
        // onActivityResult.
        locationSelect.setOnClickListener(v -> {
            Intent location = new Intent(getActivity(), CommunityActivity.class);
            location.putExtra("code", Constant.MODIFY_COMMUNITY);
            startActivityForResult(location, Constant.MODIFY_COMMUNITY);
        });

        pushMsg.setOnClickListener(v -> {
            Intent message = new Intent(getActivity(), MessageActivity.class);
            startActivity(message);
        });

        // Runs the first load as soon as the views are bound; onResume repeats it.
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, which also picks up a cell chosen in CommunityActivity.
        initData();
    }

    private void initData() {
        String code = "shequindex";
        // Retrofit delivers these callbacks on the main thread, so the adapter can be set on the
        // list directly.
        getRetrofitApi().getIndex(code).enqueue(new Callback<IndexResponse>() {
            @Override
            public void onResponse(Call<IndexResponse> call, Response<IndexResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        IndexResponse response1 = response.body();
                        // Only the first group's items are shown; a missing or empty list leaves
                        // the previous adapter in place.
                        if (response1.getData() != null && response1.getData().size() > 0) {
                            indexActionAdapter = new IndexActionAdapter(getContext(), response1.getData().get(0).getData(),false);
                            indexList.setAdapter(indexActionAdapter);
                            // Item taps are routed by RouterUtils using the tapped bean.
                            indexActionAdapter.setOnItemClickListener((holder, bean, position) -> RouterUtils.intentToOther(getActivity(), bean));

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<IndexResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
        // Same flow for the two-column center list, with the shequcenter code.
        getRetrofitApi().getIndex("shequcenter").enqueue(new Callback<IndexResponse>() {
            @Override
            public void onResponse(Call<IndexResponse> call, Response<IndexResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        IndexResponse response1 = response.body();
                        if (response1.getData() != null && response1.getData().size() > 0) {
                            centerAdapter = new CommunityCenterAdapter(getContext(), response1.getData().get(0).getData(),false);
                            centerList.setAdapter(centerAdapter);
                            centerAdapter.setOnItemClickListener((holder, bean, position) -> RouterUtils.intentToOther(getActivity(), bean));

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<IndexResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
        getRetrofitApi().getBannerNew("shequtop").enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                // A non-200 code or a null body leaves the current pages as they are.
                if (response.body() != null && response.code() == 200) {
                    List<BannerResponse.DataBean> data = response.body().getData();
                    // A tap on the padded page opens the first item, which that page repeats.
                    // With 2 items the pages are [a,b,a]; a tap on page 2 opens a.
                    bannerView.setBannerPageClickListener((view, i) -> {
                        int index = data.size() > i ? i : 0;
                        // Guards the empty case, where even index 0 is out of range, because the
                        // listener is installed before the emptiness check below.
                        if (data.size() > index) {
                            RouterUtils.bannerIntent(getActivity(), data.get(index));

                        }
                    });
                    // With no items, the click listener is set but no pages are.
                    if (data.isEmpty()) {
                        return;
                    }
                    // too few pages: repeat the first one so the banner can loop
                    if (data.size() < 3) {
                        // The padding goes into a copy, so the response list that the click
                        // listener indexes keeps its real size.
                        List<BannerResponse.DataBean> list = new ArrayList<>(data);
                        list.add(data.get(0));
                        bannerView.setIndicatorVisible(false);
                        bannerView.setPages(list, CommunityBannerHolder::new);
                    } else {
                        bannerView.setIndicatorVisible(false);
                        bannerView.setPages(data, CommunityBannerHolder::new);

                    }

                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
        // Name and id come from SharedPreferences, which onActivityResult updates before the next
        // resume.
        String cellName = SharedPreferencesUtils.getCellName(getContext());
        locationName.setText(cellName);
        String cellID = SharedPreferencesUtils.getCellID(getContext());
        getAnnounce(cellID);

    }

    /**
     * cellId is not sent with the request; the list is always fetched for COMMUNITY, and cellId
     * only goes to NewNoticeActivity on a tap.
     */
    public void getAnnounce(String cellId){
        // A fresh list per call, filled inside the callback, so each load starts the marquee from
        // its own items.
        List<String> data = new ArrayList<>();
        getRetrofitWithToken().getList("COMMUNITY").enqueue(new Callback<AppAnnounceResponse>() {
            @Override
            public void onResponse(Call<AppAnnounceResponse> call, Response<AppAnnounceResponse> response) {
                if(response.code() == 200 && response.body() != null){
                    AppAnnounceResponse appAnnounceResponse = response.body();
                    // The body carries its own result code; only 200 there starts the marquee.
                    if(200 == appAnnounceResponse.getResCode()){
                        for(AppAnnounceResponse.DataBean dataBean:appAnnounceResponse.getData()){
                            // Each entry shows its title, or its content when the title is empty:
                            // a title of "" with content X shows X.
                            if(TextUtils.isEmpty(dataBean.getTitle())){
                                data.add(dataBean.getContent());
                            }else{
                                data.add(dataBean.getTitle());
                            }
                        }
                        marqueeView.startWithList(data);
                        // Every marquee item opens the same notice screen for this cell; the
                        // tapped position is not used.
                        marqueeView.setOnItemClickListener((position, textView) -> {
                            Intent intent = new Intent(getActivity(), NewNoticeActivity.class);
                            intent.putExtra("cell_id",cellId);
                            startActivity(intent);
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<AppAnnounceResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fragment_community;
    }

    /**
     * The cell picked in CommunityActivity (request 81) is saved and announced to the tabs; the
     * next onResume shows it and loads its announcements.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cell picker's request code is handled, and null data is ignored; resultCode is
        // not checked.
        if (requestCode == Constant.MODIFY_COMMUNITY && data != null) {
            SharedPreferencesUtils.setCellID(getContext(), data.getStringExtra("cell_id"));
            SharedPreferencesUtils.setCellName(getContext(), data.getStringExtra("cell_name"));
            // The result Intent itself is reused as the broadcast, so its cell_id and cell_name
            // extras reach MyReceiver.
            requireActivity().sendBroadcast(data.setAction("cell_id_name_action"));
        }
    }

    /**
     * An inner, non-static class, so it can reach this fragment's locationName.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String cellId = intent.getStringExtra("cell_id");
            String cellName = intent.getStringExtra("cell_name");
            // An empty or missing cell id leaves the current name; otherwise the name is shown,
            // and a null name clears the text.
            if (!TextUtils.isEmpty(cellId)) {
                locationName.setText(cellName);

            }

        }
    }
}
