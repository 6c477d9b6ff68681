/*
 * Detail screen for one payment record. onCreate inflates the layout, binds the three views, sets
 * the bar title and attaches a PaymentRecordInfoAdapter, built with this activity, to the list.
 */
package com.elrivio.fastremittance.main;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.adapter.PaymentRecordInfoAdapter;

public class PaymentRecordDetailActivity extends BaseActivity {
    @BindView(R.id.payment_account_tv)
    TextView paymentAccountTv;
    @BindView(R.id.info_lv)
    ListView infoLv;
    @BindView(R.id.hint_tv)
    TextView hintTv;

    PaymentRecordInfoAdapter paymentRecordInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_record_detail);
        // Binding must come before initViews, which sets the adapter on the bound infoLv.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("付款详情");

        paymentRecordInfoAdapter=new PaymentRecordInfoAdapter(this);
        infoLv.setAdapter(paymentRecordInfoAdapter);
    }
}
