/*
 * Shows a paged list of fund records filtered by a tab strip, with pull-down to reload and pull-up
 * to load the next page. A tab selection, pull-down or pull-up sets pullMode and currentPageNum,
 * then calls getRecord, which posts the page number and, when set, a type code. The reply callback
 * checks that it belongs to the newest request and merges the rows into the adapter. It then
 * advances the page after a non-empty result and swaps between the list and the no-data view.
 */
package com.elrivio.fastremittance.mtfour;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MTFourBaseActivity;
import com.elrivio.fastremittance.mtfour.adapter.CapitalRecordAdapter;
import com.elrivio.fastremittance.mtfour.bean.MT4CapitalRecordBean;
import com.elrivio.fastremittance.utils.PullMode;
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
 * 资金记录
 */
public class CapitalRecordActivity extends MTFourBaseActivity {

    @BindView(R.id.tab_nt)
    NavigationTabStrip tabNt;
    @BindView(R.id.data_lv)
    ListView dataLv;
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFl;
    /**
     * Which gesture started the current request: HEADER restarts from the first page, while FOOTER
     * appends and reports an empty result to the user.
     */
    private PullMode pullMode = PullMode.HEADER;
    /**
     * Page number sent with the next request; headRefresh resets it, and it is incremented only
     * after a non-empty page arrives.
     */
    public int currentPageNum = Constant.FIRST_PAGE_INDEX;
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);
    /** The request sent last (a tab, a refresh or the next page); the reply to an earlier one is dropped. */
    private Object lastRequest;

    CapitalRecordAdapter capitalRecordAdapter;

    /**
     * Parallel to status: the tab at index i sends status[i] as the type filter, and index 0's
     * empty value means no type parameter is sent.
     */
    private String[] tabs = {"全部", "入金", "出金", "基金账户"};
    private String[] status = {"", "1", "2", "4"};
    private String currentStatus = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_record);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("资金记录");
        capitalRecordAdapter = new CapitalRecordAdapter(this);
        dataLv.setAdapter(capitalRecordAdapter);
        initRefreList();

        tabNt.setTitles(tabs);

        tabNt.setStripColor(getResources().getColor(R.color.main_orange));
        tabNt.setStripWeight(6);
        tabNt.setStripFactor(2);
        tabNt.setStripType(NavigationTabStrip.StripType.LINE);
        tabNt.setStripGravity(NavigationTabStrip.StripGravity.BOTTOM);
        tabNt.setCornersRadius(3);
        tabNt.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
            @Override
            public void onStartTabSelected(String title, int index) {
            }

            @Override
            public void onEndTabSelected(String title, int index) {
                // Reloads from the first page for the chosen filter, so the old tab's rows are
                // replaced rather than mixed in.
                currentStatus = status[index];
                headRefresh();
            }
        });
        // currentStatus already starts empty, matching index 0, so the following headRefresh loads
        // the unfiltered list.
        tabNt.setTabIndex(0, true);
        headRefresh();
    }


    private void getRecord() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<MT4CapitalRecordBean>() {
            @Override
            public void onComplete(MT4CapitalRecordBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // A later request has replaced lastRequest with its own listener, so this older
                // reply is ignored rather than overwriting newer rows or advancing the page.
                if (lastRequest != this) {
                    return;
                }
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        List<MT4CapitalRecordBean.DataBean> dataBeanList = bean.getData();
                        // && binds before ||, so rows are applied if the page has items, or it is
                        // the first page, or the user pulled up. An empty page 1 therefore empties
                        // the list, while an empty page 3 from a pull-up adds nothing and shows
                        // the no-content hint.
                        if (dataBeanList != null && !dataBeanList.isEmpty() || currentPageNum == Constant.FIRST_PAGE_INDEX || pullMode == PullMode.FOOTER) {
                            boolean isClearOld = currentPageNum == Constant.FIRST_PAGE_INDEX;
                            capitalRecordAdapter.updateData(dataBeanList, isClearOld);
                            if (isClearOld && !capitalRecordAdapter.isEmpty()) {
                            }
                            if (dataBeanList == null || dataBeanList.isEmpty()) {
                                if (pullMode == PullMode.FOOTER) {
                                    tip(R.string.hint_no_content);
                                }
                            } else {
                                // Example: page 1 returns rows, so the next pull-up asks for page
                                // 2; an empty page leaves the number unchanged, so the same page
                                // is requested again.
                                currentPageNum++;
                            }
                        }
                    } else {
                        tip(bean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // Runs on every outcome, failures included, so the header or footer always closes
                // and the loading dialog is dismissed.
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
                List<KeyValuePair> keyValuePairs = null;
                // When not logged in, no dialog is shown, lastRequest is not updated and null is
                // returned as the parameters.
                if (UserInfoManger.isLogin()) {
                    showLoadingDialog();
                    lastRequest = this;
                    keyValuePairs = UserInfoManger.getMT4AndAuthKeyList();
                    keyValuePairs.add(new BasicKeyValuePair("page", String.valueOf(currentPageNum)));
                    if (!TextUtils.isEmpty(currentStatus)) {
                        keyValuePairs.add(new BasicKeyValuePair("type", currentStatus));
                    }
                }
                return keyValuePairs;
            }

            @Override
            public String createUrl() {
                return "https://app.api-host.example/api/api.mt4.fund.php";
            }
        });
    }

    /**
     * Hides the pull layout and shows the no-data view whenever the adapter holds no rows, and the
     * reverse otherwise.
     */
    private void checkAndDisplayErrorPage() {
        refreshFl.setVisibility(capitalRecordAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(capitalRecordAdapter.isEmpty() ? View.VISIBLE : View.GONE);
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
                // The list, not the passed content view, decides whether it can still scroll, so
                // pull-up starts only at the list's bottom and pull-down only at its top.
                return super.checkCanDoLoadMore(frame, dataLv, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, dataLv, header);
            }
        });

        refreshFl.setResistance(1.7f);
        refreshFl.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshFl.setDurationToClose(1000);
        // With false, the refresh starts on release after pulling past 1.2 times the header
        // height, not while the finger is still down.
        refreshFl.setPullToRefresh(false);
        refreshFl.setKeepHeaderWhenRefresh(true);
    }

    private void headRefresh() {
        pullMode = PullMode.HEADER;
        currentPageNum = Constant.FIRST_PAGE_INDEX;
        getRecord();
    }

    private void footRefresh() {
        pullMode = PullMode.FOOTER;
        getRecord();
    }
}
