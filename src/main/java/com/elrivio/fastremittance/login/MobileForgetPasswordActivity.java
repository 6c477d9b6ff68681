/*
 * Recovers a password by phone in two requests. sendCode posts the number with the chosen country
 * code and, once accepted, starts a countdown that keeps the resend label disabled until it ends;
 * checkCode posts the number with the typed code and, once accepted, hands both to
 * ForgetConfirmPasswordActivity and closes this screen. Both requests start from mobileParams, and
 * each shows the loading dialog only after its input checks pass and cancels it on completion. The
 * country code comes back from MobileCodeSelectActivity through onActivityResult.
 */
package com.elrivio.fastremittance.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.elrivio.fastremittance.main.MobileCodeSelectActivity;
import com.elrivio.fastremittance.utils.BaseBean;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Password recovery by mobile: a code sent by SMS, then the new password on ForgetConfirmPasswordActivity.
 */
public class MobileForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.country_code_tv)
    TextView countryCodeTv;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.confirm_bt)
    Button confirmBt;
    /**
     * The resend countdown; at most one runs, since a new one cancels the old, and onDestroy
     * cancels it.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_forget_password);
        ButterKnife.bind(this);
        setBarTitle("手机找回");
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise update the labels of a destroyed screen.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.country_code_tv, R.id.send_code_tv, R.id.confirm_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.country_code_tv:
                // The pick comes back through onActivityResult below, which checks the result
                // code, not this request code.
                startActivityForResult(new Intent(this, MobileCodeSelectActivity.class), 3434);
                break;
            case R.id.send_code_tv:
                sendCode();
                break;
            case R.id.confirm_bt:
                checkCode();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that carries data is taken; the chosen code is shown as is, plus sign
        // included, and the sign is stripped when it is sent.
        if (resultCode == 4232 && data != null) {
            countryCodeTv.setText(data.getStringExtra("RESULT_DATA"));
        }
    }

    /**
     * A fresh list on each call, so what sendCode and checkCode append stays in their own request;
     * both requests carry action forget_pwd and the trimmed number as username.
     */
    private List<BasicKeyValuePair> mobileParams() {
        List<BasicKeyValuePair> list = new ArrayList<>();
        list.add(new BasicKeyValuePair("action", "forget_pwd"));
        list.add(new BasicKeyValuePair("username", mobileEt.getText().toString().trim()));
        return list;
    }

    private void sendCode() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean bean, NetUtils.NetRequestStatus status) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        tip("发送成功");
                        // Cancelling first keeps two timers from writing to the same label after a
                        // second successful send.
                        if (timer != null) {
                            timer.cancel();
                        }
                        // Runs for SECOND_PER_MINUTE × MS_PER_SECOND milliseconds, ticking every
                        // MS_PER_SECOND.
                        timer = new CountDownTimer(Constant.SECOND_PER_MINUTE * Constant.MS_PER_SECOND, Constant.MS_PER_SECOND) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Integer division drops the fraction: with MS_PER_SECOND at 1000,
                                // 59400 ms left shows 59秒重发. The label stays disabled until
                                // onFinish enables it again.
                                sendCodeTv.setText(millisUntilFinished / Constant.MS_PER_SECOND + "秒重发");
                                sendCodeTv.setEnabled(false);
                            }

                            @Override
                            public void onFinish() {
                                sendCodeTv.setText("发送验证码");
                                sendCodeTv.setEnabled(true);
                            }
                        };
                        timer.start();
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
                if (TextUtils.isEmpty(mobileEt.getText().toString().trim())) {
                    tip("请输入手机号");
                    return null;
                }
                showLoadingDialog();
                List<BasicKeyValuePair> list = mobileParams();
                // Only the plus sign is removed, so "+1" goes out as "1".
                list.add(new BasicKeyValuePair("codes", countryCodeTv.getText().toString().replace("+", "")));
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remitserver.example/api/api.sms.send.php";
            }
        });
    }

    private void checkCode() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean bean, NetUtils.NetRequestStatus status) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        Intent intent = new Intent(MobileForgetPasswordActivity.this, ForgetConfirmPasswordActivity.class);
                        // The number travels to the next screen under the key email, with the
                        // typed code as vcode.
                        intent.putExtra("email", mobileEt.getText().toString().trim());
                        intent.putExtra("vcode", codeEt.getText().toString());
                        startActivity(intent);
                        // Finishing here means going back from the next screen skips this one.
                        finish();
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
                if (TextUtils.isEmpty(mobileEt.getText().toString().trim())) {
                    tip("请输入手机号");
                    return null;
                }
                // The code is checked and sent untrimmed.
                if (TextUtils.isEmpty(codeEt.getText())) {
                    tip("请输入验证码");
                    return null;
                }
                showLoadingDialog();
                List<BasicKeyValuePair> list = mobileParams();
                // No country code goes with the check, only the number and the code.
                list.add(new BasicKeyValuePair("vcode", codeEt.getText().toString()));
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remitserver.example/api/api.sms.check.php";
            }
        });
    }
}
