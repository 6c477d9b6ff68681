/*
 * Finishes a sign-up whose username reached this screen as an Intent extra: the user types a
 * password twice, and confirm posts it to the registration endpoint. On RESULT_OK the returned
 * bean becomes the current user, the stack is cleared to MainActivity and this screen finishes.
 * Otherwise the server message or the network status note is shown as a tip.
 */
package com.elrivio.fastremittance.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.bean.RegisterBean;
import com.elrivio.fastremittance.main.MainActivity;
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

public class RegisterConfirmPasswordActivity extends BaseActivity {

    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.confirm_password_et)
    EditText confirmPasswordEt;
    @BindView(R.id.confirm_bt)
    Button confirmBt;
    /**
     * Both are read once from the launching Intent's extras and stay null if the Intent lacks
     * them. Only username goes into the request.
     */
    private String action;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_password);
        ButterKnife.bind(this);
        initViews();
        // The extras are read after binding, and before any click can reach commit, which is the
        // only reader of username.
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            action = intent.getStringExtra("action");
            username = intent.getStringExtra("username");
        }
    }

    private void initViews() {
    }

    @OnClick(R.id.confirm_bt)
    public void onViewClicked() {
        commit();
    }

    private void commit() {
        // Every check failure shows a single tip and returns null, so no request is sent and no
        // loading dialog is left open.
        NetExcutor.executorCommonRequest(RegisterConfirmPasswordActivity.this, new CommonNetUIListener<RegisterBean>() {

            @Override
            public void onComplete(RegisterBean registerBean, NetUtils.NetRequestStatus status) {
                // Closes the dialog opened in submitNetParams, on success, server error or network
                // failure alike.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if (Constant.RESULT_OK.equals(registerBean.getR())) {
                        UserInfoManger.setUserInfo(registerBean);
                        tip("注册成功");
                        Tools.clearTopBack(RegisterConfirmPasswordActivity.this, MainActivity.class);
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
                // The checks run in order: a password is present, then the confirmation, then an
                // exact match. Only the first failure is reported.
                if (!TextUtils.isEmpty(passwordEt.getText().toString())) {
                    if (!TextUtils.isEmpty(confirmPasswordEt.getText())) {
                        if (TextUtils.equals(passwordEt.getText(), confirmPasswordEt.getText())) {
                            showLoadingDialog();
                            List list = new ArrayList();
                            // The server's email key carries the username from the Intent, not
                            // anything typed on this screen.
                            list.add(new BasicKeyValuePair("email", username));
                            list.add(new BasicKeyValuePair("password", passwordEt.getText().toString()));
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
}
