/*
 * Shows a list of legal agreements fetched page by page from a server and opens the tapped one in
 * another screen. Creation binds the views, sets up the adapter and the pull-to-refresh header,
 * then requests the first page. A pull or the base class refresh hook resets to the first page and
 * requests again. Each response replaces or appends the adapter rows depending on the page number,
 * advances the page when rows arrived, and finally switches between the list and the no-data view.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.adapter.ProtocolListAdapter;
import com.elrivio.fastremittance.mine.bean.ProtocolListBean;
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
 * 协议列表界面
 */
public class ProtocolListActivity extends BaseActivity {
    @BindView(R.id.data_lv)
    ListView dataLv;
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFl;

    ProtocolListAdapter protocolListAdapter;
    /**
     * Records which gesture started the current request, because only a footer request shows the
     * no-content tip when a page comes back empty.
     */
    private PullMode pullMode = PullMode.HEADER;
    /**
     * Page number for the next request; the header refresh resets it and each non-empty successful
     * page raises it, so it also decides whether a response replaces the list.
     */
    public int currentPageNum = Constant.FIRST_PAGE_INDEX;
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("法律协议");
        protocolListAdapter = new ProtocolListAdapter(this);
        dataLv.setAdapter(protocolListAdapter);
        dataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows the adapter returns as null are ignored; otherwise the whole row bean is
                // passed under the PROTOCOL_URL key.
                ProtocolListBean.DataBean dataBean = protocolListAdapter.getItem(position);
                if (dataBean != null) {
                    Intent intent = new Intent(ProtocolListActivity.this, LawProtocolActivity.class);
                    intent.putExtra("PROTOCOL_URL", dataBean);
                    startActivity(intent);
                }
            }
        });
        initRefreList();
        // Starts the first load at once, because currentPageNum begins at the first page index.
        refreshList();
    }

    public void initRefreList() {
        refreshFl.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                headRefresh();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load-more is turned off, so a pull at the bottom never starts a footer request.
                return false;
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the ListView instead of the content view passed in, so the header only
                // pulls down when the list is scrolled to its top.
                return super.checkCanDoRefresh(frame, dataLv, header);
            }
        });

        // Pulling feels 1.7 times heavier, and refresh triggers after pulling 1.2 times the header
        // height. The header closes over 1000 ms, refresh fires on release rather than mid-pull,
        // and the header stays visible while loading.
        refreshFl.setResistance(1.7f);
        refreshFl.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshFl.setDurationToClose(1000);
        refreshFl.setPullToRefresh(false);
        refreshFl.setKeepHeaderWhenRefresh(true);
    }

    private void headRefresh() {
        pullMode = PullMode.HEADER;
        currentPageNum = Constant.FIRST_PAGE_INDEX;
        refreshList();
    }

    private void footRefresh() {
        pullMode = PullMode.FOOTER;
        refreshList();
    }


    @Override
    public void refresh() {
        super.refresh();
        // The base class refresh hook always goes back to the first page.
        headRefresh();
    }

    private void refreshList() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<ProtocolListBean>() {
            @Override
            public void onComplete(ProtocolListBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {

                        List<ProtocolListBean.DataBean> dataBeanList = bean.getData();
                        // After a header refresh, currentPageNum equals FIRST_PAGE_INDEX, so the
                        // old rows are cleared. After one non-empty page it is one higher, and the
                        // next page would be appended instead.
                        boolean isClearOld = currentPageNum == Constant.FIRST_PAGE_INDEX;
                        protocolListAdapter.updateData(dataBeanList, isClearOld);
                        if (isClearOld && !protocolListAdapter.isEmpty()) {
                        }

                        if (dataBeanList != null && !dataBeanList.isEmpty()) {
                            // The page only advances when rows came back, so an empty page is
                            // asked for again next time rather than skipped.
                            currentPageNum++;
                        } else {
                            if (pullMode == PullMode.FOOTER) {
                                tip(R.string.hint_no_content);
                            }
                        }
                    } else {
                        tip(bean.getMsg());
                    }


                } else {
                    tip(netRequestStatus.getNote());
                }
                // Runs after success, server error and network failure alike, so the header always
                // closes and the loading dialog is dismissed.
                refreshFl.refreshComplete();
                isGetListRunning.set(false);
                checkAndDisplayErrorPage();
                cancelLoadingDialog();
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> keyValuePairList = null;
                // When not logged in, the parameter list stays null, so no loading dialog is
                // shown and no request is made.
                if (UserInfoManger.isLogin()) {
                    showLoadingDialog();
                    keyValuePairList = UserInfoManger.getAuthKeyList();
                    // Adds the current page to the auth parameters so the server returns that
                    // page.
                    keyValuePairList.add(new BasicKeyValuePair("page", String.valueOf(currentPageNum)));
                }
                return keyValuePairList;
            }

            @Override
            public String createUrl() {
                return "https://app.payments.example/api/api.help.agreement.php";
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }
        });
    }

    private void checkAndDisplayErrorPage() {
        // An empty adapter hides the refresh layout and shows the base class no-data view instead,
        // including after a failed first load.
        refreshFl.setVisibility(protocolListAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(protocolListAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
