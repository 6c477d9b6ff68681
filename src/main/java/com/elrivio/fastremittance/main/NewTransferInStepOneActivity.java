/*
 * Lets the user move USD balance in for a term of months, either with a typed amount and term or
 * with stored experience money whose amount and term are filled in and locked. onCreate binds the
 * views, shows the cached USD balance and sets the form mode from isExMoney. onStart fetches user
 * info again and refreshes the balance. On confirm, onViewClicked checks the agreement, term,
 * amount and multiple of 100 in that order. It then either opens NewTransferInDetailActivity with
 * the entered values or, in experience mode, posts the transfer directly through transfer(), which
 * on success calls queryOrder and closes the screen.
 */
package com.elrivio.fastremittance.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.exchange.NewRechargeDetailActivity;
import com.elrivio.fastremittance.login.WebActivity;
import com.elrivio.fastremittance.login.bean.UserBean;
import com.elrivio.fastremittance.login.bean.WebBean;
import com.elrivio.fastremittance.mine.bean.GetSecretBean;
import com.elrivio.fastremittance.utils.SoftHideKeyBoardUtil;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Relies on BaseActivity for refresh, tip, showLoadingDialog and cancelLoadingDialog, all called
 * below.
 */
public class NewTransferInStepOneActivity extends BaseActivity {

    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.close_titlebar_iv)
    ImageView closeTitlebarIv;
    @BindView(R.id.title_titlebar_tv)
    TextView titleTitlebarTv;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.titleBarRL)
    RelativeLayout titleBarRL;
    @BindView(R.id.bank_iv)
    ImageView bankIv;
    @BindView(R.id.total_hint)
    TextView totalHint;
    @BindView(R.id.recharge_bt)
    Button rechargeBt;
    @BindView(R.id.total_rl)
    RelativeLayout totalRl;
    @BindView(R.id.money_hint)
    TextView moneyHint;
    @BindView(R.id.all_transfer_tv)
    TextView allTransferTv;
    @BindView(R.id.transfer_in_money_et)
    EditText transferInMoneyEt;
    @BindView(R.id.money_divider)
    View moneyDivider;
    @BindView(R.id.transfer_time_hint)
    TextView transferTimeHint;
    @BindView(R.id.time_month_tv)
    TextView timeMonthTv;
    @BindView(R.id.transfer_in_time_et)
    EditText transferInTimeEt;
    @BindView(R.id.time_divider)
    View timeDivider;
    @BindView(R.id.transfer_money_rl)
    RelativeLayout transferMoneyRl;
    @BindView(R.id.confrim_bt)
    Button confrimBt;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.agree_cb)
    CheckBox agreeCb;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    @BindView(R.id.protocol_hint_tv)
    TextView protocolHintTv;
    @BindView(R.id.ex_first_hint_tv)
    TextView exFirstHintTv;
    @BindView(R.id.ex_second_hint_tv)
    TextView exSecondHintTv;
    @BindView(R.id.ex_hint_rl)
    RelativeLayout exHintRl;
    @BindView(R.id.hint_ll)
    LinearLayout hintLl;
    @BindView(R.id.ex_money_hint_tv)
    TextView exMoneyHintTv;
    private String totalMoney;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_transfer_in_steop_one);
        // Must come before initViews and initEx, because both write to bound views that are still
        // null until bind runs.
        ButterKnife.bind(this);
        initViews();
        getIntentData();
        initEx();
    }

    /**
     * Starts false, so the screen opens in normal mode. Only the ex_second_hint_tv click flips it.
     * It decides both how initEx lays out the form and which path the confirm button takes.
     */
    private boolean isExMoney = false;
    /**
     * Rebuilds the form from isExMoney and the stored experience money, and is called again after
     * every toggle. The experience banner appears only when the stored amount is numeric and
     * passes the comparison with zero. Otherwise every input is reset to the editable normal state
     * and the banner is hidden, whatever isExMoney holds.
     */
    private void initEx() {
        String expericenMoney = UserInfoManger.getExperience_money();
        if(Tools.isDouble(expericenMoney) && Tools.compareBigNumber(expericenMoney,"0")){
            exHintRl.setVisibility(View.VISIBLE);
            // Experience mode fills the money and term fields from UserInfoManger and locks them,
            // so the values sent by transfer() are the stored ones and not user edits.
            if(isExMoney){
                exFirstHintTv.setText("");
                transferInMoneyEt.setText(UserInfoManger.getExperience_money());
                confrimBt.setText("确认转入");
                transferInTimeEt.setText(UserInfoManger.getExperience_term());
                transferInTimeEt.setEnabled(false);
            }else{
                transferInMoneyEt.setText("");
                confrimBt.setText("下一步");
                transferInTimeEt.setEnabled(true);
                exFirstHintTv.setText("你有$" + expericenMoney + "体验金未使用,");
            }
            // These lines run after either branch: the amount field, the "all" shortcut and the
            // explanation text are each switched by isExMoney, and the toggle label names the
            // opposite action.
            transferInMoneyEt.setEnabled(!isExMoney);
            allTransferTv.setVisibility(isExMoney?View.GONE:View.VISIBLE);
            exSecondHintTv.setText(isExMoney?"不使用体验金":"立即使用");
            exMoneyHintTv.setVisibility(isExMoney?View.VISIBLE:View.GONE);
            exMoneyHintTv.setText(Tools.concatAll("注：\n1.使用好友体验金转入惠理财，转入期限为" + UserInfoManger.getExperience_term() + "个月；\n\n" +
                    "2.惠理财转入到期后，体验金自动转出惠理财，" +
                    "并退还体验金至好友账户，期间所获得的收益归你所有;\n\n" +
                    "3.体验金理财不参与分红;"));
        }else{
            transferInTimeEt.setEnabled(true);
            confrimBt.setText("下一步");
            transferInMoneyEt.setText("");
            transferInMoneyEt.setEnabled(true);
            allTransferTv.setVisibility(View.VISIBLE);
            exMoneyHintTv.setVisibility(View.GONE);
            exHintRl.setVisibility(View.GONE);
        }
    }

    /**
     * Empty, so nothing from the starting Intent is read.
     */
    private void getIntentData() {
    }

    private void initViews() {
        SoftHideKeyBoardUtil.assistActivity(this);
        refresh();
    }

    /**
     * Called from initViews with the cached balance and again after getUserInfo stores fresh data.
     * It only rewrites totalTv with the USD amount formatted by Tools.formatPriceUnit.
     */
    @Override
    public void refresh() {
        super.refresh();
        totalTv.setText(Tools.formatPriceUnit("USD", UserInfoManger.getUSDMoney()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, for example after NewRechargeDetailActivity closes,
        // so the balance shown is fetched again each time.
        getUserInfo();
    }

    private void getUserInfo() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<UserBean>() {
            @Override
            public void onComplete(UserBean bean, NetUtils.NetRequestStatus requestStatus) {
                // refresh runs only when both the request status and the result code report
                // success; any other response leaves the cached info and the text unchanged.
                if (NetUtils.NetRequestStatus.SUCCESS == requestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        UserInfoManger.setUserInfo(bean);
                        refresh();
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
                return !TextUtils.isEmpty(UserInfoManger.getAuthKey()) ? UserInfoManger.getAuthKeyList() : null;
            }

            @Override
            public String createUrl() {
                return "https://service.remit-host.example/api/api.user.info.php";
            }
        });
    }

    /**
     * The binding class attaches a debouncing listener to each of these six views and forwards the
     * click here; the switch picks the branch by view id.
     */
    @OnClick({R.id.ex_second_hint_tv,R.id.all_transfer_tv, R.id.confrim_bt,R.id.protocol_tv, R.id.recharge_bt,R.id.protocol_hint_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ex_second_hint_tv:
                // Inverts the flag, so each tap alternates between normal and experience mode, and
                // initEx then redraws the form.
                isExMoney = isExMoney?false:true;
                initEx();
                break;
            case R.id.recharge_bt:
                startActivity(new Intent(this, NewRechargeDetailActivity.class));
                break;
            case R.id.all_transfer_tv:
                String useMoney = UserInfoManger.getUSDMoney();
                // When the balance is empty or not numeric, the amount field is left as it was.
                if(!TextUtils.isEmpty(useMoney) && Tools.isDouble(useMoney)){
                    // round the balance down to a whole multiple of 100
                    useMoney = Tools.multipleNumber(Tools.multipleNumber(useMoney,"0.01",0,1),"100",0);
                    transferInMoneyEt.setText(useMoney);
                }
                break;
            case R.id.confrim_bt:
                // Each check in this chain stops at its own tip in this order: agreement ticked,
                // term within 1 to 60 months, amount entered, amount a positive multiple of 100,
                // term entered.
                if(agreeCb.isChecked()){
                if(Tools.compareENumber(transferInTimeEt.getText().toString(),"1") && Tools.compareENumber("60",transferInTimeEt.getText().toString())){
                        if(!TextUtils.isEmpty(transferInMoneyEt.getText())){
                            // BigDecimal keeps the remainder exact. For example, "250" leaves 50
                            // and gets the multiple-of-100 tip, while "300" leaves 0 and goes on
                            // to the check against zero.
                            BigDecimal data = new BigDecimal(transferInMoneyEt.getText().toString());
                            data = data.remainder(new BigDecimal("100"));
                            if(Tools.compareEqueNumber(data.toString(),"0") && Tools.compareBigNumber(transferInMoneyEt.getText().toString(),"0")){
                                if(!TextUtils.isEmpty(transferInTimeEt.getText())){
                                    // Experience mode submits at once. Normal mode hands the
                                    // amount and term to the detail screen for the next step.
                                    if(isExMoney){
                                        transfer();
                                    }else{
                                        Intent intent  = new Intent(this, NewTransferInDetailActivity.class);
                                        intent.putExtra("MONEY_DATA",transferInMoneyEt.getText().toString());
                                        intent.putExtra("TIME_DATA",transferInTimeEt.getText().toString());
                                        // isExMoney is false inside this else branch, so TYPE_DATA
                                        // is always "0" here.
                                        intent.putExtra("TYPE_DATA", isExMoney?"1":"0");
                                        startActivity(intent);
                                    }
                                }else{
                                    tip("请输入需转入的期限");
                                }
                            }else{
                                tip("请输入100的整数倍且大于0");
                            }
                        }else{
                            tip("请输入需转入的金额");
                        }

                }else{
                    tip("转入期限为1-60个月");
                }
                }else{
                    tip("需仔细阅读并同意相关协议");
                }
                break;
            // Both agreement links open WebActivity with a WebBean under "WEB_BEAN". They differ
            // only in the title and in the type value in the address.
            case R.id.protocol_tv:
                WebBean rWebBean = new WebBean();
                rWebBean.setTitle("相关协议");
                rWebBean.setTargetUrl("https://service.remit-host.example/index.php?m=misc&c=index&a=agreement&type=1");
                Intent rIntent = new Intent(this, WebActivity.class);
                rIntent.putExtra("WEB_BEAN", rWebBean);
                startActivity(rIntent);
                break;
            case R.id.protocol_hint_tv:
                WebBean webBean = new WebBean();
                webBean.setTitle("风险提示");
                webBean.setTargetUrl("https://service.remit-host.example/index.php?m=misc&c=index&a=agreement&type=2");
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("WEB_BEAN", webBean);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the transfer with the stored auth parameters plus the term and amount. onComplete
     * closes the loading dialog before looking at the outcome, so the dialog is closed on success,
     * on a server error message and on a network failure alike.
     */
    private void transfer() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<GetSecretBean>() {
            @Override
            public void onComplete(GetSecretBean bean, NetUtils.NetRequestStatus requestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == requestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        // The order number returned by the server is passed to queryOrder before
                        // the success tip is shown and the activity finishes.
                        queryOrder(bean.getOrder_sn());
                        tip("转入成功!");
                        finish();
                    } else {
                        tip(bean.getMsg());
                    }
                } else {
                    tip(requestStatus.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            // Repeats the term and amount checks before building the parameters. It returns null
            // with a tip when a check fails, and it opens the loading dialog only when a list is
            // actually built.
            @Override
            public Object submitNetParams() {
                if (!TextUtils.isEmpty(transferInMoneyEt.getText())) {
                    if (!TextUtils.isEmpty(transferInTimeEt.getText())) {
                        if (Tools.compareENumber(transferInTimeEt.getText().toString(), "1") && Tools.compareENumber("60", transferInTimeEt.getText().toString())) {
                            showLoadingDialog();
                            List<KeyValuePair> list = UserInfoManger.getAuthKeyList();
                            // Fixed fields sent with every transfer: type, source_type and
                            // isbalance are always "1". scope carries the term in months and money
                            // carries the amount.
                            list.add(new BasicKeyValuePair("type", "1"));
                            list.add(new BasicKeyValuePair("scope", transferInTimeEt.getText().toString()));
                            list.add(new BasicKeyValuePair("money", transferInMoneyEt.getText().toString()));
                            list.add(new BasicKeyValuePair("source_type", "1"));
                            list.add(new BasicKeyValuePair("isbalance", "1"));
                            return list;
                        } else {
                            tip("转入期限为1-60个月");
                        }
                    } else {
                        tip("请输入需转入的期限");
                    }
                } else {
                    tip("请输入需转入的金额");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://service.remit-host.example/api/api.mt4.fundacc.php";
            }
        });
    }

    /**
     * 查询状态
     *
     * @param orderSn
     */
    public void queryOrder(final String orderSn) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<String>() {
            @Override
            public void onComplete(String bean, NetUtils.NetRequestStatus requestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == requestStatus) {
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // The query is sent only when the user is logged in and an order number exists.
                if (UserInfoManger.isLogin() && !TextUtils.isEmpty(orderSn)) {
                    List<KeyValuePair> list = UserInfoManger.getAuthKeyList();
                    list.add(new BasicKeyValuePair("order_sn", orderSn));
                    return list;
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://service.remit-host.example/api/api.trad.query.php";
            }
        });
    }
}
