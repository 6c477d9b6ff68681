/*
 * Exercises the login password change and the screens that lead to it, against the server. The
 * first test walks the security settings to ChangeLoginPasswordActivity and meets, in turn, a
 * local mismatch, a server refusal and a success that signs the user out. The second walks the
 * older profile page to the password settings and then uses its log-off button.
 */
package com.elrivio.fastremittance.mine;

import android.widget.ListView;
import android.widget.TextView;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The login password change, reached from the security settings and from the older profile page.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AppTestCase {

    @Test
    public void oldPasswordIsCheckedAndTheNewOneSignsIn() throws Exception {
        signedInUser("pwd@example.com", "secret1");
        AccountSafeActivity safe = start(AccountSafeActivity.class);
        click(safe, R.id.change_password_rl);
        ChangeLoginPasswordActivity screen = start(ChangeLoginPasswordActivity.class, nextStarted(safe));
        type(screen, R.id.old_password_et, "wrong1");
        type(screen, R.id.new_password_et, "secret2");
        type(screen, R.id.confirm_password_et, "secret3");
        // New and confirm fields differ, so the screen refuses before any request and the toast is
        // already there without waiting.
        click(screen, R.id.confirm_change_bt);
        assertEquals("请确认新密码一致", lastToast());
        type(screen, R.id.confirm_password_et, "secret2");
        // Now the fields match and the request goes out; the wrong old password comes back as a
        // server toast, hence the wait.
        click(screen, R.id.confirm_change_bt);
        waitFor(() -> "旧密码错误".equals(lastToast()));
        type(screen, R.id.old_password_et, "secret1");
        click(screen, R.id.confirm_change_bt);
        // A successful change finishes the screen and signs the user out; only the new password
        // then signs in.
        waitFor(screen::isFinishing);
        assertEquals("修改成功", lastToast());
        assertFalse(UserInfoManger.isLogin());
        signIn("pwd@example.com", "secret2");
        assertTrue(UserInfoManger.isLogin());
    }

    @Test
    public void olderProfilePageLeadsToThePasswordScreens() throws Exception {
        // A phone number as the username, which the profile shows both in its header and in row 3
        // of its five-row list.
        signedInUser("13700000001", "secret1");
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        assertEquals("13700000001", text(info, R.id.phone_tv));
        ListView rows = (ListView) info.findViewById(R.id.info_lv);
        assertEquals(5, rows.getAdapter().getCount());
        // getView with no convert view builds the row afresh, which is enough to read its value
        // text.
        TextView mobileRow = (TextView) rows.getAdapter().getView(3, null, rows).findViewById(R.id.value_tv);
        assertEquals("13700000001", mobileRow.getText().toString());
        click(info, R.id.password_setting_rl);
        PasswordSettingActivity setting = start(PasswordSettingActivity.class, nextStarted(info));
        click(setting, R.id.change_login_password_rl);
        assertEquals(ChangeLoginPasswordActivity.class.getName(), nextStarted(setting).getComponent().getClassName());
        click(setting, R.id.change_trade_password_rl);
        assertEquals(ChangeTradePasswordActivity.class.getName(), nextStarted(setting).getComponent().getClassName());

        // Log-off ends the session and closes the profile page.
        click(info, R.id.logoff_bt);
        assertFalse(UserInfoManger.isLogin());
        assertTrue(info.isFinishing());
    }
}
