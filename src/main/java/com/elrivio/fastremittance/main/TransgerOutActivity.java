/*
 * Shows one order's id, term in months, and USD principal and amount from the TRANSFER_OUT extra.
 * Tapping the info row opens TransferOutDetailActivity with the same order.
 */
package com.elrivio.fastremittance.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.bean.FinancialDetailBean;
import com.elrivio.fastremittance.utils.Tools;

/**
 * 账户详情
 */

public class TransgerOutActivity extends BaseActivity {

    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.top_money_tv)
    TextView topMoneyTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.info_rl)
    RelativeLayout infoRl;

    /**
     * Intent key shared with TransferOutDetailActivity, which reads the bean under the same name.
     */
    public static final String TRANSFER_OUT="TRANSFER_OUT";

    FinancialDetailBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_out);
        ButterKnife.bind(this);
        initViews();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            bean = intent.getParcelableExtra(TRANSFER_OUT);
            if (null != bean) {
                codeTv.setText(bean.getOrder_id());
                // Term label: getClosingDate joined with the month unit by Tools.concatAll.
                timeTv.setText(Tools.concatAll(bean.getClosingDate(),"个月"));
                topMoneyTv.setText(Tools.formatPriceUnit("USD",bean.getPrincipal()));
                moneyTv.setText(Tools.formatPriceUnit("USD",bean.getOrder_amt_usd()));
            }
        }
    }

    private void initViews() {
        setBarTitle("转出");
    }

    @OnClick(R.id.info_rl)
    public void onViewClicked() {
        Intent intent=new Intent(this,TransferOutDetailActivity.class);
        // Forwards the same parcelable bean under TRANSFER_OUT, so the detail screen works on this
        // order.
        intent.putExtra(TRANSFER_OUT,bean);
        startActivity(intent);
    }
}
