/*
 * One screen that switches between a recharge tab and a withdraw tab. Taps on the two tab titles
 * call checkMode, which relabels the shared payment views and enables or disables the titles to
 * show the selected tab. A tap on the card row opens BankListActivity.
 */
package com.elrivio.fastremittance.mtfour;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MTFourBaseActivity;
import com.elrivio.fastremittance.mine.BankListActivity;

public class MTRechargeWithdrawActivity extends MTFourBaseActivity {
    @BindView(R.id.recharge_title_tv)
    TextView rechargeTitleTv;
    @BindView(R.id.withdraw_title_tv)
    TextView withdrawTitleTv;
    @BindView(R.id.pay_price_et)
    EditText payPriceEt;
    @BindView(R.id.confirm_bt)
    Button confirmBt;
    @BindView(R.id.pay_mode_hint)
    TextView payModeHint;
    @BindView(R.id.pay_mode_des)
    TextView payModeDes;
    @BindView(R.id.pay_mode_tv)
    TextView payModeTv;
    @BindView(R.id.binding_card_rl)
    RelativeLayout bindingCardRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt_recharge_withdraw);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
    }

    // Switches the screen between the recharge and the withdraw tab
    private void checkMode(int id) {
        // The tapped title is disabled so it reads as selected, and the other title is enabled.
        // Any id other than the withdraw title picks the recharge texts, such as online banking
        // payment and a 100 dollar minimum. For example, checkMode(R.id.withdraw_title_tv)
        // disables withdrawTitleTv, enables rechargeTitleTv, and sets the hint to a 20 dollar
        // minimum and the button to next step.
        rechargeTitleTv.setEnabled(id != R.id.recharge_title_tv);
        withdrawTitleTv.setEnabled(id != R.id.withdraw_title_tv);
        payModeHint.setText(id != R.id.withdraw_title_tv ? "支付方式" : "提现账户");
        payModeTv.setText(id != R.id.withdraw_title_tv ? "网银支付" : "交易账户");
        payModeDes.setText(id != R.id.withdraw_title_tv ? "单日交易限额以银行规定为准" : "当前交易账户余额:$3052.06");
        payPriceEt.setHint(id != R.id.withdraw_title_tv ? "最低100美元" : "最低20美元");
        confirmBt.setText(id != R.id.withdraw_title_tv ? "确认充值" : "下一步");
    }

    @OnClick({R.id.binding_card_rl, R.id.recharge_title_tv, R.id.withdraw_title_tv, R.id.confirm_bt})
    public void onViewClicked(View view) {
        // Only the two titles and the card row act here; every other id, including confirm_bt,
        // falls through to default.
        switch (view.getId()) {
            case R.id.recharge_title_tv:
                checkMode(R.id.recharge_title_tv);
                break;
            case R.id.withdraw_title_tv:
                checkMode(R.id.withdraw_title_tv);
                break;
            case R.id.binding_card_rl:
                startActivity(new Intent(this, BankListActivity.class));
                break;
            default:
                break;
        }
    }


}
