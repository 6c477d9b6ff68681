/*
 * Lists the signed-in user's transactions of one type, chosen by PAY_MODEL, page by page with
 * pull-down refresh and pull-up loading. Both gestures go through headRefresh or footRefresh,
 * which set pullMode and, for a refresh, reset currentPageNum before calling getRecord. getRecord
 * posts the page number and type. On success it shows the year's spending and income totals and
 * passes the rows to the adapter, replacing them for the first page and adding them after that.
 * The page counter advances only after a page that returned rows.
 */
package com.elrivio.fastremittance.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.NewPayReceiveActivity;
import com.elrivio.fastremittance.main.bean.MainRecentRecordBean;
import com.elrivio.fastremittance.mine.bean.MessageListBean;
import com.elrivio.fastremittance.pay.bean.PayModel;
import com.elrivio.fastremittance.record.adapter.TradeRecordAdapter;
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PaymentHistoryActivity extends BaseActivity {


    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.email_tv)
    TextView emailTv;
    @BindView(R.id.year_account_tv)
    TextView yearAccountTv;
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFl;
    @BindView(R.id.data_lv)
    ListView dataLv;

    TradeRecordAdapter tradeRecordAdapter;
    /**
     * Replaced by the intent extra in getIntentData; without the extra it stays PAY, as getRecord
     * reads payModel.getStatusCode().
     */
    PayModel payModel = PayModel.PAY;
    /**
     * On an empty page, the "no content" tip appears only when pullMode is FOOTER.
     */
    private PullMode pullMode = PullMode.HEADER;


    /**
     * The next page to request. headRefresh resets it to FIRST_PAGE_INDEX, and it is incremented
     * only after a non-empty page.
     */
    public int currentPageNum = Constant.FIRST_PAGE_INDEX;//当前页数
    /**
     * Cleared to false once each response has been handled.
     */
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);
        ButterKnife.bind(this);
        // PAY_MODEL is read before initViews sends the first page request, whose parameters are
        // built at once.
        getIntentData();
        initViews();
    }

    /**
     * 获取传递过来的数据，用 PAY_MODEL 来区分付款和收款
     *
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            payModel = (PayModel) intent.getSerializableExtra(NewPayReceiveActivity.PAY_MODEL);
            if (payModel == null) {
                payModel = PayModel.PAY;
            }
            setBarTitle(payModel.getStatusText());
        }

    }

    private void initViews() {
        nameTv.setText(UserInfoManger.getName());
        emailTv.setText(UserInfoManger.getEmail());
        tradeRecordAdapter = new TradeRecordAdapter(this);
        dataLv.setAdapter(tradeRecordAdapter);
        // Zero totals are shown until the first response replaces them.
        yearAccountTv.setText(Tools.concatAll(DateUtils.getCurrentYear(),"\n","总计支出:0.00"," 总计收入:0.00"));
        initRefreList();
        // The first load goes through the same path as a pull-down refresh.
        headRefresh();
    }

    /**
     * 获取交易记录
     */

    private void getRecord() {
        // Sends one page request. Each outcome ends in the same cleanup: refresh finished, flag
        // cleared, list or no-data view toggled, loading dialog closed.
        NetExcutor.executorCommonRequest(PaymentHistoryActivity.this, new CommonNetUIListener<MainRecentRecordBean>() {
            @Override
            public void onComplete(MainRecentRecordBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        yearAccountTv.setText(Tools.concatAll(DateUtils.getCurrentYear(),"\n","总计支出:",bean.getSpending()," 总计收入:",bean.getIncome()));

                        List<MessageListBean.DataBean.OrderBean> dataBeanList = bean.getData();


                        // True when the page just requested was the first one, for example right
                        // after headRefresh. The adapter is told to drop old rows only in that
                        // case.
                        boolean isClearOld = currentPageNum == Constant.FIRST_PAGE_INDEX;

                        tradeRecordAdapter.updateData(dataBeanList, isClearOld);
                        if (isClearOld && !tradeRecordAdapter.isEmpty()) {
                        }


                        // An empty page leaves currentPageNum unchanged, so the next pull-up
                        // requests the same page again.
                        if (null == dataBeanList || dataBeanList.isEmpty()) {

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
                List<KeyValuePair> authKeyList = null;
                // Parameters are built only for a logged-in user, and only then is the loading
                // dialog shown. Otherwise null is returned.
                if (UserInfoManger.isLogin()) {
                    PaymentHistoryActivity.this.showLoadingDialog();
                    authKeyList = UserInfoManger.getAuthKeyList();
                    authKeyList.add(new BasicKeyValuePair("page", String.valueOf(currentPageNum)));
                    authKeyList.add(new BasicKeyValuePair("type",payModel.getStatusCode()));
                }
                return authKeyList;
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.trad.log.php";
            }
        });
    }

    private void checkAndDisplayErrorPage() {
        // An empty adapter hides the pull layout and shows the no-data view instead. The two
        // visibilities are always opposites.
        refreshFl.setVisibility(tradeRecordAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible((tradeRecordAdapter.isEmpty() ? View.VISIBLE : View.GONE));
    }

    public void initRefreList() {
        // Pull-up calls footRefresh, which keeps the page counter, and pull-down calls
        // headRefresh, which resets it.
        refreshFl.setPtrHandler(new PtrDefaultHandler2() {

            /**
             * 加载更多 上拉
             * @param frame
             */
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                footRefresh();
            }

            /**
             * 下拉刷新
             * @param frame
             */
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                headRefresh();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Both checks use dataLv instead of the passed content view, so the list's own
                // scroll position decides whether a pull can start.
                return super.checkCanDoLoadMore(frame, dataLv, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, dataLv, header);
            }
        });

        // With pull-to-refresh off, a refresh starts only on release past 1.2 times the header
        // height. The header stays visible while loading and closes over 1000 ms.
        refreshFl.setResistance(1.7f);
        refreshFl.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshFl.setDurationToClose(1000);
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
