/*
 * Withdraws balance to the user's bank card. The unit field, toggled by unit_iv between USD and
 * CNY, picks the input hint, the icon, which cached poundage percentage applies and the uptype
 * sent. Every edit of the amount, every unit switch and every poundage fetched from the rate
 * endpoint recalculates the fee and the received amount on screen. onStart redraws the user,
 * balances and card from UserInfoManger and opens login when there is no session; the cash button
 * posts the amount and unit, and a success moves on to WithdrawSuccessActivity with the order
 * number.
 */
package com.elrivio.fastremittance.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.elrivio.fastremittance.exchange.bean.ExchangeRateBean;
import com.elrivio.fastremittance.login.LoginActivity;
import com.elrivio.fastremittance.mine.BankListActivity;
import com.elrivio.fastremittance.mine.WithdrawSuccessActivity;
import com.elrivio.fastremittance.mine.bean.BankListBean;
import com.elrivio.fastremittance.pay.bean.PayResultBean;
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

import java.util.List;

/**
 * 提现: the amount in USD or CNY (unit_iv switches), the poundage and what reaches the bound card.
 */
public class NewCashActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate; none is usable before that call.
     */
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.middle_divider_v)
    View middleDividerV;
    @BindView(R.id.cny_hint_Tv)
    TextView cnyHintTv;
    @BindView(R.id.cny_balance_tv)
    TextView cnyBalanceTv;
    @BindView(R.id.usd_hint_Tv)
    TextView usdHintTv;
    @BindView(R.id.usd_balance_tv)
    TextView usdBalanceTv;
    @BindView(R.id.all_balance_rl)
    RelativeLayout allBalanceRl;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.unit_hint_tv)
    TextView unitHintTv;
    @BindView(R.id.unit_iv)
    ImageView unitIv;
    @BindView(R.id.money_input_et)
    EditText moneyInputEt;
    @BindView(R.id.input_rl)
    RelativeLayout inputRl;
    @BindView(R.id.real_int_hint)
    TextView realIntHint;
    @BindView(R.id.real_in_tv)
    TextView realInTv;
    @BindView(R.id.extra_money_tv)
    TextView extraMoneyTv;
    @BindView(R.id.real_in_rl)
    RelativeLayout realInRl;
    @BindView(R.id.bank_card_hint)
    TextView bankCardHint;
    @BindView(R.id.bank_card_tv)
    TextView bankCardTv;
    @BindView(R.id.cash_bank_rl)
    RelativeLayout cashBankRl;
    @BindView(R.id.cash_bt)
    Button cashBt;
    @BindView(R.id.extra_money_detail_tv)
    TextView extraMoneyDetailTv;
    @BindView(R.id.cash_hint)
    TextView cashHint;

    /**
     * Either "USD" or "CNY"; it starts as USD and only onViewClicked changes it.
     */
    private String unit = "USD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_cash);
        // Binding must come before initViews, which uses moneyInputEt and the unit views.
        ButterKnife.bind(this);
        initViews();
        // Fetches fresh poundage rates; until they arrive the cached ones from UserInfoManger are
        // used.
        getRate();
    }

    private void initViews() {
        Tools.editeDot(moneyInputEt);
        moneyInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recalculated after each change, so the fee always follows the current text.
                refreshActualAccount();
            }
        });
        // Shows the starting USD state and a first calculation with an empty amount.
        refreshUnit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so changes other screens made to the cached user
        // show up here.
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Without a session every field is blanked and the login screen opened; this repeats on
        // each onStart until the user signs in.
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
            List<BankListBean.DataBean> banks = UserInfoManger.getBankData();
            // The first bank in the cached list is shown as name-code; with an empty list the
            // stored bank code is shown instead.
            if (!banks.isEmpty()) {
                bankCardTv.setText(Tools.concatAll(banks.get(0).getBank_name(), "-", banks.get(0).getBank_code1()));
            } else {
                bankCardTv.setText(UserInfoManger.getBankCode());
            }
        } else {
            cnyBalanceTv.setText("");
            usdBalanceTv.setText("");
            nameTv.setText("");
            bankCardTv.setText("");
            profileImage.setImageResource(R.drawable.ic_default_head);
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private void refreshUnit() {
        // Any unit other than "USD" is treated as CNY here.
        boolean isUsd = TextUtils.equals(unit, "USD");
        unitHintTv.setText(unit);
        unitIv.setImageResource(isUsd ? R.drawable.ic_exchange_usa : R.drawable.ic_exchange_china);
        moneyInputEt.setHint(isUsd ? "请输入提现金额(USD)" : "请输入提现金额(CNY)");
        refreshActualAccount();
    }

    /**
     * The poundage is the stored percentage of the amount; what reaches the card is the rest.
     */
    private void refreshActualAccount() {
        // The percent is kept as a whole number of percent and scaled by 0.01 below.
        String percent = TextUtils.equals(unit, "USD") ? UserInfoManger.getUSDPoundage() : UserInfoManger.getCNYPoundage();
        // Text that is not a number, empty text included, counts as 0, so the fee and the received
        // amount then read zero.
        String money = Tools.isDouble(moneyInputEt.getText().toString()) ? moneyInputEt.getText().toString() : "0";
        // With 100 entered and a percent of 2, the rate is 2 × 0.01 = 0.02, the poundage 100 ×
        // 0.02 = 2 and the amount shown as received 98.
        String poundage = Tools.multipleNumber(money, Tools.multipleNumber(percent, "0.01", 4));
        realInTv.setText(Tools.formatPriceUnit(unit, Tools.minusNumber(money, poundage)));
        extraMoneyTv.setText(Tools.concatAll("手续费", Tools.formatPriceUnit(unit, poundage)));
        extraMoneyDetailTv.setText(Tools.concatAll("提现手续费为提现金额的", percent, "%"));
    }

    private void getRate() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<ExchangeRateBean>() {

            @Override
            public String createUrl() {
                return "https://app.service-host.example/api/api.trad.rate.php";
            }

            @Override
            public void onComplete(ExchangeRateBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // Only a success with RESULT_OK updates the cached rates; any failure keeps the
                // old ones and shows nothing.
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus && Constant.RESULT_OK.equals(bean.getR())) {
                    UserInfoManger.setCNYPoundage(bean.getCny_poundage());
                    UserInfoManger.setUSDPoundage(bean.getUsd_poundage());
                    refreshActualAccount();
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.GET;
            }

            @Override
            public Object submitNetParams() {
                // A GET that passes an empty string as its parameters.
                return "";
            }
        });
    }

    @OnClick({R.id.unit_iv, R.id.cash_bank_rl, R.id.cash_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unit_iv:
                // Switches to the other unit and redraws everything that depends on it.
                unit = TextUtils.equals(unit, "USD") ? "CNY" : "USD";
                refreshUnit();
                break;
            case R.id.cash_bank_rl:
                startActivity(new Intent(this, BankListActivity.class));
                break;
            case R.id.cash_bt:
                withdraw();
                break;
        }
    }

    private void withdraw() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<PayResultBean>() {

            @Override
            public String createUrl() {
                return "https://app.service-host.example/api/api.trad.cash.php";
            }

            @Override
            public void onComplete(PayResultBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // Closes the dialog that submitNetParams opened, whatever the outcome.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        Intent intent = new Intent(NewCashActivity.this, WithdrawSuccessActivity.class);
                        intent.putExtra("order_sn", bean.getOrder_sn());
                        startActivity(intent);
                        // Finishing here means going back from the success screen does not return
                        // to this form.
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
                // Only emptiness is checked here; the amount is sent as typed.
                if (TextUtils.isEmpty(moneyInputEt.getText())) {
                    tip("   请输入提现金额");
                    return null;
                }
                showLoadingDialog();
                // Starts from the session's auth parameters and adds the amount and the lowercased
                // unit, usd or cny.
                List<KeyValuePair> param = UserInfoManger.getAuthKeyList();
                param.add(new BasicKeyValuePair("money", moneyInputEt.getText().toString()));
                param.add(new BasicKeyValuePair("uptype", unit.toLowerCase()));
                return param;
            }
        });
    }
}
