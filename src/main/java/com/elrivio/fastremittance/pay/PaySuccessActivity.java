/*
 * Confirms a finished payment. It reads an order serial from the launching intent and offers three
 * actions: close the screen, continue paying (which also just closes it), or open
 * MessageDetailActivity for that order.
 */
package com.elrivio.fastremittance.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.MessageDetailActivity;

/**
 * 支付成功页
 */
public class PaySuccessActivity extends BaseActivity {


    @BindView(R.id.continue_pay_tv)
    TextView continuePayTv;
    @BindView(R.id.look_order_tv)
    TextView lookOrderTv;
    @BindView(R.id.finish_bt)
    Button finishBt;
    /**
     * Set from the "order_sn" extra. It stays null when the intent lacks it and is passed on
     * unchanged.
     */
    String orderSn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        initViews();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderSn = intent.getStringExtra("order_sn");
        }
    }

    private void initViews() {
        setBarTitle("付款成功");
    }


    @OnClick({R.id.finish_bt, R.id.continue_pay_tv, R.id.look_order_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_bt:
                finish();
                break;
            // Same effect as the finish button: closing this screen returns to whatever activity
            // launched it.
            case R.id.continue_pay_tv:
                finish();
                break;
            case R.id.look_order_tv:
                Intent intent = new Intent(this, MessageDetailActivity.class);
                // The order serial is forwarded under the "RECORD_DETAIL" key read by the detail
                // screen.
                intent.putExtra("RECORD_DETAIL", orderSn);
                startActivity(intent);
                break;
        }
    }
}
