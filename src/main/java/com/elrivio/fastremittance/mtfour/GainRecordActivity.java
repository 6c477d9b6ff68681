/*
 * Shows the MT4 earnings summary and a paged list of earning records, with pull-down to reload and
 * pull-up to load more. initRefreList attaches the pull handler, whose callbacks set pullMode and
 * currentPageNum before calling getEarnings. getEarnings posts the current page; in onComplete it
 * fills the summary, replaces or appends list rows and advances the page. isGetListRunning is set
 * when a request's parameters are built and cleared when it completes, so a second pull during a
 * running load builds no parameters.
 */
package com.elrivio.fastremittance.mtfour;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MTFourBaseActivity;
import com.elrivio.fastremittance.mtfour.adapter.GainRecorAdapter;
import com.elrivio.fastremittance.mtfour.bean.MT4EarningsBean;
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
 * 类描述		：收益记录
 */

public class GainRecordActivity extends MTFourBaseActivity {

    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.total_income_tv)
    TextView totalIncomeTv;
    @BindView(R.id.total_income_rl)
    RelativeLayout totalIncomeRl;
    @BindView(R.id.trade_count_tv)
    TextView tradeCountTv;
    @BindView(R.id.trade_count_rl)
    RelativeLayout tradeCountRl;
    @BindView(R.id.income_rate_tv)
    TextView incomeRateTv;
    @BindView(R.id.income_rate_ll)
    LinearLayout incomeRateLl;
    @BindView(R.id.data_lv)
    ListView dataLv;
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFl;
    GainRecorAdapter gainRecorAdapter;
    /**
     * Only decides whether an empty page shows the no-content tip; it starts as HEADER, so the
     * first load stays silent.
     */
    private PullMode pullMode = PullMode.HEADER;
    /**
     * Index of the next page to request; headRefresh resets it, and it advances only after a page
     * that returned rows.
     */
    public int currentPageNum = Constant.FIRST_PAGE_INDEX;
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gain_record);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("收益记录");
        gainRecorAdapter = new GainRecorAdapter(this);
        dataLv.setAdapter(gainRecorAdapter);
        initRefreList();
        // The initial load runs with pullMode HEADER and the first page index.
        getEarnings();
    }

    private void getEarnings() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<MT4EarningsBean>() {
            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> list = null;
                // When not logged in or while a page is loading, null params are returned and no
                // loading dialog is shown.
                if (UserInfoManger.isLogin() && !isGetListRunning.getAndSet(true)) {
                    showLoadingDialog();
                    list = UserInfoManger.getMT4AndAuthKeyList();
                    list.add(new BasicKeyValuePair("page", String.valueOf(currentPageNum)));
                }
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.mt4.earnings.php";
            }

            @Override
            public void onComplete(MT4EarningsBean baseBean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(baseBean.getR())) {
                        MT4EarningsBean.DataBean dataBean = baseBean.getData();
                        if (dataBean != null) {
                            amountTv.setText(dataBean.getBalance());
                            totalIncomeTv.setText(dataBean.getTotal());
                            incomeRateTv.setText(Tools.concatAll(dataBean.getYield(), "%"));
                            List<MT4EarningsBean.DataBean.ListsBean> dataList = dataBean.getLists();
                            // Parsed as (rows present) || first page. A first page is always
                            // passed, even when null or empty, with the replace flag so old rows
                            // are cleared; a later page is appended only when it has rows.
                            if (dataList != null && !dataList.isEmpty() || currentPageNum == Constant.FIRST_PAGE_INDEX) {
                                gainRecorAdapter.updateData(dataList, currentPageNum == Constant.FIRST_PAGE_INDEX);
                                if (currentPageNum == Constant.FIRST_PAGE_INDEX && !gainRecorAdapter.isEmpty()) {
                                }
                            }
                            // Example: the first page returns 10 rows, which replace the list and
                            // move the index on by one. A pull-up that then returns no rows leaves
                            // the list and the index unchanged and, in FOOTER mode, shows the
                            // no-content tip, so the next pull-up asks for the same page again.
                            if (dataList != null && !dataList.isEmpty()) {
                                currentPageNum++;
                            } else {
                                if (pullMode == PullMode.FOOTER) {
                                    tip(R.string.hint_no_content);
                                }
                            }
                            // Shows the number of rows loaded so far, so it grows as pages are
                            // appended.
                            tradeCountTv.setText(String.valueOf(gainRecorAdapter.getCount()));
                        }
                    } else {
                        tip(baseBean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // These steps run for every status and result code: the pull indicator closes, the
                // running flag is released for the next request, the empty view is updated and the
                // loading dialog is hidden.
                refreshFl.refreshComplete();
                isGetListRunning.set(false);
                checkAndDisplayErrorPage();
                cancelLoadingDialog();
            }

        });
    }

    /**
     * Switches between the list and the base class's no-data view, depending on whether the
     * adapter holds any rows.
     */
    private void checkAndDisplayErrorPage() {
        refreshFl.setVisibility(gainRecorAdapter.isEmpty()? View.GONE: View.VISIBLE);
        setNoDataVisible(gainRecorAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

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
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Passes dataLv instead of the content view, so the scroll check is made against
                // the list itself.
                return super.checkCanDoLoadMore(frame, dataLv, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, dataLv, header);
            }
        });
        // A resistance of 1.7 slows the header relative to the finger. A ratio of 1.2 requires
        // pulling 1.2 times the header height, and the header takes 1000 ms to close. With
        // pull-to-refresh off, the reload starts on release rather than during the pull.
        refreshFl.setResistance(1.7f);
        refreshFl.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshFl.setDurationToClose(1000);
        refreshFl.setPullToRefresh(false);
        refreshFl.setKeepHeaderWhenRefresh(true);
    }

    private void headRefresh() {
        pullMode = PullMode.HEADER;
        // Resets to the first page so that onComplete replaces the rows rather than appending
        // them.
        currentPageNum = Constant.FIRST_PAGE_INDEX;
        getEarnings();
    }

    private void footRefresh() {
        pullMode = PullMode.FOOTER;
        // Keeps currentPageNum, which already points past the last page that returned rows.
        getEarnings();
    }
}
