/*
 * Shows a vertical list of grouped items fetched by an "index" request, and replaces a local table
 * with the child entries of those items. initUi binds the views and wires the back and search
 * taps. initData then sends the request asynchronously. On a 200 response with a body, it builds
 * the adapter and passes the same data to depositInDatabase. Tapping the search field opens
 * FunctionSearchAc; no text is typed on this screen.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.ui.Model.ManyResponse;
import com.jalmevik.jf.ui.adapter.ManyGroupAdapter;
import com.jalmevik.jf.ui.dao.DaoManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreActionActivity extends BaseActivity {


    @BindView(R.id.search_str)
    TextView searchEdit;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.back_iv)
    ImageView backIv;

    private ManyGroupAdapter manyGroupAdapter;


    @Override
    protected void initUi() {
        // Binding must come first, because recyclerView, backIv and searchEdit are still null
        // until it runs.
        ButterKnife.bind(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        backIv.setOnClickListener(v -> finish());
        searchEdit.setOnClickListener(v -> {
            startActivity(new Intent(MoreActionActivity.this, FunctionSearchAc.class));

        });
    }

    @Override
    protected void initData() {
        // enqueue sends the request off the main thread, and Retrofit on Android delivers the
        // callback on the main thread, so the adapter can be set directly in onResponse.
        Call<ManyResponse> retrofitServiceTestMany = getRetrofitServiceTest().getMany("index");
        retrofitServiceTestMany.enqueue(new Callback<ManyResponse>() {
            @Override
            public void onResponse(Call<ManyResponse> call, Response<ManyResponse> response) {

                // A non-200 status or an empty body leaves the list without an adapter and leaves
                // the stored rows untouched.
                if (response.code() == 200 && response.body() != null) {
                    List<ManyResponse.DataBean> data1 = response.body().getData();

                    manyGroupAdapter = new ManyGroupAdapter(MoreActionActivity.this, data1, false);

                    recyclerView.setAdapter(manyGroupAdapter);

                    depositInDatabase(data1);

                }
            }

            @Override
            public void onFailure(Call<ManyResponse> call, Throwable t) {
                // Failures are only logged, so the screen stays empty and no message appears.
                t.printStackTrace();
            }
        });

    }


    /**
     * Deletes all stored child rows once, then saves each group's child list in its own
     * transaction. A null or empty list skips the delete, so a blank response keeps the old rows.
     */
    private void depositInDatabase(List<ManyResponse.DataBean> data) {
        if (data != null && data.size() > 0) {
            DaoManager.getChildBeansDao().deleteAll();
            for (ManyResponse.DataBean bean : data) {

                DaoManager.getChildBeansDao().saveInTx(bean.getData());

            }
        }

    }


    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_more_action;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }


}
