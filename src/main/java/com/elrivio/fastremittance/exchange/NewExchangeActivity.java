/*
 * Lets the user convert an amount between CNY and USD balances. Two edit fields mirror each other:
 * typing in one fills the other through a text watcher, using the cached rate for the current
 * direction. refreshUnit redraws both side panels, the balances and the rate line from unit and
 * from the rates cached in UserInfoManger. onCreate binds the views, draws once with cached data
 * and starts getRate, which stores fresh rates on success and redraws. The swap icon flips unit,
 * and the buy button posts the amount and direction in purchase, closing the screen on success.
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

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.exchange.bean.ExchangeRateBean;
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

import java.util.List;

public class NewExchangeActivity extends BaseActivity {

    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.title_titlebar_tv)
    TextView titleTitlebarTv;
    @BindView(R.id.close_titlebar_iv)
    ImageView closeTitlebarIv;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.titleBarRL)
    RelativeLayout titleBarRL;
    @BindView(R.id.left_balance_hint_tv)
    TextView leftBalanceHintTv;
    @BindView(R.id.left_balance_tv)
    TextView leftBalanceTv;
    @BindView(R.id.left_flag_iv)
    ImageView leftFlagIv;
    @BindView(R.id.left_exchange_money_tv)
    TextView leftExchangeMoneyTv;
    @BindView(R.id.left_exchange_unit_tv)
    TextView leftExchangeUnitTv;
    @BindView(R.id.left_rl)
    RelativeLayout leftRl;
    @BindView(R.id.right_balance_hint_tv)
    TextView rightBalanceHintTv;
    @BindView(R.id.right_balance_tv)
    TextView rightBalanceTv;
    @BindView(R.id.right_flag_iv)
    ImageView rightFlagIv;
    @BindView(R.id.right_exchange_money_tv)
    TextView rightExchangeMoneyTv;
    @BindView(R.id.rightexchange_unit_tv)
    TextView rightexchangeUnitTv;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R.id.exchange_input_hint_tv)
    TextView exchangeInputHintTv;
    @BindView(R.id.exchange_input_et)
    EditText exchangeInputEt;
    @BindView(R.id.exchange_input_rl)
    RelativeLayout exchangeInputRl;
    @BindView(R.id.rate_tv)
    TextView rateTv;
    @BindView(R.id.recharge_tv)
    TextView rechargeTv;
    @BindView(R.id.exchange_result_input_hint_tv)
    TextView exchangeResultInputHintTv;
    @BindView(R.id.exchange_result_input_et)
    EditText exchangeResultInputEt;
    @BindView(R.id.exchange_result_rl)
    RelativeLayout exchangeResultRl;
    @BindView(R.id.exchangge_info_rl)
    RelativeLayout exchanggeInfoRl;
    @BindView(R.id.login_bt)
    Button loginBt;
    @BindView(R.id.exchange_iv)
    ImageView exchangeIv;
    @BindView(R.id.exchange_unit_display_tv)
    TextView exchangeUnitDisplayTv;
    @BindView(R.id.exchange_result_unit_display_tv)
    TextView exchangeResultUnitDisplayTv;


    /**
     * Holds "CNY" or "USD", the currency typed in exchangeInputEt; onViewClicked flips it, and
     * both watchers, refreshUnit and purchase read it to pick rates, labels and the uptype sent.
     */
    private String unit = "CNY";
    /**
     * The rates of the current direction, set by refreshUnit from the cached rates (unset until
     * they are fetched).
     */
    private String cnyToUsd;
    /**
     * Written together with cnyToUsd in the same branch of refreshUnit: one is copied from the
     * cache and the other is its reciprocal.
     */
    private String usdToCny;

    /**
     * Handles input-field edits: fills exchangeResultInputEt from the typed amount and the current
     * direction's rate.
     */
    private TextWatcher inputWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean isCny = TextUtils.equals(unit, "CNY");
            // resultWatcher is detached while the result text is set; otherwise its own
            // afterTextChanged would rewrite the input field, and the two watchers would keep
            // calling each other.
            exchangeResultInputEt.removeTextChangedListener(resultWatcher);
            if (!TextUtils.isEmpty(exchangeInputEt.getText())) {
                // In CNY mode the typed amount goes through Tools.multipleNumber with cnyToUsd,
                // and in USD mode with usdToCny.
                exchangeResultInputEt.setText(Tools.multipleNumber(exchangeInputEt.getText().toString(), isCny ? cnyToUsd : usdToCny));
            } else {
                exchangeResultInputEt.setText("");
            }
            exchangeResultInputEt.addTextChangedListener(resultWatcher);
            // Redrawn after the watcher is reattached, so the right panel shows the new result
            // text.
            refreshUnit();

        }
    };

    /**
     * The reverse direction: the amount in the result field is converted back with the opposite
     * rate (usdToCny in CNY mode) and written into exchangeInputEt, with inputWatch detached for
     * the same reason.
     */
    private TextWatcher resultWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean isCny = TextUtils.equals(unit, "CNY");
            exchangeInputEt.removeTextChangedListener(inputWatch);
            if (!TextUtils.isEmpty(exchangeResultInputEt.getText())) {
                exchangeInputEt.setText(Tools.multipleNumber(exchangeResultInputEt.getText().toString(), isCny ? usdToCny : cnyToUsd));
            } else {
                exchangeInputEt.setText("");
            }
            exchangeInputEt.addTextChangedListener(inputWatch);
            refreshUnit();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView and before initViews, because refreshUnit
        // dereferences the bound views.
        setContentView(R.layout.activity_new_exchange);
        ButterKnife.bind(this);
        initViews();
        // The request runs after the first draw, which uses whatever rates were cached earlier;
        // its callback redraws once new ones arrive.
        getRate();
    }

    private void refreshUnit() {
        // Used as the sample amount when the input is empty or fails Tools.isDouble, so the panels
        // then show the value of one unit.
        String number = "1.00";
        if (!TextUtils.isEmpty(exchangeInputEt.getText()) && Tools.isDouble(exchangeInputEt.getText().toString())) {
            number = Tools.getNumberStr(exchangeInputEt.getText().toString());
        }
        boolean isCny = TextUtils.equals(unit, "CNY");
        // In CNY mode the rates come from CNY_USD with USD→CNY as its inverse; in USD mode the
        // rates come from USD_CNY. Until getRate has cached them, the rates stay unset.
        if (isCny && Tools.isDouble(UserInfoManger.getCNY_USD())) {
            cnyToUsd = UserInfoManger.getCNY_USD();
            // Example: CNY_USD "0.15" gives usdToCny = String.valueOf(1.0 / 0.15) =
            // "6.666666666666667".
            usdToCny = String.valueOf(1.0 / Double.valueOf(UserInfoManger.getCNY_USD()));
        } else if (!isCny && Tools.isDouble(UserInfoManger.getUSD_CNY())) {
            cnyToUsd = String.valueOf(1.0 / Double.valueOf(UserInfoManger.getUSD_CNY()));
            usdToCny = UserInfoManger.getUSD_CNY();
        }

        leftExchangeMoneyTv.setText(isCny ? Tools.formatPriceUnit("CNY", number) : Tools.formatPriceUnit("USD", number));
        leftFlagIv.setImageResource(isCny ? R.drawable.ic_exchange_china : R.drawable.ic_exchange_usa);
        leftExchangeUnitTv.setText(isCny ? "CNY" : "USD");
        leftBalanceHintTv.setText(isCny ? "人民币余额" : "美元余额");
        leftBalanceTv.setText(isCny ? Tools.formatPriceUnit("CNY", UserInfoManger.getCNYMoney()) : Tools.formatPriceUnit("USD", UserInfoManger.getUSDMoney()));

        // With the result field empty, the right panel is computed from number (so "1.00" shows
        // one unit's worth); otherwise it shows the result field's text unchanged.
        if (TextUtils.isEmpty(exchangeResultInputEt.getText())) {
            rightExchangeMoneyTv.setText(isCny ? Tools.formatPriceUnit("USD", Tools.multipleNumber(number, cnyToUsd)) : Tools.formatPriceUnit("CNY", Tools.multipleNumber(number, usdToCny)));
        } else {
            rightExchangeMoneyTv.setText(isCny ? Tools.formatPriceUnit("USD", exchangeResultInputEt.getText().toString()) : Tools.formatPriceUnit("CNY", exchangeResultInputEt.getText().toString()));
        }
        rightFlagIv.setImageResource(isCny ? R.drawable.ic_exchange_usa : R.drawable.ic_exchange_china);
        rightexchangeUnitTv.setText(isCny ? "USD" : "CNY");
        rightBalanceHintTv.setText(isCny ? "美元余额" : "人民币余额");
        rightBalanceTv.setText(isCny ? Tools.formatPriceUnit("USD", UserInfoManger.getUSDMoney()) : Tools.formatPriceUnit("CNY", UserInfoManger.getCNYMoney()));
        // The two unit labels are always opposite: in CNY mode the input is marked (¥CNY) and the
        // result ($USD), and the reverse in USD mode.
        exchangeUnitDisplayTv.setText(isCny ? Tools.concatAll("(", "¥", "CNY", ")") : Tools.concatAll("(", "$", "USD", ")"));
        exchangeResultUnitDisplayTv.setText(!isCny ? Tools.concatAll("(", "¥", "CNY", ")") : Tools.concatAll("(", "$", "USD", ")"));
        // Only the rate of the current direction is shown, so after a swap the line switches from
        // cnyToUsd to usdToCny.
        rateTv.setText(isCny ? Tools.concatAll("汇率：1CNY=", cnyToUsd, "USD") : Tools.concatAll("汇率：1USD=", usdToCny, "CNY"));

    }

    private void initViews() {
        setBarTitle("兑换");
        refreshUnit();
        // Both watchers are attached only after the first draw; later, each one detaches the other
        // only while writing into it.
        exchangeInputEt.addTextChangedListener(inputWatch);
        exchangeResultInputEt.addTextChangedListener(resultWatcher);
    }


    /**
     * Stores the server rates and limits only when the status is SUCCESS and r is "1", then redraws
     * the rates; otherwise the cached values stay.
     */
    private void getRate() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<ExchangeRateBean>() {
            @Override
            public void onComplete(ExchangeRateBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // bean.getR() is read only when the status is SUCCESS, because && short-circuits.
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus && Constant.RESULT_OK.equals(bean.getR())) {
                    UserInfoManger.setCNY_USD(bean.getCNY_USD());
                    UserInfoManger.setUSD_CNY_R(bean.getUSD_CNY_R());
                    UserInfoManger.setCNY_USD_R(bean.getCNY_USD_R());
                    UserInfoManger.setBigLimit(bean.getBigLimit());
                    UserInfoManger.setCNYPoundage(bean.getCny_poundage());
                    UserInfoManger.setUSDPoundage(bean.getUsd_poundage());
                    UserInfoManger.setWidthholding(bean.getWithholding());
                    UserInfoManger.setUSD_CNY(bean.getUSD_CNY());
                    // Redraws with the new cache, but the edit fields' text is not rewritten here,
                    // so a result already shown keeps its old value until either field changes.
                    refreshUnit();
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.GET;
            }

            @Override
            public Object submitNetParams() {
                // This GET request passes an empty string as its parameters.
                return "";
            }

            @Override
            public String createUrl() {
                return "https://app.remitservice.example/api/api.trad.rate.php";
            }
        });
    }

    /**
     * One handler serves three views, told apart by their id.
     */
    @OnClick({R.id.login_bt, R.id.recharge_tv, R.id.exchange_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_bt:
                // 点击购买
                purchase();
                break;
            case R.id.recharge_tv:
                // 充值
                startActivity(new Intent(this, NewRechargeDetailActivity.class));
                break;
            case R.id.exchange_iv:
                // 切换左右
                if (TextUtils.equals(unit, "CNY")) {
                    unit = "USD";
                } else {
                    unit = "CNY";
                }
                refreshUnit();
                // Setting the input text to its own value fires inputWatch, which recomputes the
                // result field with the newly chosen rate and draws again; for example, "100"
                // typed in CNY mode is read as USD after the swap and converted with usdToCny.
                exchangeInputEt.setText(exchangeInputEt.getText().toString());
                break;
        }
    }

    private void purchase() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // The loading dialog shown in submitNetParams is closed first, whatever the
                // outcome.
                cancelLoadingDialog();
                // There are three outcomes: a network success with r equal to Constant.RESULT_OK
                // shows a success tip and closes the screen; a success with another r shows the
                // server's msg; any other status shows the status note.
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        tip("兑换成功");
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
                // With empty input this returns null after showing a tip: no request is sent and
                // no loading dialog shown.
                List<KeyValuePair> pairList = null;
                if (!TextUtils.isEmpty(exchangeInputEt.getText())) {
                    showLoadingDialog();
                    // The amount is sent as typed, added after the auth entries from
                    // UserInfoManger.getAuthKeyList.
                    pairList = UserInfoManger.getAuthKeyList();
                    pairList.add(new BasicKeyValuePair("money", exchangeInputEt.getText().toString()));
                    // uptype is the opposite of unit: unit "USD" sends "cny", and unit "CNY" sends
                    // "usd".
                    pairList.add(new BasicKeyValuePair("uptype", TextUtils.equals(unit, "USD") ? "cny" : "usd"));
                } else {
                    tip("   请输入兑换金额");
                }
                return pairList;
            }

            @Override
            public String createUrl() {
                return "https://app.remitservice.example/api/api.trad.conversion.php";
            }
        });
    }


}
