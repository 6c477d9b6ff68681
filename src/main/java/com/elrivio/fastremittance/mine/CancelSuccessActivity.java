/*
 * Shows a success page after a cancellation. onCreate binds the views, then reads the order number
 * and a title from the Intent, using the title for both the bar and the hint. The finish button
 * closes the page, and the look-order link opens MessageDetailActivity for the stored order.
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
import com.elrivio.fastremittance.utils.Tools;

/**
 * 取消成功页：标题为取消按钮的文字（TITLE_TEXT），可查看被取消的订单
 */
public class CancelSuccessActivity extends BaseActivity {

    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.look_order_tv)
    TextView lookOrderTv;
    @BindView(R.id.finish_bt)
    Button finishBt;
    /**
     * Stays null when the Intent lacks order_sn, and that null is then passed on to the detail
     * screen.
     */
    String orderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_success);
        ButterKnife.bind(this);
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Without an Intent, the title and hint keep their layout defaults.
        if (intent != null) {
            orderSn = intent.getStringExtra("order_sn");
            String title = intent.getStringExtra(MessageDetailActivity.TITLE_TEXT);
            setBarTitle(title);
            hintTv.setText(Tools.concatAll(title, "成功"));
        }
    }

    @OnClick({R.id.finish_bt, R.id.look_order_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_bt:
                finish();
                break;
            case R.id.look_order_tv:
                Intent intent = new Intent(this, MessageDetailActivity.class);
                intent.putExtra(MessageDetailActivity.RECORD_DETAIL, orderSn);
                startActivity(intent);
                break;
        }
    }
}
