/*
 * Lets the user pay for an order passed in the intent, by account balance, WeChat, or both.
 * Confirming calls pay(), which posts the order number, payment code and balance choice with the
 * login auth keys. A result of Constant.RESULT_OK opens PaySuccessActivity and finishes; a result
 * of "5" hands the same response to payGateway. payGateway posts a signed XML order to the payment
 * gateway, pulls the JSON inside the reply's pay_info element and sends it to WeChat as a PayReq.
 * The isPayRequest and orderSn fields carry that outcome to onStart, which queries the order when
 * the user comes back.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.exchange.bean.ExchangeRateBean;
import com.elrivio.fastremittance.mine.bean.GetSecretBean;
import com.elrivio.fastremittance.mine.bean.MessageListBean;
import com.elrivio.fastremittance.mine.bean.PayInfoBean;
import com.elrivio.fastremittance.mine.bean.XmlCommitBean;
import com.elrivio.fastremittance.pay.PaySuccessActivity;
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

public class OrderConfirmPayActivity extends BaseActivity {
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.balance_cb)
    CheckBox balanceCb;
    @BindView(R.id.rate_tv)
    TextView rateTv;
    @BindView(R.id.unit_tv)
    TextView unitTv;
    @BindView(R.id.weixin_cb)
    CheckBox weixinCb;
    @BindView(R.id.confirm_payment_bt)
    Button confirmPaymentBt;
    @BindView(R.id.balance_info_tv)
    TextView balanceInfoTv;

    /**
     * Order taken from the RECORD_DETAIL extra. It stays null when the extra is missing, and then
     * pay() builds no parameter list.
     */
    MessageListBean.DataBean.OrderBean orderBean;
    MessageListBean.DataBean.OrderBean dataBean;
    /**
     * Set from the gateway response in payGateway and read by onStart for the follow-up query.
     */
    private String orderSn;
    private IWXAPI api;

    XStream xstream = new XStream(new DomDriver());
    /**
     * True only after payGateway has handed a PayReq to WeChat; onStart uses it to decide whether
     * to query the order.
     */
    private boolean isPayRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pay);
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews, so the bound text views already exist when the amount and currency
        // are shown.
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderBean = intent.getParcelableExtra("RECORD_DETAIL");
            if (orderBean != null) {
                amountTv.setText(orderBean.getAmount());
                unitTv.setText(orderBean.getUptype());
            }
        }
    }

    /**
     * 查台结果
     *
     * @param orderSn
     */
    public void queryOrder(final String orderSn) {
        // Posts the order number together with the login auth keys. When the user is not logged
        // in, the parameter list stays null.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<String>() {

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
                List<KeyValuePair> list = null;
                if (UserInfoManger.isLogin()) {
                    list = UserInfoManger.getAuthKeyList();
                    list.add(new BasicKeyValuePair("order_sn", orderSn));
                }
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.trad.query.php";
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Returning from the WeChat app restarts this screen and triggers the query. The flag is
        // cleared only when a later payGateway call completes, so each later onStart repeats the
        // query.
        if (isPayRequest) {
            queryOrder(orderSn);
        }
    }

    public void payGateway(final GetSecretBean data) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<String>() {

            @Override
            public void onComplete(String bean, NetUtils.NetRequestStatus netRequestStatus) {
                // Reset first, so that the flag ends up true only if a PayReq is actually sent
                // below.
                isPayRequest = false;
                orderSn = data.getOrder_sn();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (!TextUtils.isEmpty(bean)) {
                        String start = "<pay_info><![CDATA[";
                        String end = "]]></pay_info>";
                        // The start marker is 19 characters long. If it is found at index 5, the
                        // JSON starts at index 24, and endIndex must be at least 24; an empty
                        // CDATA section therefore passes as an empty string.
                        int startIndex = bean.indexOf(start);
                        int endIndex = bean.indexOf(end);
                        // responses without a pay_info element carry nothing to pay with
                        if (startIndex >= 0 && endIndex >= startIndex + start.length()) {
                            String json = bean.substring(startIndex + start.length(), endIndex);
                            PayInfoBean payInfoBean = GsonUtil.fromJsonStringToObejct(json, PayInfoBean.class);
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
                                api.sendReq(request);
                            }
                        }
                    }
                    // Reached without a PayReq when the body is empty, when either marker is
                    // missing, or when the JSON yields no PayInfoBean. All of those cases show the
                    // same gateway error.
                    if (!isPayRequest) {
                        tip("支付网关异常");
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // Dismisses the dialog shown in submitNetParams on both the success and the
                // failure path.
                cancelLoadingDialog();
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                String str = null;
                // No body is built, and no loading dialog is shown, unless the user is logged in,
                // the response carries data, and HKD_money passes Tools.isDouble.
                if (UserInfoManger.isLogin() && data.getData() != null && Tools.isDouble(data.getHKD_money())) {
                    GetSecretBean.Data info = data.getData();
                    showLoadingDialog();
                    XmlCommitBean commitBean = new XmlCommitBean();
                    commitBean.setService("pay.weixin.raw.app");
                    commitBean.setMch_id("MCH_ID_PLACEHOLDER");
                    commitBean.setNonce_str(Tools.generateSixteenString());
                    commitBean.setNotify_url(info.getNotify_url());
                    commitBean.setOut_trade_no(data.getOrder_sn());
                    double fee = Double.valueOf(data.getHKD_money()) * 100.0;//金额,单位:分
                    // Rounding instead of truncating absorbs floating-point error. For "0.29",
                    // times 100 gives 28.999999999999996, which a bare int cast would turn into
                    // 28, while Math.round gives 29.
                    commitBean.setTotal_fee(String.valueOf((int) Math.round(fee)));
                    commitBean.createSign();
                    // XStream writes each underscore in a field name as a double underscore, so
                    // mch_id would appear as mch__id; the replace restores single underscores. The
                    // root element is named xml through the alias set in initViews.
                    str = xstream.toXML(commitBean).replace("__", "_");
                }
                return str;
            }

            @Override
            public String createUrl() {
                return "https://pay.wepayez.com/pay/gateway";
            }
        });
    }

    public void pay() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<GetSecretBean>() {

            @Override
            public void onComplete(GetSecretBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // The dialog is closed before branching because the success branch finishes the
                // activity and payGateway shows its own dialog.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // On RESULT_OK the order is queried and the success page opens with the order
                    // number. On "5" the same response feeds payGateway, which reads its order_sn,
                    // HKD_money and data. Any other result shows the server message.
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        queryOrder(bean.getOrder_sn());
                        Intent intent = new Intent(OrderConfirmPayActivity.this, PaySuccessActivity.class);
                        intent.putExtra("order_sn", bean.getOrder_sn());
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(bean.getR(), "5")) {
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
                List<KeyValuePair> list = null;
                if (orderBean != null) {
                    showLoadingDialog();
                    list = UserInfoManger.getAuthKeyList();
                    // Only the balance box's state is sent; the WeChat box only affects whether
                    // the button is enabled. pay_code is the order's uptype in lower case.
                    list.add(new BasicKeyValuePair("isbalance", balanceCb.isChecked() ? "1" : "0"));
                    list.add(new BasicKeyValuePair("order_sn", orderBean.getOrder_sn()));
                    list.add(new BasicKeyValuePair("pay_code", orderBean.getUptype().toLowerCase()));
                }
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.trad.payment.php";
            }
        });
    }

    /**
     * 获取汇率
     */
    private void getRate() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<ExchangeRateBean>() {

            @Override
            public void onComplete(ExchangeRateBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // RESULT_OK is compared from the constant's side, so a null result code simply
                // leaves the rate text unchanged.
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus && Constant.RESULT_OK.equals(bean.getR())) {
                    rateTv.setText(Tools.concatAll("1CNY=", bean.getCNY_USD(), "USD"));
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

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.trad.rate.php";
            }
        });
    }

    private void initViews() {
        // Must come before any toXML call so that XmlCommitBean serializes under an xml root
        // element.
        xstream.alias("xml", XmlCommitBean.class);
        // The API is created and registered here, before payGateway can call sendReq on it.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        setBarTitle("付款");
        balanceCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The hint is visible only while the balance option is checked.
                hintTv.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                refreshBt();
            }
        });
        weixinCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshBt();
            }
        });
        balanceInfoTv.setText(Tools.concatAll("余额支付(USD:", UserInfoManger.getUSDMoney(), "+CNY:", UserInfoManger.getCNYMoney(), ")"));
        getRate();
        // Sets the initial button state: with both boxes unchecked, the button starts disabled.
        refreshBt();
    }

    private void refreshBt() {
        // Either option, or both together, is enough to enable confirmation.
        confirmPaymentBt.setEnabled(balanceCb.isChecked() || weixinCb.isChecked());
    }

    @OnClick(R.id.confirm_payment_bt)
    public void onViewClicked() {
        pay();
    }
}
