/*
 * Withdrawal confirmation screen. It reads the order number from the launching Intent and offers
 * three actions: two of them close the screen, and one opens MessageDetailActivity for that order.
 */
package com.elrivio.fastremittance.mine;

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

public class WithdrawSuccessActivity extends BaseActivity {

    @BindView(R.id.continue_withdraw_tv)
    TextView continueWithdrawTv;
    @BindView(R.id.finish_bt)
    Button finishBt;
    @BindView(R.id.look_order_tv)
    TextView lookOrderTv;

    /**
     * This is null when the Intent has no "order_sn" extra. In that case the detail screen
     * receives a null extra.
     */
    String orderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_success);
        ButterKnife.bind(this);

        initViews();
        // orderSn is read only when a click happens, so reading the Intent after initViews does
        // not affect the title setup.
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderSn = intent.getStringExtra("order_sn");
        }
    }

    private void initViews() {
        setBarTitle("提现");
    }

    /**
     * One handler serves all three bound views and dispatches on the id of the view that was
     * clicked.
     */
    @OnClick({R.id.finish_bt, R.id.look_order_tv, R.id.continue_withdraw_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_bt:
                finish();
                break;
            case R.id.look_order_tv:
                // Passes the order number under the "RECORD_DETAIL" key and leaves this screen
                // open underneath.
                Intent intent = new Intent(WithdrawSuccessActivity.this, MessageDetailActivity.class);
                intent.putExtra("RECORD_DETAIL", orderSn);
                startActivity(intent);
                break;
            // The continue action simply closes this screen, which is the same as the finish
            // button.
            case R.id.continue_withdraw_tv:
                finish();
                break;
        }
    }
}
