/*
 * Shows the signed-in user's coupons of one status in a pull-to-refresh list, loads them page by
 * page with a POST request, and can let a caller pick one. onCreate binds the views and builds the
 * adapter and click rules in initViews, then reads the intent, which needs that adapter, and
 * fetches the first page. A header pull resets the page counter and replaces the list. A footer
 * pull keeps the counter and appends rows, and getRecord's completion advances the counter only
 * when a page returned rows. In select mode, tapping an unused coupon that meets the amount or
 * term limit returns it to the caller as the activity result.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.NewTransferInDetailActivity;
import com.elrivio.fastremittance.mine.adapter.MycouponListAdapter;
import com.elrivio.fastremittance.mine.bean.MyCouponBean;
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

public class MyCouponListActivity extends BaseActivity {

    /**
     * Status codes sent as the request's type parameter; TRAN_TYPE is the intent extra key that
     * carries one of them.
     */
    public static final String TYPE_OVERDUE = "1";
    public static final String TYPE_UNOVERDUE = "2";
    public static final String TYPE_UNUSE = "3";
    public static final String TYPE_USED = "4";
    public static final String TRAN_TYPE = "TRAN_TYPE";

    /**
     * Status asked of the server; stays TYPE_UNUSE unless the intent supplies a non-empty
     * TRAN_TYPE.
     */
    private String type = TYPE_UNUSE;

    @BindView(R.id.no_prom_bt)
    Button noPromBt;
    @BindView(R.id.no_prom_tv)
    TextView noPromTv;
    @BindView(R.id.look_last_time_tv)
    TextView lookLastTimeTv;
    @BindView(R.id.use_des_tv)
    TextView useDesTv;
    @BindView(R.id.root_sv)
    ScrollView rootSv;
    @BindView(R.id.data_lv)
    ListView dataLv;
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFl;

    /**
     * Which pull started the current request; only FOOTER changes how an empty page is reported in
     * getRecord.
     */
    private PullMode pullMode = PullMode.HEADER;
    /**
     * Page sent with the next request; on completion it is compared with FIRST_PAGE_INDEX to
     * decide whether the adapter drops old rows.
     */
    public int currentPageNum = Constant.FIRST_PAGE_INDEX;
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);
    private MycouponListAdapter mycouponListAdapter;
    /**
     * Amount and term the caller wants a coupon for; both must be non-empty for a tap to select
     * anything.
     */
    private String selectMoney = null;
    private String selectTime = null;
    boolean isSelect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoupon_list);
        ButterKnife.bind(this);
        initViews();
        // Must follow initViews, because getIntentData calls setOverdue on the adapter created
        // there.
        getIntentData();
        getRecord();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            isSelect = intent.getBooleanExtra("ISGETCOUPON", false);
            selectMoney = intent.getStringExtra("MONEY_D");
            selectTime = intent.getStringExtra("TIME_D");
            // The no-coupon button, which only finishes the activity, is shown just in select
            // mode.
            noPromBt.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            String tranType = intent.getStringExtra(TRAN_TYPE);
            if (!TextUtils.isEmpty(tranType)) {
                type = tranType;
                // Overdue lists mark rows as overdue and hide the link that would open yet another
                // overdue list.
                if (TextUtils.equals(type, TYPE_OVERDUE)) {
                    mycouponListAdapter.setOverdue(true);
                    lookLastTimeTv.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initViews() {
        setBarTitle("红包");
        mycouponListAdapter = new MycouponListAdapter(this);
        // type still holds the TYPE_UNUSE default here, so this passes false; getIntentData turns
        // it on later for overdue lists.
        mycouponListAdapter.setOverdue(TextUtils.equals(type, TYPE_OVERDUE));
        dataLv.setAdapter(mycouponListAdapter);
        dataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps only act when listing unused coupons in select mode; every other list
                // ignores them.
                if (TextUtils.equals(type, TYPE_UNUSE) && isSelect) {
                    MyCouponBean.DataBean dataBean = mycouponListAdapter.getItem(position);
                    if (dataBean != null && !TextUtils.isEmpty(selectMoney) && !TextUtils.isEmpty(selectTime)) {
                        boolean isOK = false;
                        // Type 0 checks selectMoney against the coupon price and type 1 checks
                        // selectTime against its term, each through Tools.compareENumber; type 2
                        // always qualifies, and any other type leaves isOK false with no tip.
                        if ("0".equals(dataBean.getType())) {//金额
                            isOK = Tools.compareENumber(selectMoney, dataBean.getPrice());
                            if (!isOK) {
                                tip("不符合额度条件");
                            }
                        } else if ("1".equals(dataBean.getType())) {//天数
                            isOK = Tools.compareENumber(selectTime, dataBean.getQixian());
                            if (!isOK) {
                                tip("不符合期限条件");
                            }
                        } else if ("2".equals(dataBean.getType())) {//免费
                            isOK = true;
                        }

                        if (isOK) {
                            Intent intent = new Intent();
                            // The whole bean goes back under SELECT_ID, with
                            // NewTransferInDetailActivity's COUPON_RESULT as the result code.
                            intent.putExtra("SELECT_ID", dataBean);
                            setResult(NewTransferInDetailActivity.COUPON_RESULT, intent);
                            finish();
                        }
                    }
                }
            }
        });
        initRefreList();
    }

    private void getRecord() {
        NetExcutor.executorCommonRequest(MyCouponListActivity.this, new CommonNetUIListener<MyCouponBean>() {

            @Override
            public void onComplete(MyCouponBean response, NetUtils.NetRequestStatus status) {
                // Hidden on every completion and shown again below only when the page came back
                // empty.
                noPromTv.setVisibility(View.GONE);
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(response.getR())) {
                        List<MyCouponBean.DataBean> dataList = response.getData();

                        // A reply to a first-page request replaces the rows; any later page is
                        // appended.
                        boolean isClearOld = currentPageNum == Constant.FIRST_PAGE_INDEX;
                        mycouponListAdapter.updateData(dataList, isClearOld);
                        if (isClearOld && !mycouponListAdapter.isEmpty()) {//如果是下拉刷新 则需要滚动到第一个位置
                            dataLv.smoothScrollToPosition(0);
                        }
                        // An empty or null page leaves currentPageNum unchanged, so the next
                        // footer pull asks for the same page; e.g. after pages P and P+1 returned
                        // rows, an empty reply to P+2 keeps the counter at P+2.
                        if ((dataList != null && dataList.isEmpty()) || dataList == null) {
                            if (pullMode == PullMode.FOOTER) {
                                tip(com.elrivio.fastremittance.R.string.hint_no_content);
                                noPromTv.setVisibility(View.VISIBLE);
                            } else {
                                noPromTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            currentPageNum++;
                        }
                    } else {
                        // The server refused the request: show its message and keep the page
                        // counter.
                        tip(response.getMsg());
                    }
                } else {
                    tip(status.getNote());
                }
                // Runs on every outcome, so the pull header or footer closes, the list and no-data
                // views follow the adapter, and the loading dialog opened in submitNetParams is
                // dismissed.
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
                // When logged out this returns null: nothing is sent and no loading dialog is
                // shown.
                List<KeyValuePair> keyList = null;
                if (UserInfoManger.isLogin()) {
                    showLoadingDialog();
                    keyList = UserInfoManger.getAuthKeyList();
                    // type and page are read when the request is built, so a reset made by
                    // headRefresh just before getRecord takes effect.
                    keyList.add(new BasicKeyValuePair("type", type));
                    keyList.add(new BasicKeyValuePair("page", String.valueOf(currentPageNum)));
                }
                return keyList;
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.user.promot.php";
            }
        });
    }

    private void checkAndDisplayErrorPage() {
        // The list and the no-data view set through setNoDataVisible swap places, driven only by
        // whether the adapter holds rows.
        dataLv.setVisibility(mycouponListAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(mycouponListAdapter.isEmpty() ? View.VISIBLE : View.GONE);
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
                // Both checks measure rootSv instead of the content view the layout passes in, so
                // a pull starts only when that scroll view is at its top or bottom.
                return super.checkCanDoLoadMore(frame, rootSv, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, rootSv, header);
            }
        });
        // Pulling meets 1.7 times resistance, a refresh needs the pull to reach 1.2 header
        // heights, and the header takes one second to close.
        refreshFl.setResistance(1.7f);
        refreshFl.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshFl.setDurationToClose(1 * 1000);
        // A refresh starts when the finger is released, not when the threshold is crossed, and the
        // header stays visible while loading.
        refreshFl.setPullToRefresh(false);
        refreshFl.setKeepHeaderWhenRefresh(true);
    }

    private void headRefresh() {
        pullMode = PullMode.HEADER;
        // Resetting to the first page makes getRecord drop the old rows and scroll back to the
        // top.
        currentPageNum = Constant.FIRST_PAGE_INDEX;
        getRecord();
    }

    private void footRefresh() {
        pullMode = PullMode.FOOTER;
        // Keeps currentPageNum, which the last non-empty page already advanced, so the results are
        // appended.
        getRecord();
    }

    @OnClick({R.id.use_des_tv, R.id.look_last_time_tv, R.id.no_prom_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.use_des_tv:
                startActivity(new Intent(MyCouponListActivity.this, CouponUseDesActivity.class));
                break;
            case R.id.look_last_time_tv:
                // Opens a new instance of this screen in overdue mode, where this link is hidden.
                Intent intent = new Intent(MyCouponListActivity.this, MyCouponListActivity.class);
                intent.putExtra(TRAN_TYPE, TYPE_OVERDUE);
                startActivity(intent);
                break;
            case R.id.no_prom_bt:
                // Leaves select mode without calling setResult, so the caller gets no coupon back.
                finish();
                break;
        }
    }
}
