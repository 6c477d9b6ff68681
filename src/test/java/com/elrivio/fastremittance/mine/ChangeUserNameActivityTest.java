/*
 * Robolectric tests of the nickname screen. A typed nickname is saved both in the Store and in
 * UserInfoManger, and the screen then finishes. An empty one is refused with a toast and the
 * screen stays open.
 */
package com.elrivio.fastremittance.mine;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ChangeUserNameActivityTest extends AppTestCase {

    @Test
    public void nicknameIsSaved() throws Exception {
        final Store.User user = signedInUser("nick@example.com", "secret1");
        ChangeUserNameActivity screen = start(ChangeUserNameActivity.class);
        type(screen, R.id.username_et, "小王");
        click(screen, R.id.save_bt);
        waitFor(screen::isFinishing);
        // Both the server copy and the local copy must hold the new name.
        assertEquals("小王", user.name);
        assertEquals("小王", UserInfoManger.getName());
    }

    @Test
    public void emptyNicknameIsNotSent() throws Exception {
        signedInUser("nick2@example.com", "secret1");
        ChangeUserNameActivity screen = start(ChangeUserNameActivity.class);
        // Nothing is typed, so the check fails before any request.
        click(screen, R.id.save_bt);
        assertEquals("请输入昵称", lastToast());
        assertFalse(screen.isFinishing());
    }
}
