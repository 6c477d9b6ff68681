/*
 * Shows agency income in two lists. One list holds overall totals and the other holds per-period
 * breakdowns, and both use DirectIncomeAdapter. onCreate binds the views, and initViews attaches
 * the adapters and then starts getVipData, which issues a single POST through NetExcutor. The
 * listener supplies the method, the URL and the auth parameters. Its onComplete turns a successful
 * ProxyIncomeData into DirectDataBean rows and passes them to the adapters. Each income field
 * becomes a row only when it is non-empty, and its value is shown with a "$" prefix.
 */
package com.elrivio.fastremittance.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.adapter.DirectIncomeAdapter;
import com.elrivio.fastremittance.mine.bean.DirectDataBean;
import com.elrivio.fastremittance.mine.bean.ProxyIncomeData;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import java.util.ArrayList;
import java.util.List;

public class VipIncomeActivity extends BaseActivity {

    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.close_titlebar_iv)
    ImageView closeTitlebarIv;
    @BindView(R.id.title_titlebar_tv)
    TextView titleTitlebarTv;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.current_hint_tv)
    TextView currentHintTv;
    @BindView(R.id.current_level_tv)
    TextView currentLevelTv;
    @BindView(R.id.current_level_rl)
    RelativeLayout currentLevelRl;
    @BindView(R.id.direct_lv)
    ListViewInScroll directLv;
    @BindView(R.id.month_data_lv)
    ListViewInScroll monthDataLv;

    /**
     * Both adapters are created in initViews before the request starts, so onComplete can always
     * call updateData on them.
     */
    DirectIncomeAdapter directIncomeAdapter = null;
    DirectIncomeAdapter monthDataAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_income);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        setTitleString("代理收益");

        directIncomeAdapter = new DirectIncomeAdapter(VipIncomeActivity.this);
        directLv.setAdapter(directIncomeAdapter);

        monthDataAdapter = new DirectIncomeAdapter(VipIncomeActivity.this);
        monthDataLv.setAdapter(monthDataAdapter);

        getVipData();
    }

    private void getVipData() {
        NetExcutor.executorCommonRequest(VipIncomeActivity.this, new CommonNetUIListener<ProxyIncomeData>() {
            @Override
            public void onComplete(ProxyIncomeData proxyIncomeData, NetUtils.NetRequestStatus status) {
                // Dismisses the loading dialog on every outcome, including when submitNetParams
                // never showed it.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    // Calling equals on the constant means a null result code falls through to the
                    // failure branch instead of throwing.
                    if (Constant.RESULT_OK.equals(proxyIncomeData.getR())) {

                        // If the totals object is null, currentLevelTv and the totals list keep
                        // their previous contents.
                        ProxyIncomeData.ProxyIncomeDetail proxyIncomeTotal = proxyIncomeData.getData_total();
                        if (proxyIncomeTotal != null) {
                            currentLevelTv.setText(proxyIncomeTotal.getName());

                            // There are up to four total rows, one for each non-empty field among
                            // zt, gl, jc and jc_s. For example, zt "10" and jc_s "3", with gl and
                            // jc empty, gives two rows: "$10" and "$3".
                            ArrayList<DirectDataBean> directDataBeans = new ArrayList<>();
                            if (!TextUtils.isEmpty(proxyIncomeTotal.getZt())) {
                                directDataBeans.add(new DirectDataBean(R.color.gray_text, "直推分红总收益", "$" + proxyIncomeTotal.getZt()));
                            }
                            if (!TextUtils.isEmpty(proxyIncomeTotal.getGl())) {
                                directDataBeans.add(new DirectDataBean(R.color.gray_text, "管理分红总收益", "$" + proxyIncomeTotal.getGl()));
                            }
                            if (!TextUtils.isEmpty(proxyIncomeTotal.getJc())) {
                                directDataBeans.add(new DirectDataBean(R.color.gray_text, "级差分红(市)总收益", "$" + proxyIncomeTotal.getJc()));
                            }
                            if (!TextUtils.isEmpty(proxyIncomeTotal.getJc_s())) {
                                directDataBeans.add(new DirectDataBean(R.color.gray_text, "级差分红(省)总收益", "$" + proxyIncomeTotal.getJc_s()));
                            }

                            directIncomeAdapter.updateData(directDataBeans, true);
                        }

                        ArrayList<ProxyIncomeData.ProxyIncomeDetail> proxyIncomeDetails = proxyIncomeData.getData();
                        // A null or empty period list leaves the monthly list unchanged.
                        if (proxyIncomeDetails != null && !proxyIncomeDetails.isEmpty()) {
                            ArrayList<DirectDataBean> monthDirectDataBeans = new ArrayList<>();
                            for (ProxyIncomeData.ProxyIncomeDetail proxyIncome : proxyIncomeDetails) {
                                // Null entries are skipped. Each remaining entry with a non-empty
                                // time adds a black header row showing that time, followed by its
                                // gray income rows. For example, two periods that each have a time
                                // and zt produce four rows: header, zt, header, zt.
                                if (proxyIncome != null) {
                                    if (!TextUtils.isEmpty(proxyIncome.getTime())) {
                                        monthDirectDataBeans.add(new DirectDataBean(R.color.black_text, proxyIncome.getTime(), "金额"));
                                    }
                                    if (!TextUtils.isEmpty(proxyIncome.getZt())) {
                                        monthDirectDataBeans.add(new DirectDataBean(R.color.gray_text, "直推分红总收益", "$" + proxyIncome.getZt()));
                                    }
                                    if (!TextUtils.isEmpty(proxyIncome.getGl())) {
                                        monthDirectDataBeans.add(new DirectDataBean(R.color.gray_text, "管理分红总收益", "$" + proxyIncome.getGl()));
                                    }
                                    if (!TextUtils.isEmpty(proxyIncome.getJc())) {
                                        monthDirectDataBeans.add(new DirectDataBean(R.color.gray_text, "级差分红(市)总收益", "$" + proxyIncome.getJc()));
                                    }
                                    if (!TextUtils.isEmpty(proxyIncome.getJc_s())) {
                                        monthDirectDataBeans.add(new DirectDataBean(R.color.gray_text, "级差分红(省)总收益", "$" + proxyIncome.getJc_s()));
                                    }
                                }
                            }
                            monthDataAdapter.updateData(monthDirectDataBeans, true);
                        }

                    } else {
                        // On a non-OK result code, the server's message is shown and neither list
                        // changes.
                        tip(proxyIncomeData.getMsg());
                    }
                } else {
                    // On a network-level failure, the text shown comes from the status itself.
                    tip(status.getNote());
                }
            }


            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // If the user is not logged in, this method returns null, and no loading dialog is
                // shown.
                List<KeyValuePair> keyValuePairs = null;
                if (UserInfoManger.isLogin()) {
                    showLoadingDialog();
                    keyValuePairs = UserInfoManger.getAuthKeyList();
                }
                return keyValuePairs;
            }

            @Override
            public String createUrl() {
                return "https://app.remittance.example/api/api.trad.deposit.php";
            }
        });
    }
}
