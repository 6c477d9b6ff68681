/*
 * Shows a trade password form and sets its title. onCreate binds the old, new and confirmation
 * fields. changeTradePassword builds a POST request through NetExcutor whose listener checks the
 * fields. In onComplete the listener closes the screen on an OK result and otherwise shows the
 * server message or the network note.
 */
package com.elrivio.fastremittance.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.bean.LoginBean;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

public class ChangeTradePasswordActivity extends BaseActivity {


    @BindView(R.id.old_password_et)
    EditText oldPasswordEt;
    @BindView(R.id.new_password_et)
    EditText newPasswordEt;
    @BindView(R.id.confirm_password_et)
    EditText confirmPasswordEt;
    @BindView(R.id.confirm_change_bt)
    Button confirmChangeBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_trade_password);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("修改交易密码");


    }

    @OnClick(R.id.confirm_change_bt)
    public void onViewClicked() {
    }

    private void changeTradePassword() {

        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<LoginBean>() {

            @Override
            public void onComplete(LoginBean loginBean, NetUtils.NetRequestStatus netRequestStatus) {
                // Dismisses the loading dialog before any branch, whatever the status.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // Transport success alone is not enough. Only an r equal to Constant.RESULT_OK
                    // closes the screen; any other value shows the server's msg.
                    if (Constant.RESULT_OK.equals(loginBean.getR())) {
                        finish();
                    } else {
                        tip(loginBean.getMsg());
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
                // The old and new fields are checked for emptiness in that order, and each failure
                // shows a tip and returns null at once.
                if (TextUtils.isEmpty(oldPasswordEt.getText().toString())) {
                    tip("请输入旧密码");
                    return null;
                }
                if (TextUtils.isEmpty(newPasswordEt.getText().toString())) {
                    tip("请输入新密码");
                    return null;
                }

                // TextUtils.equals compares the new and confirmation contents character by
                // character, including their lengths.
                if (!TextUtils.equals(newPasswordEt.getText(), confirmPasswordEt.getText())) {
                    tip("请输入新密码");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.remitservice.example/api/api.user.update.php";
            }
        });


    }
}
