/*
 * Lets the user pay a recipient, either by settling an existing order passed in the launching
 * intent or by creating a new payment for the recipient named in the email extra, funded from the
 * account balance or through the WeChat SDK. onCreate binds the views, sets up XStream and the
 * WeChat API, loads the recipient from the intent and lays out the normal or trial-money mode.
 * Each onStart redraws the pay-mode area and reloads user info; after a WeChat hand-off it also
 * queries the pending order. The pay button calls repay() when an order was passed and pay()
 * otherwise. Both open the success screen on RESULT_OK, call payGateway() on result "5", and show
 * the server message otherwise, while payGateway() sends a signed XML order, pulls the JSON
 * pay_info out of the reply and hands it to the WeChat app.
 */
package com.elrivio.fastremittance.main;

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
import android.widget.CompoundButton;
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
import com.elrivio.fastremittance.login.bean.UserBean;
import com.elrivio.fastremittance.main.adapter.MoneyTextWatcher;
import com.elrivio.fastremittance.mine.bean.GetSecretBean;
import com.elrivio.fastremittance.mine.bean.MessageListBean;
import com.elrivio.fastremittance.mine.bean.PayInfoBean;
import com.elrivio.fastremittance.mine.bean.XmlCommitBean;
import com.elrivio.fastremittance.pay.PaySuccessActivity;
import com.elrivio.fastremittance.pay.bean.RelateUserBean;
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

public class NewPayActivity extends BaseActivity {
    /**
     * Intent extra key for a Parcelable order. When it is present, the screen pays that order and
     * locks the amount and the currency.
     */
    public static final String ORDER_BEAN = "ORDER_BEAN";

    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.balance_cny_hint_tv)
    TextView balanceCnyHintTv;
    @BindView(R.id.balance_cny_tv)
    TextView balanceCnyTv;
    @BindView(R.id.balance_mode_rl)
    RelativeLayout balanceModeRl;
    @BindView(R.id.balance_usd_hint_tv)
    TextView balanceUsdHintTv;
    @BindView(R.id.balance_usd_tv)
    TextView balanceUsdTv;
    @BindView(R.id.default_hint_tv)
    TextView defaultHintTv;
    @BindView(R.id.ex_first_hint_tv)
    TextView exFirstHintTv;
    @BindView(R.id.ex_hint_rl)
    RelativeLayout exHintRl;
    @BindView(R.id.ex_money_hint_tv)
    TextView exMoneyHintTv;
    @BindView(R.id.ex_second_hint_tv)
    TextView exSecondHintTv;
    @BindView(R.id.ex_term_et)
    EditText exTermEt;
    @BindView(R.id.ex_term_month_hint)
    TextView exTermMonthHint;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.input_rl)
    RelativeLayout inputRl;
    @BindView(R.id.intput_money_iv)
    ImageView intputMoneyIv;
    @BindView(R.id.leave_message_et)
    EditText leaveMessageEt;
    @BindView(R.id.leave_message_iv)
    ImageView leaveMessageIv;
    @BindView(R.id.leave_message_rl)
    RelativeLayout leaveMessageRl;
    @BindView(R.id.money_input_et)
    EditText moneyInputEt;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.note_rl)
    RelativeLayout noteRl;
    @BindView(R.id.pay_bt)
    Button payBt;
    @BindView(R.id.pay_mode_hint)
    TextView payModeHint;
    @BindView(R.id.pay_mode_rl)
    RelativeLayout payModeRl;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.rate_tv)
    TextView rateTv;
    @BindView(R.id.real_unit_tv)
    TextView realUnitTv;
    @BindView(R.id.unit_iv)
    ImageView unitIv;
    @BindView(R.id.weixin_mode_tv)
    TextView weixinModeTv;
    /**
     * Lowercase currency code, "usd" or "cny". pay() sends it as the uptype parameter, and it
     * picks the "$" or "¥" symbol. Trial-money mode forces it to "usd".
     */
    private String uptype = "usd";
    /**
     * Recipient identifier sent as payee_email. It is filled from the intent, and when an order's
     * payee has no email it holds the mobile number instead, so it is not always an address.
     */
    private String email = null;
    /**
     * Recipient id taken from the order or from the first search hit. pay() sends "0" while it is
     * still empty, for example before the search returns or when the search found nobody.
     */
    private String userId = null;
    /**
     * Serializes XmlCommitBean for the gateway request in payGateway(). initViews() aliases the
     * class to "xml" so that the root element is written as <xml>.
     */
    XStream xstream = new XStream(new DomDriver());
    private boolean isExMoney = false; //是否是体验金
    /**
     * False pays from the balance (isbalance "1") and true pays through WeChat (isbalance "0").
     * refreshPayMode(), pay() and repay() all read it.
     */
    private boolean isWeixin = false;
    /**
     * Set only after a pay request has been handed to the WeChat app, so the next refresh(), run
     * from onStart when the user returns, queries orderSn. payGateway() clears it at the start of
     * every gateway reply.
     */
    private boolean isPayRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pay);
        // Views must be bound before initViews() and getIntentData() touch them. initExMoney()
        // runs last so its mode layout is applied on top of what the intent set.
        ButterKnife.bind(this);
        initViews();
        getIntentData();
        initExMoney();
    }

    /**
     * Non-null only when the activity was launched with ORDER_BEAN. In that case the pay button
     * calls repay() instead of pay().
     */
    MessageListBean.DataBean.OrderBean orderBean;
    /**
     * Order number used by queryOrder() in refresh(). It comes from the passed order if there is
     * one; pay() sends it only when set, and payGateway() overwrites it with the reply's order
     * number.
     */
    private String orderSn;

    /**
     * Handles two launch paths. With an order, it fills and locks the amount, the currency and the
     * payee from the order. With only the email extra, it shows the email and searches for the
     * matching user.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderBean = intent.getParcelableExtra(ORDER_BEAN);
            if (orderBean != null) {
                orderSn = orderBean.getOrder_sn();
                // Any uptype other than "CNY", compared ignoring case and including null, falls
                // back to "usd".
                uptype = "CNY".equalsIgnoreCase(orderBean.getUptype()) ? "cny" : "usd";
                moneyInputEt.setText(orderBean.getMoney());
                // The amount field and the currency selector are disabled because the order
                // already fixes both.
                moneyInputEt.setEnabled(false);
                unitIv.setEnabled(false);
                MessageListBean.UsernameBean usernameBean = orderBean.getPayee_user();
                if (usernameBean != null) {
                    userId = usernameBean.getId();
                    String url = usernameBean.getAvatar();
                    if (!TextUtils.isEmpty(url)) {
                        Glide.with(this).load(Tools.getImageUrl(url)).into(profileImage);
                    } else {
                        profileImage.setImageResource(R.drawable.ic_default_head);
                    }

                    // When the email is empty, the mobile number takes its place both on screen
                    // and in the email field, which pay() later sends as payee_email.
                    email = usernameBean.getEmail();
                    if (!TextUtils.isEmpty(email)) {
                        nameTv.setText(email);
                    } else {
                        email = usernameBean.getMobile();
                        nameTv.setText(usernameBean.getMobile());
                    }
                }
            } else {
                // Without an order, the recipient comes from the EMAIL extra. A non-empty value
                // starts a user search that fills in the id and avatar, while the email field
                // keeps the passed value.
                email = intent.getStringExtra(NewPayReceiveActivity.EMAIL);
                nameTv.setText(email);
                if (!TextUtils.isEmpty(email)) {
                    getSearchReulst(email);
                }
            }
        }
    }

    /**
     * Posts the keyword together with the auth key list and uses only the first matching user. It
     * sets userId, the avatar and the display name, but leaves the email field as the searched
     * text.
     */
    private void getSearchReulst(final String search) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<RelateUserBean>() {

            @Override
            public String createUrl() {
                return "https://api.remit-host.example/api/api.user.search.php";
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> list = UserInfoManger.getAuthKeyList();
                list.add(new BasicKeyValuePair("keywords", search));
                return list;
            }

            @Override
            public void onComplete(RelateUserBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        List<RelateUserBean.DataBean> dataBeans = bean.getData();
                        // A null or empty result list changes nothing, so userId stays null and
                        // pay() later sends payee_id "0".
                        if (dataBeans != null && !dataBeans.isEmpty()) {
                            RelateUserBean.DataBean dataBean = dataBeans.get(0);
                            if (dataBean != null) {
                                userId = dataBean.getId();
                                String url = dataBean.getAvatar();
                                if (!TextUtils.isEmpty(url)) {
                                    Glide.with(NewPayActivity.this).load(Tools.getImageUrl(url)).into(profileImage);
                                } else {
                                    profileImage.setImageResource(R.drawable.ic_default_head);
                                }

                                if (!TextUtils.isEmpty(dataBean.getEmail())) {
                                    nameTv.setText(dataBean.getEmail());
                                } else {
                                    nameTv.setText(dataBean.getMobile());
                                }
                            }
                        }
                    } else {
                        tip(bean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }
        });
    }

    private void initViews() {
        // With this alias, XStream writes <xml> as the root element instead of the fully qualified
        // class name.
        xstream.alias("xml", XmlCommitBean.class);
        // api is created and registered with Constant.APP_ID here. payGateway() later uses it to
        // send the PayReq.
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID);
        api.registerApp(Constant.APP_ID);  //启动时注册微信
        moneyInputEt.addTextChangedListener(new MoneyTextWatcher(moneyInputEt));
    }

    /**
     * Reloads the user profile. On RESULT_OK it stores the profile and redraws the pay-mode area
     * so the balances and the rate show the fresh data. Other results and failed requests show
     * nothing.
     */
    private void getUserInfo() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<UserBean>() {

            @Override
            public String createUrl() {
                return "https://api.remit-host.example/api/api.user.info.php";
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // Without an auth key the request carries null instead of a parameter list.
                return !TextUtils.isEmpty(UserInfoManger.getAuthKey()) ? UserInfoManger.getAuthKeyList() : null;
            }

            @Override
            public void onComplete(UserBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        UserInfoManger.setUserInfo(bean);
                        refreshPayMode();
                    }
                }
            }
        });
    }

    /**
     * Shows either the WeChat label or the balance block, depending on isWeixin, and rewrites the
     * rate and both balances from UserInfoManger. It runs on each refresh, after user info loads,
     * and after a pay-mode choice.
     */
    private void refreshPayMode() {
        weixinModeTv.setVisibility(isWeixin ? View.VISIBLE : View.GONE);
        balanceModeRl.setVisibility(isWeixin ? View.GONE : View.VISIBLE);
        rateTv.setText(Tools.concatAll("汇率：1CNY=", UserInfoManger.getCNY_USD(), "USD"));
        balanceCnyTv.setText(Tools.concatAll("¥", UserInfoManger.getCNYMoney(), "CNY"));
        balanceUsdTv.setText(Tools.concatAll("$", UserInfoManger.getUSDMoney(), "USD"));
    }

    @OnClick({R.id.unit_iv, R.id.ex_second_hint_tv, R.id.pay_bt,
            R.id.pay_mode_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unit_iv: // 币种选择
                showUptypeSelect();
                break;
            case R.id.ex_second_hint_tv: // 体验金切换
                // Flips the mode and redraws the form for the new mode.
                isExMoney = !isExMoney;
                initExMoney();
                break;
            case R.id.pay_mode_rl: // 支付方式选择
                showPayModelSelect();
                break;
            case R.id.pay_bt: // 支付
                // An order passed in the intent is paid with repay(). Otherwise pay() creates the
                // payment from the form.
                if (null != orderBean) {
                    repay();
                } else {
                    pay();
                }
                break;
        }
    }

    /**
     * 体验金切换
     */
    public void initExMoney() {
        // Trial-money mode hides the message field, shows the term input with its month hint, and
        // replaces the default hint with the trial hint. Normal mode reverses all of these.
        exFirstHintTv.setText(isExMoney ? "当前为付体验金," : "当前为普通付款,");
        exSecondHintTv.setText(isExMoney ? "改为普通付款," : "改为付体验金,");

        leaveMessageEt.setVisibility(isExMoney ? View.GONE : View.VISIBLE);
        exTermEt.setVisibility(isExMoney ? View.VISIBLE : View.GONE);
        exTermMonthHint.setVisibility(isExMoney ? View.VISIBLE : View.GONE);

        defaultHintTv.setVisibility(isExMoney ? View.GONE : View.VISIBLE);
        exMoneyHintTv.setVisibility(isExMoney ? View.VISIBLE : View.GONE);

        // Trial money is USD only, so the currency is forced to "usd" and the selector is hidden.
        // Leaving the mode shows the selector again but keeps uptype at "usd" until the user picks
        // another currency.
        if (isExMoney) {
            uptype = "usd";
            moneyInputEt.setHint("请输入金额(USD)");
            realUnitTv.setText("$");
            unitIv.setVisibility(View.GONE);
        } else {
            unitIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // refresh() runs before getUserInfo(), so the pay-mode area first shows stored values and
        // is redrawn when the fresh profile arrives.
        refresh();
        getUserInfo();
    }

    @Override
    public void refresh() {
        super.refresh();
        refreshPayMode();
        // Set after a WeChat hand-off, so returning to this screen triggers a status query for the
        // pending order.
        if (isPayRequest) {
            queryOrder(orderSn);
        }
        realUnitTv.setText(TextUtils.equals(uptype, "cny") ? "¥" : "$");
    }

    /**
     * 支付已有订单
     */
    public void repay() {
        // Pays the passed order. It sends isbalance from isWeixin, the order number, and the
        // order's currency lowercased as pay_code.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<GetSecretBean>() {
            @Override
            public String createUrl() {
                return "https://api.remit-host.example/api/api.trad.payment.php";
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> dataList = null;
                if (null != orderBean) {
                    // The loading dialog opens here, while the parameters are built, and
                    // onComplete closes it first.
                    showLoadingDialog();
                    dataList = UserInfoManger.getAuthKeyList();
                    dataList.add(new BasicKeyValuePair("isbalance", isWeixin ? "0" : "1"));
                    dataList.add(new BasicKeyValuePair("order_sn", orderBean.getOrder_sn()));
                    dataList.add(new BasicKeyValuePair("pay_code", orderBean.getUptype().toLowerCase()));
                }
                return dataList;
            }

            @Override
            public void onComplete(GetSecretBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        // On success, the order is queried, the success screen opens with the
                        // order number, and this screen finishes.
                        queryOrder(bean.getOrder_sn()); //付款成功
                        Intent intent = new Intent(NewPayActivity.this, PaySuccessActivity.class);
                        intent.putExtra("order_sn", bean.getOrder_sn());
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(bean.getR(), "5")) { //微信支付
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

    /**
     * 币种选择
     */
    private void showUptypeSelect() {
        // The dialog opens only when isOver() is false. Any currency or pay-mode dialog still
        // showing is dismissed first, because both dialogs share the chooseDialog field.
        if (!isOver()) {
            if (chooseDialog != null && chooseDialog.isShowing()) {
                chooseDialog.dismiss();
            }
            chooseDialog = new Dialog(this, R.style.SelectDateDialog);
            View dialogChooseView = LayoutInflater.from(this).inflate(R.layout.dialog_uptype_select, null);
            chooseDialog.setContentView(dialogChooseView);
            chooseDialog.setCancelable(true);

            final CheckBox cnyCheckIv = (CheckBox) dialogChooseView.findViewById(R.id.cny_check_iv);
            // Both checkboxes start from the current uptype, so exactly one of them is checked.
            cnyCheckIv.setChecked(TextUtils.equals(uptype, "cny"));

            final CheckBox usdCheckIv = (CheckBox) dialogChooseView.findViewById(R.id.usd_check_iv);
            usdCheckIv.setChecked(TextUtils.equals(uptype, "usd"));

            cnyCheckIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking one box unchecks the other. That uncheck fires the other listener
                    // with isChecked false, which does nothing, so only the chosen side updates
                    // uptype, the hint and the symbol and then closes the dialog.
                    if (isChecked) {
                        usdCheckIv.setChecked(false);
                        uptype = cnyCheckIv.isChecked() ? "cny" : "usd";
                        moneyInputEt.setHint(cnyCheckIv.isChecked() ? "请输入金额(CNY)" : "请输入金额(USD)");
                        realUnitTv.setText(TextUtils.equals(uptype, "cny") ? "¥" : "$");
                        dismissChooseDialog();
                    }
                }
            });
            usdCheckIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        cnyCheckIv.setChecked(false);
                        uptype = cnyCheckIv.isChecked() ? "cny" : "usd";
                        moneyInputEt.setHint(cnyCheckIv.isChecked() ? "请输入金额(CNY)" : "请输入金额(USD)");
                        realUnitTv.setText(TextUtils.equals(uptype, "cny") ? "¥" : "$");
                        dismissChooseDialog();
                    }
                }
            });
            // Recomputed from the initial check state, which itself came from uptype. Opening the
            // dialog therefore keeps the currency but resets the amount hint to match it.
            uptype = cnyCheckIv.isChecked() ? "cny" : "usd";
            moneyInputEt.setHint(cnyCheckIv.isChecked() ? "请输入金额(CNY)" : "请输入金额(USD)");

            RelativeLayout cnyUptypeRl = (RelativeLayout) dialogChooseView.findViewById(R.id.cny_uptype_rl);
            cnyUptypeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row checks its box. If the box is already checked, no change event
                    // fires and the dialog stays open.
                    cnyCheckIv.setChecked(true);
                }
            });

            RelativeLayout usdUptypeRl = (RelativeLayout) dialogChooseView.findViewById(R.id.usd_uptype_rl);
            usdUptypeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    usdCheckIv.setChecked(true);
                }
            });

            chooseDialog.setCanceledOnTouchOutside(true);
            // The dialog is stretched to the full screen width, sized to its content, and pinned
            // to the bottom with the window animation style.
            Window window = chooseDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                window.setWindowAnimations(R.style.dialogWindowAnim);
                int screenWidth = dm.widthPixels;
                lp.width = screenWidth;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }

            chooseDialog.show();
        }
    }

    /**
     * 支付方式选择
     */
    private void showPayModelSelect() {
        // Same dialog pattern as the currency selector, here choosing between paying from the
        // balance and paying through WeChat.
        if (!isOver()) {
            if (chooseDialog != null && chooseDialog.isShowing()) {
                chooseDialog.dismiss();
            }
            chooseDialog = new Dialog(this, R.style.SelectDateDialog);
            View dialogChooseView = LayoutInflater.from(this).inflate(R.layout.dialog_priority_pay_mode, null);
            chooseDialog.setContentView(dialogChooseView);
            chooseDialog.setCancelable(true);

            TextView balanCnTv = (TextView) dialogChooseView.findViewById(R.id.balance_cny_tv);
            // Empty balances show as "0.00" here, while refreshPayMode() prints them as stored.
            balanCnTv.setText(Tools.concatAll("¥", TextUtils.isEmpty(UserInfoManger.getCNYMoney()) ? "0.00" : UserInfoManger.getCNYMoney(), "CNY"));
            TextView balanUsdTv = (TextView) dialogChooseView.findViewById(R.id.balance_usd_tv);
            balanUsdTv.setText(Tools.concatAll("$", TextUtils.isEmpty(UserInfoManger.getUSDMoney()) ? "0.00" : UserInfoManger.getUSDMoney(), "USD"));

            final CheckBox balanceCb = (CheckBox) dialogChooseView.findViewById(R.id.balance_check_iv);
            // The initial checks mirror isWeixin, so exactly one of the two options is checked.
            balanceCb.setChecked(!isWeixin);

            final CheckBox weixinCb = (CheckBox) dialogChooseView.findViewById(R.id.weixin_check_iv);
            weixinCb.setChecked(isWeixin);

            balanceCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Choosing a side sets isWeixin, redraws the pay-mode area and closes the
                    // dialog. The resulting uncheck of the other box is ignored because isChecked
                    // is false.
                    if (isChecked) {
                        weixinCb.setChecked(false);
                        isWeixin = false;
                        refreshPayMode();
                        dismissChooseDialog();
                    }
                }
            });

            weixinCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        balanceCb.setChecked(false);
                        isWeixin = true;
                        refreshPayMode();
                        dismissChooseDialog();
                    }
                }
            });

            RelativeLayout balancePayRl = (RelativeLayout) dialogChooseView.findViewById(R.id.balance_pay_rl);
            balancePayRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    balanceCb.setChecked(true);
                }
            });

            RelativeLayout weixinPayRl = (RelativeLayout) dialogChooseView.findViewById(R.id.weixin_pay_rl);
            weixinPayRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    weixinCb.setChecked(true);
                }
            });


            chooseDialog.setCanceledOnTouchOutside(true);
            Window window = chooseDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                window.setWindowAnimations(R.style.dialogWindowAnim);
                int screenWidth = dm.widthPixels;
                lp.width = screenWidth;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }

            chooseDialog.show();
        }
    }

    /**
     * Posts the order number to the order query endpoint. It is called after a successful payment
     * and from refresh() after a WeChat hand-off.
     */
    public void queryOrder(final String orderSn) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<String>() {

            @Override
            public String createUrl() {
                return "https://api.remit-host.example/api/api.trad.query.php";
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> dataList = null;
                // The request carries no parameters unless the user is logged in and orderSn is
                // non-empty.
                if (UserInfoManger.isLogin() && !TextUtils.isEmpty(orderSn)) {
                    dataList = UserInfoManger.getAuthKeyList();
                    dataList.add(new BasicKeyValuePair("order_sn", orderSn));
                }
                return dataList;
            }

            @Override
            public void onComplete(String bean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {

                }
            }
        });
    }

    /**
     * WeChat SDK handle created and registered in initViews(). Only payGateway() uses it, to send
     * the PayReq.
     */
    private IWXAPI api;

    /**
     * 微信支付
     */
    public void payGateway(final GetSecretBean data) {
        // Runs when the server answers "5". It builds a signed XML order for the payment gateway
        // from that reply, then turns the gateway's answer into a PayReq for the WeChat app.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<String>() {

            @Override
            public String createUrl() {
                return "https://pay.wepayez.com/pay/gateway";
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                String xml = null;
                // If the user is not logged in, the data section is missing, or HKD_money is not
                // numeric, no XML is built and the request carries null.
                if (UserInfoManger.isLogin() && null != data.getData() && Tools.isDouble(data.getHKD_money())) {
                    GetSecretBean.Data detail = data.getData();
                    showLoadingDialog();
                    XmlCommitBean xmlCommitBean = new XmlCommitBean();
                    xmlCommitBean.setService("pay.weixin.raw.app");
                    xmlCommitBean.setMch_id("YOUR_MCH_ID");
                    xmlCommitBean.setNonce_str(Tools.generateSixteenString());
                    xmlCommitBean.setNotify_url(detail.getNotify_url());
                    xmlCommitBean.setOut_trade_no(data.getOrder_sn());
                    // The fee is HKD_money in hundredths, rounded. For example, "12.34" becomes
                    // 1234.0 and is sent as "1234".
                    xmlCommitBean.setTotal_fee(String.valueOf((int) Math.round(Double.valueOf(data.getHKD_money()) * 100)));
                    // createSign() is called last, after every other field has been set.
                    xmlCommitBean.createSign();
                    // XStream escapes each underscore in a field name as "__", so this replace
                    // turns nonce__str back into nonce_str. It also collapses any "__" inside the
                    // values.
                    xml = xstream.toXML(xmlCommitBean).replace("__", "_");
                }
                return xml;
            }

            @Override
            public void onComplete(String bean, NetUtils.NetRequestStatus netRequestStatus) {
                // Cleared first so that a failed gateway reply does not trigger an order query.
                // orderSn takes the reply's order number either way.
                isPayRequest = false;
                orderSn = data.getOrder_sn();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (!TextUtils.isEmpty(bean)) {
                        String start = "<pay_info><![CDATA[";
                        String end = "]]></pay_info>";
                        // The JSON pay_info sits in a CDATA section. The text between the end of
                        // the opening marker and the first closing marker is parsed into
                        // PayInfoBean, so <pay_info><![CDATA[{...}]]></pay_info> yields {...}.
                        if (bean.contains(start) && bean.contains(end)) {
                            int startIndex = bean.indexOf(start) + start.length();
                            int endIndex = bean.indexOf(end);
                            String payInfo = bean.substring(startIndex, endIndex);
                            PayInfoBean payInfoBean = GsonUtil.fromJsonStringToObejct(payInfo, PayInfoBean.class);
                            if (payInfoBean != null) {
                                // Set before the hand-off so that refresh() queries the order when
                                // the user comes back from WeChat.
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
                        } else {
                            tip("支付网关出错");
                        }
                    } else {
                        tip("支付网关出错");
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // Closes the loading dialog opened while building the XML, on every path through
                // this callback.
                cancelLoadingDialog();
            }

        });
    }

    /**
     * 付款
     */
    public void pay() {
        // Creates a new payment from the form. An empty amount sends no parameters at all.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<GetSecretBean>() {
            @Override
            public String createUrl() {
                return "https://api.remit-host.example/api/api.trad.payee.php";
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> dataList = null;
                if (!TextUtils.isEmpty(moneyInputEt.getText().toString())) {
                    if (isExMoney) {
                        if (TextUtils.isEmpty(exTermEt.getText().toString())
                                || Tools.compareBigNumber(exTermEt.getText().toString(), "6") || Tools.compareBigNumber("1", exTermEt.getText().toString())) {
                            tip("期限为1-6个月");
                            return dataList;
                        } else {
                            // Trial amounts must be whole multiples of 100. For 250, value is 200
                            // and the remainder is 50; 300.5 has remainder 0 but exceeds its int
                            // part 300. Both are rejected, and the field is reset to value.
                            Double money = Double.valueOf(moneyInputEt.getText().toString());
                            int value = money.intValue() / 100 * 100;
                            int yu = money.intValue() % 100;
                            if (yu > 0 || money > money.intValue()) {
                                tip("输入金额需为100的倍数");
                                moneyInputEt.setText(value + "");
                                return dataList;
                            }
                        }
                    }
                    showLoadingDialog();
                    dataList = UserInfoManger.getAuthKeyList();
                    dataList.add(new BasicKeyValuePair("money", moneyInputEt.getText().toString()));
                    // order_sn is included only when one is already known, for example from an
                    // earlier gateway hand-off.
                    if (!TextUtils.isEmpty(orderSn)) {
                        dataList.add(new BasicKeyValuePair("order_sn", orderSn));
                    }
                    dataList.add(new BasicKeyValuePair("type", isExMoney ? "1" : "0"));
                    if (isExMoney) {
                        dataList.add(new BasicKeyValuePair("term", exTermEt.getText().toString()));
                    }
                    // An unresolved recipient is sent as payee_id "0", together with the email or
                    // mobile text held in email.
                    dataList.add(new BasicKeyValuePair("payee_id", TextUtils.isEmpty(userId) ? "0" : userId));
                    dataList.add(new BasicKeyValuePair("payee_email", email));
                    dataList.add(new BasicKeyValuePair("isbalance", isWeixin ? "0" : "1"));
                    dataList.add(new BasicKeyValuePair("uptype", uptype));
                    // The message is sent only in normal mode, the mode in which its field is
                    // visible.
                    if (!isExMoney && !TextUtils.isEmpty(leaveMessageEt.getText())) {
                        dataList.add(new BasicKeyValuePair("mark", leaveMessageEt.getText().toString()));
                    }
                }
                return dataList;
            }

            @Override
            public void onComplete(GetSecretBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // Results are handled as in repay(): success opens the success screen, "5"
                    // goes to payGateway(), and anything else shows the server message.
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        queryOrder(bean.getOrder_sn()); //付款成功
                        Intent intent = new Intent(NewPayActivity.this, PaySuccessActivity.class);
                        intent.putExtra("order_sn", bean.getOrder_sn());
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(bean.getR(), "5")) { //微信支付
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
