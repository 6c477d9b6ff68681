/*
 * Shows the amount to move into an account, works out how far the USD balance falls short of it
 * and what that shortfall costs in CNY, and lets the user confirm by balance or by WeChat Pay.
 * getIntentData reads the TransferInBean and fills the labels, while jugeBtn keeps the confirm
 * button in step with the two checkboxes. transfer posts the order, and a result code of "5" hands
 * off to payGateway. payGateway posts an XML order to the payment gateway and passes the returned
 * pay_info to the WeChat SDK. The order number saved there is queried again in onStart together
 * with the user info, so balances reload when the screen comes back to the front.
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

import com.bumptech.glide.Glide;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.LoginActivity;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 转入账户详情
 */

public class TransferInLastActivity extends BaseActivity {

    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.pay_account_tv)
    TextView payAccountTv;
    @BindView(R.id.confirm_transfer_bt)
    Button confirmTransferBt;
    @BindView(R.id.balance_cb)
    CheckBox balanceCb;
    @BindView(R.id.weixin_cb)
    CheckBox weixinCb;
    @BindView(R.id.rmb_pay_account_tv)
    TextView rmbPayAccountTv;

    /**
     * Parcelable read from the "TRANSFER_DATA" extra; transfer reads its scope and money directly,
     * so confirming relies on it having arrived.
     */
    TransferInBean transferInBean;

    /**
     * Serialises XmlCommitBean for payGateway; initViews aliases that class to "xml", so the
     * request's root element is <xml>.
     */
    XStream xstream = new XStream(new DomDriver());
    /**
     * USD amount still to pay, the result of Tools.minusNumber on the order money and the USD
     * balance. getIntentData sets it and jugeBtn reuses it; it stays null when no TransferInBean
     * arrived.
     */
    private String chae = null;
    /**
     * WeChat API handle created and registered in initViews; payGateway sends its PayReq through
     * it.
     */
    private IWXAPI api;
    /**
     * Order number of the last gateway order, set in payGateway's callback. It is null until then
     * and is passed to queryOrder on every onStart.
     */
    private String orderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_in_last);
        ButterKnife.bind(this);
        // initViews runs first because it attaches the checkbox listeners and the WeChat handle;
        // getIntentData comes after binding because it writes into the bound views and calls
        // jugeBtn.
        initViews();
        refresh();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            transferInBean = intent.getParcelableExtra("TRANSFER_DATA");
            if (null != transferInBean) {
                accountTv.setText(Tools.formatPriceUnit("USD", transferInBean.getMoney()));
                chae = Tools.minusNumber(transferInBean.getMoney(), UserInfoManger.getUSDMoney());
                payAccountTv.setText(Tools.formatPriceUnit("USD", chae));

                // CNY needed to cover the shortfall, from Tools.multipleNumber on chae and the
                // USD_CNY rate.
                String needRmb = Tools.multipleNumber(chae, UserInfoManger.getUSD_CNY());
                // Same comparison jugeBtn uses to let the balance option confirm. When it holds,
                // the label pairs the needed CNY with chae, so needRmb "490" and chae "70" give
                // "CNY490=USD70". Otherwise it shows the whole CNY balance against its USD value
                // at the CNY_USD rate.
                if (Tools.compareENumber(UserInfoManger.getCNYMoney(), needRmb)) {
                    rmbPayAccountTv.setText("CNY" + needRmb + "=" + "USD" + chae);
                } else {
                    rmbPayAccountTv.setText("CNY" + UserInfoManger.getCNYMoney() + "=" + "USD" + Tools.multipleNumber(UserInfoManger.getCNYMoney(), UserInfoManger.getCNY_USD()));
                }
            }

            // Runs even without a bean, so the button starts in its proper state.
            jugeBtn();
        }
    }

    /**
     * Recomputes the confirm button from the checkboxes; it is called on load and from both
     * checkbox listeners. WeChat checked always enables it, and takes precedence when both are
     * checked. Balance alone enables it only when the CNY balance passes the same check used for
     * the label, and neither box checked disables it.
     */
    private void jugeBtn() {
        confirmTransferBt.setEnabled(false);
        if (!balanceCb.isChecked() && !weixinCb.isChecked()) {
            confirmTransferBt.setEnabled(false);
        } else if (weixinCb.isChecked()) {
            confirmTransferBt.setEnabled(true);
        } else if (balanceCb.isChecked()) {
            if (Tools.compareENumber(UserInfoManger.getCNYMoney(), Tools.multipleNumber(chae, UserInfoManger.getUSD_CNY()))) {
                confirmTransferBt.setEnabled(true);
            } else {
                confirmTransferBt.setEnabled(false);
            }
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // When not logged in, the default avatar is shown and LoginActivity opens on top, leaving
        // this screen in the back stack.
        if (UserInfoManger.isLogin()) {
            String url = UserInfoManger.getHeadUrl();
            if (!TextUtils.isEmpty(url)) {
                Glide.with(this).load(Tools.getImageUrl(url)).into(profileImage);
            } else {
                profileImage.setImageResource(R.drawable.ic_default_head);
            }
        } else {
            profileImage.setImageResource(R.drawable.ic_default_head);
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private void initViews() {
        String appid = "WX_APP_ID_PLACEHOLDER";
        xstream.alias("xml", XmlCommitBean.class);
        api = WXAPIFactory.createWXAPI(this, appid);
        api.registerApp(appid);
        // Any change to either checkbox re-evaluates the button through jugeBtn.
        balanceCb.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> jugeBtn());
        weixinCb.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> jugeBtn());
    }

    @OnClick(R.id.confirm_transfer_bt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_transfer_bt:
                transfer();
                break;
        }
    }

    /**
     * Reloads the profile. On a successful OK result it stores the profile in UserInfoManger and
     * calls refresh, so the avatar follows the new data.
     */
    private void getUserInfo() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<UserBean>() {

            @Override
            public void onComplete(UserBean userBean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus && Constant.RESULT_OK.equals(userBean.getR())) {
                    UserInfoManger.setUserInfo(userBean);
                    refresh();
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // Sends the auth key list only when an auth key exists; otherwise the params are
                // null.
                return !TextUtils.isEmpty(UserInfoManger.getAuthKey()) ? UserInfoManger.getAuthKeyList() : null;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.user.info.php";
            }
        });
    }

    /**
     * 查询订单
     *
     * @param orderSn 订单号
     */
    public void queryOrder(String orderSn) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<String>() {

            @Override
            public void onComplete(String s, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // Builds params only for a logged-in user with a non-empty order number, and
                // returns null otherwise. That includes each onStart before payGateway has set
                // orderSn.
                if (UserInfoManger.isLogin() && !TextUtils.isEmpty(orderSn)) {
                    List<KeyValuePair> list = UserInfoManger.getAuthKeyList();
                    list.add(new BasicKeyValuePair("order_sn", orderSn));
                    return list;
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.trad.query.php";
            }
        });
    }


    /**
     * Posts the transfer order. submitNetParams shows the loading dialog, and onComplete closes it
     * first. RESULT_OK means the order is settled: query it, reload the user, tip and close.
     * Result "5" passes the response to payGateway and keeps the screen open; any other code shows
     * the server message.
     */
    private void transfer() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<GetSecretBean>() {
            @Override
            public void onComplete(GetSecretBean data, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(data.getR())) {
                        queryOrder(data.getOrder_sn());
                        getUserInfo();
                        tip("转入成功!");
                        finish();
                    } else if (TextUtils.equals(data.getR(), "5")) {//需要走支付网关
                        payGateway(data);
                        return;
                    } else {
                        tip(data.getMsg());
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
                List<KeyValuePair> list = UserInfoManger.getAuthKeyList();
                // Reads transferInBean directly, so this path needs the bean from the intent.
                list.add(new BasicKeyValuePair("scope", transferInBean.getScope()));
                list.add(new BasicKeyValuePair("money", transferInBean.getMoney()));//USD
                list.add(new BasicKeyValuePair("source_type", "1"));
                // Sends 1 whenever balance is checked and 0 otherwise, so with both boxes checked
                // the flag goes up as 1.
                list.add(new BasicKeyValuePair("isbalance", balanceCb.isChecked() ? "1" : "0"));//1：用余额支付，0：用微信支付
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.mt4.fundacc.php";
            }
        });
    }

    /**
     * Runs on first start and again on return, for example from the WeChat payment screen, so the
     * pending order is rechecked and balances reload.
     */
    @Override
    protected void onStart() {
        super.onStart();
        queryOrder(orderSn);
        getUserInfo();
    }

    /**
     * 微信支付网关
     */
    public void payGateway(GetSecretBean data) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<String>() {

            @Override
            public void onComplete(String s, NetUtils.NetRequestStatus netRequestStatus) {
                // Stored before the status check, so onStart queries this order even when the
                // gateway call failed.
                orderSn = data.getOrder_sn();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (!TextUtils.isEmpty(s)) {
                        String start = "<pay_info><![CDATA[";
                        String end = "]]></pay_info>";
                        // Plain string search rather than XML parsing. For a reply like
                        // <xml><pay_info><![CDATA[{...}]]></pay_info></xml>, payInfo becomes the
                        // {...} between the two markers.
                        int startIndex = s.indexOf(start);
                        int endIndex = s.indexOf(end);
                        // response without pay_info is ignored
                        if (startIndex >= 0 && endIndex >= startIndex + start.length()) {
                            // The check above guarantees that both markers exist and that the end
                            // marker does not begin inside the start marker, so substring cannot
                            // go out of bounds.
                            String payInfo = s.substring(startIndex + start.length(), endIndex);
                            PayInfoBean payInfoBean = GsonUtil.fromJsonStringToObejct(payInfo, PayInfoBean.class);
                            // If the JSON does not yield a bean, nothing is sent to WeChat.
                            if (null != payInfoBean) {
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
                } else {
                    tip(netRequestStatus.getNote());
                }
                // Closed on every branch, after any PayReq has been sent.
                cancelLoadingDialog();
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // Builds the order only for a logged-in user whose response has a data block and a
                // numeric HKD amount. The loading dialog is shown only on this path.
                if (UserInfoManger.isLogin() && data.getData() != null && Tools.isDouble(data.getHKD_money())) {
                    GetSecretBean.Data detail = data.getData();
                    showLoadingDialog();
                    XmlCommitBean bean = new XmlCommitBean();
                    bean.setService("pay.weixin.raw.app");
                    bean.setMch_id("MCH_ID_PLACEHOLDER");
                    bean.setNonce_str(Tools.generateSixteenString());
                    bean.setNotify_url(detail.getNotify_url());
                    bean.setOut_trade_no(data.getOrder_sn());
                    // Amount in whole cents: HKD_money "10.5" gives 1050, and "12.345" gives
                    // 1234.5, which Math.round turns into 1235.
                    bean.setTotal_fee(String.valueOf((int) Math.round(Double.valueOf(data.getHKD_money()) * 100)));
                    // Called after every other setter, so anything it derives from the bean sees
                    // the final field values.
                    bean.createSign();
                    // XStream writes an underscore in a field name as a double underscore; this
                    // replace turns names like mch__id back into mch_id.
                    return xstream.toXML(bean).replace("__", "_");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://pay.wepayez.com/pay/gateway";
            }
        });
    }
}
