/*
 * Lets the user open screens to change the bound mobile number or email, and on start prompts them
 * to bind whichever one is missing. initViews sets the title and applies the keyboard helper, then
 * checks email before mobile, so at most one prompt appears: a user with neither sees only the
 * email prompt. Each of the two rows starts its own binding screen through onViewClicked.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.DialogConfigBean;
import com.elrivio.fastremittance.utils.SoftHideKeyBoardUtil;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

public class AccountChangeActivity extends BaseActivity {

    @BindView(R.id.old_email_tv)
    TextView oldEmailTv;
    @BindView(R.id.old_email_divider)
    View oldEmailDivider;
    @BindView(R.id.mobile_change_rl)
    RelativeLayout mobileChangeRl;
    @BindView(R.id.email_tv)
    TextView emailTv;
    @BindView(R.id.email_change_rl)
    RelativeLayout emailChangeRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_change);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("账户修改");
        SoftHideKeyBoardUtil.assistActivity(this);
        //判断是否有邮箱
        if (TextUtils.isEmpty(UserInfoManger.getEmail())) {
            DialogConfigBean dialogConfigBean = DialogConfigBean.getDefaultDoubleConfig();
            dialogConfigBean.setTitle("提示");
            dialogConfigBean.setContentText("还未绑定邮箱账户，绑定后可使用邮箱登陆\n是否现在去绑定");
            dialogConfigBean.setLeftText("取消");
            dialogConfigBean.setRightText("去绑定");
            // The right button opens the email binding screen and closes the dialog, and this
            // activity stays underneath.
            dialogConfigBean.setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(AccountChangeActivity.this, NewBindingEmailActivity.class));
                    dismissChooseDialog();
                }
            });
            showOperationDialog(dialogConfigBean);
        } else if (TextUtils.isEmpty(UserInfoManger.getMobile())) {//判断是否有手机号
            DialogConfigBean dialogConfigBean = DialogConfigBean.getDefaultDoubleConfig();
            dialogConfigBean.setTitle("提示");
            dialogConfigBean.setContentText("还未绑定手机号码，绑定后可使用手机号登陆\n是否现在去绑定");
            dialogConfigBean.setLeftText("取消");
            dialogConfigBean.setRightText("去绑定");
            dialogConfigBean.setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(AccountChangeActivity.this, NewBindingMobileActivity.class));
                    dismissChooseDialog();
                }
            });
            showOperationDialog(dialogConfigBean);
        }
    }

    /**
     * One handler serves both rows and chooses the target screen by view id. The rows open the
     * same screens as the prompts.
     */
    @OnClick({R.id.mobile_change_rl, R.id.email_change_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mobile_change_rl://修改手机号
                startActivity(new Intent(this, NewBindingMobileActivity.class));
                break;
            case R.id.email_change_rl://修改邮箱
                startActivity(new Intent(this, NewBindingEmailActivity.class));
                break;
        }
    }
}
