/*
 * Shows the user's holdings in the financial product. Each onStart posts the stored auth keys to a
 * fixed financial endpoint and fills six TextViews from the reply, with amounts formatted with a
 * USD unit and the yearly rate given a percent sign. A failed request, or a reply whose result
 * code is not the OK constant, shows a tip with the status note or the server message instead.
 * onCreate opens the login screen when nobody is logged in, and the buttons lead to the
 * transfer-in flow or the financial detail screen.
 */
package com.elrivio.fastremittance.main;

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
import com.elrivio.fastremittance.login.LoginActivity;
import com.elrivio.fastremittance.main.bean.ManagerMoneyBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

/**
 * 惠理财：持有金额和收益，转入、转出和转入记录的入口
 */
public class ManagerMoneyActivity extends BaseActivity {

    @BindView(R.id.in_bt)
    Button inBt;
    @BindView(R.id.out_bt)
    Button outBt;
    @BindView(R.id.last_day_income_tv)
    TextView lastDayIncomeTv;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    @BindView(R.id.purchase_amount_tv)
    TextView purchaseAmountTv;
    @BindView(R.id.last_income_tv)
    TextView lastIncomeTv;
    @BindView(R.id.year_rate_tv)
    TextView yearRateTv;
    @BindView(R.id.income_rule_tv)
    TextView incomeRuleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_money);
        ButterKnife.bind(this);
        setBarTitle("惠理财");
        // The activity is not finished here, so it stays on the back stack beneath the login
        // screen.
        if (!UserInfoManger.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart rather than in onCreate reloads the figures each time the screen
        // becomes visible again.
        getData();
    }

    private void getData() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<ManagerMoneyBean>() {
            @Override
            public void onComplete(ManagerMoneyBean bean, NetUtils.NetRequestStatus status) {
                // Dismissed before any branch, so the dialog goes away on success, on a server
                // error and on a failed request alike.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    // Calling equals on the constant means a missing result code takes the tip
                    // branch instead of throwing a NullPointerException.
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        lastDayIncomeTv.setText(Tools.formatPriceUnit("USD", bean.getLast_day_income()));
                        totalMoneyTv.setText(Tools.formatPriceUnit("USD", bean.getTotal_money()));
                        purchaseAmountTv.setText(Tools.formatPriceUnit("USD", bean.getPurchase_amount()));
                        lastIncomeTv.setText(Tools.formatPriceUnit("USD", bean.getLast_income()));
                        yearRateTv.setText(Tools.concatAll(bean.getYear_rate(), "%"));
                        incomeRuleTv.setText(bean.getIncome_rule());
                    } else {
                        tip(bean.getMsg());
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // No request body is built for a guest, and the loading dialog is shown only after
                // this check passes.
                if (!UserInfoManger.isLogin()) {
                    return null;
                }
                showLoadingDialog();
                return UserInfoManger.getAuthKeyList();
            }

            @Override
            public String createUrl() {
                return "https://app.payservice.example/api/api.mt4.financial.php";
            }
        });
    }

    @OnClick({R.id.in_bt, R.id.out_bt, R.id.month_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.in_bt:
                startActivity(new Intent(this, NewTransferInStepOneActivity.class));
                break;
            // Transfer out and the monthly row both open the financial detail screen.
            case R.id.out_bt:
            case R.id.month_rl:
                startActivity(new Intent(this, FinancialDetailActivity.class));
                break;
            default:
                break;
        }
    }
}
