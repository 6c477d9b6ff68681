/*
 * Shows the receive-success screen titled "收款" and keeps the "order_sn" extra. The finish button
 * and the continue link both close the screen. The view-order link opens MessageDetailActivity
 * with the order number under "RECORD_DETAIL".
 */
package com.elrivio.fastremittance.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.MessageDetailActivity;

public class ReceiveSuccessActivity extends BaseActivity {

    @BindView(R.id.finish_bt)
    Button finishBt;

    String orderSn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_success);
        ButterKnife.bind(this);

        initViews();
        getIntentData();
    }


    /**
     * 接收传递过来的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the extra is absent, and is forwarded unchanged in that case.
            orderSn = intent.getStringExtra("order_sn");
        }
    }


    private void initViews() {
        setBarTitle("收款");
    }


    @OnClick({R.id.finish_bt, R.id.continue_pay_tv, R.id.look_order_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_bt:
                finish();
                break;
            // Continuing does the same as finishing: it only closes this screen.
            case R.id.continue_pay_tv:
                finish();
                break;
            case R.id.look_order_tv:
                Intent intent = new Intent(this,MessageDetailActivity.class);
                // The order number is sent under "RECORD_DETAIL", not under "order_sn" as it
                // arrived.
                intent.putExtra("RECORD_DETAIL",orderSn);
                startActivity(intent);
                break;
        }
    }
}
