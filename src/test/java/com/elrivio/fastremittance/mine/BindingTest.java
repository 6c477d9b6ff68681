/*
 * Robolectric tests of binding or changing the email and mobile number. Each flow asks the server
 * to send a code, waits for the "sent" toast, reads that code back with server.lastCode for the
 * same address, and confirms. The tests then check the Store's user and, where the screen updates
 * it, UserInfoManger.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MainActivity;
import com.elrivio.fastremittance.main.MobileCodeSelectActivity;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Binding or changing the email and the mobile number with a code the server sends.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest extends AppTestCase {

    @Test
    public void changedEmailIsSavedAndTheUserSignsInAgain() throws Exception {
        final Store.User user = signedInUser("old@example.com", "secret1");
        NewBindingEmailActivity screen = start(NewBindingEmailActivity.class);
        assertEquals("old@example.com", text(screen, R.id.old_email_tv));
        type(screen, R.id.email_et, "new@example.com");
        click(screen, R.id.send_code_tv);
        // The code exists on the server only after this toast, so lastCode must not be read
        // earlier.
        waitFor(() -> "发送成功".equals(lastToast()));
        type(screen, R.id.code_et, server.lastCode("new@example.com"));
        click(screen, R.id.confirm_bt);
        // The tests wait until the dialog is showing and contains operation_rl.
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.operation_rl) != null);
        // The Store already holds the new email before the dialog is touched.
        assertEquals("new@example.com", user.email);

        // Tapping operation_rl signs the user out and starts MainActivity.
        dialog().findViewById(R.id.operation_rl).performClick();
        assertFalse(UserInfoManger.isLogin());
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void wrongCodeLeavesTheEmail() throws Exception {
        final Store.User user = signedInUser("13900000001", "secret1");
        NewBindingEmailActivity screen = start(NewBindingEmailActivity.class);
        type(screen, R.id.email_et, "bind@example.com");
        click(screen, R.id.send_code_tv);
        waitFor(() -> "发送成功".equals(lastToast()));
        // Whatever code the server sent, a different one is typed: 111111 if the real code is
        // 000000, and 000000 otherwise.
        type(screen, R.id.code_et, "000000".equals(server.lastCode("bind@example.com")) ? "111111" : "000000");
        click(screen, R.id.confirm_bt);
        waitFor(() -> "验证码错误".equals(lastToast()));
        // This user signed in with a mobile number, and the email stays empty after the refusal.
        assertEquals("", user.email);
    }

    @Test
    public void mobileIsBoundWithTheChosenDialingCode() throws Exception {
        final Store.User user = signedInUser("mobile@example.com", "secret1");
        NewBindingMobileActivity screen = start(NewBindingMobileActivity.class);
        click(screen, R.id.country_code_rl);
        // The dialing-code picker is started for a result. The test feeds it result code 4232 with
        // the code under "RESULT_DATA".
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MobileCodeSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(pick.intent, 4232, new Intent().putExtra("RESULT_DATA", "+0044"));
        assertEquals("+0044", text(screen, R.id.country_code_tv));
        type(screen, R.id.mobile_et, "7700900123");
        click(screen, R.id.send_code_tv);
        waitFor(() -> "发送成功".equals(lastToast()));
        type(screen, R.id.code_et, server.lastCode("7700900123"));
        click(screen, R.id.confirm_bt);
        // The test waits on the Store, since the screen gives no other signal here.
        waitFor(() -> "7700900123".equals(user.mobile));
    }

    @Test
    public void mobileIsChangedWithTheCodeSentForIt() throws Exception {
        final Store.User user = signedInUser("13900000002", "secret1");
        ChangeMobileActivity screen = start(ChangeMobileActivity.class);
        assertEquals("13900000002", text(screen, R.id.mobile_old_et));
        type(screen, R.id.mobile_et, "13900000003");
        click(screen, R.id.send_code_tv);
        waitFor(() -> "发送成功".equals(lastToast()));
        type(screen, R.id.code_et, server.lastCode("13900000003"));
        click(screen, R.id.confirm_bt);
        waitFor(screen::isFinishing);
        assertEquals("13900000003", user.mobile);
        // The locally kept user info is updated as well as the Store.
        assertEquals("13900000003", UserInfoManger.getMobile());
    }

    @Test
    public void mobileOfAnotherAccountIsRefused() throws Exception {
        // The target number already belongs to another account. A code is still sent, but
        // confirming is refused with a toast, the screen stays open and the old number is kept.
        newUser("13900000005", "secret1");
        final Store.User user = signedInUser("13900000004", "secret1");
        ChangeMobileActivity screen = start(ChangeMobileActivity.class);
        type(screen, R.id.mobile_et, "13900000005");
        click(screen, R.id.send_code_tv);
        waitFor(() -> "发送成功".equals(lastToast()));
        type(screen, R.id.code_et, server.lastCode("13900000005"));
        click(screen, R.id.confirm_bt);
        waitFor(() -> "该手机号已被使用".equals(lastToast()));
        assertTrue(!screen.isFinishing() && "13900000004".equals(user.mobile));
    }
}
