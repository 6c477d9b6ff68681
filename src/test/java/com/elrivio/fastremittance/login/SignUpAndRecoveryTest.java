/*
 * Tests registration by email and by mobile, password recovery by email and by mobile, and the web
 * page screen. Each flow types into fields, requests a code through sendCode and confirms. It then
 * checks where the flow leads, who is signed in and, through a direct login call, which password
 * the server now accepts. resetPassword holds the steps both recovery screens share once the code
 * is in place.
 */
package com.elrivio.fastremittance.login;

import android.content.Intent;
import android.webkit.WebView;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.bean.WebBean;
import com.elrivio.fastremittance.main.MainActivity;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpAndRecoveryTest extends AppTestCase {

    @Test
    public void registerByEmailSignsInAndOpensHome() throws Exception {
        RegisterActivity screen = start(RegisterActivity.class);
        type(screen, R.id.email_et, "not-an-email");
        click(screen.findViewById(R.id.send_code_tv));
        assertEquals("请输入正确的邮箱", lastToast());
        // A malformed email is refused before any request, so the server holds no code for it.
        assertNull(server.lastCode("not-an-email"));

        type(screen, R.id.email_et, "new@x.com");
        sendCode(screen, "new@x.com");
        type(screen, R.id.password_et, "secret1");
        type(screen, R.id.confirm_password_et, "secret2");
        click(screen.findViewById(R.id.confirm_bt));
        // Mismatched passwords are refused on the screen, and it stays open for the retry that
        // follows.
        assertEquals("请保持两次输入的密码一致", lastToast());

        type(screen, R.id.confirm_password_et, "secret1");
        click(screen.findViewById(R.id.confirm_bt));
        waitFor(screen::isFinishing);
        // A successful registration signs the user in and opens MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(UserInfoManger.isLogin());
        assertEquals("new@x.com", UserInfoManger.getEmail());
    }

    @Test
    public void registerByMobileThroughThePasswordScreen() throws Exception {
        MobileRegisterActivity screen = start(MobileRegisterActivity.class);
        type(screen, R.id.mobile_et, "13800000001");
        sendCode(screen, "13800000001");
        click(screen.findViewById(R.id.next_bt));
        waitFor(screen::isFinishing);
        Intent next = nextStarted(screen);
        // The mobile number is passed to the password screen as the username extra.
        assertEquals("13800000001", next.getStringExtra("username"));

        RegisterConfirmPasswordActivity confirm = start(RegisterConfirmPasswordActivity.class, next);
        type(confirm, R.id.password_et, "secret1");
        type(confirm, R.id.confirm_password_et, "secret1");
        click(confirm.findViewById(R.id.confirm_bt));
        waitFor(confirm::isFinishing);
        assertEquals("13800000001", UserInfoManger.getMobile());
        // login returns the server's reply. Here an r of 1 counts as a successful login and 0 as a
        // refused one.
        assertEquals("1", login("13800000001", "secret1").getR());
    }

    @Test
    public void mobileAlreadyRegisteredGetsNoCode() throws Exception {
        newUser("13800000002", "secret1");
        MobileRegisterActivity screen = start(MobileRegisterActivity.class);
        type(screen, R.id.mobile_et, "13800000002");
        click(screen.findViewById(R.id.send_code_tv));
        waitFor(() -> "该手机号已注册".equals(lastToast()));
        // The server refused the number before generating any code.
        assertNull(server.lastCode("13800000002"));
    }

    /**
     * Shared tail of both recovery flows. It confirms the code screen, sets a new password on
     * ForgetConfirmPasswordActivity, then checks that only the new password logs in.
     */
    private static void resetPassword(android.app.Activity screen, String username) throws Exception {
        click(screen.findViewById(R.id.confirm_bt));
        waitFor(screen::isFinishing);
        ForgetConfirmPasswordActivity confirm = start(ForgetConfirmPasswordActivity.class, nextStarted(screen));
        type(confirm, R.id.new_password_et, "newpass1");
        type(confirm, R.id.confirm_password_et, "newpass1");
        click(confirm.findViewById(R.id.confirm_change_bt));
        waitFor(confirm::isFinishing);
        assertEquals("1", login(username, "newpass1").getR());
        assertEquals("0", login(username, "oldpass1").getR());
    }

    @Test
    public void resetPasswordByEmail() throws Exception {
        newUser("forget@x.com", "oldpass1");
        ForgetPasswordActivity screen = start(ForgetPasswordActivity.class);
        type(screen, R.id.email_et, "forget@x.com");
        sendCode(screen, "forget@x.com");
        String code = server.lastCode("forget@x.com");
        // Types a code that always differs from the one sent, whichever it was, so the wrong-code
        // path is taken.
        type(screen, R.id.code_et, code.equals("000000") ? "111111" : "000000");
        click(screen.findViewById(R.id.confirm_bt));
        waitFor(() -> "验证码错误".equals(lastToast()));

        // The real code now passes and the flow moves on to the new-password screen.
        type(screen, R.id.code_et, code);
        resetPassword(screen, "forget@x.com");
    }

    @Test
    public void resetPasswordByMobile() throws Exception {
        newUser("13800000003", "oldpass1");
        ForgetPasswordActivity email = start(ForgetPasswordActivity.class);
        // The email recovery screen links to the mobile recovery screen.
        click(email.findViewById(R.id.findback_by_mobile));
        MobileForgetPasswordActivity screen = start(MobileForgetPasswordActivity.class, nextStarted(email));
        type(screen, R.id.mobile_et, "13800000003");
        sendCode(screen, "13800000003");
        resetPassword(screen, "13800000003");
    }

    @Test
    public void webPageShowsTitleAndLoadsThroughTheServerSetting() {
        WebBean page = new WebBean();
        page.setTitle("相关协议");
        page.setTargetUrl("https://service.remit-host.example/index.php?m=misc&c=index&a=agreement&type=1");
        WebActivity screen = start(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("WEB_BEAN", page));
        assertEquals("相关协议", ((android.widget.TextView) screen.findViewById(R.id.title_titlebar_tv)).getText().toString());
        String loaded = shadowOf((WebView) screen.findViewById(R.id.web_wv)).getLastLoadedUrl();
        assertNotNull(loaded);
        // Only the path and query of the given URL are kept. The host is replaced by the test
        // server's base URL.
        assertEquals(server.url() + "index.php?m=misc&c=index&a=agreement&type=1", loaded);
    }
}
