/*
 * Shows a dialog anchored at the bottom for picking an organisation. With level 1 the chosen tree
 * item is the result. With level 2, choosing an item lists that department's branches from the
 * local database, and the chosen branch is the result. Tree items come from the local table when
 * it has rows, otherwise from a Retrofit request whose rows are converted to the same type.
 * closeBack passes the result to the SelectListener and then dismisses the dialog.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Api.ApiManager;
import com.jalmevik.jf.ui.Bean.HouseCommitteeBean;
import com.jalmevik.jf.ui.Bean.RowsBean;
import com.jalmevik.jf.ui.Bean.RowsBeans;
import com.jalmevik.jf.ui.adapter.OnItemClickListener;
import com.jalmevik.jf.ui.adapter.PartyOrgChildAdapter;
import com.jalmevik.jf.ui.adapter.PartyTreeAdapter;
import com.jalmevik.jf.ui.adapter.ViewHolder;
import com.jalmevik.jf.ui.dao.DaoManager;
import com.jalmevik.jf.ui.dao.RowsBeanDao;
import com.jalmevik.jf.ui.global.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class SelectDialog extends Dialog {
    private Context mContext;

    /**
     * level drives the flow: 1 hides the branch tab and selects directly, and 2 adds the branch
     * step. Any value other than 1 shows the branch tab, but only 2 opens the branch list.
     */
    public SelectDialog(@NonNull Context context, int level) {
        super(context);
        this.level=level;
        mContext=context;
    }
    @BindView(R.id.close)
    TextView closeText;

    @BindView(R.id.neighbor)
    TextView neighborhood;

    @BindView(R.id.branch)
    TextView partyBranch;

    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_list2)
    RecyclerView recyclerView2;
    private int level;
    SelectListener selectListener;
    /**
     * Id and name of the chosen entry, set just before closeBack reports them.
     */
    private String selectId;
    private String selectName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView, and ButterKnife.bind after it, so the
        // bound views exist when init and initView run.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.select_dialog);
        ButterKnife.bind(this);
        init();
        initView();
    }

    private void initView() {
        if(level==1){
            partyBranch.setVisibility(View.GONE);
        }else{
            partyBranch.setVisibility(View.VISIBLE);
        }
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The two labels act as tabs that switch which list is visible.
        neighborhood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
            }
        });
        partyBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2=new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        // Runs last, so both lists have their layout managers before any adapter is set.
        initData();
    }

    private void init() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.showDialogBottom);
        // The alpha byte of 0xFFFFFF is zero, so this background is fully transparent.
        window.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));//设置窗口背景
        window.setGravity(Gravity.BOTTOM);

        // Full width with content height; together with bottom gravity this places the window
        // along the bottom of the screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
    public void initData(){
        // A new Retrofit instance is built on each call, using ApiManager's OkHttp client and the
        // PARTY_BASE address.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.PARTY_BASE)
                .client(ApiManager.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        ApiService loginApi = retrofit.create(ApiService.class);
        // Cached rows take precedence: the network is asked only when the local RowsBeans table is
        // empty. Fetched rows are not written back here, so the next dialog asks again.
        List< RowsBeans> rowsBeans=DaoManager.getRowsBeansDao().queryBuilder().build().list();
        if(rowsBeans!=null && rowsBeans.size()>0){
            initList(rowsBeans);
        }else{
            // Requests the whole tree with an empty deptId filter. Retrofit delivers this callback
            // on the Android main thread, where initList can set the adapter.
            loginApi.getCommitteeBeans("queryTreeList","").enqueue(new Callback<HouseCommitteeBean>() {
                @Override
                public void onResponse(Call<HouseCommitteeBean> call, Response<HouseCommitteeBean> response) {
                    if(response.body()!=null){
                        HouseCommitteeBean body=response.body();
                        if(body.getRows()!=null && body.getRows().size()>0){
                            // The tree rows have the fields of RowsBeans; Gson copies them across.
                            initList(new Gson().fromJson(new Gson().toJson(body.getRows()), new TypeToken<List<RowsBeans>>(){}.getType()));
                        }
                    }
                }

                @Override
                public void onFailure(Call<HouseCommitteeBean> call, Throwable t) {
                    // Failures are only logged, and the list stays empty.
                    t.printStackTrace();
                }
            });
        }

    }
    public void initList(List<RowsBeans> rowsBeans){
        PartyTreeAdapter partyTreeAdapter=new PartyTreeAdapter(mContext,rowsBeans,false,"");
        recyclerView.setAdapter(partyTreeAdapter);
        partyTreeAdapter.setOnItemClickListener((viewHolder, item, position) -> {
            neighborhood.setText(item.getDeptName());
            if(level==2){
                // Resets the branch label to the prompt, because the previous branch does not
                // belong to the newly chosen department.
                partyBranch.setText("请选择");
                showBranchList(item.getDeptId());
            }else{
                // A level-1 result uses the item's id, whereas the branch lookup at level 2 uses
                // its deptId.
                selectId=item.getId();
                selectName=item.getDeptName();
                closeBack();
            }
        });
    }
    /**
     * The listener is optional; the dialog is dismissed either way.
     */
    public void closeBack(){
        if(selectListener!=null){
            selectListener.haveSelectResult(selectId,selectName);
        }
        dismiss();
    }

    private void showBranchList(String deptId) {
        // Branches come only from the local RowsBean table, filtered by department. When there are
        // none, nothing changes and the tree list stays visible.
        List<RowsBean> rowsBeans=DaoManager.getRowsBeanDao().queryBuilder().where(RowsBeanDao.Properties.DeptId.eq(deptId)).build().list();
        if(rowsBeans!=null&&rowsBeans.size()>0){
            recyclerView.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
            PartyOrgChildAdapter partyOrgChildAdapter=new PartyOrgChildAdapter(mContext,rowsBeans,false);
            recyclerView2.setAdapter(partyOrgChildAdapter);
            partyOrgChildAdapter.setOnItemClickListener(new OnItemClickListener<RowsBean>() {
                @Override
                public void onItemClick(ViewHolder viewHolder, RowsBean item, int position) {
                    partyBranch.setText(item.getPartybranchname());
                    selectId=item.getPartybranchid();
                    selectName=item.getPartybranchname();
                    closeBack();
                }
            });
        }
    }
    public interface SelectListener{
        void haveSelectResult(String resultId,String resultName);
    }
    public void setSelectListener(SelectListener selectListener){
        this.selectListener=selectListener;
    }
    /**
     * Retrofit builds the implementation from these annotations, appending actionType and
     * deptId_eq as query parameters.
     */
    interface ApiService {
        @GET("collect/ApiPartyBuildingAction.do?")
        Call<HouseCommitteeBean> getCommitteeBeans(@Query("actionType") String type, @Query("deptId_eq") String ids);
    }
}
