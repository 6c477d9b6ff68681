/*
 * Checks, under Robolectric with the TabShadows shadows, that the launcher opens on the home tab
 * as a child activity and switches between the record, account and home tabs. The test signs a
 * user in, starts MainActivity, then taps the tab labels and reads the current child activity, the
 * selected tab label and the host's click count.
 */
package com.elrivio.fastremittance.main;

import android.app.Activity;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.MineActivity;
import com.elrivio.fastremittance.record.IncomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The launcher: MainActivity hosts the home, record and account tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TabShadows.Host.class, TabShadows.Spec.class, TabShadows.Tabs.class, TabShadows.Group.class, TabShadows.Child.class})
public class MainActivityTest extends AppTestCase {

    @Test
    public void opensOnTheHomeTabAndSwitchesTabs() throws Exception {
        signedInUser("tabs@example.com", "secret1");
        MainActivity main = start(MainActivity.class);
        // The home child is kept so the last step can show that going back to home returns this
        // same instance rather than a new one.
        Activity home = main.getCurrentActivity();
        assertTrue(home instanceof MainPageActivity);
        assertSame(main, home.getParent());
        assertTrue(main.findViewById(R.id.tab_home_tv).isSelected());

        click(main.findViewById(R.id.tab_record_tv));
        assertTrue(main.getCurrentActivity() instanceof IncomeActivity);
        assertSame(main, main.getCurrentActivity().getParent());
        assertEquals(1, main.getClickCount());
        assertTrue(main.findViewById(R.id.tab_record_tv).isSelected());

        click(main.findViewById(R.id.tab_mine_tv));
        assertTrue(main.getCurrentActivity() instanceof MineActivity);
        click(main.findViewById(R.id.tab_home_tv));
        assertSame(home, main.getCurrentActivity());
        // The click count still matches its value after the record switch, so the account and home
        // switches left it unchanged.
        assertEquals(1, main.getClickCount());
    }
}
