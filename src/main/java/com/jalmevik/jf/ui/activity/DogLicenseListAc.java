/*
 * Lists the current user's dog licence applications fetched from the server and lets the user
 * open, cancel or renew each one. doQuery sends the user id from shared preferences and, on a good
 * reply, attaches a fresh DogListAdapter with a vertical layout. The adapter's InnerClick
 * callbacks send a tap to the licence page or a status dialog, send a cancel through a confirm
 * dialog to deleteDogCard, and send a renewal tap to a month check. That check either opens
 * DogLicenseAc or shows a dialog, and each successful deletion triggers a new query.
 */
package com.jalmevik.jf.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.DogLicenseResultBean;
import com.jalmevik.jf.ui.Bean.ReportContentResponse;
import com.jalmevik.jf.ui.global.Constant;
import com.jalmevik.jf.utils.SharedPreferencesUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DogLicenseListAc extends BaseActivity {

    @BindView(R.id.dog_license_result)
    TitleBar dogLicenseResult;
    @BindView(R.id.dog_license_list)
    RecyclerView dogLicenseList;
    /**
     * A new adapter is created on every successful doQuery that returns rows, so deleteDogCard
     * acts on whichever adapter the last query produced.
     */
    private DogListAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.activity_dog_license_list;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void initUi() {
        // Binding must run first, because the title bar and list fields are null until it does.
        ButterKnife.bind(this);
        dogLicenseResult.setBack(true);
        dogLicenseResult.setTitle("已申请证件");
    }

    @Override
    protected void initData() {
        doQuery();

    }

    /**
     * The request runs asynchronously, so the callbacks below run after this method returns. The
     * method is also called after each successful cancellation to refresh the rows.
     */
    public void doQuery() {
        String yhid = SharedPreferencesUtils.getUserId(this);
        Call<DogLicenseResultBean> dogMsg = getRetrofitService().getDogMsg(yhid);
        dogMsg.enqueue(new Callback<DogLicenseResultBean>() {
            @Override
            public void onResponse(Call<DogLicenseResultBean> call, Response<DogLicenseResultBean> response) {
                // A reply needs both a body and HTTP 200. Any other reply, including a 200 without
                // a body, leaves the screen unchanged.
                if (response.body() != null && response.code() == 200) {
                    DogLicenseResultBean bean = response.body();
                    List<DogLicenseResultBean.PdlistBean> pdlists = bean.getPdlist();
                    // A null or empty pdlist also keeps whatever adapter is already attached.
                    if (pdlists != null && pdlists.size() > 0) {
                        adapter = new DogListAdapter(DogLicenseListAc.this, pdlists, false);
                        LinearLayoutManager manage = new LinearLayoutManager(DogLicenseListAc.this);
                        manage.setOrientation(LinearLayoutManager.VERTICAL);
                        dogLicenseList.setLayoutManager(manage);
                        dogLicenseList.setAdapter(adapter);
                        // The listener has to be attached to each new adapter, because the adapter
                        // is replaced on every refresh.
                        adapter.setInnerClick(new DogListAdapter.InnerClick() {
                            @Override
                            public void itemClick(int position, DogLicenseResultBean.PdlistBean pdlistBean) {
                                // The constant comes first in the comparison, so a null BZ goes to
                                // the else branch instead of throwing.
                                if ("通过".equals(pdlistBean.getBZ())) {
                                    // 跳转狗证界面
                                    String dog_url = Constant.serverUrl("http://static.dogcard.example/zhjf/dogcard/dogcard.html?DOGMANAGER_ID=") + pdlistBean.getDOGMANAGER_ID();
                                    // Opens WebActivity with the whole record under
                                    // "licenss_bean", the page name under "name", and under
                                    // "dog_url" the result of Constant.serverUrl with the record's
                                    // DOGMANAGER_ID appended.
                                    Intent intent = new Intent(DogLicenseListAc.this, WebActivity.class);
                                    //打包数据
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("licenss_bean", pdlistBean);
                                    intent.putExtras(bundle);
                                    //设置传递参数名字
                                    intent.putExtra("name", "犬只准养证");
                                    intent.putExtra("dog_url", dog_url);
                                    startActivity(intent);
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(DogLicenseListAc.this);
                                    // Any status other than "通过" shows BZ in the title and REMAEK
                                    // as the message, with one button that only closes the dialog.
                                    builder.setTitle("提示:" + pdlistBean.getBZ());
                                    builder.setMessage(pdlistBean.getREMAEK());
                                    builder.setPositiveButton("确定", (DialogInterface.OnClickListener) (dialog, which) -> {
                                        dialog.dismiss();
                                    });
                                    builder.show();
                                }
                            }

                            @Override
                            public void itemCancel(int position, DogLicenseResultBean.PdlistBean pdlistBean) {
                                // Nothing is sent until the user confirms. The position captured
                                // here is used later by deleteDogCard to remove the row.
                                AlertDialog.Builder builder = new AlertDialog.Builder(DogLicenseListAc.this);
                                builder.setTitle("确定注销当前犬证？");
                                builder.setPositiveButton("确定", (DialogInterface.OnClickListener) (dialog, which) -> {
                                    deleteDogCard(pdlistBean, position);
                                    dialog.dismiss();
                                });
                                builder.setNegativeButton("取消", (DialogInterface.OnClickListener) (dialog, which) -> {
                                    dialog.dismiss();
                                });
                                builder.show();
                            }

                            @Override
                            public void itemInspection(int position, DogLicenseResultBean.PdlistBean pdlistBean) {
                                //判断当前年检时间
                                String updatetime = pdlistBean.getUPDATETIME();
                                // UPDATETIME must match this exact pattern. A value that fails to
                                // parse raises ParseException, which is only printed, so the tap
                                // then has no visible effect.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date old = null;
                                try {
                                    old = sdf.parse(updatetime);
                                    long diff = getDifferMonth(old, new Date(System.currentTimeMillis()));
                                    // At 12 or more calendar months, DogLicenseAc opens with the
                                    // record's BIANMA under "bian_ma"; fewer months shows a notice
                                    // dialog instead.
                                    if (diff >= 12) {
                                        //已经到年检时间了
                                        Intent intent = new Intent(DogLicenseListAc.this, DogLicenseAc.class);
                                        //传递 证件编号参数
                                        intent.putExtra("bian_ma", pdlistBean.getBIANMA());
                                        startActivity(intent);

                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(DogLicenseListAc.this);
                                        builder.setTitle("当前犬证未到年检时间");
                                        builder.setPositiveButton("确定", (DialogInterface.OnClickListener) (dialog, which) -> {
                                            dialog.dismiss();
                                        });
                                        builder.show();
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<DogLicenseResultBean> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    //计算两个日期相差的月数
    public static long getDifferMonth(Date fDate, Date oDate) {
        // Only the YEAR and MONTH fields of both dates are read, so the day and time do not affect
        // the count. Both Calendars use the default time zone.
        Calendar aCalendar = Calendar.getInstance();
        Calendar bCalendar = Calendar.getInstance();
        aCalendar.setTime(fDate);
        bCalendar.setTime(oDate);
        int year1 = aCalendar.get(Calendar.YEAR);
        int year2 = bCalendar.get(Calendar.YEAR);
        int month;
        // Within one year the result is the absolute gap between month indexes: month index 2 and
        // month index 9 give 7 in either order.
        if (year1 == year2) {
            month = Math.abs(aCalendar.get(Calendar.MONTH) - bCalendar.get(Calendar.MONTH));
        } else {
            // Across years the months are counted 1 to 12: the months left in the first year, plus
            // the months into the second, plus 12 for each whole year between. From month 3 to
            // month 2 of the next year gives 12 - 3 + 2 + 0 * 12 = 11, one short of the 12 that
            // counts as due. Month 3 to month 3 two years later gives 12 - 3 + 3 + 1 * 12 = 24.
            int month1 = aCalendar.get(Calendar.MONTH) + 1;
            int month2 = bCalendar.get(Calendar.MONTH) + 1;
            month = 12 - month1 + month2 + Math.abs((year2 - year1 - 1)) * 12;
        }
        return month;
    }


    protected void initListener() {

    }

    /**
     * Sends the chosen record's DOGMANAGER_ID to the delete endpoint. On a 200 reply with a body
     * it shows a toast, removes the row at position from the current adapter, and queries again.
     */
    public void deleteDogCard(DogLicenseResultBean.PdlistBean pdlistBean, int position) {
        String dogid = pdlistBean.getDOGMANAGER_ID();
        Call<ReportContentResponse> delDogCard = getRetrofitService().delDogCard(dogid);
        delDogCard.enqueue(new Callback<ReportContentResponse>() {
            @Override
            public void onResponse(Call<ReportContentResponse> call, Response<ReportContentResponse> response) {
                if (response.body() != null && response.code() == 200) {
                    Toast.makeText(DogLicenseListAc.this, "注销成功", Toast.LENGTH_SHORT).show();
                    //移除view
                    adapter.remove(position);
                    doQuery();
                }
            }

            @Override
            public void onFailure(Call<ReportContentResponse> call, Throwable t) {
                // A failed delete is only logged, so the row stays and no message is shown.
                t.printStackTrace();
            }
        });
    }

}
