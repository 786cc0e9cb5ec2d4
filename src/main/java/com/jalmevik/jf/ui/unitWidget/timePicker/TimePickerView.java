/*
 * Bottom-sheet dialog for picking a date on three WheelView wheels. The wheels hold offsets: the
 * year index is the year minus START_YEAR, the month index is the 0-based Calendar month, and the
 * day index is the day minus 1. A listener on the year and month wheels calls updateDays, which
 * sets the day adapter's range to that month's length. onClick turns the three indexes back into a
 * Date for OnTimeSelectListener.
 */
package com.jalmevik.jf.ui.unitWidget.timePicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.unitWidget.wheel.AbstractWheelTextAdapter;
import com.jalmevik.jf.ui.unitWidget.wheel.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * 底部弹出的日期选择器：年、月、日三个滚轮，打开时选中今天。
 * 点“确定”回调 {@link OnTimeSelectListener} 并关闭，点“取消”直接关闭。
 */
public class TimePickerView extends Dialog implements View.OnClickListener {

    /** 可选的最早、最晚年份 */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    public enum Type {
        YEAR_MONTH_DAY
    }

    private final Type type;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    /**
     * Kept as a field because updateDays changes its upper bound; the year and month adapters
     * never change.
     */
    private final NumericAdapter dayAdapter;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context, R.style.dialog_style);
        this.type = type;
        View view = View.inflate(context, R.layout.pickerview_time, null);
        setContentView(view);
        view.findViewById(R.id.btn_picker_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_picker_submit).setOnClickListener(this);

        wvYear = view.findViewById(R.id.wheel_year);
        wvMonth = view.findViewById(R.id.wheel_month);
        wvDay = view.findViewById(R.id.wheel_day);
        wvYear.setViewAdapter(new NumericAdapter(context, START_YEAR, END_YEAR, "年"));
        wvMonth.setViewAdapter(new NumericAdapter(context, 1, 12, "月"));
        dayAdapter = new NumericAdapter(context, 1, 31, "日");
        wvDay.setViewAdapter(dayAdapter);
        wvYear.setCyclic(false);
        // Month and day wrap around. Year does not, so scrolling stops at START_YEAR and END_YEAR.
        wvMonth.setCyclic(true);
        wvDay.setCyclic(true);

        // 年、月变了之后按当月天数调整日
        WheelView.OnWheelChangedListener dateChanged = (wheel, oldValue, newValue) -> updateDays();
        wvYear.addChangingListener(dateChanged);
        wvMonth.addChangingListener(dateChanged);
        // 点到哪一行就滚到哪一行
        WheelView.OnWheelClickedListener clicked = (wheel, itemIndex) -> wheel.setCurrentItem(itemIndex, true);
        wvYear.addClickingListener(clicked);
        wvMonth.addClickingListener(clicked);
        wvDay.addClickingListener(clicked);

        // Must run after the adapters and listeners are in place, because setTime reads the wheels
        // and updateDays changes the day adapter.
        setTime(new Date());
        setCanceledOnTouchOutside(true);
    }

    /**
     * 选中某一天
     */
    private void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is already 0-based, matching the month wheel index; the day is 1-based,
        // hence the -1 below.
        wvYear.setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        // Runs before the day is set, so the day adapter already covers this month's days when the
        // day index is applied.
        updateDays();
        wvDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * 例：选到 2023 年 2 月时日只有 1~28，原来选的 31 日变成 28 日。
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so the calendar holds only the chosen year, month
        // and day 1 before getActualMaximum reads the month length.
        calendar.clear();
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayAdapter.setMaxValue(maxDay);
        // Example: day index 30 (the 31st) in a month that now has 30 days becomes index 29 (the
        // 30th).
        if (wvDay.getCurrentItem() > maxDay - 1) {
            wvDay.setCurrentItem(maxDay - 1);
        }
        wvDay.invalidateWheel(false);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // Applied after super.show(): the dialog sits at the bottom, fills the screen width
            // and uses the showDialogBottom animation.
            window.setWindowAnimations(R.style.showDialogBottom);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_picker_submit && timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            // clear() makes the Date midnight of the chosen day instead of carrying the current
            // time of day.
            calendar.clear();
            calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(),
                    wvDay.getCurrentItem() + 1);
            timeSelectListener.onTimeSelect(calendar.getTime());
        }
        // Both buttons end here, so cancel, and submit without a listener, just close the dialog.
        dismiss();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    /**
     * min..max 的数字，后面带单位，例：“2024年”。
     */
    private static class NumericAdapter extends AbstractWheelTextAdapter {
        private final int minValue;
        private int maxValue;
        private final String unit;

        NumericAdapter(Context context, int minValue, int maxValue, String unit) {
            super(context, R.layout.wheel_text_item);
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.unit = unit;
        }

        void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }

        @Override
        protected CharSequence getItemText(int index) {
            int value = minValue + index;
            // Values below 10 get a leading zero; for example, month index 0 with min 1 shows
            // "01月".
            return (value < 10 ? "0" + value : String.valueOf(value)) + unit;
        }

        @Override
        public int getItemsCount() {
            // Example: the day adapter with max 28 has 28 items, indexes 0 to 27.
            return maxValue - minValue + 1;
        }
    }
}
