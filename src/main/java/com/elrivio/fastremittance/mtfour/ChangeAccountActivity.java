/*
 * Shows the current trading account and a list of the user's other saved accounts, and switches to
 * one of them. Accounts saved with isKeep "1" are logged in directly with their stored code and
 * password. Others open MTFourLoginActivity with the account passed as an extra. A successful
 * login stores the returned auth value through UserInfoManger and closes the screen.
 */
package com.elrivio.fastremittance.mtfour;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MTFourBaseActivity;
import com.elrivio.fastremittance.mtfour.adapter.MT4AccountAdapter;
import com.elrivio.fastremittance.mtfour.bean.MT4InfoBean;
import com.elrivio.fastremittance.mtfour.bean.MTAccountListBean;
import com.elrivio.fastremittance.mtfour.bean.MTLoginBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import java.util.List;

/**
 * 切换MT4账户
 */
public class ChangeAccountActivity extends MTFourBaseActivity {

    @BindView(R.id.current_name)
    TextView currentName;
    @BindView(R.id.current_code)
    TextView currentCode;
    @BindView(R.id.current_account_rl)
    RelativeLayout currentAccountRl;
    @BindView(R.id.data_lv)
    ListViewInScroll dataLv;
    @BindView(R.id.root_sv)
    ScrollView rootSv;
    @BindView(R.id.plus_rl)
    RelativeLayout plusRl;

    MT4AccountAdapter mt4AccountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_account);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("切换账户");
        MTAccountListBean.DataBean bean = null;
        // The current account's id comes from the cached account info; if that info or its nested
        // info object is missing, accountId stays null and no current row is shown.
        MT4InfoBean.DataBean currentInfo = UserInfoManger.getCurrentMt4AccountInfo();
        String accountId = null;
        if(currentInfo != null){
            MT4InfoBean.DataBean.InfoBean info = currentInfo.getInfo();
            if(info != null){
                accountId = info.getMt4id();
                // Looks up the full saved entry by id; a null result also hides the
                // current-account row.
                bean = UserInfoManger.getAccountById(accountId);
            }
        }
        if (bean != null) {
            currentAccountRl.setVisibility(View.VISIBLE);
            currentName.setText(bean.getUsername());
            // The displayed code is the account code followed by a fixed server label.
            currentCode.setText(Tools.concatAll(bean.getMt4_code(), "-SXIIG LIVE SERVER"));
        } else {
            currentAccountRl.setVisibility(View.GONE);
        }

        mt4AccountAdapter =new MT4AccountAdapter(this);
        dataLv.setAdapter(mt4AccountAdapter);
        // Lists the saved accounts other than accountId, replacing any earlier rows.
        mt4AccountAdapter.updateData(UserInfoManger.getOtherMTAccount(accountId),true);

        dataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This local bean shadows the outer one; it is the tapped row, not the current
                // account.
                MTAccountListBean.DataBean bean = mt4AccountAdapter.getItem(position);
                if(bean != null){
                    // Only the exact string "1" counts as a kept login; any other value, including
                    // null, sends the user to the login form.
                    if(TextUtils.equals("1",bean.getIsKeep())){
                        login(bean.getMt4_code(), bean.getMt4_pass());
                    }else{
                        Intent intent = new Intent(ChangeAccountActivity.this, MTFourLoginActivity.class);
                        intent.putExtra(MTFourLoginActivity.MT_ACCOUNT,bean);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    private void login(final String userName, final String password) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<MTLoginBean>() {
            @Override
            public void onComplete(MTLoginBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // Dismissed first, so the dialog closes on success, server error and network
                // failure alike.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        // The new auth value is stored before finishing, so the screen the user
                        // returns to works with the switched account.
                        UserInfoManger.setMt4Auth(bean.getMT4_auth());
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
                List<KeyValuePair> keyValuePairs = null;
                // Missing code or password is reported locally, no dialog is shown and null is
                // returned as the parameters.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                    tip("账户登录信息不全");
                } else {
                    showLoadingDialog();
                    // The code and password are appended to the user's auth key list, so the
                    // server receives all of them together.
                    keyValuePairs = UserInfoManger.getAuthKeyList();
                    keyValuePairs.add(new BasicKeyValuePair("mt4_code", userName));
                    keyValuePairs.add(new BasicKeyValuePair("mt4_pass", password));
                }

                return keyValuePairs;
            }

            @Override
            public String createUrl() {
                return "https://app.api-host.example/api/api.mt4.login.php";
            }
        });

    }

    @OnClick({R.id.plus_rl, R.id.current_account_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes this screen and opens an empty login form for adding another account.
            case R.id.plus_rl:
                finish();
                startActivity(new Intent(this, MTFourLoginActivity.class));
                break;
            // Tapping the current account keeps it and just closes the screen.
            case R.id.current_account_rl:
                finish();
                break;
        }
    }
}
