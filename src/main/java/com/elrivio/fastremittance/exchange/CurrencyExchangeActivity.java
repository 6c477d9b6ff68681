/*
 * Shows the user's USD and CNY balances and the two exchange rates, and links to the exchange and
 * withdrawal screens. Each time the screen starts, getUserInfo posts the stored auth key list. A
 * successful reply is saved through UserInfoManger and triggers refresh, which draws both balances
 * from that saved state and then calls getRate to fetch and display the rates. The withdrawal row
 * opens its screen only when a bank card is bound; otherwise a two-button dialog offers the bank
 * list.
 */
package com.elrivio.fastremittance.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.exchange.bean.ExchangeRateBean;
import com.elrivio.fastremittance.login.bean.UserBean;
import com.elrivio.fastremittance.mine.BankListActivity;
import com.elrivio.fastremittance.mine.RechargeWithdrawActivity;
import com.elrivio.fastremittance.utils.DialogConfigBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

/**
 * 货币兑换页面
 */
public class CurrencyExchangeActivity extends BaseActivity {

    /**
     * Rate texts, set directly from the rate reply strings in getRate.
     */
    @BindView(R.id.dollar_convert_cny_tv)
    TextView dollarConvertCnyTv;
    @BindView(R.id.cny_convert_dollar_tv)
    TextView cnyConvertDollarTv;
    /**
     * The two tappable rows; ButterKnife routes their clicks to onViewClicked.
     */
    @BindView(R.id.currency_exchange_rl)
    LinearLayout currencyExchangeRl;
    @BindView(R.id.balance_withdraw_rl)
    LinearLayout balanceWithdrawRl;
    /**
     * Balance texts, filled by refresh from the values held in UserInfoManger.
     */
    @BindView(R.id.dollar_balance_tv)
    TextView dollarBalanceTv;
    @BindView(R.id.cny_balance_tv)
    TextView cnyBalanceTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_exchange);
        // Binding fills the view fields that initViews and every later network callback write to,
        // so it must come before them.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Refetches the user on every start, so balances show current values when returning from other
     * screens, such as after a finished exchange.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getUserInfo();
    }

    /**
     * Reached from getUserInfo's success path after the new user data is saved. It reads balances
     * from UserInfoManger and then chains the rate request, so rates refresh together with
     * balances.
     */
    @Override
    public void refresh() {
        super.refresh();
        dollarBalanceTv.setText(Tools.formatPriceUnit("USD", UserInfoManger.getUSDMoney()));
        cnyBalanceTv.setText(Tools.formatPriceUnit("CNY", UserInfoManger.getCNYMoney()));
        getRate();
    }

    private void getUserInfo() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<UserBean>() {
            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public String createUrl() {
                return "https://app.remitservice.example/api/api.user.info.php";
            }

            @Override
            public Object submitNetParams() {
                // Sends no request when no auth key is stored.
                return TextUtils.isEmpty(UserInfoManger.getAuthKey()) ? null : UserInfoManger.getAuthKeyList();
            }

            @Override
            public void onComplete(UserBean userBean, NetUtils.NetRequestStatus status) {
                // Any failure, whether network or a non-OK result code, is silent: balances and
                // rates keep their previous text.
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(userBean.getR())) {
                        UserInfoManger.setUserInfo(userBean);
                        // refresh runs only after setUserInfo, so it reads the new balances.
                        CurrencyExchangeActivity.this.refresh();
                    }
                }
            }
        });
    }

    private void initViews() {
        setBarTitle("货币兑换");
    }

    @OnClick({R.id.currency_exchange_rl, R.id.balance_withdraw_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.currency_exchange_rl:
                startActivity(new Intent(this, CurrencyExchangeDetailActivity.class));
                break;
            case R.id.balance_withdraw_rl:
                // Withdrawal needs a bound bank card, and this is checked again on every tap.
                if (UserInfoManger.isBindBank())
                    startActivity(new Intent(this, RechargeWithdrawActivity.class));
                else {
                    DialogConfigBean configBean = DialogConfigBean.getDefaultDoubleConfig();
                    configBean.setTitle("温馨提示");
                    configBean.setContentText("请前往绑定银行卡");
                    configBean.setLeftText("取消");
                    configBean.setRightText("前往");
                    // The right button opens the bank list and then closes the dialog.
                    configBean.setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(CurrencyExchangeActivity.this, BankListActivity.class));
                            dismissChooseDialog();
                        }
                    });
                    showOperationDialog(configBean);
                }
                break;
        }
    }

    /**
     * 获取汇率
     */
    private void getRate() {
        // Submits an empty string as its parameters, unlike getUserInfo, which sends the auth key
        // list.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<ExchangeRateBean>() {

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.GET;
            }

            @Override
            public String createUrl() {
                return "https://app.remitservice.example/api/api.trad.rate.php";
            }

            @Override
            public Object submitNetParams() {
                return "";
            }

            @Override
            public void onComplete(ExchangeRateBean exchangeRateBean, NetUtils.NetRequestStatus status) {
                // On failure the server message or the status note is shown as a tip; the loading
                // dialog is cancelled in every branch.
                if (NetUtils.NetRequestStatus.SUCCESS == status)
                    if (Constant.RESULT_OK.equals(exchangeRateBean.getR())) {
                        dollarConvertCnyTv.setText(exchangeRateBean.getUSD_CNY());
                        cnyConvertDollarTv.setText(exchangeRateBean.getCNY_USD());
                    } else
                        tip(exchangeRateBean.getMsg());
                else
                    tip(status.getNote());
                cancelLoadingDialog();
            }
        });
    }
}
