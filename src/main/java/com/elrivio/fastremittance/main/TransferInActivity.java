/*
 * Screen for moving a USD balance into a funding account for a chosen period. On create it binds
 * its views, requests exchange rates, and calls refresh, which shows the avatar and USD balance
 * or, when logged out, defaults plus the login screen. Clicks all go through onViewClicked.
 * Confirm validates the period and amount, then either opens TransferInDetailActivity with a
 * TransferInBean when the amount exceeds the balance, or calls transfer(). A successful transfer
 * triggers getUserInfo, which stores the new user record and calls refresh again so the screen
 * shows it.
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

import com.bumptech.glide.Glide;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.exchange.bean.ExchangeRateBean;
import com.elrivio.fastremittance.login.LoginActivity;
import com.elrivio.fastremittance.login.bean.UserBean;
import com.elrivio.fastremittance.main.bean.TransferInBean;
import com.elrivio.fastremittance.mine.BankListActivity;
import com.elrivio.fastremittance.mine.RechargeWithdrawActivity;
import com.elrivio.fastremittance.mine.bean.GetSecretBean;
import com.elrivio.fastremittance.utils.DialogConfigBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TransferInActivity extends BaseActivity {

    @BindView(R.id.recharge_tv)
    TextView rechargeTv;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.transfer_time_et)
    EditText transferTimeEt;
    @BindView(R.id.transfer_account_et)
    EditText transferAccountEt;
    @BindView(R.id.all_recharge_tv)
    TextView allRechargeTv;
    @BindView(R.id.confirm_transfer_bt)
    Button confirmTransferBt;

    private static final String TRANSFER_IN = "TRANSFER_IN";
    /**
     * Intent extra key under which the confirm path passes the TransferInBean to
     * TransferInDetailActivity.
     */
    public static final String TRANSFER_DATA = "TRANSFER_DATA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_in);
        ButterKnife.bind(this);
        initViews();
        // Called after binding because it writes into profileImage and accountTv.
        refresh();
    }

    @Override
    public void refresh() {
        // Also runs from getUserInfo once a fresh user record is stored, so the balance shown
        // follows each successful transfer.
        super.refresh();
        if (UserInfoManger.isLogin()) {
            String url = UserInfoManger.getHeadUrl();
            // A null or empty head path falls back to the default drawable; otherwise the path
            // goes through Tools.getImageUrl before Glide loads it.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(this).load(Tools.getImageUrl(url)).into(profileImage);
            } else {
                profileImage.setImageResource(R.drawable.ic_default_head);
            }

            accountTv.setText(Tools.formatPriceUnit("USD", UserInfoManger.getUSDMoney()));
        } else {
            // Logged out: the balance reads as zero and the login screen is started on top of this
            // one, which stays on the stack.
            accountTv.setText(Tools.formatPriceUnit("USD", "0"));
            profileImage.setImageResource(R.drawable.ic_default_head);

            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private void initViews() {
        // The only start-up request; the rates and limits it stores are not read anywhere in this
        // class.
        getRate();
    }

    /**
     * 获取汇率
     */
    private void getRate() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<ExchangeRateBean>() {

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.GET;
            }

            @Override
            public Object submitNetParams() {
                // A GET with an empty-string parameter object.
                return "";
            }

            @Override
            public String createUrl() {
                return "https://app.payservice.example/api/api.trad.rate.php";
            }

            @Override
            public void onComplete(ExchangeRateBean result, NetUtils.NetRequestStatus netRequestStatus) {
                // The four values are stored only when both the network status and the result code
                // report success; any other outcome is ignored without a message.
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(result.getR())) {
                        UserInfoManger.setUSD_CNY(result.getUSD_CNY());
                        UserInfoManger.setCNY_USD(result.getCNY_USD());
                        UserInfoManger.setBigLimit(result.getBigLimit());
                        UserInfoManger.setWidthholding(result.getWithholding());
                    }
                }
            }
        });
    }

    @OnClick({R.id.recharge_tv, R.id.all_recharge_tv, R.id.confirm_transfer_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_tv:
                // Recharging needs a bound bank card. Without one, a two-button dialog is shown
                // whose right button opens the bank list and then dismisses the dialog.
                if (UserInfoManger.isBindBank()) {
                    startActivity(new Intent(this, RechargeWithdrawActivity.class));
                } else {
                    DialogConfigBean dialogConfigBean = DialogConfigBean.getDefaultDoubleConfig();
                    dialogConfigBean.setTitle("温馨提示");
                    dialogConfigBean.setContentText("请前往绑定银行卡");
                    dialogConfigBean.setLeftText("取消");
                    dialogConfigBean.setRightText("前往");
                    dialogConfigBean.setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(TransferInActivity.this, BankListActivity.class));
                            dismissChooseDialog();
                        }
                    });
                    showOperationDialog(dialogConfigBean);
                }
                break;
            case R.id.all_recharge_tv:
                // A missing or non-numeric balance fills in "0". Otherwise intValue drops the
                // fraction, so a balance of "1234.56" fills in "1234".
                if (TextUtils.isEmpty(UserInfoManger.getUSDMoney()) || !Tools.isDouble(UserInfoManger.getUSDMoney())) {
                    transferAccountEt.setText("0");
                } else {
                    transferAccountEt.setText(String.valueOf((Double.valueOf(UserInfoManger.getUSDMoney())).intValue()));
                }
                break;
            case R.id.confirm_transfer_bt:
                // Confirm checks in order: a non-empty period, a non-empty numeric amount, then an
                // amount of at least 100. For example "99.5" stops at the tip that the amount must
                // be 100 or more.
                if (TextUtils.isEmpty(transferTimeEt.getText())) {
                    tip("请输入转入期限!");
                } else {
                    if (TextUtils.isEmpty(transferAccountEt.getText()) || !Tools.isDouble(transferAccountEt.getText().toString())) {
                        tip("请输入合理的转入金额!");
                    } else {
                        // Past the minimum, the amount is compared with the balance. With a
                        // balance of "300", an amount of "500" opens the detail screen carrying
                        // period, money "500" and source type "1", while "200" calls transfer().
                        if (Double.valueOf(transferAccountEt.getText().toString()) >= 100) {
                            //用户余额不足，去充值
                            if (Double.valueOf(transferAccountEt.getText().toString()) > Double.valueOf(UserInfoManger.getUSDMoney())) {
                                TransferInBean transferInBean = new TransferInBean();
                                transferInBean.setScope(transferTimeEt.getText().toString());
                                transferInBean.setMoney(transferAccountEt.getText().toString());
                                // Same source type that transfer() sends as source_type.
                                transferInBean.setSourceType("1");

                                Intent intent = new Intent(this, TransferInDetailActivity.class);
                                intent.putExtra(TRANSFER_DATA, transferInBean);
                                startActivity(intent);
                            } else {
                                transfer();
                            }
                        } else {
                            tip("转入金额需大于等于100!");
                        }
                    }
                }
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<UserBean>() {
            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // Sends the auth key list only when an auth key is stored; otherwise the
                // parameters are null.
                return !TextUtils.isEmpty(UserInfoManger.getAuthKey()) ? UserInfoManger.getAuthKeyList() : null;
            }

            @Override
            public String createUrl() {
                return "https://app.payservice.example/api/api.user.info.php";
            }

            @Override
            public void onComplete(UserBean result, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(result.getR())) {
                        // The returned user is stored first, so refresh redraws the avatar and
                        // balance from the new values.
                        UserInfoManger.setUserInfo(result);
                        refresh();
                    }
                }
            }
        });
    }

    /**
     * 资金账户转入
     */
    private void transfer() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<GetSecretBean>() {

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            // Runs when the request is built, so it checks the inputs again. It rechecks the
            // amount and then the balance, then requires a numeric period of at most 60, which the
            // tip calls months. Each failure shows a tip and returns null; for example a period of
            // "72" shows the 60-month tip.
            @Override
            public Object submitNetParams() {
                if (TextUtils.isEmpty(transferAccountEt.getText()) || !Tools.isDouble(transferAccountEt.getText().toString())) {
                    tip("请输入合理的转入金额!");
                } else {
                    //用户余额不足，去充值
                    if (Double.valueOf(transferAccountEt.getText().toString()) > Double.valueOf(UserInfoManger.getUSDMoney())) {
                        tip("账户余额不足");
                    } else {
                        if (!TextUtils.isEmpty(transferTimeEt.getText()) && Tools.isDouble(transferTimeEt.getText().toString()) && Double.valueOf(transferTimeEt.getText().toString()) <= 60) {
                            // The loading dialog opens only once all checks pass; onComplete
                            // closes it.
                            showLoadingDialog();
                            // The fund-account request carries the auth pairs plus scope, money,
                            // source_type "1" and isbalance "1".
                            List<KeyValuePair> list = UserInfoManger.getAuthKeyList();
                            list.add(new BasicKeyValuePair("scope", transferTimeEt.getText().toString()));
                            list.add(new BasicKeyValuePair("money", transferAccountEt.getText().toString()));
                            list.add(new BasicKeyValuePair("source_type", "1"));
                            list.add(new BasicKeyValuePair("isbalance", "1"));
                            return list;
                        } else {
                            tip("转入期限最长为60个月");
                        }
                    }
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.payservice.example/api/api.mt4.fundacc.php";
            }

            @Override
            public void onComplete(GetSecretBean result, NetUtils.NetRequestStatus netRequestStatus) {
                // Closed before any result check, so it is dismissed whatever the outcome.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(result.getR())) {
                        // On success the user info is reloaded so the balance shown updates. A
                        // server failure shows the server's message, and a network failure shows
                        // the status note.
                        getUserInfo();
                        tip("转入成功!");
                    } else {
                        tip(result.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }
        });
    }

}
