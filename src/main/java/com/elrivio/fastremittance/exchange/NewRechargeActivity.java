/*
 * Shows the signed-in user's avatar, name and CNY and USD balances, and lets the user pick a
 * top-up currency and start a top-up paid through the WeChat SDK. The recharge button starts a
 * chain. doGetSecret posts the typed amount and currency with the auth parameters, and a
 * successful reply goes to payGateway. payGateway posts a signed XML order to the payment gateway
 * and turns the JSON in the reply's pay_info CDATA into a PayReq for WeChat. That reply sets
 * orderSn and isPayRequest, and onStart, after refresh, calls queryOrder for the stored order
 * whenever isPayRequest is true. refresh also sends a signed-out user to LoginActivity once and
 * closes this screen if the user returns still signed out.
 */
package com.elrivio.fastremittance.exchange;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.LoginActivity;
import com.elrivio.fastremittance.mine.BankListActivity;
import com.elrivio.fastremittance.mine.bean.GetSecretBean;
import com.elrivio.fastremittance.mine.bean.PayInfoBean;
import com.elrivio.fastremittance.mine.bean.XmlCommitBean;
import com.elrivio.fastremittance.utils.DialogConfigBean;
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
import java.util.Random;

/**
 * Relies on BaseActivity or its ancestors for refresh, tip, the loading and option dialogs,
 * chooseDialog and isOver, none of which are declared here.
 */
public class NewRechargeActivity extends BaseActivity {

    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.cny_hint_Tv)
    TextView cnyHintTv;
    @BindView(R.id.cny_balance_tv)
    TextView cnyBalanceTv;
    @BindView(R.id.usd_hint_Tv)
    TextView usdHintTv;
    @BindView(R.id.usd_balance_tv)
    TextView usdBalanceTv;
    @BindView(R.id.cash_tv)
    TextView cashTv;
    @BindView(R.id.all_balance_rl)
    RelativeLayout allBalanceRl;
    @BindView(R.id.unit_hint_tv)
    TextView unitHintTv;
    @BindView(R.id.money_input_et)
    EditText moneyInputEt;
    @BindView(R.id.recharge_mode_rl)
    RelativeLayout rechargeModeRl;
    @BindView(R.id.middle_divider_v)
    View middleDividerV;
    @BindView(R.id.recharge_mode_hint)
    TextView rechargeModeHint;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.input_rl)
    RelativeLayout inputRl;
    @BindView(R.id.recharge_bt)
    Button rechargeBt;
    /**
     * Created and registered with Constant.APP_ID in initViews; payGateway sends the PayReq
     * through it.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_recharge);
        // Binding comes before initViews and before any click, since the annotated fields stay
        // null until this runs.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Maps XmlCommitBean to an xml root element for payGateway; the xstream field initializer
        // has already run by onCreate, so it is not null here.
        xstream.alias(
                "xml", XmlCommitBean.class);
        api = WXAPIFactory.createWXAPI(
                this, Constant.APP_ID); //初始化微信api
        api.registerApp(Constant.APP_ID); //注册appid
    }


    @OnClick({R.id.cash_tv, R.id.recharge_mode_rl, R.id.recharge_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cash_tv:
                // With a bound bank card, the cash screen opens and this one finishes, so going
                // back from it does not return here; otherwise a two-button prompt offers the bank
                // card list.
                if (UserInfoManger.isBindBank()) {
                    startActivity(new Intent(this, NewCashActivity.class));
                    finish();
                } else {
                    final DialogConfigBean dialogConfigBean = DialogConfigBean.getDefaultDoubleConfig();
                    dialogConfigBean.setTitle("温馨提示");
                    dialogConfigBean.setContentText("请前往绑定银行卡");
                    dialogConfigBean.setLeftText("取消");
                    dialogConfigBean.setRightText("前往");
                    dialogConfigBean.setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(NewRechargeActivity.this, BankListActivity.class));
                            dismissChooseDialog();
                        }
                    });
                    showOperationDialog(dialogConfigBean);
                }
                break;
            case R.id.recharge_mode_rl:
                showUptypeSelect();
                break;
            // Starts the top-up chain; payGateway runs only if this request succeeds.
            case R.id.recharge_bt:
                doGetSecret();
                break;
            default:
                break;
        }
    }

    /**
     * Currency sent as uptype; starts as "usd" and changes only through the selection dialog, to
     * "cny" or "usd".
     */
    private String uptype = "usd";

    /**
     * Runs on first show and on every return, for example from LoginActivity or WeChat, so
     * balances are redrawn and a pending order is queried each time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        refresh();
        if (isPayRequest) {
            queryOrder(orderSn);
        }
    }

    private void showUptypeSelect() {
        // No dialog is shown while isOver() returns true.
        if (isOver()) {
            return;
        }
        // A dialog still showing is dismissed before the field is replaced, so it is not left open
        // without a reference.
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
        chooseDialog = new Dialog(this, R.style.SelectDateDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogChooseView = inflater.inflate(R.layout.dialog_uptype_select, null);
        chooseDialog.setContentView(dialogChooseView);
        chooseDialog.setCancelable(true);
        final CheckBox cnyCheckIv = (CheckBox) dialogChooseView.findViewById(R.id.cny_check_iv);
        // Each check box starts out reflecting the current uptype.
        cnyCheckIv.setChecked(TextUtils.equals(uptype, "cny"));
        final CheckBox usdCheckIv = (CheckBox) dialogChooseView.findViewById(R.id.usd_check_iv);
        usdCheckIv.setChecked(TextUtils.equals(uptype, "usd"));

        RelativeLayout cnyUptypeRl = (RelativeLayout) dialogChooseView.findViewById(R.id.cny_uptype_rl);
        cnyUptypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking the box first makes both conditions below take the CNY branch, so
                // uptype becomes "cny" and the hint names CNY.
                cnyCheckIv.setChecked(true);
                uptype = cnyCheckIv.isChecked() ? "cny" : "usd";
                moneyInputEt.setHint(cnyCheckIv.isChecked() ? "请输入充值金额(CNY)" : "请输入充值金额(USD)");
                dismissChooseDialog();
            }
        });

        RelativeLayout usdUptypeRl = (RelativeLayout) dialogChooseView.findViewById(R.id.usd_uptype_rl);
        usdUptypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecking makes the same conditions fall to "usd" and the USD hint.
                cnyCheckIv.setChecked(false);
                uptype = cnyCheckIv.isChecked() ? "cny" : "usd";
                moneyInputEt.setHint(cnyCheckIv.isChecked() ? "请输入充值金额(CNY)" : "请输入充值金额(USD)");
                dismissChooseDialog();
            }
        });

        chooseDialog.setCanceledOnTouchOutside(true);
        Window window = chooseDialog.getWindow();
        // When the window exists, the dialog spans the full screen width, wraps its height and
        // sits at the bottom; with no window it shows with its defaults.
        if (window != null) {
            // 获得窗口的参数
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            int screenWidth = dm.widthPixels;
            lp.width = screenWidth;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            // 设置窗口的参数
            window.setAttributes(lp);

        }
        chooseDialog.show();
    }

    /**
     * True from launching LoginActivity until the next refresh that finds the user signed in; it
     * separates a first visit while signed out from a return from the login screen.
     */
    private boolean isLoginShown;

    @Override
    public void refresh() {
        super.refresh();
        // When signed in, the avatar loads from the stored URL, or falls back to the default image
        // when that URL is empty.
        if (UserInfoManger.isLogin()) {
            String url = UserInfoManger.getHeadUrl();
            if (!TextUtils.isEmpty(url)) {
                Glide.with(this).load(Tools.getImageUrl(url)).into(profileImage);
            } else {
                profileImage.setImageResource(R.drawable.ic_default_head);
            }
            nameTv.setText(UserInfoManger.getName());
            cnyBalanceTv.setText(Tools.formatPriceUnit("CNY", UserInfoManger.getCNYMoney()));
            usdBalanceTv.setText(Tools.formatPriceUnit("USD", UserInfoManger.getUSDMoney()));
            // Reset so a later sign-out opens the login screen again.
            isLoginShown = false;
        } else if (isLoginShown) {
            // Back from the login screen without signing in: leave rather than open it again.
            finish();
        } else {
            // On the first pass while signed out, the old values are cleared before the login
            // screen opens.
            cnyBalanceTv.setText("");
            usdBalanceTv.setText("");
            nameTv.setText("");
            profileImage.setImageResource(R.drawable.ic_default_head);
            isLoginShown = true;
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    /**
     * DomDriver builds the XML through a DOM tree; the alias for the root element is registered in
     * initViews.
     */
    XStream xstream = new XStream(new DomDriver());


    /**
     * Called by doGetSecret with a successful reply; data supplies the order number, the HKD
     * amount and the notify URL.
     */
    public void payGateway(final GetSecretBean data) {

        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<String>() {
            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                String xml = null;
                // Proceeds only when signed in, the reply carries data and the HKD amount parses
                // as a double; otherwise xml stays null and is returned as such.
                if (UserInfoManger.isLogin() && data.getData() != null && Tools.isDouble(data.getHKD_money())) {
                    GetSecretBean.Data detail = data.getData();
                    // Shown here and cancelled at the end of onComplete.
                    showLoadingDialog();
                    XmlCommitBean xmlCommitBean = new XmlCommitBean();
                    xmlCommitBean.setService("pay.weixin.raw.app");
                    xmlCommitBean.setMch_id("YOUR_MCH_ID");
                    // Nonce of 32 random letters and digits from generateSixteenString.
                    xmlCommitBean.setNonce_str(generateSixteenString());
                    xmlCommitBean.setNotify_url(detail.getNotify_url());
                    xmlCommitBean.setOut_trade_no(data.getOrder_sn());
                    // amount in cents
                    xmlCommitBean.setTotal_fee(String.valueOf((int) Math.round(Double.valueOf(data.getHKD_money()) * 100)));
                    xmlCommitBean.createSign();
                    // XStream writes each underscore in a field name as a double underscore, so
                    // mch_id comes out as mch__id; this replace turns those back, and it applies
                    // to the whole text, values included.
                    xml = xstream.toXML(xmlCommitBean).replace("__", "_");
                }
                return xml;
            }

            @Override
            public String createUrl() {
                return "https://pay.wepayez.com/pay/gateway";
            }

            @Override
            public void onComplete(String bean, NetUtils.NetRequestStatus netRequestStatus) {

                // isPayRequest is cleared before the reply is read and is set again only when a
                // PayReq is sent; orderSn is stored whatever the outcome.
                isPayRequest = false;
                orderSn = data.getOrder_sn();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (!TextUtils.isEmpty(bean)) {
                        String start = "<pay_info><![CDATA[";
                        String end = "]]></pay_info>";
                        if (bean.contains(start) && bean.contains(end)) {
                            // Takes the text between the first CDATA opener and the first closing
                            // marker. For <pay_info><![CDATA[{...}]]></pay_info>, beginIndex lands
                            // just past the opener and endIndex on the first ]]>, leaving the JSON
                            // object.
                            int beginIndex = bean.indexOf(start) + start.length();
                            int endiIndex = bean.indexOf(end);
                            String contentJson = bean.substring(beginIndex, endiIndex);
                            PayInfoBean payInfoBean = GsonUtil.fromJsonStringToObejct(contentJson, PayInfoBean.class);
                            // If the JSON does not parse into a bean, no request is sent and no
                            // tip is shown.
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
                                // Hands the payment to WeChat; once the user returns, onStart sees
                                // isPayRequest and queries this order.
                                api.sendReq(request);
                            }
                        } else {
                            // A successful reply without the pay_info markers shows a gateway
                            // error tip, while an empty body shows nothing.
                            tip("支付网关异常");
                        }
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // Runs on every branch, closing the dialog opened in submitNetParams.
                cancelLoadingDialog();
            }
        });

    }

    /**
     * Posts the auth parameters plus order_sn for the given order; a signed-out user sends null as
     * the parameters.
     */
    public void queryOrder(final String orderSn) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<String>() {
            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> data = null;
                if (UserInfoManger.isLogin()) {
                    data = UserInfoManger.getAuthKeyList();
                    data.add(new BasicKeyValuePair("order_sn", orderSn));
                }

                return data;
            }

            @Override
            public String createUrl() {
                return "https://api.remittance.example/api/api.trad.query.php";
            }

            @Override
            public void onComplete(String bean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                }
            }
        });
    }

    /**
     * Stays true after queryOrder; only the next payGateway reply clears it, so each onStart until
     * then queries the same order again.
     */
    private boolean isPayRequest = false;

    private String orderSn;

    /**
     * Builds 32 characters. For each one it first picks one of three classes with equal chance,
     * then a member of that class: digits 0-9, codes 65-90 for A-Z, or codes 97-122 for a-z. Each
     * digit therefore appears with chance 1/30 and each letter with chance 1/78. The default
     * branch cannot be reached, since the switch value is always 1 to 3.
     */
    public static String generateSixteenString() {
        Random rand = new Random();
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            switch (rand.nextInt(3) + 1) {
                case 1:
                    res.append(rand.nextInt(10));
                    break;
                case 2:
                    res.append(((char) (rand.nextInt(26) + 65)));
                    break;
                case 3:
                    res.append(((char) (rand.nextInt(26) + 97)));
                    break;
                default:
                    break;
            }
        }
        return res.toString();
    }

    /**
     * Posts the amount as typed and the chosen uptype to the top-up endpoint; on an OK result the
     * reply goes on to payGateway.
     */
    public void doGetSecret() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<GetSecretBean>() {
            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> data = null;
                if (UserInfoManger.isLogin()) {
                    // The loading dialog opens only when signed in, and onComplete cancels it
                    // before payGateway can open its own.
                    showLoadingDialog();
                    data = UserInfoManger.getAuthKeyList();
                    // The text is sent unchecked; no parsing or range test happens here.
                    data.add(new BasicKeyValuePair("money", moneyInputEt.getText().toString()));
                    data.add(new BasicKeyValuePair("uptype", uptype));
                }

                return data;
            }

            @Override
            public String createUrl() {
                return "https://api.remittance.example/api/api.trad.topup.php";
            }

            @Override
            public void onComplete(GetSecretBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // The r field must equal Constant.RESULT_OK; any other value shows the
                    // server's msg instead.
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        payGateway(bean);
                    } else {
                        tip(bean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }



        });

    }


}
