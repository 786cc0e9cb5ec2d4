/*
 * Shows one licence record passed in by the caller and offers three actions on it: opening the
 * licence page, cancelling the licence, and checking whether yearly renewal is due. initUi binds
 * the views and fills three text lines from the "dog_result" extra. initListener sends taps on the
 * row group and both buttons to onClick, which dispatches on the view id. Cancelling goes through
 * a confirm dialog to deleteDogCard, which closes the screen once the server confirms.
 */
package com.jalmevik.jf.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevik.jf.R;
import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.mvp.BaseActivity;
import com.jalmevik.jf.mvp.widget.TitleBar;
import com.jalmevik.jf.ui.Bean.DogLicenseResultBean;
import com.jalmevik.jf.ui.Bean.ReportContentResponse;
import com.jalmevik.jf.ui.global.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DogLicenseResultAc extends BaseActivity {

    @BindView(R.id.dog_license_result)
    TitleBar dogLicenseResult;
    @BindView(R.id.result_name)
    TextView resultName;
    @BindView(R.id.result_data)
    TextView resultData;
    @BindView(R.id.result_num)
    TextView resultNum;
    @BindView(R.id.line_group)
    LinearLayout lineGroup;
    @BindView(R.id.btn_cancellation)
    Button btnCancellation;
    @BindView(R.id.yearly_inspection)
    Button yearlyInspection;
    /**
     * Set once in initUi from the intent. The click cases that open the page, check the renewal
     * time or delete all read this field, so they need the "dog_result" extra to have been
     * present.
     */
    private DogLicenseResultBean.PdlistBean pdlistBean;

    @Override
    public int initContentView() {
        return R.layout.activity_dog_license_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {

    }

    @Override
    protected void initUi() {
        // Binding has to come before any use of the fields below.
        ButterKnife.bind(this);
        dogLicenseResult.setTitle("犬证办理结果");
        dogLicenseResult.setBack(true);
        Intent intent = getIntent();
        pdlistBean = (DogLicenseResultBean.PdlistBean) intent.getSerializableExtra("dog_result");
        // Without the extra, the three text views keep whatever the layout shows.
        if (pdlistBean != null) {
            resultName.setText("犬主姓名：" + pdlistBean.getNAME());
            resultData.setText("申请日期：" + pdlistBean.getADDTIME());
            resultNum.setText("犬证编号：" + pdlistBean.getBIANMA());
        }
    }

    @Override
    protected void initListener() {
        // All three views share this activity as their listener, and onClick tells them apart by
        // id.
        lineGroup.setOnClickListener(this);
        btnCancellation.setOnClickListener(this);
        yearlyInspection.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancellation asks for confirmation first, and only the positive button calls
            // deleteDogCard.
            case R.id.btn_cancellation:
                //注销 删除当前证件
                AlertDialog.Builder builder = new AlertDialog.Builder(DogLicenseResultAc.this);
                builder.setTitle("确定注销当前犬证？");
                builder.setPositiveButton("确定", (DialogInterface.OnClickListener) (dialog, which) -> {
                    deleteDogCard();
                    dialog.dismiss();
                });
                builder.setNegativeButton("取消", (DialogInterface.OnClickListener) (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.show();
                break;
            case R.id.line_group:
                // 跳转狗证界面
                String dog_url = Constant.serverUrl("http://static.dogcard.example/zhjf/dogcard/dogcard.html?DOGMANAGER_ID=") + pdlistBean.getDOGMANAGER_ID();
                // Opens WebActivity with the same extras the list screen uses: the record under
                // "licenss_bean", the page name, and under "dog_url" the result of
                // Constant.serverUrl followed by DOGMANAGER_ID.
                Intent intent = new Intent(DogLicenseResultAc.this, WebActivity.class);
                //打包数据
                Bundle bundle = new Bundle();
                bundle.putSerializable("licenss_bean", pdlistBean);
                intent.putExtras(bundle);
                //设置传递参数名字
                intent.putExtra("name", "犬只准养证");
                intent.putExtra("dog_url", dog_url);
                startActivity(intent);
                break;
            case R.id.yearly_inspection:
                //判断当前年检时间
                String updatetime = pdlistBean.getUPDATETIME();
                // UPDATETIME must be in this exact pattern. On ParseException the stack trace is
                // printed and neither a screen nor a dialog appears.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date old = null;
                try {
                    old = sdf.parse(updatetime);
                    long diff = getDifferMonth(old, new Date(System.currentTimeMillis()));
                    // Twelve or more calendar months since UPDATETIME opens DogLicenseAc with the
                    // BIANMA under "bian_ma"; fewer months shows a notice dialog.
                    if (diff >= 12) {
                        //已经到年检时间了
                        Intent intent_dog = new Intent(DogLicenseResultAc.this, DogLicenseAc.class);
                        //传递 证件编号参数
                        intent_dog.putExtra("bian_ma", pdlistBean.getBIANMA());
                        startActivity(intent_dog);

                    } else {
                        AlertDialog.Builder builder_dog = new AlertDialog.Builder(DogLicenseResultAc.this);
                        builder_dog.setTitle("当前犬证未到年检时间");
                        builder_dog.setPositiveButton("确定", (DialogInterface.OnClickListener) (dialog, which) -> {
                            dialog.dismiss();
                        });
                        builder_dog.show();

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //计算两个日期相差的月数
    public static long getDifferMonth(Date fDate, Date oDate) {

        // Computes the same month count as DogLicenseListAc.getDifferMonth, reading only the year
        // and month. A same-year pair gives the absolute month gap. A cross-year pair adds the
        // months left in the first year, the months into the last year and 12 per year between, so
        // month 11 to month 1 of the next year gives 12 - 11 + 1 = 2.
        Calendar aCalendar = Calendar.getInstance();
        Calendar bCalendar = Calendar.getInstance();
        aCalendar.setTime(fDate);
        bCalendar.setTime(oDate);
        int year1 = aCalendar.get(Calendar.YEAR);
        int year2 = bCalendar.get(Calendar.YEAR);
        int month;
        if (year1 == year2) {
            month = Math.abs(aCalendar.get(Calendar.MONTH) - bCalendar.get(Calendar.MONTH));
        } else {
            int month1 = aCalendar.get(Calendar.MONTH) + 1;
            int month2 = bCalendar.get(Calendar.MONTH) + 1;
            month = 12 - month1 + month2 + Math.abs((year2 - year1 - 1)) * 12;
        }
        return month;
    }

    public void deleteDogCard() {
        String dogid = pdlistBean.getDOGMANAGER_ID();
        Call<ReportContentResponse> delDogCard = getRetrofitService().delDogCard(dogid);
        delDogCard.enqueue(new Callback<ReportContentResponse>() {
            @Override
            public void onResponse(Call<ReportContentResponse> call, Response<ReportContentResponse> response) {
                // Only a 200 reply with a body counts as success, and this screen then finishes.
                if (response.body() != null && response.code() == 200) {
                    Toast.makeText(DogLicenseResultAc.this, "注销成功", Toast.LENGTH_SHORT).show();
                    //已经注销成功了.关闭当前页面
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ReportContentResponse> call, Throwable t) {
                // A failed request is only logged, and the screen stays open.
                t.printStackTrace();
            }
        });
    }
}
