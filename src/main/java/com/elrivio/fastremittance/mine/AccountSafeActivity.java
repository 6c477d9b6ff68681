/*
 * Runs the account security screen, where the user manages a gesture pattern, a remember-me flag,
 * profile display, account and password screens, and log-off. The pattern box mirrors whether a
 * non-empty string is stored under PATTERNLOCK, and the remember-me box mirrors the
 * "IS_REMEMBER_ME" boolean preference. onStart, the pattern listener and the dialog's dismiss
 * listener all read the same stored value through isPatternSet. The two setChecked calls made from
 * onStart and the dismiss listener therefore re-enter the pattern listener, and its early return
 * ends them. onStart also refreshes the head image and name, and sends a logged-out user to the
 * login screen.
 */
package com.elrivio.fastremittance.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.LoginActivity;
import com.elrivio.fastremittance.utils.DialogConfigBean;
import com.elrivio.fastremittance.utils.PreferencesUtil;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 账户管理
 */

public class AccountSafeActivity extends BaseActivity {
    /**
     * View fields are filled by ButterKnife.bind in onCreate and are null before it runs, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.change_password_rl)
    RelativeLayout changePasswordRl;
    @BindView(R.id.logoff_bt)
    Button logoffBt;
    /**
     * Preference key for the stored gesture pattern string; an absent or empty value counts as no
     * pattern.
     */
    public static final String PATTERNLOCK = "PATTERNLOCK";
    @BindView(R.id.pattern_lock_cb)
    CheckBox patternLockCb;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.account_change_rl)
    RelativeLayout accountChangeRl;
    @BindView(R.id.remember_me_cb)
    CheckBox rememberMeCb;
    @BindView(R.id.logo_cv)
    CircleImageView profileImage;
    @BindView(R.id.name_tv)
    TextView nameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initViews needs the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read again on every return, so backing out of the setup screen without saving unticks the box.
        patternLockCb.setChecked(isPatternSet());
        // onStart runs on each return to this screen, so a login or logout made elsewhere shows up
        // here without recreating the activity.
        if (UserInfoManger.isLogin()) {
            String head = UserInfoManger.getHeadUrl();
            if (!TextUtils.isEmpty(head)) {
                // The stored head value is turned into a URL by Tools.getImageUrl, and Picasso
                // loads it into the view in the background.
                Picasso.with(this).load(Tools.getImageUrl(head)).into(profileImage);
            } else {
                profileImage.setImageResource(R.drawable.ic_default_head);
            }
            nameTv.setText(UserInfoManger.getName());
        } else {
            // The name and image are cleared first so that no earlier user's profile stays visible
            // behind the login screen.
            nameTv.setText("");
            profileImage.setImageResource(R.drawable.ic_default_head);
            // This activity is not finished, so returning from login runs onStart again and fills
            // in the profile.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }


    private void initViews() {
        setBarTitle("账户安全");
        // The box is set before its listener is attached, so this first setChecked triggers no
        // setup screen and no dialog.
        patternLockCb.setChecked(!TextUtils.isEmpty(PreferencesUtil.getSharedStringData(PATTERNLOCK))); //设置密码复选框选中
        patternLockCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Setting the box back to the stored state opens no setup screen and no dialog.
                if (isChecked == isPatternSet()) {
                    return;
                }
                // The box stays ticked while the setup screen is open; if no pattern is saved
                // there, the check in onStart unticks it on return.
                if (isChecked) {
                    Intent intent = new Intent(AccountSafeActivity.this, SetPatternLockActivity.class);
                    startActivity(intent);
                } else {
                    // Unticking only asks for confirmation; the stored pattern is cleared only on
                    // the right-hand button, and the box shows the stored state again once the dialog closes.
                    DialogConfigBean dialogConfigBean = DialogConfigBean.getDefaultDoubleConfig();
                    dialogConfigBean.setTitle("温馨提示");
                    dialogConfigBean.setContentText("是否取消已设置的手势图形");
                    dialogConfigBean.setLeftText("取消");
                    dialogConfigBean.setRightText("确定");
                    dialogConfigBean.setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Storing an empty string is what isPatternSet reads as no pattern, so
                            // after this the dismiss listener leaves the box unticked.
                            PreferencesUtil.setSharedStringData(PATTERNLOCK, "");
                            dismissChooseDialog();
                        }
                    });
                    showOperationDialog(dialogConfigBean);
                    // The dismiss listener is attached after showOperationDialog has created
                    // chooseDialog. For example, with a pattern stored, the left button keeps the
                    // pattern, so setChecked(true) re-enters onCheckedChanged with true equal to
                    // isPatternSet() and returns at once.
                    chooseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            patternLockCb.setChecked(isPatternSet());
                        }
                    });
                }
            }
        });

        // Each toggle is written straight to preferences, with no confirmation and no server call.
        rememberMeCb.setChecked(PreferencesUtil.getSharedBooleanData("IS_REMEMBER_ME"));
        rememberMeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesUtil.setSharedBooleanData("IS_REMEMBER_ME", isChecked);
            }
        });
    }

    /**
     * One handler serves four views and branches on the clicked view's id; the head row has no
     * action.
     */
    @OnClick({R.id.account_change_rl, R.id.change_password_rl, R.id.logoff_bt, R.id.head_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_rl:
                break;
            case R.id.account_change_rl:
                Intent changeAccount = new Intent(AccountSafeActivity.this, AccountChangeActivity.class);
                startActivity(changeAccount);
                break;
            case R.id.change_password_rl:
                Intent changePassWord = new Intent(AccountSafeActivity.this, ChangeLoginPasswordActivity.class);
                startActivity(changePassWord);
                break;
            case R.id.logoff_bt:
                // Logging off only clears the session through UserInfoManger and closes this
                // screen; unlike onStart, it opens no login screen.
                UserInfoManger.logOff();
                finish();
                break;
        }
    }

    /** Whether a gesture pattern is stored, which the pattern box shows. */
    private boolean isPatternSet() {
        return !TextUtils.isEmpty(PreferencesUtil.getSharedStringData(PATTERNLOCK));
    }
}
