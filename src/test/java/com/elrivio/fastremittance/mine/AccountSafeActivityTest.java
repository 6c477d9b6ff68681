/*
 * Robolectric tests of the account-safety screen. They cover setting and clearing a pattern lock,
 * keeping "remember me", opening the binding screens from account change, and logging off. Each
 * test signs a user in, starts the screen and taps its controls. Screens that the app only
 * requests are started by hand from the recorded intent.
 */
package com.elrivio.fastremittance.mine;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.LoginActivity;
import com.elrivio.fastremittance.utils.PreferencesUtil;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.github.ihsg.patternlocker.PatternLockerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest extends AppTestCase {

    @Test
    public void patternDrawnTwiceAlikeIsSetThenCleared() throws Exception {
        signedInUser("pattern@example.com", "secret1");
        AccountSafeActivity screen = start(AccountSafeActivity.class);
        // With no pattern stored, ticking the box starts SetPatternLockActivity.
        click(screen, R.id.pattern_lock_cb);
        SetPatternLockActivity lock = start(SetPatternLockActivity.class, nextStarted(screen));
        // Three cells are below the minimum of four, so only a toast results.
        draw(lock, 0, 1, 2);
        assertEquals("请连接至少四个点", lastToast());
        draw(lock, 0, 1, 2, 5);
        assertEquals("请再次确认", lastToast());
        // This pattern differs from 0,1,2,5 in its last cell, so confirmation fails and setup
        // starts over. The next two equal drags are then needed.
        draw(lock, 0, 1, 2, 4);
        assertEquals("确认失败，请重新设置", lastToast());
        draw(lock, 0, 3, 6, 7);
        draw(lock, 0, 3, 6, 7);
        assertEquals("设置成功", lastToast());
        assertTrue(lock.isFinishing());
        // The pattern is kept in preferences as the list of cell indexes.
        assertEquals("[0,3,6,7]", PreferencesUtil.getSharedStringData(AccountSafeActivity.PATTERNLOCK));

        AccountSafeActivity again = start(AccountSafeActivity.class);
        // A new screen reads the stored pattern, so the box starts ticked.
        assertTrue(((CheckBox) again.findViewById(R.id.pattern_lock_cb)).isChecked());
        // Clicking the ticked box asks in a dialog first. Only the right button clears the
        // pattern, leaving an empty string.
        click(again, R.id.pattern_lock_cb);
        assertEquals("是否取消已设置的手势图形", ((TextView) dialog().findViewById(R.id.content_tv)).getText().toString());
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.right_bt).getVisibility());
        dialog().findViewById(R.id.right_bt).performClick();
        assertEquals("", PreferencesUtil.getSharedStringData(AccountSafeActivity.PATTERNLOCK));
    }

    @Test
    public void rememberMeIsKept() throws Exception {
        signedInUser("remember@example.com", "secret1");
        AccountSafeActivity screen = start(AccountSafeActivity.class);
        click(screen, R.id.remember_me_cb);
        // The flag lives in the "settings" preferences under IS_REMEMBER_ME.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getBoolean("IS_REMEMBER_ME", false));
        AccountSafeActivity again = start(AccountSafeActivity.class);
        assertTrue(((CheckBox) again.findViewById(R.id.remember_me_cb)).isChecked());
    }

    @Test
    public void accountChangeOpensTheBindingScreens() throws Exception {
        signedInUser("change@example.com", "secret1");
        AccountSafeActivity screen = start(AccountSafeActivity.class);
        click(screen, R.id.account_change_rl);
        AccountChangeActivity change = start(AccountChangeActivity.class, nextStarted(screen));
        // A dialog is already open after AccountChangeActivity starts, and its right button leads
        // to NewBindingMobileActivity.
        dialog().findViewById(R.id.right_bt).performClick();
        assertEquals(NewBindingMobileActivity.class.getName(), nextStarted(change).getComponent().getClassName());
        click(change, R.id.email_change_rl);
        assertEquals(NewBindingEmailActivity.class.getName(), nextStarted(change).getComponent().getClassName());
        click(change, R.id.mobile_change_rl);
        assertEquals(NewBindingMobileActivity.class.getName(), nextStarted(change).getComponent().getClassName());
    }

    @Test
    public void logOffEndsTheSession() throws Exception {
        signedInUser("logoff@example.com", "secret1");
        AccountSafeActivity screen = start(AccountSafeActivity.class);
        click(screen, R.id.logoff_bt);
        assertFalse(UserInfoManger.isLogin());
        assertTrue(screen.isFinishing());
        AccountSafeActivity signedOut = start(AccountSafeActivity.class);
        // After logging off, opening the screen again sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted(signedOut).getComponent().getClassName());
    }

    /** Drags over the given cells (0..8, row by row) of the pattern grid. */
    private static void draw(SetPatternLockActivity screen, int... cells) {
        PatternLockerView view = (PatternLockerView) screen.findViewById(R.id.pattern_lock_view);
        // Each cell is a third of the shorter side. Cell c is touched at its centre, x = (c % 3 +
        // 0.5) × cell and y = (c / 3 + 0.5) × cell. For example, in a 300-pixel view cell 5 is at
        // (250, 150).
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        // All events share one down time, and each event time is one millisecond after the last,
        // so the view sees a single gesture.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action, (cells[i] % 3 + 0.5f) * cell, (cells[i] / 3 + 0.5f) * cell, 0));
        }
        // The gesture ends with ACTION_UP on the last cell, which finishes the drag.
        int last = cells[cells.length - 1];
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + cells.length, MotionEvent.ACTION_UP, (last % 3 + 0.5f) * cell, (last / 3 + 0.5f) * cell, 0));
        // Idling the main looper runs the posted work, so its toasts and preference writes exist
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
