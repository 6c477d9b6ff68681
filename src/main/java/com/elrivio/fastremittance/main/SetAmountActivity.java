/*
 * Screen for entering a receipt amount and a note. onCreate inflates the layout, binds the three
 * views, sets the bar title and passes the amount field to Tools.editeDot. The confirm handler has
 * an empty body.
 */
package com.elrivio.fastremittance.main;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.Tools;

/**
 * 设置收款金额界面
 */

public class SetAmountActivity extends BaseActivity {
    @BindView(R.id.transfer_amount_et)
    EditText transferAmountEt;
    @BindView(R.id.mark_et)
    EditText markEt;
    @BindView(R.id.confirm_receipt_bt)
    Button confirmReceiptBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_amount);
        // Must follow setContentView, because binding looks views up in the inflated layout. It
        // must also come before initViews, which uses transferAmountEt.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("收款金额");
        Tools.editeDot(transferAmountEt);
    }

    @OnClick(R.id.confirm_receipt_bt)
    public void onViewClicked() {
    }

}
