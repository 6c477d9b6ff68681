/*
 * Covers signing in. After a good login the home tab shows the user's name once it resumes. A
 * wrong password shows the server's message and leaves the user signed out. Empty fields are
 * caught on the screen with a toast and no request.
 */
package com.elrivio.fastremittance.login;

import android.widget.EditText;
import android.widget.TextView;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MainActivity;
import com.elrivio.fastremittance.main.TabShadows;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Signing in (LoginActivity) and coming back to the home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TabShadows.Host.class, TabShadows.Spec.class, TabShadows.Tabs.class, TabShadows.Group.class, TabShadows.Child.class})
public class LoginActivityTest extends AppTestCase {

    // Fills both fields and taps login but waits for nothing itself, because callers use it for
    // valid and invalid input alike.
    static void fill(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.username_et)).setText(username);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        click(login.findViewById(R.id.login_bt));
    }

    @Test
    public void signsInAndTheHomeTabShowsTheName() throws Exception {
        Store.User user = newUser("13800002222", "secret1");
        user.name = "小红";
        // MainActivity is built before login, so its home tab first renders signed out with an
        // empty name.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView name = (TextView) main.get().getCurrentActivity().findViewById(R.id.name_tv);
        assertEquals("", name.getText().toString());

        LoginActivity login = start(LoginActivity.class);
        fill(login, "13800002222", "secret1");
        waitFor(login::isFinishing);
        assertEquals("登录成功", lastToast());
        assertTrue(UserInfoManger.isLogin());
        // Pausing and resuming lets the home tab reload its data from the now signed-in user.
        main.pause().resume();
        assertEquals("小红", name.getText().toString());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndEmptyFieldsSendNothing() throws Exception {
        newUser("wrong1@example.com", "secret1");
        LoginActivity login = start(LoginActivity.class);
        fill(login, "", "secret1");
        // An empty username is refused first, even though the password is filled.
        assertEquals("请输入邮箱或手机号", lastToast());
        fill(login, "wrong1@example.com", "");
        assertEquals("请输入密码", lastToast());
        // Neither empty-field attempt opened a dialog, which this test takes as the sign that no
        // request was sent.
        assertNull(dialog());

        fill(login, "wrong1@example.com", "secret2");
        // This toast text comes from the server's reply, so the test waits for it.
        waitFor(() -> "密码错误".equals(lastToast()));
        // The screen stays open and the user stays signed out.
        assertFalse(login.isFinishing());
        assertFalse(UserInfoManger.isLogin());
    }
}
