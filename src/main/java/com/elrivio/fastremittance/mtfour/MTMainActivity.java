/*
 * Runs the MT4 home screen: account balances, the user's header and a menu of MT4 features. Each
 * onStart checks the MT4 login state. If not logged in, it opens the account switcher when
 * accounts are saved, or the login screen otherwise. If logged in, it fetches account info into
 * UserInfoManger, and refreshAccountUi then reads it back for display. Menu rows are matched by
 * their display names. A one-key account opening request drops the MT4 auth and closes the screen
 * when the server reports the MT4 key has failed.
 */
package com.elrivio.fastremittance.mtfour;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MTFourBaseActivity;
import com.elrivio.fastremittance.mine.adapter.MineMenuAdapter;
import com.elrivio.fastremittance.mine.bean.MineMenuBean;
import com.elrivio.fastremittance.mtfour.bean.MT4InfoBean;
import com.elrivio.fastremittance.utils.BaseBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MTMainActivity extends MTFourBaseActivity {
    @BindView(R.id.root_sv)
    ScrollView rootSv;
    @BindView(R.id.mtfour_account_ll)
    LinearLayout mtfourAccountLl;
    @BindView(R.id.trade_account_ll)
    LinearLayout tradeAccountLl;
    @BindView(R.id.trade_account_price_tv)
    TextView tradeAccountPriceTv;
    @BindView(R.id.mtfour_account_tv)
    TextView mtfourAccountTv;
    @BindView(R.id.server_tv)
    TextView serverTv;
    @BindView(R.id.menu_lv)
    ListViewInScroll menuLv;
    @BindView(R.id.head_cv)
    CircleImageView headCv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.message_rl)
    RelativeLayout messageRl;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.total_tv)
    TextView totalTv;

    /**
     * Adapter for the menu list; initViews fills it, and the item click listener reads rows back
     * from it by position.
     */
    MineMenuAdapter mineMenuAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mtfour_main);
        ButterKnife.bind(this);
        initViews();

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, including returning from the login or account screens, so the
        // login check and the info fetch repeat each time.
        if (!UserInfoManger.isMT4Login()){
            if (UserInfoManger.getMt4AccountList() != null && !UserInfoManger.getMt4AccountList().isEmpty()){
                startActivity(new Intent(this,ChangeAccountActivity.class));
            }else {
                startActivity(new Intent(this,MTFourLoginActivity.class));
            }
        }else {
            getMTInfo();
        }

        // The header is redrawn from stored user data on every start; with no head URL the default
        // avatar is set, so an earlier image is not left behind.
        String url = UserInfoManger.getHeadUrl();
        if (!TextUtils.isEmpty(url)){
            Glide.with(MTMainActivity.this).load(Tools.getImageUrl(url)).into(headCv);
        }else {
            headCv.setImageResource(R.drawable.ic_default_head);
        }
        nameTv.setText(UserInfoManger.getName());
        // serverTv is filled with the user's email.
        serverTv.setText(UserInfoManger.getEmail());
    }

    private void initViews() {
        setBarTitle("");

        mineMenuAdapter = new MineMenuAdapter(this);
        menuLv.setAdapter(mineMenuAdapter);
        menuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleMenu(mineMenuAdapter.getItem(position));
            }
        });
        // These names are also the case labels in handleMenu, so renaming a row here without
        // changing the matching case leaves the row doing nothing.
        List<MineMenuBean> dataList = new ArrayList<>();
        dataList.add(new MineMenuBean("充值提现", R.drawable.ic_recharge_withdraw));
        dataList.add(new MineMenuBean("资金记录", R.drawable.ic_personal_info));
        dataList.add(new MineMenuBean("收益记录", R.drawable.ic_invite_friend));
        dataList.add(new MineMenuBean("一键开户", R.drawable.ic_account_safe));
        dataList.add(new MineMenuBean("基金账户", R.drawable.ic_invite_friend));
        dataList.add(new MineMenuBean("转账", R.drawable.ic_account_safe));
        mineMenuAdapter.updateData(dataList, true);
        // Scrolls to the top after filling the list, so the screen opens at the header.
        rootSv.smoothScrollTo(0, 0);
    }

    private void handleMenu(MineMenuBean mineMenuBean) {
        if (mineMenuBean != null) {
            // Dispatches on the row's display name. A null row or a name with no case does
            // nothing.
            switch (mineMenuBean.getName()) {
                case "充值提现":
                    startActivity(new Intent(this, MTRechargeWithdrawActivity.class));
                    break;
                case "资金记录":
                    startActivity(new Intent(this,CapitalRecordActivity.class));
                    break;
                case "收益记录":
                    startActivity(new Intent(this,GainRecordActivity.class));
                    break;
                case "一键开户":
                    oneKeyOpen();
                    break;
                case "基金账户":
                    startActivity(new Intent(this, FundAccountActivity.class));
                    break;
                case "转账":
                    startActivity(new Intent(this, TransferAccountActivity.class));
                    break;
            }
        }
    }

    /**
     * 一键开户
     */
    private void oneKeyOpen() {
        // Sends the MT4 and auth keys. On OK or any other code the server message is shown. On
        // MT4_KEY_FAILED the stored MT4 auth is cleared and the screen closes.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {

            @Override
            public void onComplete(BaseBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        tip(bean.getMsg());
                    } else if (Constant.MT4_KEY_FAILED.equals(bean.getR())){
                        // Clears the MT4 auth, so isMT4Login() in onStart will report logged out
                        // the next time this screen starts.
                        UserInfoManger.clearMt4Auth();
                        finish();
                    }else {
                        tip(bean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                showLoadingDialog();
                return UserInfoManger.getMT4AndAuthKeyList();
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.mt4.newacc.php";
            }
        });
    }

    private void refreshAccountUi() {
        // Reads the info that getMTInfo stored. When none is stored, the views keep their current
        // text.
        MT4InfoBean.DataBean mtDataBean = UserInfoManger.getCurrentMt4AccountInfo();
        if (mtDataBean != null) {
            // The MT4 balance and the total balance are both formatted with the "USD" unit. The
            // account id is set only when the nested info is present.
            tradeAccountPriceTv.setText(Tools.formatPriceUnit("USD", mtDataBean.getMt4_balance()));
            totalTv.setText(Tools.formatPriceUnit("USD", mtDataBean.getBalance()));

            MT4InfoBean.DataBean.InfoBean in = mtDataBean.getInfo();
            if (in != null){
                mtfourAccountTv.setText(in.getMt4id());
            }
        }
    }

    private void getMTInfo(){
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<MT4InfoBean>() {

            @Override
            public void onComplete(MT4InfoBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                // A failed request or non-OK result is dropped silently once the dialog is
                // cancelled, and the previously shown values remain.
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus
                        && Constant.RESULT_OK.equals(bean.getR())) {
                    // Stored before refreshAccountUi runs, because that method reads the account
                    // info back from UserInfoManger and not from this bean.
                    UserInfoManger.setCurrentMt4AccountInfo(bean.getData());
                    refreshAccountUi();
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                showLoadingDialog();
                return UserInfoManger.getMT4AndAuthKeyList();
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.mt4.info.php";
            }
        });
    }

    @OnClick({R.id.head_rl, R.id.mtfour_account_ll, R.id.message_rl, R.id.trade_account_ll})
    public void onViewClicked(View view) {
        // The header row opens account settings, the MT4 account row opens the account switcher
        // and the message row opens the message list.
        switch (view.getId()) {
            case R.id.head_rl:
                startActivity(new Intent(this, MTAccountSettingActivity.class));
                break;
            case R.id.mtfour_account_ll:
                startActivity(new Intent(this, ChangeAccountActivity.class));
                break;
            case R.id.message_rl:
                startActivity(new Intent(this,MTMessgaeListActivity.class));
        }
    }
}
