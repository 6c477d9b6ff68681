/*
 * Shows the details of one transaction order, whose order number comes in the launching intent,
 * and lets the user continue or cancel it. onCreate binds the views, fills the header with the
 * logged-in user's avatar and name, and reads the order number. onStart then posts it to the
 * detail endpoint. The response callback fills in the amount, the payment mode, the info rows and
 * the counterpart header, and picks by trade type which continue and cancel buttons to show. It
 * also stores orderBean, tradeType, recordId, headUrl and typeCode, which the click handler reads
 * later. Cancelling posts to a second endpoint; on success it opens CancelSuccessActivity, sets a
 * refresh result for the message list and finishes.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.exchange.RemitRechargeActivity;
import com.elrivio.fastremittance.main.ManagerMoneyActivity;
import com.elrivio.fastremittance.main.NewPayActivity;
import com.elrivio.fastremittance.main.adapter.PaymentRecordInfoAdapter;
import com.elrivio.fastremittance.main.bean.TradeType;
import com.elrivio.fastremittance.mine.bean.BankListBean;
import com.elrivio.fastremittance.mine.bean.MessageListBean;
import com.elrivio.fastremittance.pay.bean.PayResultDetailBean;
import com.elrivio.fastremittance.utils.BaseBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

// 最近交易详情页面
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.logo_cv)
    CircleImageView logoCv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.record_iv)
    ImageView recordIv;
    @BindView(R.id.record_hint_tv)
    TextView recordHintTv;
    @BindView(R.id.record_rl)
    RelativeLayout recordRl;
    @BindView(R.id.payment_mode_tv)
    TextView paymentModeTv;
    @BindView(R.id.payment_account_tv)
    TextView paymentAccountTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.unit_tv)
    TextView unitTv;
    @BindView(R.id.bless_tv)
    TextView blessTv;
    @BindView(R.id.payment_amount_rl)
    RelativeLayout paymentAmountRl;
    @BindView(R.id.info_lv)
    ListView infoLv;
    @BindView(R.id.root_sv)
    ScrollView rootSv;
    @BindView(R.id.confirm_pay_bt)
    Button confirmPayBt;
    @BindView(R.id.cancel_pay_bt)
    TextView cancelPayBt;
    @BindView(R.id.bottom_divider)
    View bottomDivider;
    @BindView(R.id.commone_money_rl)
    RelativeLayout commoneMoneyRl;
    @BindView(R.id.exchange_left_tv)
    TextView exchangeLeftTv;
    @BindView(R.id.middle_exchange_iv)
    ImageView middleExchangeIv;
    @BindView(R.id.exchange_right_tv)
    TextView exchangeRightTv;
    @BindView(R.id.exchange_rl)
    RelativeLayout exchangeRl;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.rate_tv)
    TextView rateTv;
    /**
     * Order number taken from the RECORD_DETAIL extra; while it is null or empty, getOrderDetail
     * builds no parameters and shows no loading dialog.
     */
    private String orderSn;
    PaymentRecordInfoAdapter paymentRecordInfoAdapter;
    /**
     * Stays ALL until a detail response is parsed; the confirm-button click branches on this
     * value, so it must match the order currently shown.
     */
    TradeType tradeType = TradeType.ALL;
    /**
     * Id of the transaction's counterpart, set in the detail callback; the record row compares it
     * with the logged-in user's id before opening the history screen.
     */
    public String recordId = null;
    private String headUrl = null;
    /**
     * Set only for INVITE_INCOME orders, so TYPE_CODE is forwarded to the history screen just for
     * that type.
     */
    private String typeCode = null;
    /**
     * Intent extra keys; RECORD_DETAIL carries the order number into this screen, and RECORD_ID
     * and TYPE_CODE go out to RecordHistoryActivity.
     */
    public static final String RECORD_ID = "RECORD_ID";
    public static final String RECORD_DETAIL = "RECORD_DETAIL";
    public static final String TITLE_TEXT = "TITLE_TEXT";
    public static final String TYPE_CODE = "TYPE_CODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_recent_detail);
        // Views must be bound before initViews touches them. The detail request waits for onStart,
        // which runs after onCreate, so orderSn is already read when it is sent.
        ButterKnife.bind(this);
        initViews();
        getIntentData();
    }

    /**
     * Reads the order number from the RECORD_DETAIL extra. If there is no intent or no extra,
     * orderSn stays null and no detail request is sent.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderSn = intent.getStringExtra(RECORD_DETAIL);

        }
    }

    // 初始化界面
    private void initViews() {
        // The confirm button starts hidden; only the detail callback shows it, for recharge,
        // transfer-in and unpaid payer-side orders.
        confirmPayBt.setVisibility(View.GONE);
        paymentRecordInfoAdapter = new PaymentRecordInfoAdapter(this);
        infoLv.setAdapter(paymentRecordInfoAdapter);

        // Until a detail response names a counterpart, the header shows the logged-in user's own
        // avatar (or the default head) and display name.
        String headImgPath = UserInfoManger.getHeadUrl();
        if (!TextUtils.isEmpty(headImgPath)) {
            Glide.with(this).load(Tools.getImageUrl(headImgPath)).into(logoCv);
        } else {
            logoCv.setImageResource(R.drawable.ic_default_head);
        }
        nameTv.setText(UserInfoManger.getDisplayName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The detail is fetched on every onStart rather than once in onCreate, so coming back from
        // a payment or recharge screen reloads the order status and buttons.
        getOrderDetail();
    }

    /**
     * Posts the order number together with the auth key list to the cancel endpoint; the logged-in
     * check decides whether any parameters are built at all.
     */
    public void cancelOrder(final String orderSn){
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {
            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> params = null;
                if (UserInfoManger.isLogin()) {
                    params = UserInfoManger.getAuthKeyList();
                    // The list returned by getAuthKeyList is appended to directly, so it must be a
                    // mutable list.
                    params.add(new BasicKeyValuePair("order_sn",orderSn));
                }
                return params;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-service.example/api/api.trad.cancel.php";
            }

            @Override
            public void onComplete(BaseBean bean, NetUtils.NetRequestStatus status) {
                // Two failure levels: a transport failure shows the status note, while a server
                // reply whose r field is not RESULT_OK shows the server's message.
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        Intent intent = new Intent(MessageDetailActivity.this,CancelSuccessActivity.class);
                        intent.putExtra("order_sn",orderSn);
                        // The success screen receives the cancel button's current label, for
                        // example "取消付款" or "取消充值", as its title text.
                        intent.putExtra(TITLE_TEXT, cancelPayBt.getText().toString());
                        startActivity(intent);
                        // The detail page is closed after a successful cancel, so back navigation
                        // does not return to a cancelled order; the message list reloads.
                        setResult(MessageListActivity.DETAIL_REFRESH);
                        finish();
                    } else {
                        tip(bean.getMsg());
                    }
                } else {
                    tip(status.getNote());
                }
            }
        });
    }

    // 获取订单详情
    private void getOrderDetail() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<PayResultDetailBean>() {
            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> params = null;
                if (!TextUtils.isEmpty(orderSn)) {
                    // The loading dialog is opened here, while parameters are built, and closed at
                    // the end of onComplete on every path of that callback.
                    showLoadingDialog();
                    params = UserInfoManger.getAuthKeyList();
                    params.add(new BasicKeyValuePair("order_sn", orderSn));
                }
                return params;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-service.example/api/api.trad.detail.php";
            }

            @Override
            public void onComplete(PayResultDetailBean bean, NetUtils.NetRequestStatus status) {
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        // Each response decides the confirm button afresh; hiding it first keeps a
                        // button shown by an earlier onStart fetch from lingering after the status
                        // changes.
                        confirmPayBt.setVisibility(View.GONE);
                        // Stored in a field because the cancel and confirm clicks read the loaded
                        // order; it stays null until a successful response carries data.
                        orderBean = bean.getData();
                        if (orderBean != null) {
                            String payMode = orderBean.getTypeText1();
                            // 无 typeText1 时使用 typeText
                            if (TextUtils.isEmpty(payMode)) {
                                payMode = orderBean.getTypeText();
                            }
                            // The big amount is formatted as USD only when uptype equals "USD"
                            // ignoring case, and as CNY for anything else; for example "usd" gives
                            // USD and "EUR" gives CNY. The account line below passes uptype
                            // through unchanged.
                            moneyTv.setText(Tools.formatPriceUnit("USD".equalsIgnoreCase(orderBean.getUptype())?"USD":"CNY",orderBean.getMoney()));
                            unitTv.setText(orderBean.getUptype());
                            // An empty mark leaves the blessing text as it was, whether that is
                            // the layout text or the value from an earlier fetch.
                            if (!TextUtils.isEmpty(orderBean.getMark())) {
                                blessTv.setText(orderBean.getMark());
                            }
                            // The bar title is the payment mode followed by "详情", using typeText
                            // when typeText1 is empty.
                            setBarTitle(Tools.concatAll(payMode, "详情"));
                            paymentModeTv.setText(payMode);
                            paymentAccountTv.setText(Tools.formatPriceUnit(orderBean.getUptype(),orderBean.getMoney()));
                            // 交易详情
                            List<BasicKeyValuePair> orderInfoList = new ArrayList<>();
                            // The parsed trade type drives every branch below: the info rows, the
                            // header labels, and the continue and cancel buttons.
                            tradeType = TradeType.parseType(orderBean.getType());
                            MessageListBean.UsernameBean payer = orderBean.getDrawee_user();
                            String payerId = null;
                            if (payer != null) {
                                payerId = payer.getId();
                            }
                            MessageListBean.UsernameBean payee = orderBean.getPayee_user();
                            String payeeEmail = null;
                            if (payee != null) {
                                payeeEmail = payee.getEmail();

                            }
                            // 收款/付款操作
                            boolean isDisplayPayMode = false;
                            // The payment method is shown only for types "4" and "5", and only
                            // when the logged-in user is the payer. A missing payer leaves
                            // payerId null, which never matches a logged-in user's id.
                            if ((TextUtils.equals(orderBean.getType(), "4") || TextUtils.equals(orderBean.getType(), "5")) && TextUtils.equals(UserInfoManger.getUserId(), payerId)) {
                                isDisplayPayMode = true;
                            }
                            // The info rows are built in display order: status and type first,
                            // then the type-specific rows, then time, order number and, for
                            // transfers, the term.
                            orderInfoList.add(new BasicKeyValuePair("交易状态", orderBean.getStatusText()));
                            orderInfoList.add(new BasicKeyValuePair("交易类型", payMode));
                            boolean isHui = false;
                            // A withdrawal looks up bank_id in the locally cached bank list; the
                            // first match adds a "bank name - bank_code1" row, and without a match
                            // no destination row appears.
                            if (tradeType == TradeType.CASH) {// 提现：提现到的银行卡
                                nameTv.setText("提现");
                                List<BankListBean.DataBean> bankDbs = UserInfoManger.getBankData();
                                if (!TextUtils.isEmpty(orderBean.getBank_id())) {
                                    for (BankListBean.DataBean bank : bankDbs) {
                                        if (TextUtils.equals(bank.getId(), orderBean.getBank_id())) {
                                            orderInfoList.add(new BasicKeyValuePair("提现到", Tools.concatAll(bank.getBank_name(), "-", bank.getBank_code1())));
                                            break;
                                        }
                                    }
                                }
                            }
                            // Only one branch of this chain runs. Recharge and transfer-in get a
                            // continue button and a method row. Transfer-out hides the button.
                            // Receive and pay add rows only for the payer of type 4 or 5.
                            if (tradeType == TradeType.RECHARGE) {// 充值：充值方式
                                confirmPayBt.setText("继续充值");
                                confirmPayBt.setVisibility(View.VISIBLE);
                                orderInfoList.add(new BasicKeyValuePair("充值方式", orderBean.getPay_code()));
                            } else if (tradeType == TradeType.TRANS_IN) {// 转入：转入方式
                                confirmPayBt.setText("继续转入");
                                confirmPayBt.setVisibility(View.VISIBLE);
                                isHui = true;
                                nameTv.setText("惠理财");
                                orderInfoList.add(new BasicKeyValuePair("转入方式", orderBean.getPay_code()));
                            } else if (tradeType == TradeType.TRANS_IN || tradeType == TradeType.TRANS_OUT) {// 转出
                                nameTv.setText("惠理财");
                                isHui = true;
                                if (tradeType == TradeType.TRANS_IN) {
                                    confirmPayBt.setText("继续转入");
                                    confirmPayBt.setVisibility(View.VISIBLE);
                                }else{
                                    confirmPayBt.setVisibility(View.GONE);
                                }
                                orderInfoList.add(new BasicKeyValuePair("转入方式", orderBean.getPay_code()));
                            } else if (tradeType == TradeType.RECEIVE || tradeType == TradeType.PAY) {// 收款/付款操作按钮
                                // The payment-method row needs a payer-side type 4 or 5 order with
                                // a non-empty pay_code; the continue-pay button instead needs
                                // order_status "0", meaning the order is still unpaid.
                                if (isDisplayPayMode && !TextUtils.isEmpty(orderBean.getPay_code())) {
                                    orderInfoList.add(new BasicKeyValuePair("付款方式", orderBean.getPay_code()));
                                }
                                if (isDisplayPayMode && "0".equals(orderBean.getOrder_status())) {
                                    confirmPayBt.setText("继续付款");
                                    confirmPayBt.setVisibility(View.VISIBLE);
                                }
                            }

                            // Bonus orders never show the confirm button and set isHui, so the
                            // counterpart step below keeps the "惠理财" label and does not add the
                            // unregistered suffix.
                            if (tradeType == TradeType.BONUS) {
                                confirmPayBt.setVisibility(View.GONE);
                                isHui = true;
                                nameTv.setText("惠理财");
                            }
                            if(tradeType == TradeType.EXCHANGE){
                            }
                            orderInfoList.add(new BasicKeyValuePair("交易时间", orderBean.getOrder_time()));
                            orderInfoList.add(new BasicKeyValuePair("交易号", orderBean.getOrder_sn()));
                            // The term row appends "个月" to scope, so a scope of "6" reads as a
                            // six-month term.
                            if (tradeType == TradeType.TRANS_IN || tradeType == TradeType.TRANS_OUT) {
                                orderInfoList.add(new BasicKeyValuePair("转入期限", Tools.concatAll(orderBean.getScope(), "个月")));
                            }
                            // 点击头像：头像就是对方，交易号A付款给B,则点B的
                            MessageListBean.UsernameBean username = orderBean.getDrawee_user();
                            String draweeId = null;
                            if (username != null) {
                                draweeId = username.getId();
                            }
                            // When the logged-in user is the drawee, the payee becomes the
                            // counterpart; otherwise the drawee is kept. Either way recordId,
                            // headUrl and the hint text come from that counterpart.
                            if (TextUtils.equals(UserInfoManger.getUserId(), draweeId)) {
                                username = orderBean.getPayee_user();
                                if (username != null) {
                                    recordHintTv.setText(Tools.concatAll("您和", username.getDisplayName(), "的"));
                                    recordId = username.getId();
                                    headUrl = username.getAvatar();
                                    // An empty id or "0" marks an unregistered counterpart: the
                                    // name gets "(未注册)" appended, except for isHui orders, where
                                    // the header keeps its fixed label.
                                    if (TextUtils.isEmpty(username.getId()) || TextUtils.equals("0", username.getId())) {
                                        if(!isHui) {
                                            nameTv.setText(Tools.concatAll(username.getDisplayName(), "(未注册)"));
                                        }
                                    }else{
                                        nameTv.setText(username.getDisplayName());
                                    }
                                }
                            } else {
                                // If there is no drawee, this branch sets nothing, so recordId,
                                // headUrl and the header keep their earlier values.
                                if (username != null) {
                                    recordHintTv.setText(Tools.concatAll("您和", username.getDisplayName(), "的"));
                                    recordId = username.getId();
                                    headUrl = username.getAvatar();
                                    if (TextUtils.isEmpty(username.getId()) || TextUtils.equals("0", username.getId())) {
                                        if(!isHui) {
                                            nameTv.setText(Tools.concatAll(username.getDisplayName(), "(未注册)"));
                                        }
                                    }else{
                                        nameTv.setText(username.getDisplayName());
                                    }
                                }
                            }
                            // The counterpart's avatar replaces the user's own avatar set in
                            // initViews; an empty headUrl falls back to the default head image.
                            if (!TextUtils.isEmpty(headUrl)) {
                                Glide.with(MessageDetailActivity.this).load(Tools.getImageUrl(headUrl)).into(logoCv);
                            } else {
                                logoCv.setImageResource(R.drawable.ic_default_head);
                            }

                            // Runs after the counterpart step, so invite income always overrides
                            // the header name and hint text with fixed labels, and records the
                            // type code for the history click.
                            if (tradeType == TradeType.INVITE_INCOME) {
                                nameTv.setText("推荐收益");
                                recordHintTv.setText(Tools.concatAll("您和推荐收益的"));
                                typeCode = orderBean.getType();
                            }

                            // Exchange orders swap the common amount row for a two-sided exchange
                            // row. The opposite currency is CNY only when uptype equals "USD"
                            // exactly (case-sensitive here), otherwise USD, and it is used for
                            // both the left amount and the rate line.
                            if(tradeType == TradeType.EXCHANGE){
                                nameTv.setText("货币兑换");
                                commoneMoneyRl.setVisibility(View.GONE);
                                exchangeRl.setVisibility(View.VISIBLE);
                                exchangeRightTv.setText(Tools.concatAll(orderBean.getUptype(),orderBean.getMoney()));
                                exchangeLeftTv.setText(Tools.concatAll(TextUtils.equals("USD",orderBean.getUptype())?"CNY":"USD",orderBean.getAmount()));
                                rateTv.setText(Tools.concatAll("汇率：1",TextUtils.equals("USD",orderBean.getUptype())?"CNY":"USD"," =",orderBean.getRate(),orderBean.getUptype()));
                            }

                            // 处理 取消收款/付款
                            paymentRecordInfoAdapter.updateData(orderInfoList, true);
                            // For receive and pay orders, a viewer who is not the payer, or an
                            // order with no payer, gets "取消收款", and the payer gets "取消付款". In
                            // every cancelable branch an isReceive of "1" hides the button
                            // instead.
                            if (tradeType == TradeType.RECEIVE || tradeType == TradeType.PAY) {
                                MessageListBean.UsernameBean payerUser = orderBean.getDrawee_user();
                                if (payerUser == null || !TextUtils.equals(UserInfoManger.getUserId(), payerUser.getId())) {
                                    if (TextUtils.equals("1", orderBean.getIsReceive())) {
                                        cancelPayBt.setVisibility(View.GONE);
                                    } else {
                                        cancelPayBt.setText("取消收款");
                                        cancelPayBt.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (TextUtils.equals("1", orderBean.getIsReceive())) {
                                        cancelPayBt.setVisibility(View.GONE);
                                    } else {
                                        cancelPayBt.setText("取消付款");
                                        cancelPayBt.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (tradeType == TradeType.RECHARGE) {
                                if (TextUtils.equals("1", orderBean.getIsReceive())) {
                                    cancelPayBt.setVisibility(View.GONE);
                                } else {
                                    cancelPayBt.setText("取消充值");
                                    cancelPayBt.setVisibility(View.VISIBLE);
                                }
                            } else if (tradeType == TradeType.TRANS_IN) {
                                if (TextUtils.equals("1", orderBean.getIsReceive())) {
                                    cancelPayBt.setVisibility(View.GONE);
                                } else {
                                    cancelPayBt.setText("取消转入");
                                    cancelPayBt.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    } else {
                        tip(bean.getMsg());
                    }
                } else {
                    tip(status.getNote());
                }
                // Runs after every outcome, including errors, so the page returns to the top and
                // the dialog opened in submitNetParams is closed.
                rootSv.scrollTo(0, 0);
                cancelLoadingDialog();
            }
        });

    }

    /**
     * The loaded order shared by the detail callback, the cancel click and the continue-pay
     * intent; it is replaced on each successful fetch that carries data.
     */
    MessageListBean.DataBean.OrderBean orderBean;

    @OnClick({R.id.record_rl, R.id.confirm_pay_bt,R.id.cancel_pay_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The history screen receives the counterpart's id, avatar and header text; opening it
            // is refused when recordId equals the user's own id.
            case R.id.record_rl:
                if(!TextUtils.equals(UserInfoManger.getUserId(),recordId)) {
                    Intent intent = new Intent(this, RecordHistoryActivity.class);
                    intent.putExtra(RECORD_ID, recordId);
                    intent.putExtra("HEAD_URL", headUrl);
                    // The "email" extra carries the displayed header text, which may be a display
                    // name, a name with "(未注册)", or a fixed label such as "惠理财" or "推荐收益".
                    intent.putExtra("email", nameTv.getText().toString());
                    if(!TextUtils.isEmpty(typeCode)){
                        intent.putExtra(TYPE_CODE,typeCode);
                    }
                    startActivity(intent);
                }else {
                    tip("无法查看与自己的往来");
                }
                break;
            case R.id.cancel_pay_bt:
                // The cancel request uses the order number from the loaded bean, not the orderSn
                // extra, so it depends on a detail response having arrived.
                cancelOrder(orderBean.getOrder_sn());
                break;
            case R.id.confirm_pay_bt:
                // The confirm button is shown only for recharge, transfer-in and unpaid payer-side
                // receive or pay orders. The last branch therefore serves continue-pay, passing
                // the whole order bean, which putExtra requires to be Serializable or Parcelable.
                if(tradeType == TradeType.TRANS_IN || tradeType == TradeType.TRANS_OUT){
                    Intent intent = new Intent(this,ManagerMoneyActivity.class);
                    startActivity(intent);
                }else if(tradeType == TradeType.RECHARGE){
                    Intent intent = new Intent(this,RemitRechargeActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this, NewPayActivity.class);
                    intent.putExtra("ORDER_BEAN", orderBean);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


}
