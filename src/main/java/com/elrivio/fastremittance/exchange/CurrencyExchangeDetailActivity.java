/*
 * Lets the user convert an amount between CNY and USD and submit the conversion. Two rows act as a
 * toggle: the tapped row is disabled and the other enabled. That enabled state decides which
 * balance and rate are shown, which hint appears and which uptype is sent. getRate caches the rate
 * reply in exchangeRateBean and fills the rate text for the current direction. refreshDisplay
 * multiplies that rate text by the typed amount on every edit or toggle, and purchase posts the
 * amount and direction and closes the screen on success.
 */
package com.elrivio.fastremittance.exchange;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import java.math.BigDecimal;
import java.util.List;

/**
 * 兑换货币页面
 */
public class CurrencyExchangeDetailActivity extends BaseActivity {

    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.american_ll)
    RelativeLayout americanLl;
    @BindView(R.id.china_ll)
    RelativeLayout chinaLl;
    @BindView(R.id.exchange_et)
    EditText exchangeEt;
    @BindView(R.id.exchange_display_tv)
    TextView exchangeDisplayTv;
    @BindView(R.id.exchange_unit_hint)
    TextView exchangeUnitHint;
    /**
     * Holds the active rate as text. refreshDisplay parses this text, so the result depends on it
     * rather than on exchangeRateBean.
     */
    @BindView(R.id.rate_tv)
    TextView rateTv;
    @BindView(R.id.confirm_bt)
    Button confirmBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_exchange_detail);
        // Binding comes first because initViews clicks americanLl, and its handler writes to the
        // bound views.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("兑换货币");
        // The rate request starts before the default direction is set. Whenever the reply arrives,
        // onComplete fills the rate for whichever row is enabled at that moment.
        getRate();
        // Selects CNY-to-USD as the starting direction through the same handler a tap uses. If no
        // rate reply has arrived yet, exchangeRateBean is null and the rate text is left
        // unchanged.
        americanLl.performClick();
        // The watcher is added after the default click, so that click's own refreshDisplay call
        // produces the first render.
        exchangeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshDisplay();
            }
        });
    }

    public void refreshDisplay() {
        // Clears the result first, so invalid input or a missing rate leaves it blank.
        exchangeDisplayTv.setText("");
        if (!TextUtils.isEmpty(exchangeEt.getText())
                && Tools.isDouble(rateTv.getText().toString())
                && Tools.isDouble(exchangeEt.getText().toString())) {
            BigDecimal rate = new BigDecimal(rateTv.getText().toString());
            BigDecimal exchange = new BigDecimal(exchangeEt.getText().toString());
            // chinaLl is enabled when americanLl was tapped: the input is CNY and the rate is
            // CNY_USD. Example: a rate text of 0.14 and an input of 100 give the BigDecimal 14.00,
            // because the product keeps a scale of 2 + 0 = 2, and it is shown after the dollar
            // prefix.
            if (chinaLl.isEnabled())
                exchangeDisplayTv.setText(Tools.concatAll("可以兑换美元:$", rate.multiply(exchange).toString()));
            else
                exchangeDisplayTv.setText(Tools.concatAll("可以兑换人民币:¥", rate.multiply(exchange).toString()));
        }
    }

    @OnClick({R.id.confirm_bt, R.id.american_ll, R.id.china_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_bt:
                purchase();
                break;
            case R.id.american_ll:
                // Disables the tapped row and enables the other; refreshDisplay, getRate and
                // purchase read these flags to know the direction.
                americanLl.setEnabled(false);
                chinaLl.setEnabled(true);
                balanceTv.setText(Tools.formatPriceUnit("CNY", UserInfoManger.getCNYMoney()));
                // Before the first successful rate reply the bean is null and the old rate text
                // stays; getRate fills it later.
                if (exchangeRateBean != null)
                    rateTv.setText(exchangeRateBean.getCNY_USD());
                exchangeEt.setHint("请输入金额(¥人民币)");
                exchangeUnitHint.setText("人民币兑美元汇率");
                refreshDisplay();
                break;
            case R.id.china_ll:
                balanceTv.setText(Tools.formatPriceUnit("USD", UserInfoManger.getUSDMoney()));
                americanLl.setEnabled(true);
                chinaLl.setEnabled(false);
                exchangeUnitHint.setText("美元兑人民币汇率");
                if (exchangeRateBean != null)
                    rateTv.setText(exchangeRateBean.getUSD_CNY());
                exchangeEt.setHint("请输入金额($美元)");
                refreshDisplay();
                break;
        }
    }

    //获取汇率数据
    ExchangeRateBean exchangeRateBean;

    private void getRate() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<ExchangeRateBean>() {

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.GET;
            }

            @Override
            public String createUrl() {
                return "https://app.remitservice.example/api/api.trad.rate.php";
            }

            @Override
            public Object submitNetParams() {
                return "";
            }

            @Override
            public void onComplete(ExchangeRateBean exchangeRateBean, NetUtils.NetRequestStatus status) {
                // Only an OK reply is cached. Failures show no tip and leave the rate text as it
                // was. A new rate is not passed to refreshDisplay, so the result line updates on
                // the next edit or toggle.
                if (NetUtils.NetRequestStatus.SUCCESS == status)
                    if (Constant.RESULT_OK.equals(exchangeRateBean.getR())) {
                        CurrencyExchangeDetailActivity.this.exchangeRateBean = exchangeRateBean;
                        // americanLl is enabled when the USD row is selected, so the USD_CNY rate
                        // applies.
                        if (americanLl.isEnabled())
                            rateTv.setText(exchangeRateBean.getUSD_CNY());
                        else
                            rateTv.setText(exchangeRateBean.getCNY_USD());
                    }
            }
        });
    }


    private void purchase() {
        NetExcutor.executorCommonRequest(CurrencyExchangeDetailActivity.this, new CommonNetUIListener<BaseBean>() {

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public String createUrl() {
                return "https://app.remitservice.example/api/api.trad.conversion.php";
            }

            @Override
            public Object submitNetParams() {
                // Returns null for an empty amount, after showing a prompt: no request is sent.
                List<KeyValuePair> list = null;
                // The loading dialog opens here, while the parameters are built, and is cancelled
                // in onComplete; an empty amount opens no dialog.
                if (!TextUtils.isEmpty(exchangeEt.getText())) {
                    showLoadingDialog();
                    // The auth key list is extended with money and uptype, and uptype follows
                    // americanLl's enabled state.
                    list = UserInfoManger.getAuthKeyList();
                    list.add(new BasicKeyValuePair("money", exchangeEt.getText().toString()));
                    list.add(new BasicKeyValuePair("uptype", americanLl.isEnabled() ? "cny" : "usd"));
                } else
                    tip("   请输入兑换金额");
                return list;
            }

            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus status) {
                // An OK result finishes this screen and returns to the screen below it.
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(baseBean.getR())) {
                        tip("兑换成功");
                        CurrencyExchangeDetailActivity.this.finish();
                    } else
                        tip(baseBean.getMsg());
                } else
                    tip(status.getNote());
                // Cancelled in every branch, matching the showLoadingDialog call in
                // submitNetParams.
                cancelLoadingDialog();
            }
        });
    }

}
