/*
 * Shows the payment request screen; onCreate inflates its layout and sets the bar title, with no
 * further logic.
 */
package com.elrivio.fastremittance.main;

import android.os.Bundle;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;

/**
 * 收款请求
 */
public class ReceiptRequestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_request);
        setBarTitle("收款请求");
    }
}
