/*
 * Screen that shows a paged list of records along with two totals. It loads them by POST using the
 * auth key pairs and a page number. Pulling down (headRefresh), onStart and refresh all reload
 * from the first page. Pulling up (footRefresh) requests the current page. currentPageNum advances
 * only after a page that returns rows. isGetListRunning is set in submitNetParams and cleared in
 * onComplete, so only one load runs at a time. After each reply the totals are formatted as USD,
 * shown, and copied into the adapter, and the list or the no-data view is made visible.
 */
package com.elrivio.fastremittance.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.adapter.FinancialDetailAdapter;
import com.elrivio.fastremittance.main.bean.FinancialDetailBean;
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
 * 转入记录
 */

public class FinancialDetailActivity extends BaseActivity {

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
    /**
     * Besides the rows, the adapter receives the two formatted total strings after every
     * successful reply.
     */
    FinancialDetailAdapter financialDetailAdapter;

    /**
     * Records which gesture started the current load. It only decides whether an empty page shows
     * the no-content tip.
     */
    private PullMode pullMode = PullMode.HEADER;
    /***
     * 当前页码
     */
    public int currentPageNum = Constant.FIRST_PAGE_INDEX;
    /**
     * Set in submitNetParams and cleared in onComplete for every outcome. headRefresh and
     * submitNetParams both check it.
     */
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_detail);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("转入记录");
        financialDetailAdapter = new FinancialDetailAdapter(this);
        dataLv.setAdapter(financialDetailAdapter);
        initRefreList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen reloads from page 1 unless a load is
        // still running.
        headRefresh();
    }

    /****
     * 获取记录
     */
    private void getRecord() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<FinancialDetailBean>() {

            @Override
            public void onComplete(FinancialDetailBean data, NetUtils.NetRequestStatus status) {
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(data.getR())) {
                        // Each total is formatted with a USD unit and then read back from its
                        // TextView, so the adapter gets exactly the string that is on screen.
                        inTotalTv.setText(Tools.formatPriceUnit("USD",data.getAmount()));
                        financialDetailAdapter.setInMoney(inTotalTv.getText().toString());
                        totalTv.setText(Tools.formatPriceUnit("USD",data.getTotal()));
                        financialDetailAdapter.setTotalIncome(totalTv.getText().toString());
                        List<FinancialDetailBean.DataBean> dataList = data.getData();
                        // The second argument is true only when the reply answers a first-page
                        // request, so the adapter can tell a fresh load from a following page.
                        financialDetailAdapter.updateData(dataList,
                                (currentPageNum == Constant.FIRST_PAGE_INDEX));
                        // After a first-page load with content, the outer ScrollView returns to
                        // the top.
                        if(currentPageNum == Constant.FIRST_PAGE_INDEX && !financialDetailAdapter.isEmpty()){
                            rootSv.smoothScrollTo(0,0);
                        }
                        // The page advances only when rows come back. For example, if a pull-up
                        // for page n returns rows, the next pull-up asks for n plus 1. If it
                        // returns none, currentPageNum stays at n and the next pull-up asks for n
                        // again.
                        if (dataList != null && !dataList.isEmpty()) {
                            currentPageNum++;
                        } else {
                            // An empty reply after a pull-down shows no tip; the no-data view set
                            // by checkAndDisplayErrorPage covers that case.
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
                // The header or footer indicator is closed for every outcome, including server
                // errors and network failures.
                refreshFl.refreshComplete();
                isGetListRunning.set(false);
                // Visibility is decided after updateData, so it reflects the adapter's new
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
                List<KeyValuePair> postData = null;
                // The running check is repeated here because footRefresh does not check the flag
                // itself. Returning null happens before the flag is set or the dialog is shown.
                if (!UserInfoManger.isLogin() || isGetListRunning.get()) {
                    return null;
                }
                // The flag is set before the body is built, so an overlapping headRefresh returns
                // early until onComplete clears it.
                isGetListRunning.set(true);
                showLoadingDialog();
                postData = UserInfoManger.getAuthKeyList();
                postData.add(new BasicKeyValuePair("page", String.valueOf(currentPageNum)));
                return postData;
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.mt4.record.php";
            }
        });
    }

    @Override
    public void refresh() {
        // The base refresh runs first, then the list reloads from the first page under the same
        // running check as a pull-down.
        super.refresh();
        headRefresh();
    }

    /***
     * 检测当前显示页
     */
    private void checkAndDisplayErrorPage() {
        // The list and the no-data view are toggled in opposite directions from the same adapter
        // emptiness check.
        dataLv.setVisibility(financialDetailAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(financialDetailAdapter.isEmpty() ? View.VISIBLE : View.GONE);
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
                // rootSv is passed instead of the given content view, so whether a pull can start
                // depends on rootSv's scroll position.
                return super.checkCanDoLoadMore(frame, rootSv, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, rootSv, header);
            }
        });
        // Pull resistance 1.7. The header must be pulled to 1.2 times its height to trigger.
        // Closing takes 1000 ms. The refresh starts on release, not while pulling, and the header
        // stays shown during the load.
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
        // The mode and page are reset before getRecord, so the body sends the first page and
        // onComplete treats the reply as a first-page reply.
        pullMode = PullMode.HEADER;
        currentPageNum = Constant.FIRST_PAGE_INDEX;
        getRecord();
    }

    /***
     * 脚刷新
     */
    private void footRefresh() {
        // The page is not reset here, so the request uses currentPageNum as left by the last
        // non-empty reply.
        pullMode = PullMode.FOOTER;
        getRecord();
    }
}
