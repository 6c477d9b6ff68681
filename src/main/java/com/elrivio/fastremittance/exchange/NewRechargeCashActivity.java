/*
 * Shows the signed-in user's avatar, name and CNY and USD balances, with buttons that lead to
 * withdrawal or to recharge. onStart calls refresh each time the screen becomes visible, and
 * refresh fills the views from UserInfoManger. When nobody is signed in, refresh opens
 * LoginActivity once and records that in isLoginShown; if the screen comes back still signed out,
 * it finishes. The withdrawal button needs a bound bank card, and without one it offers a dialog
 * that leads to the bank list. getUserInfo posts the auth key, stores the returned user with
 * UserInfoManger and calls refresh again.
 */
package com.elrivio.fastremittance.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.LoginActivity;
import com.elrivio.fastremittance.login.bean.UserBean;
import com.elrivio.fastremittance.mine.BankListActivity;
import com.elrivio.fastremittance.utils.DialogConfigBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewRechargeCashActivity extends BaseActivity {
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.middle_divider_v)
    View middleDividerV;
    @BindView(R.id.cny_hint_Tv)
    TextView cnyHintTv;
    @BindView(R.id.cny_balance_tv)
    TextView cnyBalanceTv;
    @BindView(R.id.usd_hint_Tv)
    TextView usdHintTv;
    @BindView(R.id.usd_balance_tv)
    TextView usdBalanceTv;
    @BindView(R.id.all_balance_rl)
    RelativeLayout allBalanceRl;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.cash_bt)
    Button cashBt;
    @BindView(R.id.recharge_bt)
    Button rechargeBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_recharge_cash);
        // ButterKnife.bind must follow setContentView, because the required-view lookups search
        // the inflated layout and fail if the ids are not there yet.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshing here rather than in onCreate means the values are re-read whenever the user
        // returns, for example from login or from the withdrawal screen.
        refresh();
    }

    /**
     * This flag is true only between launching LoginActivity and the next refresh. For example, a
     * signed-out user is sent to login and the flag is set; if they back out, the next refresh
     * sees the flag and calls finish. A successful sign-in clears the flag.
     */
    private boolean isLoginShown;

    @Override
    public void refresh() {
        super.refresh();
        if (UserInfoManger.isLogin()) {
            String url = UserInfoManger.getHeadUrl();
            if (!TextUtils.isEmpty(url)) {
                // Glide loads the avatar asynchronously into profileImage. The stored head URL is
                // passed through Tools.getImageUrl first, and an empty URL falls back to the
                // default head drawable.
                Glide.with(this)
                        .load(Tools.getImageUrl(url))
                        .into(profileImage);
            } else {
                profileImage.setImageResource(R.drawable.ic_default_head);
            }
            nameTv.setText(UserInfoManger.getName());
            // Each balance is formatted by Tools.formatPriceUnit together with its currency code.
            cnyBalanceTv.setText(Tools.formatPriceUnit("CNY", UserInfoManger.getCNYMoney()));
            usdBalanceTv.setText(Tools.formatPriceUnit("USD", UserInfoManger.getUSDMoney()));
            isLoginShown = false;

        } else if (isLoginShown) {
            // Back from the login screen without signing in: leave rather than open it again.
            finish();
        } else {
            // The views are blanked before login starts, so the previous values do not stay
            // visible behind the login screen or after a user returns from it.
            cnyBalanceTv.setText("");
            usdBalanceTv.setText("");
            nameTv.setText("");
            profileImage.setImageResource(R.drawable.ic_default_head);
            isLoginShown = true;
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    private void getUserInfo() {
        // The request is a POST carrying the auth key list, or null params when the auth key is
        // empty. Any status other than SUCCESS, or a result code other than RESULT_OK, changes
        // nothing.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<UserBean>() {

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                return !TextUtils.isEmpty(UserInfoManger.getAuthKey()) ? UserInfoManger.getAuthKeyList() : null;
            }

            @Override
            public String createUrl() {
                return "https://app.remit-service.example/api/api.user.info.php";
            }

            @Override
            public void onComplete(UserBean obj, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // obj is read only after the SUCCESS check, which is the one path where this
                    // code uses the response.
                    if (Constant.RESULT_OK.equals(obj.getR())) {
                        UserInfoManger.setUserInfo(obj);
                        NewRechargeCashActivity.this.refresh();
                    }
                }
            }
        });
    }


    @OnClick({R.id.cash_bt, R.id.recharge_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cash_bt:
                // Withdrawal opens only when UserInfoManger reports a bound bank card. Otherwise a
                // two-button dialog built from the default double config is shown.
                if (UserInfoManger.isBindBank()) {
                    startActivity(new Intent(this, NewCashActivity.class));
                } else {
                    DialogConfigBean dialogConfigBean = DialogConfigBean.getDefaultDoubleConfig();
                    dialogConfigBean.setTitle("温馨提示");
                    dialogConfigBean.setContentText("请前往绑定银行卡");
                    dialogConfigBean.setLeftText("取消");
                    dialogConfigBean.setRightText("前往");
                    // Only the right button is given a handler here. It opens the bank list and
                    // then dismisses the dialog, while the left button keeps whatever the default
                    // config does.
                    dialogConfigBean.setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(NewRechargeCashActivity.this, BankListActivity.class));
                            dismissChooseDialog();
                        }
                    });
                    showOperationDialog(dialogConfigBean);
                }
                break;
            case R.id.recharge_bt:
                startActivity(new Intent(this, NewRechargeDetailActivity.class));
                break;
        }
    }
}
