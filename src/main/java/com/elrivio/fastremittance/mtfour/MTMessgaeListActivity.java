/*
 * Shows a pull-to-refresh list of messages for the MT4 account. onCreate binds the views, installs
 * the adapter and the pull handler, then starts the first load. A header pull resets to the first
 * page and a footer pull keeps the current page, and both go through refreshList. refreshList
 * posts the account and auth key pairs plus a page number. A busy flag set while building
 * parameters and cleared in onComplete stops a second load from preparing parameters while one is
 * pending. onComplete shows errors, ends the pull animation and switches between the list and the
 * no-data view depending on whether the adapter is empty.
 */
package com.elrivio.fastremittance.mtfour;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MTFourBaseActivity;
import com.elrivio.fastremittance.mtfour.adapter.MTMessageAdapter;
import com.elrivio.fastremittance.utils.BaseBean;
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

public class MTMessgaeListActivity extends MTFourBaseActivity {
    /**
     * Records which end of the list started the current load; headRefresh and footRefresh set it
     * before each request.
     */
    private PullMode pullMode = PullMode.HEADER;
    /**
     * Sent as the "page" parameter. A header pull resets it to Constant.FIRST_PAGE_INDEX; a footer
     * pull sends whatever value it currently holds.
     */
    public int currentPageNum = Constant.FIRST_PAGE_INDEX;
    @BindView(R.id.data_lv)
    ListView dataLv;
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFl;
    /**
     * True from submitNetParams until onComplete; while it is set, a new load returns null
     * parameters.
     */
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);
    MTMessageAdapter messageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("消息记录");
        messageAdapter = new MTMessageAdapter(this);
        dataLv.setAdapter(messageAdapter);
        dataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        initRefreList();
        // Loads at once. pullMode starts as HEADER and currentPageNum starts at the first page, so
        // this first load behaves like a header pull.
        refreshList();

    }

    public void initRefreList() {

        // A footer pull loads more and a header pull reloads from the first page.
        refreshFl.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                footRefresh();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                headRefresh();
            }


            // Passes dataLv instead of the given content view, so a pull can start only when the
            // list itself is scrolled to its bottom or top edge.
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return super.checkCanDoLoadMore(frame, dataLv, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, dataLv, header);
            }
        });

        // Resistance 1.7, trigger at 1.2 times the header height, 1000 ms to close. With
        // pullToRefresh false, loading starts on release rather than on crossing the threshold
        // while dragging. The header stays visible during the load.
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

    /**
     * A refresh requested through the base class is treated as a header pull, so it restarts from
     * the first page.
     */
    @Override
    public void refresh() {
        super.refresh();
        headRefresh();
    }

    private void refreshList() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {

            @Override
            public Object submitNetParams() {

                List<KeyValuePair> list = null;
                // While a request is pending, null is returned and the flag and loading dialog are
                // left untouched.
                if (isGetListRunning.get()) {
                    return null;
                }
                isGetListRunning.set(true);
                showLoadingDialog();

                // The page pair is appended after the account and auth key pairs from
                // UserInfoManger.
                list = UserInfoManger.getMT4AndAuthKeyList();
                list.add(new BasicKeyValuePair("page", String
                    .valueOf(currentPageNum)));
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.example/api/api.mt4.fund.php";
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public void onComplete(BaseBean bean, NetUtils.NetRequestStatus netRequestStatus) {

                // A network success whose result code differs from Constant.RESULT_OK shows the
                // server message. A network failure shows the status note.
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (!Constant.RESULT_OK.equals(bean.getR())) {
                        tip(bean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // These steps run on every outcome. The pull animation stops, the flag is released
                // for the next pull and the dialog closes, even after an error.
                refreshFl.refreshComplete();
                isGetListRunning.set(false);
                checkAndDisplayErrorPage();
                cancelLoadingDialog();
            }
        });
    }

    private void checkAndDisplayErrorPage() {
        // An empty adapter hides the refresh frame and shows the no-data view; otherwise the
        // reverse.
        refreshFl.setVisibility(messageAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(messageAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
