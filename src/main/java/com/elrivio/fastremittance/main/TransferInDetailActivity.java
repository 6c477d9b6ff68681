/*
 * Collects payment for a transfer-in whose amount comes from the launching intent. It posts the
 * transfer to the remittance API and reacts to its result code. On a plain success it refreshes
 * user info and closes. When the server asks for WeChat payment, it builds a signed XML request to
 * the payment gateway, pulls the app payment parameters out of the reply and hands them to the
 * WeChat SDK. The order number from that step is kept so that each later onStart can re-query the
 * order's state.
 */
package com.elrivio.fastremittance.main;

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
import com.elrivio.fastremittance.login.bean.UserBean;
import com.elrivio.fastremittance.main.bean.TransferInBean;
import com.elrivio.fastremittance.mine.bean.GetSecretBean;
import com.elrivio.fastremittance.mine.bean.PayInfoBean;
import com.elrivio.fastremittance.mine.bean.XmlCommitBean;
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

public class TransferInDetailActivity extends BaseActivity {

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
     * Filled from the intent extra in getIntentData and null if the extra is absent; transfer()
     * reads its scope and money without a null check.
     */
    TransferInBean transferInBean;
    /**
     * Created and registered in initViews; payGateway uses it to launch the payment.
     */
    private IWXAPI api;

    /**
     * Its "xml" alias is set in initViews, so payGateway serializes XmlCommitBean under an <xml>
     * root.
     */
    XStream xstream = new XStream(new DomDriver());

    /**
     * Null until a gateway reply arrives in payGateway, so the first onStart queries with no order
     * number.
     */
    private String orderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initViews touches them. getIntentData runs after initViews,
        // so its bar title replaces the one initViews set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_in_detail);
        ButterKnife.bind(this);
        initViews();
        getIntentData();
    }

    private void getIntentData() {
        setBarTitle("转入");
        Intent intent = getIntent();
        if (intent != null) {
            // The amount label is filled only when the "TRANSFER_DATA" extra parses; otherwise it
            // keeps its layout text.
            transferInBean = intent.getParcelableExtra("TRANSFER_DATA");
            if (transferInBean != null) {
                amountTv.setText(transferInBean.getMoney());
            }
        }
    }

    /**
     * Fire-and-forget order status query: onComplete ignores both the body and the status.
     */
    public void queryOrder(final String orderSn) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<String>() {
            @Override
            public void onComplete(String bean, NetUtils.NetRequestStatus netRequestStatus) {

            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> list = null;
                // The body stays null unless the user is logged in and an order number exists.
                if (UserInfoManger.isLogin() && !TextUtils.isEmpty(orderSn)) {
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
        // Runs each time the activity becomes visible again, for example when the user returns
        // after the payment app takes over, so a pending order gets re-queried.
        super.onStart();
        queryOrder(orderSn);
    }

    /**
     * Second stage of a transfer, used when the server answered "5". It posts a signed XML order
     * to the gateway and forwards the returned app payment fields to the SDK.
     */
    public void payGateway(final GetSecretBean data) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<String>() {
            @Override
            public void onComplete(String bean, NetUtils.NetRequestStatus netRequestStatus) {
                TransferInDetailActivity.this.cancelLoadingDialog();
                // The order number is stored before the status check, so onStart queries it even
                // if the gateway call failed.
                TransferInDetailActivity.this.orderSn = data.getOrder_sn();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (!TextUtils.isEmpty(bean)) {
                        // the payment parameters are JSON wrapped in the pay_info CDATA section
                        String startStr = "<pay_info><![CDATA[";
                        String endStr = "]]></pay_info>";
                        int startIndex = bean.indexOf(startStr);
                        int endIndex = bean.indexOf(endStr);
                        // With a reply like <pay_info><![CDATA[{"appid":...}]]></pay_info>, both
                        // markers are found and the JSON between them is taken. If the start
                        // marker is missing, or the first end marker sits before the content
                        // begins, the reply is dropped silently.
                        if (startIndex < 0 || endIndex < startIndex + startStr.length()) {
                            return;
                        }
                        String payInfo = bean.substring(startIndex + startStr.length(), endIndex);
                        PayInfoBean payInfoBean = GsonUtil.fromJsonStringToObejct(payInfo, PayInfoBean.class);
                        if (payInfoBean != null) {
                            PayReq request = new PayReq();
                            request.appId = payInfoBean.getAppid();
                            request.partnerId = payInfoBean.getPartnerid();
                            request.prepayId = payInfoBean.getPrepayid();
                            request.packageValue = payInfoBean.getPackageValue();
                            request.nonceStr = payInfoBean.getNoncestr();
                            request.timeStamp = payInfoBean.getTimestamp();
                            request.sign = payInfoBean.getSign();
                            // Only starts the payment in the other app; the outcome is not
                            // reported here and is checked by the onStart query.
                            api.sendReq(request);
                        }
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
                String xml = null;
                // The loading dialog is shown only when these checks pass. Otherwise the body is
                // null and nothing is sent.
                if (UserInfoManger.isLogin() && data.getData() != null && Tools.isDouble(data.getHKD_money())) {
                    GetSecretBean.Data detail = data.getData();
                    showLoadingDialog();

                    XmlCommitBean bean = new XmlCommitBean();
                    // The order number from the transfer reply becomes the gateway's out_trade_no,
                    // tying the two requests together.
                    bean.setService("pay.weixin.raw.app");
                    bean.setMch_id("YOUR_MCH_ID");
                    bean.setNonce_str(Tools.generateSixteenString());
                    bean.setNotify_url(detail.getNotify_url());
                    bean.setOut_trade_no(data.getOrder_sn());
                    // Rounded to whole fen, so 0.29 HKD gives 29 fen, not the 28 a bare cast of
                    // 28.999... would give.
                    bean.setTotal_fee(String.valueOf((int) Math.round(Double.valueOf(data.getHKD_money()) * 100)));//微信支付是分为单位
                    // The signature must be computed after every field is set, since it covers
                    // them.
                    bean.createSign();
                    // XStream escapes underscores in field names as "__"
                    xml = xstream.toXML(bean).replace("__", "_");
                }
                return xml;
            }

            @Override
            public String createUrl() {
                return "https://pay.wepayez.com/pay/gateway";
            }
        });
    }

    private void getUserInfo() {
        // Refreshes the cached user profile after a successful transfer and calls refresh() once
        // it is stored.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<UserBean>() {
            @Override
            public void onComplete(UserBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus && Constant.RESULT_OK.equals(bean.getR())) {
                    UserInfoManger.setUserInfo(bean);
                    refresh();
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> list = null;
                // Sends a null body when no auth key is stored.
                if (!TextUtils.isEmpty(UserInfoManger.getAuthKey())) {
                    list = UserInfoManger.getAuthKeyList();
                }
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.user.info.php";
            }
        });
    }

    private void transfer() {
        // Starts a transfer. Result "r" equal to RESULT_OK means done; "5" means the amount must
        // be paid through the gateway; any other value shows the server's message.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<GetSecretBean>() {
            @Override
            public void onComplete(GetSecretBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                TransferInDetailActivity.this.cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {//转入成功
                        queryOrder(bean.getOrder_sn());
                        getUserInfo();
                        tip("转入成功!");
                        // finish() follows the two requests without waiting for them, so their
                        // callbacks may arrive after the activity closes.
                        finish();
                    } else if (TextUtils.equals(bean.getR(), "5")) {//需要调用微信支付
                        payGateway(bean);
                    } else {//失败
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
                // The dialog opens as the request is built and is cancelled first in onComplete on
                // every path.
                showLoadingDialog();
                List<KeyValuePair> list = UserInfoManger.getAuthKeyList();
                // scope and money are forwarded exactly as received in the intent extra.
                list.add(new BasicKeyValuePair("scope", transferInBean.getScope()));
                list.add(new BasicKeyValuePair("money", transferInBean.getMoney()));
                list.add(new BasicKeyValuePair("source_type", "1"));
                // "1" asks the server to draw on the account balance, matching the checkbox that
                // also shows hintTv.
                list.add(new BasicKeyValuePair("isbalance", balanceCb.isChecked() ? "1" : "0"));
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.mt4.fundacc.php";
            }
        });
    }

    private void getRate() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<ExchangeRateBean>() {
            @Override
            public void onComplete(ExchangeRateBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus && Constant.RESULT_OK.equals(bean.getR())) {
                    // The label shows the CNY_USD value from the reply and stays unchanged when
                    // the request fails or r is not OK.
                    rateTv.setText(Tools.concatAll("1CNY=", bean.getCNY_USD(), "USD"));
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.GET;
            }

            @Override
            public Object submitNetParams() {
                // A GET with no parameters, so an empty string is passed as the body.
                return "";
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.trad.rate.php";
            }
        });
    }

    private void initViews() {
        // Must be set before any serialization in payGateway, or the root element would be the
        // class name rather than <xml>.
        xstream.alias("xml", XmlCommitBean.class);
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID);
        api.registerApp(Constant.APP_ID);
        setBarTitle("付款");
        balanceCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The hint is shown only while balance payment is selected.
                hintTv.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // Balances are read once from the cached user info when the screen is created.
        balanceInfoTv.setText(Tools.concatAll("余额支付(USD:", UserInfoManger.getUSDMoney(), "+CNY:", UserInfoManger.getCNYMoney(), ")"));
        getRate();
    }

    @OnClick({R.id.confirm_payment_bt})
    public void onViewClicked() {
        transfer();
    }
}
