/*
 * Shows the logged-in user's messages in a pull-to-refresh list that pages through a POST
 * endpoint. Three things reset currentPageNum to the first page and reload: pulling down, calling
 * refresh(), or a started activity returning the result code DETAIL_REFRESH. Pulling up requests
 * the current page and appends it. pullMode and currentPageNum are the shared state the response
 * handler reads to decide whether to replace or append rows and when to advance the page. Every
 * response, good or bad, ends the pull animation and switches between the list and the no-data
 * view.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.adapter.MessageAdapter;
import com.elrivio.fastremittance.mine.bean.MessageListBean;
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

public class MessageListActivity extends BaseActivity {

    @BindView(R.id.data_lv)
    ListView     dataLv;
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFl;
    @BindView(R.id.setting_iv)
    ImageView    settingIv;
    MessageAdapter messageAdapter;
    /**
     * Records which gesture started the current load; only a FOOTER load warns when the returned
     * page is empty.
     */
    private PullMode pullMode = PullMode.HEADER;
    /**
     * Index of the next page to request. It advances only after a non-empty page arrives, so an
     * empty footer load leaves it unchanged and the next pull asks for the same page.
     */
    public int currentPageNum = Constant.FIRST_PAGE_INDEX;
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);
    public static final int DETAIL_REFRESH = 3432;
    public static final int DETAIL_REQUEST = 3435;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // Must follow setContentView because the bound views are looked up in the inflated layout;
        // initViews then relies on them.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("我的消息");
        messageAdapter=new MessageAdapter(this);
        dataLv.setAdapter(messageAdapter);
        initRefreList();
        // Initial load: pullMode is still HEADER and currentPageNum is the first page, so the
        // adapter is filled from scratch.
        refreshList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any started activity that returns DETAIL_REFRESH
        // triggers a reload from the first page.
        if(resultCode == DETAIL_REFRESH){
            headRefresh();
        }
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
                // Passes dataLv instead of the frame's content view, so the list's own scroll
                // position decides whether a load-more pull may start; the refresh check below
                // does the same.
                return super.checkCanDoLoadMore(frame, dataLv, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, dataLv, header);
            }
        });
        // Pulls feel 1.7 times stiffer and the header must be dragged to 1.2 times its height.
        // Refresh starts on release rather than mid-pull, and the header stays shown while
        // loading.
        refreshFl.setResistance(1.7f);
        refreshFl.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshFl.setDurationToClose(1000);
        refreshFl.setPullToRefresh(false);
        refreshFl.setKeepHeaderWhenRefresh(true);
    }

    private void headRefresh() {
        pullMode = PullMode.HEADER;
        // Resetting the page here makes onComplete treat the response as a first page and clear
        // the old rows.
        currentPageNum = Constant.FIRST_PAGE_INDEX;
        refreshList();
    }

    private void footRefresh() {
        // Keeps currentPageNum as the last successful load left it, so the request asks for the
        // next unseen page.
        pullMode = PullMode.FOOTER;
        refreshList();
    }

    @Override
    public void refresh() {
        super.refresh();
        headRefresh();
    }

    private void refreshList() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<MessageListBean>() {
            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // When logged out the list stays null: no request is sent and no dialog is shown.
                List<KeyValuePair>list=null;
                if(UserInfoManger.isLogin()){
                    showLoadingDialog();
                    list=UserInfoManger.getAuthKeyList();
                    list.add(new BasicKeyValuePair("page",String.valueOf(currentPageNum)));
                }
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remitservice.example/api/api.user.msg.php";
            }

            @Override
            public void onComplete(MessageListBean messageListBean, NetUtils.NetRequestStatus netRequestStatus) {
                if(NetUtils.NetRequestStatus.SUCCESS==netRequestStatus){
                    if(Constant.RESULT_OK.equals(messageListBean.getR())){
                        List<MessageListBean.DataBean>dataBeanList=messageListBean.getData();
                        // Example: after a non-empty first page, currentPageNum is
                        // FIRST_PAGE_INDEX plus one, so a footer load has isClearOld false and its
                        // rows are appended.
                        boolean isClearOld=(currentPageNum==Constant.FIRST_PAGE_INDEX);
                        messageAdapter.updateData(dataBeanList,isClearOld);
                        if(isClearOld&&!messageAdapter.isEmpty()){

                        }
                        // A null or empty page leaves currentPageNum unchanged; the tip appears
                        // only for footer pulls, so refreshing an empty inbox shows no tip.
                        if(dataBeanList==null||dataBeanList.isEmpty()){
                            if(pullMode==PullMode.FOOTER){
                                tip(R.string.hint_no_content);
                            }
                        }else{
                            currentPageNum++;
                        }
                    }else{
                        tip(messageListBean.getMsg());
                    }
                }else{
                    tip(netRequestStatus.getNote());
                }
                // Runs on every outcome so the pull header or footer never stays in its loading
                // state.
                refreshFl.refreshComplete();
                isGetListRunning.set(false);
                // Hides the pull frame when the adapter has no rows and shows the no-data view
                // instead, and the reverse once rows exist.
                checkAndDisplayErrorPage();
                cancelLoadingDialog();
            }
        });
    }

    private void checkAndDisplayErrorPage() {
        refreshFl.setVisibility(messageAdapter.isEmpty()? View.GONE:View.VISIBLE);
        setNoDataVisible(messageAdapter.isEmpty()?View.VISIBLE:View.GONE);
    }

    /**
     * Opens the push settings screen; no result is expected back from it.
     */
    @OnClick(R.id.setting_iv)
    public void onViewClicked() {
        startActivity(new Intent(this,MessageSettingActivity.class));
    }
}
