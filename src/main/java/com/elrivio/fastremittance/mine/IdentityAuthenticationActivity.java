/*
 * Lets a signed-in user submit a real name and an ID-card number. Tapping save starts a POST
 * through NetExcutor. Its listener checks both fields in submitNetParams and adds them to the
 * user's auth key list. On a successful reply with an OK result code, it stores the name and the
 * upper-cased number through UserInfoManger and closes the screen. Both the title-bar back arrow
 * and the system back button close this screen and pass MainActivity to Tools.clearTopBack instead
 * of using plain back navigation.
 */
package com.elrivio.fastremittance.mine;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.bean.LoginBean;
import com.elrivio.fastremittance.main.MainActivity;
import com.elrivio.fastremittance.utils.IDCardUtil;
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

public class IdentityAuthenticationActivity extends BaseActivity {

    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.save_bt)
    Button saveBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_authentication);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("身份认证");
    }
    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        // The back arrow comes from a title-bar layout and may be absent, hence the null check;
        // the listener is attached again on every resume.
        View backV = findViewById(R.id.back_titlebar_iv);
        if (null != backV) {
            backV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    Tools.clearTopBack(IdentityAuthenticationActivity.this, MainActivity.class);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Overrides default back handling so the system back button behaves the same as the
        // title-bar arrow.
        finish();
        Tools.clearTopBack(this, MainActivity.class);
    }

    @OnClick(R.id.save_bt)
    public void onViewClicked() {
        save();
    }

    private void save(){
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<LoginBean>() {
            @Override
            public void onComplete(LoginBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // The loading dialog is shown in submitNetParams only after both fields pass
                // validation, and it is dismissed here before any branch so error replies and
                // network failures also clear it.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        // Stores the field values as they read when the reply arrives,
                        // upper-casing the ID number so the stored value matches what was sent.
                        UserInfoManger.setTrueNameAndCard(nameEt.getText().toString(),codeEt.getText().toString().toUpperCase());
                        finish();
                    } else {
                        tip(bean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.user.update.php";
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // returning null skips the request
                if (TextUtils.isEmpty(nameEt.getText().toString())) {
                    tip("请输入姓名");
                    return null;
                }
                // Validation uses the lower-cased number, while the request and the stored value
                // use upper case, so a number ending in x or X passes the check and is sent as X.
                if (!IDCardUtil.IDCardValidate(codeEt.getText().toString().toLowerCase())) {
                    tip("请输入正确身份证号码");
                    return null;
                }
                showLoadingDialog();
                // The request body is the list from getAuthKeyList with truename and card appended
                // after the existing auth pairs.
                List<KeyValuePair> authKeyList = UserInfoManger.getAuthKeyList();
                authKeyList.add(new BasicKeyValuePair("truename", nameEt.getText().toString()));
                authKeyList.add(new BasicKeyValuePair("card", codeEt.getText().toString().toUpperCase()));
                return authKeyList;
            }
        });

    }

}
