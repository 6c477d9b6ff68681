/*
 * Runs the MT4 account login screen, where the user enters an MT4 account code and password, or
 * arrives with a fixed account passed in by the caller. An account passed in the launching intent
 * is kept in dataBean; its code is prefilled and locked. dataBean also decides whether the login
 * button logs in directly or binds the account first. Binding, login and the account list fetch
 * form a chain of POST requests, each started from the previous one's success callback, and the
 * screen closes only when the last one succeeds. Both back routes send the user to MainActivity
 * instead of the default back behaviour.
 */
package com.elrivio.fastremittance.mtfour;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MTFourBaseActivity;
import com.elrivio.fastremittance.main.MainActivity;
import com.elrivio.fastremittance.mtfour.bean.MTAccountListBean;
import com.elrivio.fastremittance.mtfour.bean.MTLoginBean;
import com.elrivio.fastremittance.utils.BaseBean;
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
 * Description: MT4 登录
 */

public class MTFourLoginActivity extends MTFourBaseActivity {

    /**
     * Intent extra key for a Parcelable MTAccountListBean.DataBean. Whether a caller supplies it
     * decides whether the login button logs in directly or binds the account first.
     */
    public static final String MT_ACCOUNT = "MT_ACCOUNT";
    @BindView(R.id.login_name_et)
    EditText loginNameEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.select_cb)
    CheckBox selectCb;
    @BindView(R.id.login_rl)
    RelativeLayout loginRl;
    @BindView(R.id.one_key_open_rl)
    RelativeLayout oneKeyOpenRl;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.two_tv)
    TextView twoTv;

    /**
     * Account read from the MT_ACCOUNT extra, or null when the screen was opened without one. Any
     * non-null value makes the login button skip binding.
     */
    MTAccountListBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mtfour_login);
        // Binding must run before getIntentData, because getIntentData writes into loginNameEt.
        ButterKnife.bind(this);
        initViews();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null){
            dataBean = intent.getParcelableExtra(MT_ACCOUNT);
            // The code is copied in and the field locked only when it is non-empty. A passed
            // account with an empty code still leaves dataBean non-null, so the button goes
            // straight to login() with whatever the user types.
            if (dataBean != null && !TextUtils.isEmpty(dataBean.getMt4_code())){
                loginNameEt.setText(dataBean.getMt4_code());
                loginNameEt.setEnabled(false);
            }
        }
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        // The back icon may not exist in the layout, hence the null check. The listener is set
        // again on every resume, replacing the previous one.
        View backV = findViewById(R.id.back_titlebar_iv);
        if (backV != null) {
            backV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same exit as the system back key, going to MainActivity through
                    // Tools.clearTopBack and then finishing this screen.
                    Tools.clearTopBack(MTFourLoginActivity.this, MainActivity.class);
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the default back handling never runs and this
        // route is the only exit by the back key.
        Tools.clearTopBack(MTFourLoginActivity.this, MainActivity.class);
        finish();
    }

    private void initViews() {
        setBarTitle("登录");
    }

    @OnClick({R.id.login_rl, R.id.one_key_open_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_rl:
                // A known account from the intent is only logged into. A typed account is first
                // bound with bindingAccount(), which calls login() itself on success.
                if (dataBean != null) {
                    login();
                } else {
                    bindingAccount();
                }
                break;
            case R.id.one_key_open_rl:
                oneKeyReg();
                break;
        }
    }

    private void bindingAccount() {
        // POSTs the user's auth keys plus the typed code, password and keep flag. On an OK result
        // it shows the server message and then chains into login(), which reads the same field
        // values again.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {

            @Override
            public void onComplete(BaseBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        tip(bean.getMsg());
                        login();
                    } else {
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
                // Both fields must be non-empty. The loading dialog is shown only after that check
                // passes, so the empty-field paths show a prompt, return null and leave no dialog
                // open.
                if (!TextUtils.isEmpty(loginNameEt.getText())) {
                    if (!TextUtils.isEmpty(passwordEt.getText())) {
                        showLoadingDialog();
                        List<KeyValuePair> params = UserInfoManger.getAuthKeyList();
                        // Keep flag from the checkbox: checked sends "1", unchecked sends "0".
                        params.add(new BasicKeyValuePair("isKeep",selectCb.isChecked() ? "1" : "0"));
                        params.add(new BasicKeyValuePair("mt4_code", loginNameEt.getText().toString()));
                        params.add(new BasicKeyValuePair("mt4_pass", passwordEt.getText().toString()));
                        return params;
                    } else {
                        tip("请输入密码");
                    }
                } else {
                    tip("请输入账户");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.mt4.binding.php";
            }
        });
    }

    private void login() {
        // Sends the auth keys with the typed code and password, without the keep flag. On success
        // it stores the MT4 auth and moves on to getMT4Account(); the screen stays open until that
        // call succeeds.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<MTLoginBean>() {

            @Override
            public void onComplete(MTLoginBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        // Stores the returned MT4 auth first, then starts the account list
                        // request.
                        UserInfoManger.setMt4Auth(bean.getMT4_auth());
                        getMT4Account();
                    } else {
                        // Every non-OK result code is shown as a wrong account or password
                        // message, not as the server's own message.
                        tip("账户或密码错误");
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
                if (!TextUtils.isEmpty(loginNameEt.getText())) {
                    if (!TextUtils.isEmpty(passwordEt.getText())) {
                        showLoadingDialog();
                        List<KeyValuePair> params = UserInfoManger.getAuthKeyList();
                        params.add(new BasicKeyValuePair("mt4_code", loginNameEt.getText().toString()));
                        params.add(new BasicKeyValuePair("mt4_pass", passwordEt.getText().toString()));
                        return params;
                    } else {
                        tip("请输入密码");
                    }
                } else {
                    tip("请输入账户");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.mt4.login.php";
            }
        });
    }

    /**
     * 一键开户
     */
    private void oneKeyReg() {
        // Needs no field input, so it sends only the auth keys. The server's message is shown
        // whatever the result code, and nothing else follows.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {

            @Override
            public void onComplete(BaseBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        tip(bean.getMsg());
                    } else {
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
                showLoadingDialog();
                return UserInfoManger.getAuthKeyList();
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.mt4.reg.php";
            }
        });
    }

    private void getMT4Account() {
        // Last step of the login chain: fetches the account list with the auth keys.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<MTAccountListBean>() {

            @Override
            public void onComplete(MTAccountListBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        if (bean.getData() != null) {
                            // The list is saved only when data is present, but the screen finishes
                            // on any OK result, including one with no data.
                            UserInfoManger.setMt4AccountList(bean.getData());
                        }
                        finish();
                    } else {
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
                showLoadingDialog();
                return UserInfoManger.getAuthKeyList();
            }

            @Override
            public String createUrl() {
                return "https://app.remit-api.example/api/api.mt4.index.php";
            }
        });
    }
}
