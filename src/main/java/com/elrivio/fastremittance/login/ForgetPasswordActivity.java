/*
 * First step of password recovery by email: the user enters an address, asks for a code, then
 * confirms it. sendCode posts the address to the send endpoint and, on success, starts a countdown
 * that keeps the send label disabled. checkCode posts the address and code to the check endpoint
 * and, on success, opens ForgetConfirmPasswordActivity with both as extras and closes this screen.
 * A text watcher rejects Han characters typed into the email field, and the findback_by_mobile
 * link opens MobileForgetPasswordActivity. The countdown timer is the only shared state; it is
 * cancelled before replacement and in onDestroy.
 */
package com.elrivio.fastremittance.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.BaseBean;
import com.elrivio.fastremittance.utils.InputCheckUtil;
import com.elrivio.fastremittance.utils.SoftHideKeyBoardUtil;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.confirm_bt)
    Button confirmBt;
    @BindView(R.id.findback_by_mobile)
    TextView findbackByMobile;
    /**
     * Null until the first successful send; only one timer is kept, so the label has a single
     * writer.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps onTick from updating sendCodeTv after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void initViews() {
        setTitleString("邮箱找回");
        SoftHideKeyBoardUtil.assistActivity(this);

        emailEt.addTextChangedListener(new TextWatcher() {
            // before keeps the text as it was ahead of an edit, and change keeps the text after
            // it. For example, typing a Han character after a@b makes change contain Han, so
            // afterTextChanged puts a@b back.
            private String before;
            private String change;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s != null) {
                    before = s.toString();
                }
            }

            // The int parameter named before shadows the field here; only change is written in
            // this method.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    change = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText fires this watcher again, but that second pass sees the restored text,
                // which holds no Han characters because earlier such edits were undone, so it
                // stops.
                if (Tools.hasHan(change)) {
                    emailEt.setText(before);
                }
            }
        });
    }

    /**
     * Integer division drops the fraction; with MS_PER_SECOND at 1000, a remaining 59,400 ms shows
     * 59. Any positive value keeps the label disabled, while zero or less restores the send text
     * and re-enables it, so onFinish re-enables it only if COUNT_DOWN_OVER is not positive.
     */
    public void calculateTimeDisplay(long millis) {
        long seconds = millis / Constant.MS_PER_SECOND;
        if (millis > 0) {
            sendCodeTv.setText(seconds + "秒重发");
            sendCodeTv.setEnabled(false);
        } else {
            sendCodeTv.setText("发送验证码");
            sendCodeTv.setEnabled(true);
        }
    }

    /**
     * One handler for three views, told apart by id.
     */
    @OnClick({R.id.confirm_bt, R.id.send_code_tv, R.id.findback_by_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_bt:
                checkCode();
                break;
            case R.id.send_code_tv:
                sendCode();
                break;
            case R.id.findback_by_mobile:
                startActivity(new Intent(this,MobileForgetPasswordActivity.class));
                break;
        }
    }

    private void checkCode() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean response, NetUtils.NetRequestStatus status) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(response.getR())) {
                       // The extras are read from the fields when the reply arrives, not when the
                       // request was built.
                       Intent intent =new Intent(ForgetPasswordActivity.this,ForgetConfirmPasswordActivity.class);
                        intent.putExtra("email", emailEt.getText().toString());
                        intent.putExtra("vcode", codeEt.getText().toString());
                        startActivity(intent);
                        finish();
                    } else {
                        tip(response.getMsg());
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            // The email must pass InputCheckUtil.checkEmail and the code must be non-empty.
            // Otherwise a tip is shown and null is returned, and the loading dialog appears only
            // on the passing path.
            @Override
            public Object submitNetParams() {
                if (InputCheckUtil.checkEmail(emailEt.getText().toString())) {
                    if (!TextUtils.isEmpty(codeEt.getText())) {
                        showLoadingDialog();
                        List<BasicKeyValuePair> parms = new ArrayList<>();
                        parms.add(new BasicKeyValuePair("action", "forget_pwd"));
                        parms.add(new BasicKeyValuePair("username", emailEt.getText().toString()));
                        parms.add(new BasicKeyValuePair("vcode", codeEt.getText().toString()));
                        return parms;
                    } else {
                        tip("请输入验证码");
                    }
                } else {
                    tip("请输入正确的邮箱");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.remitserver.example/api/api.sms.check.php";
            }
        });
    }

    private void sendCode() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean response, NetUtils.NetRequestStatus status) {
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(response.getR())) {
                        tip("发送成功");
                        // Cancels any running countdown first, so a resend restarts it instead of
                        // leaving two timers that both write the label.
                        if (timer != null) {
                            timer.cancel();
                        }
                        // Runs for SECOND_PER_MINUTE times MS_PER_SECOND milliseconds with a tick
                        // every MS_PER_SECOND. CountDownTimer calls onTick right after start, so
                        // the label is disabled at once.
                        timer = new CountDownTimer(Constant.SECOND_PER_MINUTE * Constant.MS_PER_SECOND, Constant.MS_PER_SECOND) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                calculateTimeDisplay(millisUntilFinished);
                            }

                            @Override
                            public void onFinish() {
                                calculateTimeDisplay(Constant.COUNT_DOWN_OVER);
                            }
                        };
                        timer.start();
                    } else {
                        tip(response.getMsg());
                    }
                } else {
                    tip(status.getNote());
                }
                // The dialog closes after the countdown is set up, on every branch.
                cancelLoadingDialog();
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // Only the address is checked and sent here, under the same forget_pwd action that
                // checkCode uses.
                if (InputCheckUtil.checkEmail(emailEt.getText().toString())) {
                    showLoadingDialog();
                    List<BasicKeyValuePair> parms = new ArrayList<>();
                    parms.add(new BasicKeyValuePair("action", "forget_pwd"));
                    parms.add(new BasicKeyValuePair("username", emailEt.getText().toString()));
                    return parms;
                } else {
                    tip("请输入正确的邮箱");
                }
                return null;
            }

            @Override
            public String createUrl() {
               return "https://app.remitserver.example/api/api.sms.send.php";
            }
        });
    }
}
