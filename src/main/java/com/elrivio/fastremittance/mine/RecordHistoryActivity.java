/*
 * Pages through the trade records fetched for recordId and, when set, typeCode. onCreate binds
 * views and reads the intent extras into those fields and the header; initViews then sets up the
 * list and pull-to-refresh and makes the first request. Pulling down resets to the first page, and
 * pulling up asks for currentPageNum. Both go through getRecord, whose response is flattened into
 * one list for the adapter. currentPageNum advances only after a non-empty page.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.bean.MainRecentRecordBean;
import com.elrivio.fastremittance.mine.bean.MessageListBean;
import com.elrivio.fastremittance.record.adapter.TradeRecordAdapter;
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

import de.hdodenhof.circleimageview.CircleImageView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 往来记录：与一个用户（RECORD_ID）之间的交易，可按类型（TYPE_CODE）限定，分页
 */
public class RecordHistoryActivity extends BaseActivity {

    @BindView(R.id.head_iv)
    CircleImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFl;
    @BindView(R.id.data_lv)
    ListView dataLv;

    /**
     * Shared by the list, the item-click handler and getRecord's response handler.
     */
    TradeRecordAdapter tradeRecordAdapter;
    /**
     * HEADER for pull-down or first load, FOOTER for pull-up; onComplete reads it only to decide
     * whether an empty page shows the no-content tip.
     */
    private PullMode pullMode = PullMode.HEADER;
    /**
     * Number of the next page to request, not of the last one shown: headRefresh sets it to
     * FIRST_PAGE_INDEX and each non-empty response adds one.
     */
    public int currentPageNum = Constant.FIRST_PAGE_INDEX;
    private String recordId;
    private String typeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_history);
        // Binding must come before getIntentData, which writes into nameTv and headIv.
        ButterKnife.bind(this);
        getIntentData();
        initViews();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            recordId = intent.getStringExtra(MessageDetailActivity.RECORD_ID);
            typeCode = intent.getStringExtra(MessageDetailActivity.TYPE_CODE);
            nameTv.setText(intent.getStringExtra("email"));
            String headUrl = intent.getStringExtra("HEAD_URL");
            // The avatar is loaded only when HEAD_URL is non-empty; otherwise headIv keeps its
            // layout image.
            if (!TextUtils.isEmpty(headUrl)) {
                Glide.with(this).load(Tools.getImageUrl(headUrl)).into(headIv);
            }
        }
    }

    private void initViews() {
        setBarTitle("往来记录");
        tradeRecordAdapter = new TradeRecordAdapter(this);
        dataLv.setAdapter(tradeRecordAdapter);
        dataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RecordHistoryActivity.this, MessageDetailActivity.class);
                // Opens MessageDetailActivity with the tapped row's getOrder_sn value under
                // RECORD_DETAIL.
                intent.putExtra(MessageDetailActivity.RECORD_DETAIL, tradeRecordAdapter.getItem(position).getOrder_sn());
                startActivity(intent);
            }
        });
        refreshFl.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                pullMode = PullMode.FOOTER;
                getRecord();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                headRefresh();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // The scroll check is made against dataLv rather than the frame's content view, so
                // a pull starts only when the list itself is at its end.
                return super.checkCanDoLoadMore(frame, dataLv, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, dataLv, header);
            }
        });
        // The first load runs the same way as a pull-down.
        headRefresh();
    }

    private void headRefresh() {
        // Resetting the page here makes onComplete pass true to updateData as the first-page flag.
        pullMode = PullMode.HEADER;
        currentPageNum = Constant.FIRST_PAGE_INDEX;
        getRecord();
    }

    private void getRecord() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<MainRecentRecordBean>() {
            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> params = null;
                // The loading dialog and the parameters are produced only for a logged-in user;
                // onComplete cancels the dialog in every case.
                if (UserInfoManger.isLogin()) {
                    showLoadingDialog();
                    params = UserInfoManger.getAuthKeyList();
                    params.add(new BasicKeyValuePair("page", String.valueOf(currentPageNum)));
                    params.add(new BasicKeyValuePair("uid", Tools.concatAll(recordId)));
                    if (!TextUtils.isEmpty(typeCode)) {
                        params.add(new BasicKeyValuePair("type", typeCode));
                    }
                }
                return params;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-service.example/api/api.trad.log.php";
            }

            @Override
            public void onComplete(MainRecentRecordBean bean, NetUtils.NetRequestStatus status) {
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        List<MessageListBean.DataBean.OrderBean> orderBeans = new ArrayList<>();
                        Map<String, MainRecentRecordBean.ListData> listDataMap = bean.getList();
                        if (listDataMap != null) {
                            // Each map key is copied onto its records with setMonthDay, and
                            // entries with a null value or null data are skipped; records are
                            // added in the map's iteration order.
                            for (Map.Entry<String, MainRecentRecordBean.ListData> entry : listDataMap.entrySet()) {
                                if (entry.getValue() != null && entry.getValue().getData() != null) {
                                    for (MessageListBean.DataBean.OrderBean orderBean : entry.getValue().getData()) {
                                        orderBean.setMonthDay(entry.getKey());
                                        orderBeans.add(orderBean);
                                    }
                                }
                            }
                        }
                        // This runs before the page counter moves, so on a first-page request
                        // currentPageNum still equals FIRST_PAGE_INDEX and the flag is true.
                        tradeRecordAdapter.updateData(orderBeans, currentPageNum == Constant.FIRST_PAGE_INDEX);
                        // Example: a first load with records moves the counter to FIRST_PAGE_INDEX
                        // + 1. A later pull-up that returns nothing shows hint_no_content and
                        // leaves the counter there, so the next pull-up asks for the same page. An
                        // empty first load shows no tip.
                        if (orderBeans.isEmpty()) {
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
                    tip(status.getNote());
                }
                // Runs after success and failure alike: it ends the pull animation and switches
                // between the list and the no-data view according to whether the adapter has rows.
                refreshFl.refreshComplete();
                refreshFl.setVisibility(tradeRecordAdapter.isEmpty() ? View.GONE : View.VISIBLE);
                setNoDataVisible(tradeRecordAdapter.isEmpty() ? View.VISIBLE : View.GONE);
                cancelLoadingDialog();
            }
        });
    }
}
