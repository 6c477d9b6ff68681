/*
 * Screen that switches between topping up and withdrawing a balance, previews the fee and net
 * amount as the user types, and sends either request to the backend. Exchange rates and fee
 * percentages are fetched on creation and cached in UserInfoManger, which the unit checkboxes and
 * refreshActualAccount read. A top-up takes two requests: doGetSecret gets an order from the
 * backend, then payGateway posts a signed XML order to the payment gateway and passes the returned
 * pay_info to the IWXAPI SDK. onStart queries that order when the user comes back, and a
 * withdrawal is a single POST that opens WithdrawSuccessActivity on success.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.exchange.bean.ExchangeRateBean;
import com.elrivio.fastremittance.mine.bean.GetSecretBean;
import com.elrivio.fastremittance.mine.bean.PayInfoBean;
import com.elrivio.fastremittance.mine.bean.XmlCommitBean;
import com.elrivio.fastremittance.pay.bean.PayResultBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.GsonUtil;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.List;
import java.util.Random;

public class RechargeWithdrawActivity extends BaseActivity {
    @BindView(R.id.recharge_title_tv)
    TextView rechargeTitleTv;
    @BindView(R.id.recharge_rl)
    RelativeLayout rechargeRl;
    @BindView(R.id.withdraw_title_tv)
    TextView withdrawTitleTv;
    @BindView(R.id.withdraw_rl)
    RelativeLayout withdrawRl;
    @BindView(R.id.withdraw_amount_hint)
    TextView withdrawAmountHintTv;
    @BindView(R.id.exchange_rate_tv)
    TextView exchangeRateTv;
    @BindView(R.id.withdraw_amount_et)
    EditText withdrawAmountEt;
    @BindView(R.id.money_unit_ll)
    LinearLayout moneyUnitLl;
    @BindView(R.id.china_only_rl)
    RelativeLayout chinaOnlyRl;
    @BindView(R.id.doller_fl)
    FrameLayout dollerFl;
    @BindView(R.id.balance_rl)
    RelativeLayout balanceRl;
    @BindView(R.id.actual_account_rl)
    RelativeLayout actualAccountRl;
    @BindView(R.id.actual_account_tv)
    TextView actualAccountTv;
    @BindView(R.id.pay_mode_rl)
    RelativeLayout payModeRl;
    @BindView(R.id.confirm_withdraw_bt)
    Button confirmWithdrawBt;
    @BindView(R.id.american_unit_cb)
    CheckBox americanUnitCb;
    @BindView(R.id.china_unit_cb)
    CheckBox chinaUnitCb;
    @BindView(R.id.american_unit_tv)
    TextView americanUnitTv;
    @BindView(R.id.china_unit_tv)
    TextView chinaUnitTv;
    @BindView(R.id.card_rl)
    RelativeLayout cardRl;
    @BindView(R.id.china_unit_rl)
    RelativeLayout chinaUnitRl;
    @BindView(R.id.american_unit_rl)
    RelativeLayout americanUnitRl;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.poundage_tv)
    TextView poundageTv;

    /**
     * Mode flag read by the confirm button: true after the withdraw tab is chosen, false after the
     * recharge tab. It starts false, matching the recharge tab that initViews selects.
     */
    private boolean isWithdraw = false;
    /**
     * Serializes XmlCommitBean for the gateway; initViews registers the root alias, so it must run
     * before payGateway builds a body.
     */
    XStream xstream = new XStream(new DomDriver());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_withdraw);
        ButterKnife.bind(this);
        initViews();
    }

    ExchangeRateBean exchangeRateBean;

    /**
     * Called once from onCreate after ButterKnife.bind, because performClick and every listener
     * here touch the bound views.
     */
    private void initViews() {
        // Makes the serialized root element <xml> instead of the class's full name.
        xstream.alias("xml", XmlCommitBean.class);
        // Runs asynchronously, so cached rates stay in use until its onComplete overwrites them
        // and refreshes the display.
        getRate();
        setBarTitle("充值提现");
        Tools.editeDot(withdrawAmountEt);
        // Runs the recharge branch of onViewClicked. That branch sets the CNY checkbox before the
        // listeners below exist, so no listener fires for it; the explicit refreshActualAccount at
        // the end covers that.
        rechargeRl.performClick();
        withdrawAmountEt.setSelection(withdrawAmountEt.getText().toString().length());
        // Recomputes the fee and net amount after every edit, including clearing the field, which
        // falls back to the zero display.
        withdrawAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshActualAccount();
            }
        });

        // Checking or unchecking either box fires its listener. Only the box that becomes checked
        // updates the balance, hint and rate text, but both recompute the fee. For example,
        // tapping the USD row fires the USD listener (update plus refresh) and then the CNY
        // listener (refresh only).
        americanUnitCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (americanUnitCb.isChecked()) {
                    balanceTv.setText(Tools.formatPriceUnit("USD", UserInfoManger.getUSDMoney()));
                    withdrawAmountEt.setHint("请输入金额($美元)");
                    exchangeRateTv.setText(UserInfoManger.getUSD_CNY());
                }
                refreshActualAccount();
            }
        });
        chinaUnitCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chinaUnitCb.isChecked()) {
                    balanceTv.setText(Tools.formatPriceUnit("CNY", UserInfoManger.getCNYMoney()));
                    withdrawAmountEt.setHint("请输入金额(¥人民币)");
                    exchangeRateTv.setText(UserInfoManger.getCNY_USD());
                }
                refreshActualAccount();
            }
        });
        withdrawAmountEt.setSelection(withdrawAmountEt.length());
        // Creates the payment SDK handle that payGateway later uses in api.sendReq; it must exist
        // before any top-up completes.
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID);
        api.registerApp(Constant.APP_ID);
        refreshActualAccount();
    }

    /**
     * GET with no parameters. Only a SUCCESS status with RESULT_OK stores rates and both poundage
     * percentages; otherwise the old cached values stay and no message is shown.
     */
    private void getRate() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<ExchangeRateBean>() {

            @Override
            public String createUrl() {
                return "https://app.service-host.example/api/api.trad.rate.php";
            }

            @Override
            public void onComplete(ExchangeRateBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        UserInfoManger.setCNY_USD(bean.getCNY_USD());
                        UserInfoManger.setCNYPoundage(bean.getCny_poundage());
                        UserInfoManger.setUSDPoundage(bean.getUsd_poundage());
                        UserInfoManger.setBigLimit(bean.getBigLimit());
                        UserInfoManger.setUSD_CNY(bean.getUSD_CNY());
                        // Shows the rate for the unit checked when the reply arrives, so a unit
                        // switch made before the reply is respected.
                        if (americanUnitCb.isChecked()) {
                            exchangeRateTv.setText(bean.getUSD_CNY());
                        } else {
                            exchangeRateTv.setText(bean.getCNY_USD());
                        }
                        refreshActualAccount();
                    }
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.GET;
            }

            @Override
            public Object submitNetParams() {
                return "";
            }
        });

    }

    /**
     * One handler for the two mode tabs, the card row, the two currency rows and the confirm
     * button, dispatched by view id.
     */
    @OnClick({R.id.recharge_rl, R.id.withdraw_rl, R.id.card_rl, R.id.american_unit_rl, R.id.china_unit_rl, R.id.confirm_withdraw_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Recharge accepts CNY only: the currency chooser and net-amount row are hidden and
            // CNY is forced on.
            case R.id.recharge_rl:
                moneyUnitLl.setVisibility(View.GONE);
                chinaOnlyRl.setVisibility(View.VISIBLE);
                chinaUnitCb.setChecked(true);
                americanUnitCb.setChecked(false);
                dollerFl.setVisibility(View.GONE);
                balanceRl.setVisibility(View.GONE);
                payModeRl.setVisibility(View.VISIBLE);
                confirmWithdrawBt.setText("确认充值");
                withdrawAmountHintTv.setText("充值金额");
                withdrawAmountEt.setHint("请输入金额(¥人民币)");
                actualAccountRl.setVisibility(View.GONE);
                isWithdraw = false;
                rechargeTitleTv.setTextColor(getResources().getColor(R.color.black_text));
                withdrawTitleTv.setTextColor(getResources().getColor(R.color.gray_hint));
                break;
            // Withdraw defaults to USD. The setChecked calls fire the listeners, which already
            // update the labels and fee, so the if/else below repeats that work and always takes
            // the USD branch.
            case R.id.withdraw_rl:
                moneyUnitLl.setVisibility(View.VISIBLE);
                chinaOnlyRl.setVisibility(View.GONE);
                dollerFl.setVisibility(View.VISIBLE);
                actualAccountRl.setVisibility(View.VISIBLE);

                rechargeTitleTv.setTextColor(getResources().getColor(R.color.gray_hint));
                withdrawTitleTv.setTextColor(getResources().getColor(R.color.black_text));
                withdrawAmountHintTv.setText("提现金额");
                balanceRl.setVisibility(View.VISIBLE);
                americanUnitCb.setChecked(true);
                chinaUnitCb.setChecked(false);
                if (americanUnitCb.isChecked()) {
                    balanceTv.setText(Tools.formatPriceUnit("USD", UserInfoManger.getUSDMoney()));
                    withdrawAmountEt.setHint("请输入金额($美元)");
                    exchangeRateTv.setText(UserInfoManger.getUSD_CNY());
                } else {
                    balanceTv.setText(Tools.formatPriceUnit("CNY", UserInfoManger.getCNYMoney()));
                    withdrawAmountEt.setHint("请输入金额(¥人民币)");
                    exchangeRateTv.setText(UserInfoManger.getCNY_USD());
                }
                payModeRl.setVisibility(View.GONE);
                confirmWithdrawBt.setText("确认提现");
                isWithdraw = true;
                refreshActualAccount();
                break;
            case R.id.card_rl:
                if (!TextUtils.isEmpty(UserInfoManger.getBankCode())) {
                    startActivity(new Intent(this, BankListActivity.class));
                } else {
                    startActivity(new Intent(this, BankListActivity.class));
                }
                break;
            // Setting both boxes keeps exactly one currency checked, and refreshActualAccount
            // relies on that.
            case R.id.american_unit_rl:
                americanUnitCb.setChecked(true);
                chinaUnitCb.setChecked(false);
                break;
            case R.id.china_unit_rl:
                americanUnitCb.setChecked(false);
                chinaUnitCb.setChecked(true);
                break;
            // In recharge mode the amount is not checked here; doGetSecret sends whatever text the
            // field holds.
            case R.id.confirm_withdraw_bt:
                if (isWithdraw) {
                    withdraw();
                } else {
                    doGetSecret();
                }
                break;
        }
    }

    /**
     * Derives the fee and net amount from the typed amount and the cached percentage for the
     * checked currency. It reads the checkbox directly, so it is correct only after the currency
     * boxes have been set.
     */
    private void refreshActualAccount() {
        // Empty or non-numeric input shows zero amounts but still shows the percentage, then
        // returns before any arithmetic.
        if (TextUtils.isEmpty(withdrawAmountEt.getText()) || !Tools.isDouble(withdrawAmountEt.getText().toString())) {
            if (americanUnitCb.isChecked()) {
                actualAccountTv.setText("$" + "0.00");
                poundageTv.setText("手续费:USD$0.00(" + UserInfoManger.getUSDPoundage() + "%)");
            } else {
                actualAccountTv.setText("¥" + "0.00");
                poundageTv.setText("手续费:CNY¥0.00(" + UserInfoManger.getCNYPoundage()+"%)");
            }
            return;
        }
        String poundage;
        String actual;
        // The stored poundage is a percent, so it is first scaled by 0.01 and then multiplied into
        // the amount. For example, an amount of 100 at 1.5 percent gives 100 × 0.015 = 1.5 fee.
        if (americanUnitCb.isChecked()) {
            poundage = Tools.multipleNumber(withdrawAmountEt.getText().toString(), Tools.multipleNumber(UserInfoManger.getUSDPoundage(), "0.01", 4), 4);
        } else {
            poundage = Tools.multipleNumber(withdrawAmountEt.getText().toString(), Tools.multipleNumber(UserInfoManger.getCNYPoundage(), "0.01", 4), 4);
        }

        // Net amount = typed amount − fee; in the example above, 100 − 1.5 = 98.5. A precision
        // argument of 4 is passed to both arithmetic calls.
        actual = Tools.minusNumber(withdrawAmountEt.getText().toString(), poundage, 4);
        if (americanUnitCb.isChecked()) {
            actualAccountTv.setText("$" + actual);
            poundageTv.setText("手续费:USD$" + poundage + "(" + UserInfoManger.getUSDPoundage()+"%)");
        } else {
            actualAccountTv.setText("¥" + actual);
            poundageTv.setText("手续费:CNY¥" + poundage + "(" + UserInfoManger.getCNYPoundage()+"%)");
        }
    }


    private IWXAPI api;
    /**
     * Order number of the latest gateway call, set in payGateway's onComplete and read by onStart.
     */
    private String orderSn;

    /**
     * POSTs the auth parameters plus order_sn when logged in. Its reply is currently not acted on.
     */
    public void queryOrder(final String sn) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<String>() {

            @Override
            public String createUrl() {
                return "https://app.service-host.example/api/api.trad.query.php";
            }

            @Override
            public void onComplete(String bean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {

                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                if (UserInfoManger.isLogin()) {
                    List<KeyValuePair> param = UserInfoManger.getAuthKeyList();
                    param.add(new BasicKeyValuePair("order_sn", sn));
                    return param;
                }
                return null;
            }
        });
    }

    /**
     * True only after a payment request was handed to the SDK. onStart then queries the order each
     * time the activity restarts, until the next payGateway reply resets it.
     */
    private boolean isPayRequest = false;

    @Override
    protected void onStart() {
        super.onStart();
        // The payment SDK opens another app, so returning to this screen goes through onStart;
        // that is the point where the order is queried.
        if (isPayRequest) {
            queryOrder(orderSn);
        }
    }

    /**
     * Second step of a top-up, taking the order returned by doGetSecret. It builds a signed XML
     * body, POSTs it to the gateway, and turns the pay_info JSON in the reply into a PayReq.
     */
    public void payGateway(final GetSecretBean data) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<String>() {

            @Override
            public String createUrl() {
                return "https://pay.wepayez.com/pay/gateway";
            }

            @Override
            public void onComplete(String bean, NetUtils.NetRequestStatus netRequestStatus) {
                // Cleared first, so a failed or unparseable reply leaves onStart with nothing to
                // query.
                isPayRequest = false;
                orderSn = data.getOrder_sn();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (!TextUtils.isEmpty(bean)) {
                        // The gateway reply is XML with pay_info held in a CDATA block, e.g.
                        // <pay_info><![CDATA[{json}]]></pay_info>; the JSON between the markers is
                        // cut out by index.
                        String head = "<pay_info><![CDATA[";
                        String tail = "]]></pay_info>";
                        int headIndex = bean.indexOf(head);
                        // The tail must start at or after the end of the head, otherwise the
                        // substring bounds would be invalid.
                        int tailIndex = bean.indexOf(tail);
                        // 响应中没有pay_info时不解析
                        if (headIndex >= 0 && tailIndex >= headIndex + head.length()) {
                            bean = bean.substring(headIndex + head.length(), tailIndex);
                            PayInfoBean payInfoBean = GsonUtil.fromJsonStringToObejct(bean, PayInfoBean.class);
                            if (payInfoBean != null) {
                                isPayRequest = true;
                                PayReq request = new PayReq();
                                request.appId = payInfoBean.getAppid();
                                request.partnerId = payInfoBean.getPartnerid();
                                request.prepayId = payInfoBean.getPrepayid();
                                request.packageValue = payInfoBean.getPackageValue();
                                request.nonceStr = payInfoBean.getNoncestr();
                                request.timeStamp = payInfoBean.getTimestamp();
                                request.sign = payInfoBean.getSign();
                                // Set just before sending, so only a request actually passed to
                                // the SDK triggers the later order query.
                                api.sendReq(request);
                            }
                        }
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // Runs on every path, matching the showLoadingDialog in submitNetParams.
                cancelLoadingDialog();
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // The order's amount must parse as a number before it is converted to cents below;
                // otherwise no body is built and no loading dialog is shown.
                if (UserInfoManger.isLogin() && data.getData() != null && Tools.isDouble(data.getHKD_money())) {
                    GetSecretBean.Data detail = data.getData();
                    showLoadingDialog();
                    XmlCommitBean bean = new XmlCommitBean();
                    bean.setService("pay.weixin.raw.app");
                    bean.setMch_id("YOUR_MCH_ID");
                    // A new 32-character nonce for each request.
                    bean.setNonce_str(generateSixteenString());
                    bean.setNotify_url(detail.getNotify_url());
                    bean.setOut_trade_no(data.getOrder_sn());
                    // Converts to integer minor units with rounding, e.g. "12.345" → 1234.5 →
                    // Math.round → 1235.
                    String priceStr = String.valueOf((int) Math.round(Double.valueOf(data.getHKD_money()) * 100));
                    bean.setTotal_fee(priceStr);
                    // Called after every field is set, since the signature is computed from them.
                    bean.createSign();
                    // XStream escapes underscores in field names by doubling them, so this turns
                    // element names like mch__id back into mch_id.
                    return xstream.toXML(bean).replace("__", "_");
                }
                return null;
            }
        });
    }

    /**
     * Returns 32 characters, each equally likely to be a digit, an uppercase letter (65–90) or a
     * lowercase letter (97–122).
     */
    public static String generateSixteenString() {
        //32位，每位随机取数字、大写字母或小写字母
        Random r = new Random();
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (32 > i) {
            switch (r.nextInt(3) + 1) {
                case 1:
                    stringBuilder.append(r.nextInt(10));
                    break;
                case 2:
                    stringBuilder.append((char) (r.nextInt(26) + 65));
                    break;
                case 3:
                    stringBuilder.append((char) (r.nextInt(26) + 97));
                    break;
            }
            i++;
        }
        return stringBuilder.toString();
    }

    /**
     * First step of a top-up: POSTs the amount and currency, and passes a RESULT_OK reply straight
     * to payGateway. Both a failed request and a non-OK result show a tip.
     */
    public void doGetSecret() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<GetSecretBean>() {

            @Override
            public String createUrl() {
                return "https://app.service-host.example/api/api.trad.topup.php";
            }

            // Closes the dialog opened in submitNetParams before payGateway may open its own.
            @Override
            public void onComplete(GetSecretBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        payGateway(bean);
                    } else {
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
                if (UserInfoManger.isLogin()) {
                    showLoadingDialog();
                    List<KeyValuePair> param = UserInfoManger.getAuthKeyList();
                    param.add(new BasicKeyValuePair("money", withdrawAmountEt.getText().toString()));
                    // The currency follows the checkbox; in recharge mode the CNY box is forced
                    // on, so this sends "cny".
                    param.add(new BasicKeyValuePair("uptype", americanUnitCb.isChecked() ? "usd" : "cny"));
                    return param;
                }
                return null;
            }
        });
    }

    /**
     * POSTs the amount and currency. On RESULT_OK it opens WithdrawSuccessActivity with the
     * returned order_sn and closes this screen.
     */
    private void withdraw() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<PayResultBean>() {

            @Override
            public String createUrl() {
                return "https://app.service-host.example/api/api.trad.cash.php";
            }

            @Override
            public void onComplete(PayResultBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        Intent intent = new Intent(RechargeWithdrawActivity.this, WithdrawSuccessActivity.class);
                        intent.putExtra("order_sn", bean.getOrder_sn());
                        startActivity(intent);
                        finish();
                    } else {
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
                // Only an empty field is rejected here with a tip; non-numeric text is still sent.
                if (!TextUtils.isEmpty(withdrawAmountEt.getText())) {
                    showLoadingDialog();
                    List<KeyValuePair> param = UserInfoManger.getAuthKeyList();
                    param.add(new BasicKeyValuePair("money", withdrawAmountEt.getText().toString()));
                    param.add(new BasicKeyValuePair("uptype", americanUnitCb.isChecked() ? "usd" : "cny"));
                    return param;
                } else {
                    tip("   请输入提现金额");
                }
                return null;
            }
        });
    }


}
