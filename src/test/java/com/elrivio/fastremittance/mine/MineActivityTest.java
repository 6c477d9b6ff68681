/*
 * Tests the account tab hosted inside MainActivity, with the TabShadows shadows installed for the
 * tab host. It checks the profile, balances, unread count and member level loaded from the server,
 * and the left-to-right order of header views at a fixed screen size. It also checks the screen
 * each menu row, grid cell and the message row opens, and what the tab does when nobody is signed
 * in or the user signs out.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.exchange.NewRechargeCashActivity;
import com.elrivio.fastremittance.login.LoginActivity;
import com.elrivio.fastremittance.main.MainActivity;
import com.elrivio.fastremittance.main.TabShadows;
import com.elrivio.fastremittance.mine.bean.MineMenuBean;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account tab (MineActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TabShadows.Host.class, TabShadows.Spec.class, TabShadows.Tabs.class, TabShadows.Group.class, TabShadows.Child.class})
public class MineActivityTest extends AppTestCase {

    // Starts MainActivity, taps the account tab and returns the tab's embedded activity; it does
    // not wait for any server load.
    static MineActivity accountTab() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tab_mine_tv));
        return (MineActivity) main.getCurrentActivity();
    }

    // Compares the next started activity's class name with the expected one. A null intent
    // compares as null, so no start fails the assertion instead of throwing.
    static void opens(MineActivity mine, Class<?> screen) {
        Intent next = nextStarted(mine);
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void showsTheProfileBalancesAndUnreadBadgeFromTheServer() throws Exception {
        final Store.User user = signedInUser("mine1@example.com", "secret1");
        user.name = "老王";
        server.store().credit(user, Store.USD, new BigDecimal("12.5"));
        server.store().credit(user, Store.CNY, new BigDecimal("300"));
        server.store().addMessage(user, "1", "通知", "一", "");
        server.store().addMessage(user, "1", "通知", "二", "");
        // Of three messages one is marked read, so the unread badge must show 2.
        server.store().addMessage(user, "1", "通知", "三", "").read = true;
        final MineActivity mine = accountTab();
        // Balance and badge arrive asynchronously, so both are awaited together.
        waitFor(() -> "$12.50".equals(text(mine, R.id.usd_balance_tv))
                && mine.findViewById(R.id.msg_count_tv).getVisibility() == View.VISIBLE);
        assertEquals("¥300.00", text(mine, R.id.cny_balance_tv));
        assertEquals("老王", text(mine, R.id.name_tv));
        assertEquals("2", text(mine, R.id.msg_count_tv));
        View name = mine.findViewById(R.id.name_tv);
        View messages = mine.findViewById(R.id.message_rl);
        assertTrue(name.getWidth() > 0);
        // Avatar, name and message row must sit left to right without overlap, and the message
        // label must end before the badge begins.
        assertTrue(mine.findViewById(R.id.profile_image).getRight() <= name.getLeft() && name.getRight() <= messages.getLeft());
        assertTrue(mine.findViewById(R.id.message_label_tv).getRight() <= mine.findViewById(R.id.msg_count_tv).getLeft());
        final AdapterView<?> menu = (AdapterView<?>) mine.findViewById(R.id.menu_lv);
        // Menu row 1 carries the member level as its subtitle, 普通会员 for this new account.
        waitFor(() -> "普通会员".equals(((MineMenuBean) menu.getAdapter().getItem(1)).getSubName()));
    }

    @Test
    public void theMenuRowsGridAndMessagesOpenTheirScreens() throws Exception {
        Store.User user = newUser("mine2@example.com", "secret1");
        server.store().addBank(user, "王五", "中国银行", "6217000011112222");
        signIn("mine2@example.com", "secret1");
        MineActivity mine = accountTab();
        AdapterView<?> menu = (AdapterView<?>) mine.findViewById(R.id.menu_lv);
        Class<?>[] rows = {NewPersonInfoActivity.class, VipLevelActivity.class, AccountSafeActivity.class,
                HelpCenterActivity.class, ProtocolListActivity.class, AboutJIActivity.class};
        // Each row and cell is clicked by position and must open the class at the same index, so
        // these arrays fix the menu and grid order.
        for (int i = 0; i < rows.length; i++) {
            menu.performItemClick(null, i, i);
            opens(mine, rows[i]);
        }
        AdapterView<?> grid = (AdapterView<?>) mine.findViewById(R.id.function_gv);
        Class<?>[] cells = {NewRechargeCashActivity.class, MyCouponListActivity.class, BankListActivity.class,
                InviteNewFriendListActivity.class};
        for (int i = 0; i < cells.length; i++) {
            grid.performItemClick(null, i, i);
            opens(mine, cells[i]);
        }
        click(mine.findViewById(R.id.message_rl));
        opens(mine, MessageListActivity.class);
    }

    @Test
    public void theAccountTabOpensLoginWhenNobodyIsSignedIn() throws Exception {
        MineActivity mine = accountTab();
        opens(mine, LoginActivity.class);
        // With no session the tab starts LoginActivity and leaves the USD balance blank.
        assertEquals("", text(mine, R.id.usd_balance_tv));
    }

    @Test
    public void signingOutClearsTheSession() throws Exception {
        signedInUser("mine3@example.com", "secret1");
        final MineActivity mine = accountTab();
        waitFor(() -> "$0.00".equals(text(mine, R.id.usd_balance_tv)));
        click(mine.findViewById(R.id.logoff_tv));
        // Signing out clears the UserInfoManger session and the displayed name, then sends the
        // user to login.
        assertFalse(UserInfoManger.isLogin());
        assertEquals("", UserInfoManger.getDisplayName());
        assertEquals("", text(mine, R.id.name_tv));
        opens(mine, LoginActivity.class);
    }
}
