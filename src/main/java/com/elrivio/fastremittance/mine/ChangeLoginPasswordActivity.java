/*
 * Lets a signed-in user replace the login password. onCreate binds the old, new and confirmation
 * fields, and the confirm button runs changeLoginPassword. That method hands an anonymous
 * CommonNetUIListener to NetExcutor. The listener supplies the POST method, the endpoint and a
 * parameter list built from the fields, and onComplete reports the outcome. On an OK result the
 * user is logged off and the screen closes.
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
import com.elrivio.fastremittance.utils.SoftHideKeyBoardUtil;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.List;

public class ChangeLoginPasswordActivity extends BaseActivity {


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
        setContentView(R.layout.activity_change_login_password);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        SoftHideKeyBoardUtil.assistActivity(this);
        setBarTitle("修改密码");
    }

    @OnClick(R.id.confirm_change_bt)
    public void onViewClicked() {
        changeLoginPassword();


    }


    private void changeLoginPassword() {

        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<LoginBean>() {

            @Override
            public void onComplete(LoginBean loginBean, NetUtils.NetRequestStatus netRequestStatus) {
                // The loading dialog is shown in submitNetParams only after every check passes. It
                // is dismissed here before any branch, so it closes on success, on server
                // rejection and on transport failure alike.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // A transport SUCCESS can still carry a server-side rejection. Only an r value
                    // equal to Constant.RESULT_OK counts as a changed password; any other value
                    // shows the server's msg.
                    if (Constant.RESULT_OK.equals(loginBean.getR())) {

                        tip("修改成功");
                        // Logs the user off before finish(), so a successful change ends the
                        // current login.
                        UserInfoManger.logOff();
                        finish();
                    } else {
                        tip(loginBean.getMsg());
                    }
                } else {
                    // Non-SUCCESS statuses carry their own note text, which is shown as-is;
                    // loginBean is not read on this path.
                    tip(netRequestStatus.getNote());

                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // Checks run in order: old password present, new password present, then new equal
                // to confirmation. The first failure shows a tip and returns null without showing
                // the loading dialog.
                if (TextUtils.isEmpty(oldPasswordEt.getText().toString())) {
                    tip("请输入旧密码");
                    return null;
                }
                if (TextUtils.isEmpty(newPasswordEt.getText().toString())) {
                    tip("请输入新密码");
                    return null;
                }

                // Compares the two field contents character by character, so 'abc' against 'abc '
                // fails on length and no list is built.
                if (!TextUtils.equals(newPasswordEt.getText(), confirmPasswordEt.getText())) {
                    tip("请确认新密码一致");
                    return null;
                }
                showLoadingDialog();
                // Starts from the authentication pairs UserInfoManger supplies, then appends
                // newpass and oldpass. Values are sent exactly as typed, including any leading or
                // trailing spaces.
                List<KeyValuePair> list = UserInfoManger.getAuthKeyList();
                list.add(new BasicKeyValuePair("newpass", newPasswordEt.getText().toString()));
                list.add(new BasicKeyValuePair("oldpass", oldPasswordEt.getText().toString()));
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.remitservice.example/api/api.user.pwd.php";
            }
        });


    }
}
