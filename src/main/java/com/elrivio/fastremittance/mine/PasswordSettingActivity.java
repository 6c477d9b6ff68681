/*
 * Shows a password settings menu whose two rows open the login-password and trade-password change
 * screens.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;

public class PasswordSettingActivity extends BaseActivity {
    @BindView(R.id.change_login_password_rl)
    RelativeLayout changeLoginPasswordRl;
    @BindView(R.id.change_trade_password_rl)
    RelativeLayout changeTradePasswordRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Only the title is set; the rows need no setup beyond their click binding.
        setBarTitle("密码设置");

    }

    /**
     * ButterKnife binds both rows to this one method, which picks the screen by view id. Any other
     * id matches no case and does nothing.
     */
    @OnClick({R.id.change_login_password_rl, R.id.change_trade_password_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_login_password_rl:
                startActivity(new Intent(PasswordSettingActivity.this, ChangeLoginPasswordActivity.class));
                break;
            case R.id.change_trade_password_rl:
                startActivity(new Intent(PasswordSettingActivity.this, ChangeTradePasswordActivity.class));
                break;
        }
    }
}
