/*
 * Shows the signed-in user's trade records in a paged pull-to-refresh list, filtered by a category
 * code and an optional start/end date range. Filters come from three places: the in-page filter
 * panel (a category grid plus date rows that open a wheel date picker), a separate date-type
 * screen returned through onActivityResult, and a reset when the hosting MainActivity's click
 * counter changes. Every reload goes through headRefresh or footRefresh into getRecord, which
 * posts page, dates and type and merges the grouped response into TradeRecordAdapter. The fields
 * startTime, endTime, typeCode and currentPageNum carry filter and paging state between these
 * paths, and isGetListRunning keeps a new load from starting while one is pending.
 */
package com.elrivio.fastremittance.record;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.itheima.wheelpicker.WheelPicker;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MainActivity;
import com.elrivio.fastremittance.main.SelectDateTypeActivity;
import com.elrivio.fastremittance.main.bean.MainRecentRecordBean;
import com.elrivio.fastremittance.mine.MessageDetailActivity;
import com.elrivio.fastremittance.mine.bean.MessageListBean;
import com.elrivio.fastremittance.record.adapter.CategorySelectAdapter;
import com.elrivio.fastremittance.record.adapter.TradeRecordAdapter;
import com.elrivio.fastremittance.record.bean.CategorySelectBean;
import com.elrivio.fastremittance.utils.DateUtils;
import com.elrivio.fastremittance.utils.PullMode;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;
import com.elrivio.fastremittance.utils.view.GridViewInScroll;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class IncomeActivity extends BaseActivity {

    @BindView(R.id.end_date_tv)
    TextView endDateTv;
    @BindView(R.id.category_gv)
    GridViewInScroll categoryGv;
    @BindView(R.id.end_date_rl)
    RelativeLayout endDateRl;
    @BindView(R.id.start_date_tv)
    TextView startDateTv;
    @BindView(R.id.start_date_rl)
    RelativeLayout startDateRl;
    @BindView(R.id.close_bt)
    Button closeBt;
    @BindView(R.id.confirm_bt)
    Button confirmBt;
    @BindView(R.id.select_content_rl)
    RelativeLayout selectContentRl;
    @BindView(R.id.select_close_rl)
    RelativeLayout selectCloseRl;
    @BindView(R.id.select_rl)
    RelativeLayout selectRl;
    @BindView(R.id.month_head_rl)
    RelativeLayout monthHeadRl;
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFl;
    @BindView(R.id.data_lv)
    ListView dataLv;
    @BindView(R.id.title_select_tv)
    TextView titleSelectTv;
    @BindView(R.id.month_rl)
    RelativeLayout monthRl;
    // 当前刷新模式
    private PullMode pullMode = PullMode.HEADER;
    // 当前请求的数据的页码
    public int currentPageNum = Constant.FIRST_PAGE_INDEX;

    /**
     * Request code for opening a record's detail screen; onActivityResult checks it to tell detail
     * returns apart from date-type selections.
     */
    public static final int GO_DETAIL = 345;

    /**
     * Set in submitNetParams when a request is actually sent, and cleared at the end of onComplete
     * whatever the outcome; headRefresh and footRefresh return early while it is true.
     */
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);
    @BindView(R.id.year_month_account_tv)
    TextView yearMonthAccountTv;
    private CategorySelectAdapter categorySelectAdapter;

    private String[] tabs = new String[]{"全部", "收款", "付款", "转账", "转出", "转入"};
    private String[] status = new String[]{"", "5", "4", "2", "3", "1"};
    private String currentStatus = "";
    TradeRecordAdapter tradeRecordAdapter;
    private boolean isRefresh = true;
    /**
     * Range sent as start_time/end_time; both must be non-empty for either to be sent, and
     * resetStatus nulls them to drop the date filter.
     */
    private String startTime;
    private String endTime;

    /**
     * Last click count read from the parent MainActivity; a different value on start or resume
     * triggers resetStatus.
     */
    private long clickCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        initViews();
        // startTime has not been assigned yet at this point; after each successful load getRecord
        // overwrites this label with the start-to-end range.
        yearMonthAccountTv.setText(Tools.concatAll(this.startTime));
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isChangeClickCount();
        // The filter reset runs first so that a changed parent click count clears type and dates
        // before this reload builds its request.
        this.headRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.isChangeClickCount();
    }
    private void isChangeClickCount(){
        // Only applies when this activity is embedded in a MainActivity parent; as a standalone
        // screen the filters are never reset here.
        if(this.getParent() !=null && this.getParent() instanceof MainActivity){
            MainActivity mainActivity = (MainActivity) this.getParent();
            if(this.clickCount != mainActivity.getClickCount()){
                this.clickCount = mainActivity.getClickCount();
                // resetStatus clears only the fields, so the date text views keep whatever they
                // last showed.
                this.resetStatus();
            }
        }
    }

    private void initViews() {
        setBarTitle("交易记录");
        setBackVisible(View.GONE);

        categorySelectAdapter = new CategorySelectAdapter(this);
        categoryGv.setAdapter(categorySelectAdapter);
        categoryGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter tracks the checked category itself; the choice is read back only
                // when the confirm button is pressed.
                categorySelectAdapter.checkPosition(position);
            }
        });
        List<CategorySelectBean> selectBeans = new ArrayList<>();
        // Codes run from "0" to "8" and the first entry starts checked, matching the default
        // typeCode of "0".
        selectBeans.add(new CategorySelectBean("所有", "0", true));
        selectBeans.add(new CategorySelectBean("充值", "1", false));
        selectBeans.add(new CategorySelectBean("转账", "2", false));
        selectBeans.add(new CategorySelectBean("提现", "3", false));
        selectBeans.add(new CategorySelectBean("付款", "4", false));
        selectBeans.add(new CategorySelectBean("收款", "5", false));
        selectBeans.add(new CategorySelectBean("兑换", "6", false));
        selectBeans.add(new CategorySelectBean("转入惠理财", "7", false));
        selectBeans.add(new CategorySelectBean("转出惠理财", "8", false));
        categorySelectAdapter.updateData(selectBeans, true);

        tradeRecordAdapter = new TradeRecordAdapter(this);
        dataLv.setAdapter(tradeRecordAdapter);
        dataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageListBean.DataBean.OrderBean dataBean = tradeRecordAdapter.getItem(position);
                if(dataBean != null){
                    Intent intent = new Intent(IncomeActivity.this, MessageDetailActivity.class);
                    // The detail screen gets only the order number under the "RECORD_DETAIL" key,
                    // and its result is handled under GO_DETAIL.
                    intent.putExtra("RECORD_DETAIL", dataBean.getOrder_sn());
                    IncomeActivity.this.startActivityForResult(intent, GO_DETAIL);
                }
            }
        });

        initRefreList();
    }

    /**
     * Builds a centered date-range dialog. Its confirm stores both dates and reloads, and it
     * refuses with a tip when either date is empty.
     */
    public void showSelectDateDialog() {
        if (isOver()) {
            return;
        }
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
        chooseDialog = new Dialog(this, R.style.SelectDateDialog);
        View dialogChooseView = LayoutInflater.from(this).inflate(R.layout.dialog_date_select, null);
        chooseDialog.setContentView(dialogChooseView);
        chooseDialog.setCancelable(true);
        TextView closeTv = (TextView) dialogChooseView.findViewById(R.id.close_tv);

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });
        // Reassigns the bound startDateTv and endDateTv to this dialog's views, so afterwards the
        // wheel picker and onViewClicked read and write the dialog's text views instead of the
        // panel's.
        startDateTv = (TextView) dialogChooseView.findViewById(R.id.start_date_tv);

        startDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateWheelDialog(START_DATE);
            }
        });
        endDateTv = (TextView) dialogChooseView.findViewById(R.id.end_date_tv);

        endDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateWheelDialog(END_DATE);
            }
        });
        Button confirmBt = (Button) dialogChooseView.findViewById(R.id.confirm_bt);
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(startDateTv.getText()) && !TextUtils.isEmpty(endDateTv.getText())){
                    startTime = startDateTv.getText().toString();
                    endTime = endDateTv.getText().toString();
                    headRefresh();
                    dismissChooseDialog();
                }else {
                    tip("请选择日期区间");
                }
            }
        });

        chooseDialog.setCanceledOnTouchOutside(true);
        Window window = chooseDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            int screenWidth = dm.widthPixels;
            // Dialog width is three quarters of the screen, e.g. 1080 px wide gives 1080 * 3 / 4 =
            // 810 px; height wraps content.
            layoutParams.width = screenWidth * 3 / 4;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // verticalMargin is a fraction of the display height, so this offsets the dialog
            // vertically by a fifth of the screen from its default position.
            layoutParams.verticalMargin = -0.2f;
            window.setAttributes(layoutParams);
        }

        chooseDialog.show();
    }
    public static final int START_DATE = 0;
    public static final int END_DATE = 1;
    Dialog dateWheelDialog;

    /**
     * Opens a bottom-anchored year/month/day wheel dialog. On finish it writes a formatted date
     * into the start or end text view, chosen by selectMode (START_DATE or END_DATE), and keeps
     * the two dates in order.
     */
    public void showDateWheelDialog(final int selectMode) {
        if (isOver()) {
            return;
        }
        if (dateWheelDialog != null && dateWheelDialog.isShowing()) {
            dateWheelDialog.dismiss();
        }
        dateWheelDialog = new Dialog(this, R.style.HintDialog);
        View dialogChooseView = LayoutInflater.from(this).inflate(R.layout.dialog_data_wheel, null);
        dateWheelDialog.setContentView(dialogChooseView);
        dateWheelDialog.setCancelable(true);


        TextView wheelCancelTv = (TextView) dialogChooseView.findViewById(R.id.wheel_cancel_tv);
        wheelCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateWheelDialog.dismiss();
            }
        });
        final WheelPicker yearWp = (WheelPicker) dialogChooseView.findViewById(R.id.year_wp);
        final WheelPicker monthWp = (WheelPicker) dialogChooseView.findViewById(R.id.month_wp);
        final WheelPicker dayWp = (WheelPicker) dialogChooseView.findViewById(R.id.day_wp);
        // Year entries carry the "年" suffix, so every read below strips it before Integer.valueOf.
        final List<String> years = DateUtils.getRecentYears(5, "年");
        List<String> months = new ArrayList<>();
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(String.valueOf(i) + "月");
        }
        // This fixed 31-day list is shown only until a year or month change replaces it with the
        // real day count from DateUtils.getDaysByYM.
        for (int i = 1; i <= 31; i++) {
            days.add(String.valueOf(i) + "日");
        }

        yearWp.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                String year = years.get(i);
                year = year.replace("年", "");
                // Month wheel positions are zero-based, so position + 1 is the calendar month used
                // to size the day list.
                List<String> days = DateUtils.getDaysByYM(Integer.valueOf(year), monthWp.getCurrentItemPosition() + 1, "日");
                dayWp.setData(days);
                // The day resets to the first entry on every year or month change, so a previously
                // chosen day that may not exist in the new month is never kept.
                dayWp.setSelectedItemPosition(0);
                dayWp.run();
            }
        });
        monthWp.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                String year = years.get(yearWp.getCurrentItemPosition());
                year = year.replace("年", "");
                List<String> days = DateUtils.getDaysByYM(Integer.valueOf(year), i + 1, "日");
                dayWp.setData(days);
                dayWp.setSelectedItemPosition(0);
                dayWp.run();
            }
        });
        yearWp.setData(years);
        // Starts on the last entry of the year list; month and day start on their first entries.
        yearWp.setSelectedItemPosition(years.size() - 1);
        yearWp.run();

        monthWp.setData(months);
        monthWp.setSelectedItemPosition(0);
        monthWp.run();


        dayWp.setData(days);
        dayWp.setSelectedItemPosition(0);
        dayWp.run();

        TextView wheelFinishTv = (TextView) dialogChooseView.findViewById(R.id.wheel_finish_tv);
        wheelFinishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode == START_DATE) {
                    if (startDateTv != null) {
                        // The month is passed as the raw wheel position and the day as position +
                        // 1, so the two arguments use different bases.
                        String startDate = DateUtils.formatYMD(
                                Integer.valueOf(years.get(yearWp.getCurrentItemPosition()).replace("年", "")),
                                monthWp.getCurrentItemPosition(),
                                dayWp.getCurrentItemPosition() + 1);
                        // If the existing end date sorts before the newly picked start, the two
                        // are swapped: end takes the new date and start takes the old end, so
                        // start never sorts after end. String comparison gives date order only
                        // when both texts share the same zero-padded format from formatYMD.
                        if(!TextUtils.isEmpty(endDateTv.getText()) && endDateTv.getText().toString().compareTo(startDate) < 0){
                            String temp = endDateTv.getText().toString();
                            endDateTv.setText(startDate);
                            startDate = temp;
                        }
                        startDateTv.setText(startDate);
                    }
                } else if (selectMode == END_DATE) {
                    if(endDateTv != null) {
                        String endDate = DateUtils.formatYMD(
                                Integer.valueOf(years.get(yearWp.getCurrentItemPosition()).replace("年", "")),
                                monthWp.getCurrentItemPosition(),
                                dayWp.getCurrentItemPosition() + 1);
                        // Mirror of the start-date case: a new end that sorts before the current
                        // start is swapped with it so the range stays ordered.
                        if(!TextUtils.isEmpty(startDateTv.getText()) && startDateTv.getText().toString().compareTo(endDate) > 0){
                            String temp = startDateTv.getText().toString();
                            startDateTv.setText(endDate);
                            endDate = temp;
                        }
                        endDateTv.setText(endDate);
                    }
                }
                dateWheelDialog.dismiss();
            }
        });

        dateWheelDialog.setCanceledOnTouchOutside(true);
        Window window = dateWheelDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            int screenWidth = dm.widthPixels;
            // Full screen width with bottom gravity, so the wheel dialog sits across the bottom
            // edge like a sheet.
            layoutParams.width = screenWidth;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }

        dateWheelDialog.show();
    }


    /**
     * Restores the unfiltered state: category "0" and no date range, so the next request omits
     * start_time and end_time.
     */
    private void resetStatus(){
        typeCode = "0";
        startTime = null;
        endTime = null;
    }

    /**
     * Posts one page of records for the current filters. The response groups orders under string
     * keys; those keys are copied into each order's monthDay before the groups are flattened into
     * one list for the adapter.
     */
    private void getRecord() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<MainRecentRecordBean>() {
            @Override
            public void onComplete(MainRecentRecordBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        // The range label is updated only on a successful result, so it always
                        // matches the range of the data last shown.
                        yearMonthAccountTv.setText(Tools.concatAll(startTime,"至", endTime));
                        Map<String, MainRecentRecordBean.ListData> listDataMap = bean.getList();
                        List<MessageListBean.DataBean.OrderBean> dataBeanList = new ArrayList<>();
                        if(listDataMap != null && !listDataMap.isEmpty()) {
                            for(Map.Entry<String, MainRecentRecordBean.ListData> entry : listDataMap.entrySet()){
                                MainRecentRecordBean.ListData dataList = entry.getValue();
                                if(dataList != null) {
                                    List<MessageListBean.DataBean.OrderBean> orderBeans = dataList.getData();
                                    if (orderBeans != null && !orderBeans.isEmpty()) {
                                        for (MessageListBean.DataBean.OrderBean orderBean : orderBeans) {
                                            // Each order keeps the key of the group it came from,
                                            // since the flattened list no longer holds the
                                            // grouping.
                                            orderBean.setMonthDay(entry.getKey());
                                        }
                                        dataBeanList.addAll(orderBeans);
                                    }
                                }
                            }
                        }
                        // Page one replaces the adapter contents and later pages append. For
                        // example, if the first page index is 1, a header refresh loads page 1,
                        // replaces the list and moves currentPageNum to 2; a pull-up then loads
                        // page 2 and appends.
                        boolean isClearOld = currentPageNum == Constant.FIRST_PAGE_INDEX;
                        tradeRecordAdapter.updateData(dataBeanList, isClearOld);
                        // Only scrolls back to the top after a replacing load that left rows to
                        // show.
                        if(isClearOld && !tradeRecordAdapter.isEmpty()) {
                            dataLv.smoothScrollToPosition(0);
                        }
                        // An empty page leaves currentPageNum unchanged, so the next pull-up asks
                        // for the same page again; the no-content tip appears only for pull-ups,
                        // not header refreshes.
                        if (dataBeanList == null || dataBeanList.isEmpty()) {
                            if (pullMode == PullMode.FOOTER) {
                                tip(R.string.hint_no_content);
                            }
                        } else {
                            currentPageNum++;
                        }
                    } else {
                        tip(bean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // These steps run for success, server error and network failure alike, so the pull
                // indicator always closes and the running flag is always released.
                refreshFl.refreshComplete();
                isGetListRunning.set(false);
                checkAndDisplayErrorPage();
                cancelLoadingDialog();
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // When the user is not logged in, the flag and loading dialog are left untouched
                // and null is returned in place of a parameter list.
                List<KeyValuePair> authKeyList = null;
                if (UserInfoManger.isLogin()) {
                    isGetListRunning.set(true);
                    showLoadingDialog();
                    authKeyList = UserInfoManger.getAuthKeyList();
                    authKeyList.add(new BasicKeyValuePair("page", String.valueOf(currentPageNum)));
                    // Dates are sent only as a pair; a half-filled range sends neither.
                    if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        authKeyList.add(new BasicKeyValuePair("start_time", startTime));
                        authKeyList.add(new BasicKeyValuePair("end_time", endTime));
                    }
                    authKeyList.add(new BasicKeyValuePair("type", typeCode));
                }
                return authKeyList;
            }

            @Override
            public String createUrl() {
                return "https://app.payservice.example/api/api.trad.log.php";
            }
        });
    }

    private void checkAndDisplayErrorPage() {
        // When the list is empty the whole pull-to-refresh layout is hidden and the no-data view
        // shown; otherwise the reverse.
        refreshFl.setVisibility(tradeRecordAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(tradeRecordAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Wires pull-down to headRefresh and pull-up to footRefresh on the pull-to-refresh layout.
     */
    public void initRefreList() {
        refreshFl.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                footRefresh();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                headRefresh();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame,
                                              View content, View footer) {
                // Passes dataLv rather than the given content view, so the list's own scroll
                // position decides whether pulling at either end is allowed.
                return super.checkCanDoLoadMore(frame,
                        dataLv, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                return super.checkCanDoRefresh(frame,
                        dataLv, header);
            }
        });
        // With pullToRefresh off the refresh starts on release, once the header has been pulled to
        // 1.2 times its height; the header stays visible during the load and takes 1000 ms to
        // close.
        refreshFl.setResistance(1.7f);
        refreshFl.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshFl.setDurationToClose(1000);
        refreshFl.setPullToRefresh(false);
        refreshFl.setKeepHeaderWhenRefresh(true);
    }

    /**
     * Reloads from the first page in header mode, so the next response replaces the list instead
     * of appending.
     */
    private void headRefresh() {
        if (isGetListRunning.get()) {
            return;
        }
        pullMode = PullMode.HEADER;
        currentPageNum = Constant.FIRST_PAGE_INDEX;
        getRecord();
    }

    /**
     * Loads the next page in footer mode; currentPageNum is kept, having already been advanced
     * past the last non-empty page.
     */
    private void footRefresh() {
        if (isGetListRunning.get()) {
            return;
        }
        pullMode = PullMode.FOOTER;
        getRecord();
    }

    @OnClick({R.id.confirm_bt, R.id.month_rl, R.id.title_select_tv, R.id.start_date_rl, R.id.end_date_rl, R.id.close_bt, R.id.select_close_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_bt:
                // These text views may be the dialog's views if showSelectDateDialog has run,
                // since it reassigns both fields.
                if(!TextUtils.isEmpty(startDateTv.getText()) && !TextUtils.isEmpty(endDateTv.getText())){
                    startTime = startDateTv.getText().toString();
                    endTime = endDateTv.getText().toString();
                    // The category code is taken from the grid only here, together with the dates,
                    // so picking a category without confirming changes nothing.
                    typeCode = categorySelectAdapter.getCheckBean().getCode();
                    if(selectRl.isShown()){
                        selectRl.setVisibility(View.GONE);
                    }
                    headRefresh();
                    dismissChooseDialog();
                }else {
                    tip("请选择日期区间");
                }
                break;
            case R.id.month_rl:
                // Opens the in-page filter panel; close_bt and select_close_rl hide it again
                // without applying anything.
                if(!selectRl.isShown()){
                    selectRl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.title_select_tv:
                // The chosen range and type come back through onActivityResult under
                // SELECT_DATE_REQUEST.
                startActivityForResult(new Intent(IncomeActivity.this, SelectDateTypeActivity.class), SELECT_DATE_REQUEST);
                break;
            case R.id.start_date_rl:
                showDateWheelDialog(START_DATE);
                break;
            case R.id.end_date_rl:
                showDateWheelDialog(END_DATE);
                break;
            case R.id.close_bt:
                if(selectRl.isShown()){
                    selectRl.setVisibility(View.GONE);
                }
                break;
            case R.id.select_close_rl:
                if(selectRl.isShown()){
                    selectRl.setVisibility(View.GONE);
                }
                break;
        }
    }
    public static final String SELECT_DATE_STAET = "SELECT_DATE_STAET";
    public static final String SELECT_DATE_END = "SELECT_DATE_END";
    public static final String SELECT_DATE_TYPE = "SELECT_DATE_TYPE";
    public static final int SELECT_DATE_REQUEST = 3434;
    public static final int SELECT_DATE_RESULT = 5455;
    /**
     * Category code sent as the type parameter; "0" is the default, matching the grid's first
     * entry.
     */
    private String typeCode = "0";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == GO_DETAIL){
            isRefresh = false;
        }else  if(requestCode == SELECT_DATE_REQUEST && resultCode == SELECT_DATE_RESULT && data != null){
            String selectStart = data.getStringExtra(SELECT_DATE_STAET);
            String selectend = data.getStringExtra(SELECT_DATE_END);
            String selectTypeCode = data.getStringExtra(SELECT_DATE_TYPE);
            // The range is replaced only when both ends are present, so a partial result keeps the
            // previous range.
            if(!TextUtils.isEmpty(selectStart) && !TextUtils.isEmpty(selectend)){
                startTime = selectStart;
                endTime = selectend;
            }
            // An empty type code keeps the current category.
            if(!TextUtils.isEmpty(selectTypeCode)){
                typeCode = selectTypeCode;
            }
        }
    }
}
