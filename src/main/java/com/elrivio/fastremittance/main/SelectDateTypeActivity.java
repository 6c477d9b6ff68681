/*
 * Lets the user pick a date range and one transaction category, then returns them to the calling
 * screen as result extras. Dates come either from a bottom wheel dialog, opened separately for
 * start and end, or from the thirty- and sixty-day shortcuts, which finish at once. The confirm
 * button first requires both date fields to hold text. Both finishing paths put the start and end
 * under the same keys, add the checked category's code when the adapter reports one, and set
 * IncomeActivity.SELECT_DATE_RESULT as the result code. The date dialog writes into the start and
 * end text views and swaps them when a pick would put the start after the end.
 */
package com.elrivio.fastremittance.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.itheima.wheelpicker.WheelPicker;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.record.IncomeActivity;
import com.elrivio.fastremittance.record.adapter.CategorySelectAdapter;
import com.elrivio.fastremittance.record.bean.CategorySelectBean;
import com.elrivio.fastremittance.utils.DateUtils;
import com.elrivio.fastremittance.utils.view.GridViewInScroll;

import java.util.ArrayList;
import java.util.List;

public class SelectDateTypeActivity extends BaseActivity {

    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.title_titlebar_tv)
    TextView titleTitlebarTv;
    @BindView(R.id.close_titlebar_iv)
    ImageView closeTitlebarIv;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.start_date_tv)
    TextView startDateTv;
    @BindView(R.id.start_date_rl)
    RelativeLayout startDateRl;
    @BindView(R.id.range_hint_tv)
    TextView rangeHintTv;
    @BindView(R.id.end_date_tv)
    TextView endDateTv;
    @BindView(R.id.end_date_rl)
    RelativeLayout endDateRl;
    @BindView(R.id.select_content_rl)
    RelativeLayout selectContentRl;
    @BindView(R.id.middle_hint_tv)
    TextView middleHintTv;
    @BindView(R.id.last_thirty_days_tv)
    TextView lastThirtyDaysTv;
    @BindView(R.id.last_sixty_days_divider)
    View lastSixtyDaysDivider;
    @BindView(R.id.last_sixty_days_tv)
    TextView lastSixtyDaysTv;
    @BindView(R.id.last_thirty_days_divider)
    View lastThirtyDaysDivider;
    @BindView(R.id.category_gv)
    GridViewInScroll categoryGv;
    @BindView(R.id.type_divider)
    View typeDivider;
    @BindView(R.id.confirm_bt)
    Button confirmBt;
    /**
     * Holds the category choices; its checked bean decides the SELECT_DATE_TYPE extra.
     */
    private CategorySelectAdapter categorySelectAdapter;

    /**
     * Extra keys for the result intent; the receiving screen must read the same strings.
     */
    public final static String SELECT_DATE_STAET = "SELECT_DATE_STAET";      //开始日期跳转码
    public final static String SELECT_DATE_END = "SELECT_DATE_END";          //结束日期跳转码
    public final static String SELECT_DATE_TYPE = "SELECT_DATE_TYPE";        //日期类型跳转码
    /**
     * Modes passed to showDateWheelDialog to say which text view the picked date fills.
     */
    public final static int START_DATE = 0;
    public final static int END_DATE = 1;

    /**
     * Only the latest dialog is kept; showDateWheelDialog dismisses one that is still visible
     * before creating the next.
     */
    Dialog dateWheelDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date_type);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        setBarTitle("筛选");

        categorySelectAdapter = new CategorySelectAdapter(this);
        categoryGv.setAdapter(categorySelectAdapter);
        // Tapping a cell hands its position to the adapter's checkPosition; the activity keeps no
        // selection of its own and later asks getCheckBean.
        categoryGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                categorySelectAdapter.checkPosition(position);
            }
        });
        // Each bean pairs a label with the code string returned as SELECT_DATE_TYPE; only the
        // first, the all-categories entry with code 0, starts checked.
        List<CategorySelectBean> selectBeans = new ArrayList<>();
        selectBeans.add(new CategorySelectBean("全部", "0", true));
        selectBeans.add(new CategorySelectBean("充值", "1", false));
        selectBeans.add(new CategorySelectBean("提现", "3", false));
        selectBeans.add(new CategorySelectBean("付款", "4", false));
        selectBeans.add(new CategorySelectBean("收款", "5", false));
        selectBeans.add(new CategorySelectBean("兑款", "6", false));
        selectBeans.add(new CategorySelectBean("转入", "7", false));
        selectBeans.add(new CategorySelectBean("转出", "8", false));
        selectBeans.add(new CategorySelectBean("收益", "9", false));
        selectBeans.add(new CategorySelectBean("奖励", "10", false));
        categorySelectAdapter.updateData(selectBeans, true);
    }

    @OnClick({R.id.start_date_rl, R.id.end_date_rl, R.id.last_thirty_days_tv, R.id.last_sixty_days_tv, R.id.confirm_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_bt:
                // Both fields must hold text; if either is empty, a hint is shown and the screen
                // stays open.
                if (TextUtils.isEmpty(startDateTv.getText()) || TextUtils.isEmpty(endDateTv.getText())) {
                    tip("请选择日期区间");
                    break;
                }
                Intent data = new Intent();
                data.putExtra(SELECT_DATE_STAET, startDateTv.getText().toString());
                data.putExtra(SELECT_DATE_END, endDateTv.getText().toString());
                CategorySelectBean categorySelectBean = categorySelectAdapter.getCheckBean();
                // The type extra is left out when no bean is checked, so the caller must allow it
                // to be absent.
                if (categorySelectBean != null) {
                    data.putExtra(SELECT_DATE_TYPE, categorySelectBean.getCode());
                }
                // The caller must match this result code; selectFinish uses the same value.
                setResult(IncomeActivity.SELECT_DATE_RESULT, data);
                finish();
                break;
            case R.id.start_date_rl:
                showDateWheelDialog(START_DATE);
                break;
            case R.id.end_date_rl:
                showDateWheelDialog(END_DATE);
                break;
            case R.id.last_thirty_days_tv:
                // The shortcut ranges skip the confirm check and return at once: the start comes
                // from DateUtils.getLastDay with the negative day count, and the end from
                // getCurrentDay.
                selectFinish(DateUtils.getLastDay(-30), DateUtils.getCurrentDay());
                break;
            case R.id.last_sixty_days_tv:
                selectFinish(DateUtils.getLastDay(-60), DateUtils.getCurrentDay());
                break;
        }
    }

    /**
     * Builds the same result as the confirm path from the given strings, without checking them for
     * emptiness, and closes the screen.
     */
    public void selectFinish(String startDate, String endDate) {
        Intent data = new Intent();
        data.putExtra(SELECT_DATE_STAET, startDate);
        data.putExtra(SELECT_DATE_END, endDate);
        CategorySelectBean categorySelectBean = categorySelectAdapter.getCheckBean();
        if (categorySelectBean != null) {
            data.putExtra(SELECT_DATE_TYPE, categorySelectBean.getCode());
        }
        setResult(IncomeActivity.SELECT_DATE_RESULT, data);
        finish();
    }

    /**
     * 日期滚动控件
     */
    public void showDateWheelDialog(final int selectMode) {
        // Returns without showing anything when isOver() reports true.
        if (isOver()) {
            return;
        }
        // A dialog still on screen from an earlier tap is dismissed so two never stack.
        if (null != dateWheelDialog && dateWheelDialog.isShowing()) {
            dateWheelDialog.dismiss();
        }
        dateWheelDialog = new Dialog(this, R.style.HintDialog);
        View dialogChooseView = LayoutInflater.from(this).inflate(R.layout.dialog_data_wheel, null);
        dateWheelDialog.setContentView(dialogChooseView);
        dateWheelDialog.setCancelable(true);

        TextView wheelCancelTv = ((TextView) dialogChooseView.findViewById(R.id.wheel_cancel_tv));
        wheelCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateWheelDialog.dismiss();
            }
        });

        final WheelPicker yearWp = (WheelPicker) dialogChooseView.findViewById(R.id.year_wp);
        final WheelPicker monthWp = (WheelPicker) dialogChooseView.findViewById(R.id.month_wp);
        final WheelPicker dayWp = (WheelPicker) dialogChooseView.findViewById(R.id.day_wp);
        // Year labels carry a 年 suffix that the listeners strip before Integer.valueOf, so
        // changing the suffix here means changing every replace call.
        final List<String> years = DateUtils.getRecentYears(5, "年");
        final List<String> months = new ArrayList<>();
        final List<String> days = new ArrayList<>();
        // Months are labelled 1 to 12 with a suffix, so list position plus one is the month
        // number; days start as a 1 to 31 list until a year or month change rebuilds them.
        for (int m = 1; m <= 12; m++) {
            months.add(String.valueOf(m) + "月");
        }
        for (int d = 1; d <= 31; d++) {
            days.add(String.valueOf(d) + "日");
        }
        yearWp.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                // A year change rebuilds the day list for the current month and resets the day
                // wheel to its first entry; for example, month position 1 gives getDaysByYM(year,
                // 2, ...).
                String year = years.get(i).replace("年", "");
                List<String> days = DateUtils.getDaysByYM(Integer.valueOf(year), monthWp.getCurrentItemPosition() + 1, "日");
                dayWp.setData(days);
                dayWp.setSelectedItemPosition(0);
                dayWp.run();
            }
        });
        monthWp.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                // The same rebuild for a month change, taking the year from the year wheel's
                // current position.
                String year = years.get(yearWp.getCurrentItemPosition()).replace("年", "");
                List<String> days = DateUtils.getDaysByYM(Integer.valueOf(year), i + 1, "日");
                dayWp.setData(days);
                dayWp.setSelectedItemPosition(0);
                dayWp.run();
            }
        });
        yearWp.setData(years);
        // The year wheel opens on the last entry of the list from getRecentYears; month and day
        // open on their first entries.
        yearWp.setSelectedItemPosition(years.size() - 1);
        yearWp.run();
        monthWp.setData(months);
        monthWp.setSelectedItemPosition(0);
        monthWp.run();
        dayWp.setData(days);
        dayWp.setSelectedItemPosition(0);
        dayWp.run();

        TextView wheelFinishTv = ((TextView) dialogChooseView.findViewById(R.id.wheel_finish_tv));
        wheelFinishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode == START_DATE) {
                    if (startDateTv != null) {
                        // The new date is built from the three wheel positions: the month goes in
                        // as the raw zero-based position, while the day gets one added.
                        String startDate = DateUtils.formatYMD(Integer.valueOf(years.get(yearWp.getCurrentItemPosition()).replace("年", "")), monthWp.getCurrentItemPosition(), dayWp.getCurrentItemPosition() + 1);
                        // Dates are ordered by string comparison. If the new start sorts after an
                        // existing end, the picked value goes into the end field and the old end
                        // becomes the start, so the range stays ordered.
                        if (!TextUtils.isEmpty(endDateTv.getText()) && endDateTv.getText().toString().compareTo(startDate) < 0) {
                            String temp = endDateTv.getText().toString();
                            endDateTv.setText(startDate);
                            startDate = temp;
                        }
                        startDateTv.setText(startDate);
                    }
                } else if (selectMode == END_DATE && endDateTv != null) {
                    String endDate = DateUtils.formatYMD(Integer.valueOf(years.get(yearWp.getCurrentItemPosition()).replace("年", "")), monthWp.getCurrentItemPosition(), dayWp.getCurrentItemPosition() + 1);
                    // Mirror of the start case: an end that sorts before the existing start trades
                    // places with it.
                    if (!TextUtils.isEmpty(startDateTv.getText()) && startDateTv.getText().toString().compareTo(endDate) > 0) {
                        String temp = startDateTv.getText().toString();
                        startDateTv.setText(endDate);
                        endDate = temp;
                    }
                    endDateTv.setText(endDate);
                }
                // The dialog closes in either mode, including when the matching text view is null
                // and nothing was written.
                dateWheelDialog.dismiss();
            }
        });

        dateWheelDialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        Window window = dateWheelDialog.getWindow();
        if (null != window) {
            // Widens the dialog to the full screen width in pixels, sizes its height to its
            // content and anchors it at the bottom, using the window animation style from
            // resources.
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
            int width = dm.widthPixels;
            lp.width = width;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;// 此处可以设置dialog显示的位置
            window.setAttributes(lp);
        }
        dateWheelDialog.show();
    }
}
