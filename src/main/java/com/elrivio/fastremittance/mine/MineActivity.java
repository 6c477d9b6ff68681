/*
 * Shows the account page: avatar, display name, CNY and USD balances, an unread-message badge, a
 * list menu and a grid of functions, with each entry routed to another screen by its label text.
 * Every onStart redraws from the cached user state in UserInfoManger, then fires two POST
 * requests, one for the user record and one for the message count. The member level is fetched
 * once from initViews. When it returns a non-empty group name, the list menu is rebuilt with that
 * name as the member-level row's sub-label. Menu dispatch matches on the same literal labels used
 * to build the lists, so the two must change together.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.exchange.NewRechargeCashActivity;
import com.elrivio.fastremittance.login.LoginActivity;
import com.elrivio.fastremittance.login.bean.UserBean;
import com.elrivio.fastremittance.main.adapter.MainPageFunctionAdapter;
import com.elrivio.fastremittance.mine.adapter.MineMenuAdapter;
import com.elrivio.fastremittance.mine.bean.MineMenuBean;
import com.elrivio.fastremittance.mine.bean.MsgCountBean;
import com.elrivio.fastremittance.mine.bean.VipInfoBean;
import com.elrivio.fastremittance.utils.DialogConfigBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed to UserInfoManger.addListener in initViews, so the manager holds a reference to this
 * activity from creation onward.
 */
public class MineActivity extends BaseActivity {
    @BindView(R.id.message_rl)
    RelativeLayout messageRl;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.menu_lv)
    ListViewInScroll menuLv;
    @BindView(R.id.cny_balance_tv)
    TextView cnyBalanceTv;
    @BindView(R.id.usd_balance_tv)
    TextView usdBalanceTv;
    @BindView(R.id.msg_count_tv)
    TextView msgCountTv;
    @BindView(R.id.logoff_tv)
    TextView logoffTv;
    @BindView(R.id.function_gv)
    GridView functionGv;
    /**
     * Both are built in initViews. The message-count callback calls notifyDataSetChanged on
     * mineMenuAdapter, so it must exist before any response arrives. That holds because onCreate
     * runs before onStart.
     */
    MineMenuAdapter mineMenuAdapter;
    MainPageFunctionAdapter functionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // Binding must come before initViews, which touches menuLv and functionGv; without it
        // those fields would still be null.
        ButterKnife.bind(this);
        initViews();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // refresh runs first from cached state so the page fills in at once. The two requests
        // below then update the badge and the stored user record. onStart also runs again when the
        // user comes back from another screen, so this reload happens on every return.
        refresh();

        getUserInfo();

        getMessageCount();
    }

    @Override
    public void refresh() {
        super.refresh();
        // isOver comes from BaseActivity; when it is true, no view is touched.
        if (!isOver()) {
            if (UserInfoManger.isLogin()) {
                String url = UserInfoManger.getHeadUrl();
                // An empty head path falls back to the default drawable. A non-empty one goes
                // through Tools.getImageUrl before Glide loads it into the circular view.
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(this).load(Tools.getImageUrl(url)).into(profileImage);
                } else {
                    profileImage.setImageResource(R.drawable.ic_default_head);
                }
                nameTv.setText(UserInfoManger.getDisplayName());
                // Each balance is formatted together with its currency code by
                // Tools.formatPriceUnit.
                cnyBalanceTv.setText(Tools.formatPriceUnit("CNY", UserInfoManger.getCNYMoney()));
                usdBalanceTv.setText(Tools.formatPriceUnit("USD", UserInfoManger.getUSDMoney()));
            } else {
                // In the logged-out case the fields are cleared and LoginActivity is opened on
                // top. This page stays behind it, so coming back triggers onStart and refresh
                // again.
                cnyBalanceTv.setText("");
                usdBalanceTv.setText("");
                nameTv.setText("");
                profileImage.setImageResource(R.drawable.ic_default_head);
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }


    private void getMessageCount() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<MsgCountBean>() {
            @Override
            public void onComplete(MsgCountBean s, NetUtils.NetRequestStatus netRequestStatus) {
                // The badge is hidden first, so a failed or non-OK response leaves it hidden
                // rather than showing a stale count.
                msgCountTv.setVisibility(View.GONE);
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(s.getR())) {
                        // The raw count string is stored even when it is not numeric, and the list
                        // adapter is then told to redraw.
                        UserInfoManger.setMsgCount(s.getCount());
                        mineMenuAdapter.notifyDataSetChanged();
                        // The badge shows only for a parseable number above zero. For example "3"
                        // shows 3, while "0", "" or "abc" leave it hidden. The text shown is the
                        // raw string, so "2.0" would display as 2.0.
                        if (!TextUtils.isEmpty(s.getCount()) && Tools.isDouble(s.getCount()) && Double.valueOf(s.getCount()) > 0) {
                            msgCountTv.setText(s.getCount());
                            msgCountTv.setVisibility(View.VISIBLE);
                        } else {
                            msgCountTv.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // With no auth key nothing is sent.
                if (!TextUtils.isEmpty(UserInfoManger.getAuthKey())) {
                    return UserInfoManger.getAuthKeyList();
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.user.cmsg.php";
            }
        });

    }

    private void getUserInfo() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<UserBean>() {
            @Override
            public void onComplete(UserBean s, NetUtils.NetRequestStatus netRequestStatus) {
                // Failed or non-OK responses are ignored, and whatever user record was stored
                // before stays in place.
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(s.getR())) {
                        // Stores the whole UserBean in the manager; the views here are not redrawn
                        // by this callback.
                        UserInfoManger.setUserInfo(s);
                    }
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // Same auth-key guard as the message-count request: with no key, null is returned
                // and no parameters are posted.
                if (!TextUtils.isEmpty(UserInfoManger.getAuthKey())) {
                    return UserInfoManger.getAuthKeyList();
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.user.info.php";
            }
        });
    }

    private void initViews() {
        // Registers this activity with the manager before the menu is built and the first request
        // is made.
        UserInfoManger.addListener(this);
        mineMenuAdapter = new MineMenuAdapter(this);
        menuLv.setAdapter(mineMenuAdapter);
        menuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are looked up by position in the adapter and then dispatched by label text
                // in handleMenu.
                handleMenu(mineMenuAdapter.getItem(position));
            }
        });

        // Initial menu of six rows. The member-level row's sub-label starts as
        // UserInfoManger.getUSD_CNY() and is replaced by getVipData once the server returns a
        // group name.
        List<MineMenuBean> dataList = new ArrayList<>();
        dataList.add(new MineMenuBean("个人资料", R.drawable.ic_personal_info));
        MineMenuBean vipLevel = new MineMenuBean("会员等级", R.drawable.ic_personal_info);
        vipLevel.setSubName(UserInfoManger.getUSD_CNY());
        dataList.add(vipLevel);
        dataList.add(new MineMenuBean("账户安全", R.drawable.ic_account_safe));
        dataList.add(new MineMenuBean("帮助中心", R.drawable.ic_help_center));
        dataList.add(new MineMenuBean("法律协议", R.drawable.ic_law_protocol));
        dataList.add(new MineMenuBean("关于JISUPAY", R.drawable.ic_law_protocol));
        mineMenuAdapter.updateData(dataList, true);

        functionAdapter = new MainPageFunctionAdapter(this);
        functionGv.setAdapter(functionAdapter);
        functionGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleFunctioMenu(functionAdapter.getItem(position));
            }
        });
        // Four grid entries. Their labels must match the cases in handleFunctioMenu exactly, or a
        // tap on the entry does nothing.
        List<MineMenuBean> functionList = new ArrayList<>();
        functionList.add(new MineMenuBean("充值提现", R.drawable.ic_main_recharge_cash));
        functionList.add(new MineMenuBean("红包", R.drawable.ic_red_bg));
        functionList.add(new MineMenuBean("银行卡", R.drawable.ic_mine_bank_card));
        functionList.add(new MineMenuBean("邀请朋友", R.drawable.ic_mine_invite_friend));
        functionAdapter.updateData(functionList, true);

        // Called from initViews, which runs only in onCreate, so the member level is fetched once
        // per creation and not on each onStart.
        getVipData();
    }

    private void handleFunctioMenu(MineMenuBean item) {
        // A String switch compares with equals, so any label without a case falls through and
        // nothing happens.
        switch (item.getName()) {
            case "充值提现":
                // Recharge needs a bound bank card. Without one, a two-button dialog is shown
                // whose right button opens BankListActivity instead.
                if (UserInfoManger.isBindBank()) {
                    startActivity(new Intent(this, NewRechargeCashActivity.class));
                } else {
                    DialogConfigBean dialogConfigBean = DialogConfigBean.getDefaultDoubleConfig();
                    dialogConfigBean.setTitle("温馨提示");
                    dialogConfigBean.setContentText("请前往绑定银行卡");
                    dialogConfigBean.setLeftText("取消");
                    dialogConfigBean.setRightText("前往");
                    dialogConfigBean.setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(MineActivity.this, BankListActivity.class));
                            // The dialog is dismissed after the bank list screen is started.
                            dismissChooseDialog();
                        }
                    });
                    showOperationDialog(dialogConfigBean);
                }
                break;
            case "红包":
                startActivity(new Intent(this, MyCouponListActivity.class));
                break;
            case "银行卡":
                startActivity(new Intent(this, BankListActivity.class));
                break;
            case "邀请朋友":
                startActivity(new Intent(this, InviteNewFriendListActivity.class));
                break;
        }
    }

    private void handleMenu(MineMenuBean mineMenuBean) {
        // A null row is ignored; otherwise the label text picks the screen.
        if (mineMenuBean != null) {
            switch (mineMenuBean.getName()) {
                case "个人资料":
                    startActivity(new Intent(this, NewPersonInfoActivity.class));
                    break;
                case "会员等级":
                    startActivity(new Intent(this, VipLevelActivity.class));
                    break;
                case "账户安全":
                    startActivity(new Intent(this, AccountSafeActivity.class));
                    break;
                case "退出当前账号":
                    UserInfoManger.logOff();
                    refresh();
                    break;
                case "帮助中心":
                    startActivity(new Intent(this, HelpCenterActivity.class));
                    break;
                case "法律协议":
                    startActivity(new Intent(this, ProtocolListActivity.class));
                    break;
                case "我的消息":
                    startActivity(new Intent(this, MessageListActivity.class));
                    break;
                case "关于JISUPAY":
                    startActivity(new Intent(this, AboutJIActivity.class));
                    break;
                case "充值提现":
                    // Same bank-card check as the grid entry, but this branch opens
                    // RechargeWithdrawActivity rather than NewRechargeCashActivity.
                    if (UserInfoManger.isBindBank()) {
                        startActivity(new Intent(this, RechargeWithdrawActivity.class));
                    } else {
                        DialogConfigBean dialogConfigBean = DialogConfigBean.getDefaultDoubleConfig();
                        dialogConfigBean.setTitle("温馨提示");
                        dialogConfigBean.setContentText("请前往绑定银行卡");
                        dialogConfigBean.setLeftText("取消");
                        dialogConfigBean.setRightText("前往");
                        dialogConfigBean.setRightClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(MineActivity.this, BankListActivity.class));
                                dismissChooseDialog();
                            }
                        });
                        showOperationDialog(dialogConfigBean);
                    }
                    break;
            }
        }
    }

    private void getVipData() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<VipInfoBean>() {
            @Override
            public void onComplete(VipInfoBean s, NetUtils.NetRequestStatus netRequestStatus) {
                // Cancelled on every completion, including failures, to pair with the
                // showLoadingDialog call in submitNetParams.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(s.getR())) {
                        // Each level of the response is null-checked in turn. A missing piece or
                        // an empty group name leaves the current menu as initViews built it.
                        VipInfoBean.Data data = s.getData();
                        if (data != null) {
                            VipInfoBean.VipDetailBean vipDetailBean = data.getCurrent();
                            if (vipDetailBean != null) {
                                String groupName = vipDetailBean.getGroupName();
                                if (!TextUtils.isEmpty(groupName)) {
                                    // The whole list is rebuilt rather than one row being edited.
                                    // It repeats initViews except for the member-level sub-label,
                                    // so any change to the menu must be made in both places.
                                    List<MineMenuBean> dataList = new ArrayList<>();
                                    dataList.add(new MineMenuBean("个人资料", R.drawable.ic_personal_info));
                                    MineMenuBean vipLevel = new MineMenuBean("会员等级", R.drawable.ic_personal_info);
                                    vipLevel.setSubName(groupName);
                                    dataList.add(vipLevel);
                                    dataList.add(new MineMenuBean("账户安全", R.drawable.ic_account_safe));
                                    dataList.add(new MineMenuBean("帮助中心", R.drawable.ic_help_center));
                                    dataList.add(new MineMenuBean("法律协议", R.drawable.ic_law_protocol));
                                    dataList.add(new MineMenuBean("关于JISUPAY", R.drawable.ic_law_protocol));
                                    mineMenuAdapter.updateData(dataList, true);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // Shows the loading dialog here, inside parameter building, and only when logged
                // in. When logged out nothing is sent and no dialog shows.
                List<KeyValuePair> list = null;
                if (UserInfoManger.isLogin()) {
                    showLoadingDialog();
                    list = UserInfoManger.getAuthKeyList();
                }
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.user.parame.php";
            }
        });
    }

    @OnClick({R.id.message_rl, R.id.head_rl, R.id.logoff_tv})
    public void onViewClicked(View view) {
        // Clicks arrive here through the debouncing listeners set up by the view binding.
        switch (view.getId()) {
            case R.id.message_rl:
                startActivity(new Intent(this, MessageListActivity.class));
                break;
            case R.id.logoff_tv:
                // After logOff, refresh takes its logged-out branch whenever isLogin now reports
                // false. That branch clears the fields and opens LoginActivity.
                UserInfoManger.logOff();
                refresh();
                break;
        }
    }
}
