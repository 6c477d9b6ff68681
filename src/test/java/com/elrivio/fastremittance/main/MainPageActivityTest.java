/*
 * Drives the home tab hosted by MainActivity against the test server. It checks the user's name
 * and avatar request, that each function-grid cell starts its screen, that a red packet queued on
 * the server is claimed through a dialog, and that another version on the server raises an update
 * prompt. Server data is set before homeTab starts the launcher, and dialogWith waits for the
 * dialog the home tab opens.
 */
package com.elrivio.fastremittance.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.exchange.NewExchangeActivity;
import com.elrivio.fastremittance.mine.BankListActivity;
import com.elrivio.fastremittance.mine.MessageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tab: the user, the function grid, a pending red packet and the update check. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TabShadows.Host.class, TabShadows.Spec.class, TabShadows.Tabs.class, TabShadows.Group.class, TabShadows.Child.class})
public class MainPageActivityTest extends AppTestCase {

    // The current child is the home tab because MainActivity opens on it.
    static MainPageActivity homeTab() {
        return (MainPageActivity) start(MainActivity.class).getCurrentActivity();
    }

    /** The latest dialog once it shows the given view. */
    static Dialog dialogWith(int id) throws Exception {
        // Waiting on a view id, not on any showing dialog, lets the caller pick the dialog it
        // expects, such as the one with a money view or a right button.
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(id) != null);
        return dialog();
    }

    @Test
    public void showsTheUserAndTheGridOpensItsScreens() throws Exception {
        Store.User user = newUser("home1@example.com", "secret1");
        user.name = "小明";
        user.avatar = "upload/head1.png";
        signIn("home1@example.com", "secret1");
        MainPageActivity home = homeTab();
        assertEquals("小明", ((TextView) home.findViewById(R.id.name_tv)).getText().toString());
        ImageView logo = (ImageView) home.findViewById(R.id.logo_cv);
        // Glide keeps its request for the avatar's address (through the server setting) on the view
        assertEquals(server.url() + "upload/head1.png", ReflectionHelpers.getField(logo.getTag(), "model"));

        GridView grid = (GridView) home.findViewById(R.id.function_gv);
        // Entries follow grid positions 0 to 5. Position 4 is null because without a bound card it
        // shows a prompt instead of a screen. Positions 0 and 1 both open NewPayReceiveActivity
        // and differ only in the model extra.
        Class<?>[] screens = {NewPayReceiveActivity.class, NewPayReceiveActivity.class, ManagerMoneyActivity.class,
                NewExchangeActivity.class, null, MessageListActivity.class};
        String[] models = {NewPayReceiveActivity.PAY_MODEL, NewPayReceiveActivity.RECEIVE_MODEL};
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(null, i, i);
            if (screens[i] == null) {
                // 充值提现 without a bank card: the prompt leads to the bank cards
                Dialog prompt = dialogWith(R.id.right_bt);
                assertEquals("请前往绑定银行卡", text(prompt, R.id.content_tv));
                click(prompt.findViewById(R.id.right_bt));
                assertEquals(BankListActivity.class.getName(), nextStarted(home).getComponent().getClassName());
                continue;
            }
            Intent next = nextStarted(home);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the first two positions carry a model; the rest are checked by class alone.
            if (i < models.length) {
                assertEquals(models[i], next.getStringExtra(NewPayReceiveActivity.MODEL));
            }
        }
    }

    @Test
    public void aPendingRedPacketIsClaimedAndShown() throws Exception {
        Store.User user = signedInUser("red1@example.com", "secret1");
        server.store().addRedPacket(user, "2", "8.8");
        homeTab();
        // No tap opens the packet dialog; it appears because the server held a pending packet
        // before the home tab started.
        Dialog packet = dialogWith(R.id.money_tv);
        TextView money = (TextView) packet.findViewById(R.id.money_tv);
        // The amount stays hidden until the first confirm claims the packet; the same button
        // closes the dialog on the second tap.
        assertEquals(View.GONE, money.getVisibility());
        click(packet.findViewById(R.id.confirm_bt));
        assertEquals(View.VISIBLE, money.getVisibility());
        // The 8.8 stored on the server is shown to two places and credited to the USD balance, so
        // the packet list is empty and the balance reads 8.80.
        assertEquals("$8.80", money.getText().toString());
        assertEquals("—— 收益红包 ——", text(packet, R.id.top_tv));
        assertTrue(user.redPackets.isEmpty());
        assertEquals("8.80", Store.format(user.usd));
        click(packet.findViewById(R.id.confirm_bt));
        assertFalse(packet.isShowing());
    }

    @Test
    public void promptsToUpdateWhenTheServerHasAnotherVersion() throws Exception {
        signedInUser("update1@example.com", "secret1");
        String url = server.url() + "download/app.apk";
        server.store().setVersion("2.4", "修复了已知问题", url);
        try {
            MainPageActivity home = homeTab();
            Dialog prompt = dialogWith(R.id.right_bt);
            assertEquals("版本更新", text(prompt, R.id.title_tv));
            assertEquals("修复了已知问题", text(prompt, R.id.content_tv));
            click(prompt.findViewById(R.id.right_bt));
            // The update button starts a view intent on the exact download address given to the
            // server.
            Intent view = nextStarted(home);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
        } finally {
            // The server sits in a static field, so the version is put back even if an assertion
            // fails, restoring the state the other tests run with.
            server.store().setVersion("2.3", "", "");
        }
    }
}
