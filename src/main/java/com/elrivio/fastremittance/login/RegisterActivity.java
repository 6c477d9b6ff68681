/*
 * Runs the email sign-up screen in three network steps that share one activity. Tapping send-code
 * posts the email; on success, a countdown disables the send-code text and shows the seconds left.
 * Tapping confirm first posts the email and code for verification. Only if the server answers
 * RESULT_OK does commit post the email, password and optional invite code to create the account.
 * On success, commit stores the returned user info and clears the task back to MainActivity. The
 * one piece of mutable state is the countdown timer, which sendCode replaces on each successful
 * send and onDestroy cancels.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.bean.RegisterBean;
import com.elrivio.fastremittance.main.MainActivity;
import com.elrivio.fastremittance.utils.BaseBean;
import com.elrivio.fastremittance.utils.InputCheckUtil;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.edit_rl)
    LinearLayout editRl;
    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.confirm_password_et)
    EditText confirmPasswordEt;
    @BindView(R.id.invite_code_et)
    EditText inviteCodeEt;
    @BindView(R.id.register_item_cb)
    CheckBox registerItemCb;
    @BindView(R.id.confirm_bt)
    Button confirmBt;
    @BindView(R.id.return_login_tv)
    TextView returnLoginTv;
    /**
     * Null until the first successful send-code reply; replaced, never reused, on each later send.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from writing to the views of a destroyed activity;
        // the check covers a screen where no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void initViews() {
        // Rejects edits to the email field: beforeTextChanged keeps the text as it was, and
        // onTextChanged keeps the text as it now is.
        emailEt.addTextChangedListener(new TextWatcher() {
            private String before;
            private String change;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot taken before every edit; it is what a rejected edit is rolled back to.
                if (null != s)
                    before = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The parameter named before here is an int count and shadows the field, so the
                // new text is kept in change instead.
                if (null != s)
                    change = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // If Tools.hasHan is true for the new text, the old snapshot is put back. setText
                // runs this watcher again with the snapshot as the new text, so the rollback ends
                // once the snapshot passes the same check.
                if (Tools.hasHan(change)) {
                    emailEt.setText(before);
                }
            }
        });
    }

    @OnClick({R.id.confirm_bt, R.id.send_code_tv, R.id.return_login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_bt:
                checkCode();
                break;
            case R.id.send_code_tv:
                sendCode();
                break;
            case R.id.return_login_tv:
                // This activity is not finished, so back returns to this screen.
                startActivity(new Intent(RegisterActivity.this, MobileRegisterActivity.class));
                break;
        }
    }

    /**
     * Integer division truncates to whole seconds: with 1000 ms per second, 59400 ms left shows
     * "59秒重发" (seconds until resend). Any value of zero or less restores "发送验证码" (send code) and
     * re-enables the text.
     */
    public void calculateTimeDisplay(long millisUntilFinished) {
        long lastTime = millisUntilFinished / Constant.MS_PER_SECOND;
        if (millisUntilFinished > 0) {
            sendCodeTv.setText(lastTime + "秒重发");
            // The text stays disabled for the whole countdown, so no second send-code request can
            // start while one is still being timed.
            sendCodeTv.setEnabled(false);
        } else {
            sendCodeTv.setText("发送验证码");
            sendCodeTv.setEnabled(true);
        }
    }


    private void checkCode() {
        // First of two chained requests. The confirm button only verifies the code here, and the
        // account is created by commit, which is called only when this verification returns
        // RESULT_OK.
        NetExcutor.executorCommonRequest(RegisterActivity.this, new CommonNetUIListener<BaseBean>() {

            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus status) {
                // The dialog is shown only in submitNetParams once a request is really built, so
                // it is closed here whatever the outcome.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(baseBean.getR())) {
                        // The email and password are read again when the reply arrives, so edits
                        // made while the request was in flight are what get registered.
                        commit(emailEt.getText().toString(), passwordEt.getText().toString());
                    } else {
                        tip(baseBean.getMsg());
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
                // Checks run in field order and only the first failure is shown; a null return
                // sends no request.
                if (InputCheckUtil.checkEmail(emailEt.getText().toString())) {
                    if (!TextUtils.isEmpty(codeEt.getText())) {
                        if (!TextUtils.isEmpty(passwordEt.getText().toString())) {
                            if (!TextUtils.isEmpty(confirmPasswordEt.getText())) {
                                if (TextUtils.equals(passwordEt.getText(), confirmPasswordEt.getText())) {
                                    // The loading dialog is shown only on this path, where a
                                    // request is about to be sent. Failed checks just show a tip.
                                    showLoadingDialog();
                                    List list = new ArrayList();
                                    // The password is checked here but not sent. Only the email,
                                    // as username, and the code go to the verification endpoint.
                                    list.add(new BasicKeyValuePair("action", "register_validate"));
                                    list.add(new BasicKeyValuePair("username", emailEt.getText().toString()));
                                    list.add(new BasicKeyValuePair("vcode", codeEt.getText().toString()));
                                    return list;
                                } else {
                                    tip("请保持两次输入的密码一致");
                                }
                            } else {
                                tip("请确认密码");
                            }
                        } else {
                            tip("请输入密码");
                        }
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
                return "https://app.transfer-service.example/api/api.sms.check.php";
            }
        });
    }

    /**
     * 提交注册信息
     */
    private void commit(String email, String password) {
        // Creates the account with the email and password handed over by checkCode. On RESULT_OK
        // it saves the returned bean as the current user, then clears the activity stack down to
        // MainActivity and finishes.
        NetExcutor.executorCommonRequest(RegisterActivity.this, new CommonNetUIListener<RegisterBean>() {

            @Override
            public void onComplete(RegisterBean registerBean, NetUtils.NetRequestStatus status) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(registerBean.getR())) {
                        UserInfoManger.setUserInfo(registerBean);
                        tip("注册成功");
                        Tools.clearTopBack(RegisterActivity.this, MainActivity.class);
                        finish();
                    } else {
                        tip(registerBean.getMsg());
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
                // The password checks repeat those in checkCode, because the fields can change
                // between the verification request and this one. Any failure here sends nothing.
                if (!TextUtils.isEmpty(passwordEt.getText().toString())) {
                    if (!TextUtils.isEmpty(confirmPasswordEt.getText())) {
                        if (TextUtils.equals(passwordEt.getText(), confirmPasswordEt.getText())) {
                            showLoadingDialog();
                            List list = new ArrayList();
                            list.add(new BasicKeyValuePair("email", email));
                            list.add(new BasicKeyValuePair("password", password));
                            // The invite code is added only when the field is non-empty, so the
                            // server sees no inviteCode key at all otherwise.
                            if (!TextUtils.isEmpty(inviteCodeEt.getText().toString()))
                                list.add(new BasicKeyValuePair("inviteCode", inviteCodeEt.getText().toString()));
                            return list;
                        } else {
                            tip("请保持两次输入的密码一致");
                        }
                    } else {
                        tip("请确认密码");
                    }
                } else {
                    tip("请输入密码");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.transfer-service.example/api/api.user.reg.php";
            }
        });
    }


    /**
     * Asks the server to send a code to the typed email and, on RESULT_OK, starts the resend
     * countdown.
     */
    private void sendCode() {
        NetExcutor.executorCommonRequest(RegisterActivity.this, new CommonNetUIListener<BaseBean>() {

            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus status) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(baseBean.getR())) {
                        // Any running countdown is cancelled before its replacement starts, so two
                        // timers never write to the same view.
                        if (timer != null)
                            timer.cancel();
                        // Runs for SECOND_PER_MINUTE × MS_PER_SECOND milliseconds and ticks every
                        // MS_PER_SECOND, so the label updates once per second.
                        timer = new CountDownTimer(Constant.SECOND_PER_MINUTE * Constant.MS_PER_SECOND, Constant.MS_PER_SECOND) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                calculateTimeDisplay(millisUntilFinished);
                            }

                            @Override
                            public void onFinish() {
                                // The last tick can still show a positive time, so onFinish passes
                                // COUNT_DOWN_OVER to reach the reset branch. It reaches that
                                // branch only if COUNT_DOWN_OVER is zero or less.
                                calculateTimeDisplay(Constant.COUNT_DOWN_OVER);
                            }
                        };
                        timer.start();
                    } else {
                        tip(baseBean.getMsg());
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
                // An invalid email only shows a tip. With a null return no request is made, and no
                // dialog is left open.
                if (InputCheckUtil.checkEmail(emailEt.getText().toString())) {
                    showLoadingDialog();
                    List list = new ArrayList();
                    list.add(new BasicKeyValuePair("action", "register_validate"));
                    list.add(new BasicKeyValuePair("username", emailEt.getText().toString()));
                    return list;
                } else {
                    tip("请输入正确的邮箱");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.transfer-service.example/api/api.sms.send.php";
            }
        });
    }
}
