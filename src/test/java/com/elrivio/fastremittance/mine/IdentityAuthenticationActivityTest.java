/*
 * Robolectric tests of the identity screen. A valid ID number is saved upper-cased with the name
 * and marks the user as verified. An invalid one is refused with a toast before anything is
 * stored. Back finishes the screen and starts MainActivity.
 */
package com.elrivio.fastremittance.mine;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MainActivity;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IdentityAuthenticationActivityTest extends AppTestCase {

    @Test
    public void validIdCardIsSavedUpperCased() throws Exception {
        final Store.User user = signedInUser("real@example.com", "secret1");
        IdentityAuthenticationActivity screen = start(IdentityAuthenticationActivity.class);
        type(screen, R.id.name_et, "张三");
        // The number is typed with a lower-case final x.
        type(screen, R.id.code_et, "11010519491231002x");
        click(screen, R.id.save_bt);
        waitFor(screen::isFinishing);
        assertEquals("张三", user.truename);
        // The Store keeps the final X upper-cased.
        assertEquals("11010519491231002X", user.card);
        assertTrue(UserInfoManger.isTrueNameVerify());
    }

    @Test
    public void invalidIdCardIsRefused() throws Exception {
        final Store.User user = signedInUser("fake@example.com", "secret1");
        IdentityAuthenticationActivity screen = start(IdentityAuthenticationActivity.class);
        type(screen, R.id.name_et, "张三");
        // The same digits with 1 in place of X fail the check.
        type(screen, R.id.code_et, "110105194912310021");
        click(screen, R.id.save_bt);
        assertEquals("请输入正确身份证号码", lastToast());
        assertFalse(screen.isFinishing());
        // The Store's card stays empty because the check runs before any request.
        assertEquals("", user.card);
    }

    @Test
    public void backGoesToTheHomeScreen() throws Exception {
        signedInUser("back@example.com", "secret1");
        IdentityAuthenticationActivity screen = start(IdentityAuthenticationActivity.class);
        click(screen, R.id.back_titlebar_iv);
        assertTrue(screen.isFinishing());
        // Back starts MainActivity as well as finishing this screen.
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
