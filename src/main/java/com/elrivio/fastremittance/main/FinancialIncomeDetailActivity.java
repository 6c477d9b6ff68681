/*
 * Screen that shows a paged detail list for one record, which is passed in as a
 * FinancialDetailBean.DataBean under DETAIL_DATA. It loads by POST with the auth key pairs, the
 * page number, and the record's id as "tid". Paging follows the same pattern: headRefresh resets
 * to the first page, footRefresh requests currentPageNum, and the page advances only after a reply
 * with rows. isGetListRunning keeps loads from overlapping. The two totals are shown as USD on
 * their TextViews but are not handed to the adapter. Without a record id, every load attempt stops
 * in submitNetParams.
 */
package com.elrivio.fastremittance.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.adapter.FinancialIncomeAdapter;
import com.elrivio.fastremittance.main.bean.FinancialDetailBean;
import com.elrivio.fastremittance.main.bean.FinancialIncomeBean;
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 收益明细
 */

public class FinancialIncomeDetailActivity extends BaseActivity {

    @BindView(R.id.data_lv)
    ListView dataLv;
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFl;
    @BindView(R.id.root_sv)
    ScrollView rootSv;
    @BindView(R.id.in_total_tv)
    TextView inTotalTv;
    @BindView(R.id.total_tv)
    TextView totalTv;

    FinancialIncomeAdapter financialIncomeAdapter;

    /**
     * Extra key under which the caller passes the Parcelable record whose id is sent as tid.
     */
    public static final String DETAIL_DATA = "DETAIL_DATA";
    public static final String INMONEY = "INMONEY";
    public static final String TOTALINCOME = "TOTALINCOME";

    /**
     * Read once in onCreate and never replaced, so every page request uses the same record id.
     */
    FinancialDetailBean.DataBean bean;

    /**
     * Only checked when a reply is empty, to choose whether to show the no-content tip.
     */
    private PullMode pullMode = PullMode.HEADER;


    /***
     * 当前页码
     */
    public int currentPageNum = Constant.FIRST_PAGE_INDEX;
    /**
     * Set when parameters are built and cleared in onComplete. Both headRefresh and
     * submitNetParams read it.
     */
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_income_detail);
        ButterKnife.bind(this);
        initViews();
        // onCreate finishes before onStart, so bean is in place when onStart's headRefresh builds
        // the first request.
        getIntentData();
    }

    private void getIntentData() {
        Intent data = getIntent();
        if (null != data) {
            // If the extra is absent, bean stays null and each later load attempt returns null
            // from submitNetParams.
            bean = data.getParcelableExtra(DETAIL_DATA);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any return to this screen reloads from the first page, unless a load is still running.
        headRefresh();
    }


    private void initViews() {
        setBarTitle("收益明细");
        financialIncomeAdapter = new FinancialIncomeAdapter(this);
        dataLv.setAdapter(financialIncomeAdapter);
        initRefreList();
    }

    /****
     * 获取记录
     */
    private void getRecord() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<FinancialIncomeBean>() {

            @Override
            public void onComplete(FinancialIncomeBean data, NetUtils.NetRequestStatus status) {
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(data.getR())) {
                        // The totals go only to the TextViews; this adapter is not given them.
                        inTotalTv.setText(Tools.formatPriceUnit("USD",data.getAmount()));
                        totalTv.setText(Tools.formatPriceUnit("USD",data.getTotal()));
                        List<FinancialIncomeBean.DataBean> dataList = data.getData();
                        // The second argument is true only for a first-page reply, so the adapter
                        // can tell a fresh load from a following page.
                        financialIncomeAdapter.updateData(dataList,
                                (currentPageNum == Constant.FIRST_PAGE_INDEX));
                        // A first-page load with rows scrolls the outer ScrollView back to the
                        // top.
                        if(currentPageNum == Constant.FIRST_PAGE_INDEX && !financialIncomeAdapter.isEmpty()){
                            rootSv.smoothScrollTo(0,0);
                        }
                        // Only a non-empty page advances the page number. An empty reply leaves it
                        // in place, so the next pull-up asks for the same page again.
                        if (dataList != null && !dataList.isEmpty()) {
                            currentPageNum++;
                        } else {
                            // An empty pull-down reply shows no tip; the no-data view handles it
                            // instead.
                            if (pullMode == PullMode.FOOTER) {
                                tip(R.string.hint_no_content);
                            }
                        }
                    } else {
                        tip(data.getMsg());
                    }
                } else {
                    tip(status.getNote());
                }
                // Cleanup runs for every outcome, so the refresh indicator and the running flag
                // are always reset after a response.
                refreshFl.refreshComplete();
                isGetListRunning.set(false);
                // Run after updateData so the list or the no-data view matches the new adapter
                // contents.
                checkAndDisplayErrorPage();
                cancelLoadingDialog();
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // Null cancels the request when logged out, when there is no record id or while a
                // request is running, and the loading dialog is never shown.
                if (!UserInfoManger.isLogin() || bean == null || TextUtils.isEmpty(bean.getId()) || isGetListRunning.get()) {
                    return null;
                }
                // Set before the dialog and the body, so a headRefresh that arrives meanwhile
                // returns early.
                isGetListRunning.set(true);
                showLoadingDialog();
                List<KeyValuePair> postData = UserInfoManger.getAuthKeyList();
                postData.add(new BasicKeyValuePair("page", String.valueOf(currentPageNum)));
                // tid is the passed record's id, which was checked as non-empty above.
                postData.add(new BasicKeyValuePair("tid", bean.getId()));
                return postData;
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.mt4.tdetail.php";
            }
        });
    }

    /***
     * 检测当前显示页
     */
    private void checkAndDisplayErrorPage() {
        dataLv.setVisibility(financialIncomeAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(financialIncomeAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void initRefreList() {
        // A pull-up maps to footRefresh, and a pull-down maps to headRefresh.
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
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Both checks use rootSv's scroll position, not the content view passed in.
                return super.checkCanDoLoadMore(frame, rootSv, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, rootSv, header);
            }
        });
        // Same tuning as the record list: resistance 1.7, a trigger at 1.2 times the header
        // height, 1000 ms to close, refresh on release, and the header kept visible during the
        // load.
        refreshFl.setResistance(1.7f);
        refreshFl.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshFl.setDurationToClose(1000);
        refreshFl.setPullToRefresh(false);
        refreshFl.setKeepHeaderWhenRefresh(true);
    }

    /***
     * 头刷新
     */
    private void headRefresh() {
        // While a request runs, its reply still counts against the current page.
        if (isGetListRunning.get()) {
            return;
        }
        // The page is reset before getRecord so the body sends the first page and the reply
        // replaces the list.
        pullMode = PullMode.HEADER;
        currentPageNum = Constant.FIRST_PAGE_INDEX;
        getRecord();
    }

    /***
     * 脚刷新
     */
    private void footRefresh() {
        // There is no running check here; a pull-up during a load is stopped by the flag check in
        // submitNetParams.
        pullMode = PullMode.FOOTER;
        getRecord();
    }
}
