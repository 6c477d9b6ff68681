/*
 * Signs the user in. A tap on the login button builds a request whose parameters are checked
 * first: a failed check shows a toast and returns null, and a passed one shows the loading dialog,
 * which onComplete cancels on every outcome. A success stores the returned user through
 * UserInfoManger and finishes the screen, and onResume also finishes it whenever a session already
 * exists. The register and forgotten-password links open their own screens.
 */
package com.elrivio.fastremittance.login;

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
import com.elrivio.fastremittance.login.bean.LoginBean;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign in with an email or mobile and the password; on success the session is kept and the user returns
 * to the screen that asked for it.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.username_et)
    EditText usernameEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.login_bt)
    Button loginBt;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.forget_password_tv)
    TextView forgetPasswordTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setBarTitle("登录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Signed in meanwhile (e.g. by registering): nothing left to do here.
        if (UserInfoManger.isLogin()) {
            finish();
        }
    }

    /**
     * One handler for the three bound views, told apart by view id.
     */
    @OnClick({R.id.login_bt, R.id.register_tv, R.id.forget_password_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_bt:
                login();
                break;
            case R.id.register_tv:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forget_password_tv:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    private void login() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<LoginBean>() {
            @Override
            public void onComplete(LoginBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        // The session is saved before finishing, so the screen that opened login
                        // sees the user as signed in when it resumes.
                        UserInfoManger.setUserInfo(bean);
                        tip("登录成功");
                        finish();
                    } else {
                        // A refusal from the server shows its own message; a transport failure
                        // below shows the status note.
                        tip(bean.getMsg());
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
                // The account is trimmed both for this check and for sending, so input made only
                // of spaces counts as empty.
                if (TextUtils.isEmpty(usernameEt.getText().toString().trim())) {
                    tip("请输入邮箱或手机号");
                    return null;
                }
                // The password is checked and sent untrimmed, so spaces are part of it.
                if (TextUtils.isEmpty(passwordEt.getText().toString())) {
                    tip("请输入密码");
                    return null;
                }
                // Shown only after both checks pass, to match the cancel in onComplete.
                showLoadingDialog();
                List<KeyValuePair> list = new ArrayList<>();
                list.add(new BasicKeyValuePair("username", usernameEt.getText().toString().trim()));
                list.add(new BasicKeyValuePair("password", passwordEt.getText().toString()));
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.transfer-service.example/api/api.user.login.php";
            }
        });
    }
}
