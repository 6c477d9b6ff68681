/*
 * Lets the user withdraw from an order passed in by TransgerOutActivity. It shows the principal,
 * can prefill the full order amount, and on confirm checks the typed amount before posting the
 * order id. Both click paths use the FinancialDetailBean.DataBean read in getIntentData, so they
 * rely on it having arrived.
 */
package com.elrivio.fastremittance.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.bean.FinancialDetailBean;
import com.elrivio.fastremittance.pay.bean.PayResultBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.List;

/**
 * 转出账户详情
 */

public class TransferOutDetailActivity extends BaseActivity {

    @BindView(R.id.top_money_tv)
    TextView topMoneyTv;
    @BindView(R.id.all_transfer_out_tv)
    TextView allTransferOutTv;
    @BindView(R.id.transfer_account_et)
    EditText transferAccountEt;
    @BindView(R.id.confirm_transfer_out_bt)
    Button confirmTransferOutBt;

    /**
     * Order read from the TransgerOutActivity.TRANSFER_OUT extra. It supplies the principal label,
     * the upper limit for the amount and the tid sent on confirm.
     */
    FinancialDetailBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_out_detail);
        ButterKnife.bind(this);
        initViews();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            bean = intent.getParcelableExtra(TransgerOutActivity.TRANSFER_OUT);
            if (bean != null) {
                topMoneyTv.setText(Tools.formatPriceUnit("USD", bean.getPrincipal()));
            }
        }
    }

    private void initViews() {
        setBarTitle("转出");
    }

    @OnClick({R.id.all_transfer_out_tv, R.id.confirm_transfer_out_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_transfer_out_tv:
                // Fills in the whole order amount, the largest value submitNetParams accepts.
                transferAccountEt.setText(bean.getOrder_amt_usd());
                break;
            case R.id.confirm_transfer_out_bt:
                transfer();
                break;
        }
    }

    /**
     * Posts the withdrawal. onComplete closes the loading dialog first, then finishes on
     * RESULT_OK, or shows the server message or the network note.
     */
    public void transfer() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<PayResultBean>() {
            @Override
            public void onComplete(PayResultBean payResultBean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(payResultBean.getR())) {
                        tip("转出成功");
                        finish();
                    } else {
                        tip(payResultBean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // The amount must be non-empty, above zero and at most order_amt_usd. With "200"
                // as the limit, "150" passes, while "0" or "250" only show the tip and return
                // null. The typed amount is not sent; only the auth keys and tid are.
                if (!TextUtils.isEmpty(transferAccountEt.getText()) && Double.parseDouble(transferAccountEt.getText().toString()) > 0d && Double.parseDouble(transferAccountEt.getText().toString()) <= Double.parseDouble(bean.getOrder_amt_usd())) {
                    // The dialog is shown only when the input passes, matching the cancel in
                    // onComplete.
                    showLoadingDialog();
                    List<KeyValuePair> list = UserInfoManger.getAuthKeyList();
                    list.add(new BasicKeyValuePair("tid", bean.getId()));
                    return list;
                } else {
                    tip("请输入正确的金额");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.mt4.exit.php";
            }
        });
    }
}
