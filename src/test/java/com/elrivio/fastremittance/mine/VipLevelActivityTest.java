/*
 * Tests VipLevelActivity, which pages through three member levels and offers an upgrade, and
 * VipIncomeActivity, which shows agent income. teamTransferIn builds team performance by making an
 * invitee and completing a type "7" USD order of theirs that has no payee. The level a user holds
 * is the groupId in the server's help state, which the tests read and set directly.
 */
package com.elrivio.fastremittance.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.bean.DirectDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.HelpApi;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VipLevelActivityTest extends HelpTestCase {

    /** An invitee of the user who moved this many USD into 惠理财. */
    private static void teamTransferIn(Store.User user, String username, String usd) {
        Store store = server.store();
        Store.User friend = newUser(username, "secret1");
        // Linking the inviter is what puts this invitee's transfer into the user's team
        // performance.
        friend.inviter = user;
        // Crediting first gives the invitee the USD that the order then moves.
        store.credit(friend, Store.USD, new BigDecimal(usd));
        store.complete(store.newOrder("7", friend, friend, null, Store.USD, new BigDecimal(usd)));
    }

    private static ViewPager pager(VipLevelActivity screen) {
        return (ViewPager) screen.findViewById(R.id.vip_vp);
    }

    @Test
    public void upgradeToCityAgentFreezesTheDeposit() throws Exception {
        Store.User user = signedInUser("vip@example.com", "secret1");
        server.store().credit(user, Store.USD, new BigDecimal("1500"));
        teamTransferIn(user, "team1@example.com", "12000");
        final VipLevelActivity screen = start(VipLevelActivity.class);
        waitFor(() -> pager(screen).getAdapter().getCount() == 3);
        // The pager opens on page 0, the user's own level, where no upgrade button shows.
        assertEquals(0, pager(screen).getCurrentItem());
        assertEquals(View.GONE, screen.findViewById(R.id.upgrade_bt).getVisibility());
        pager(screen).setCurrentItem(1);
        assertTrue(text(screen, R.id.vip_right_tv).startsWith("推荐收益：1.5%"));
        // Team performance of $12000 against the $10000 the city level asks for.
        assertEquals("$12000.00 / $10000.00", text(screen, R.id.current_performance_tv));
        click(screen, R.id.upgrade_bt);
        waitFor(() -> "升级成功".equals(lastToast()));
        assertEquals("2", server.store().area(HelpApi.State.class).member(user).groupId);
        // Moving to group "2" freezes $1000 of the $1500 balance, leaving $500.00.
        assertEquals("500.00", Store.format(user.usd));
        waitFor(() -> text(screen, R.id.vip_upgrade_tv).contains("已冻结$1000.00"));
        // Once the user holds that level, the button is hidden again.
        assertEquals(View.GONE, screen.findViewById(R.id.upgrade_bt).getVisibility());
    }

    @Test
    public void upgradeIsRefusedBelowThePerformance() throws Exception {
        Store.User user = signedInUser("small@example.com", "secret1");
        // A large own balance alone, with no team transfers, still falls short of the provincial
        // level on page 2.
        server.store().credit(user, Store.USD, new BigDecimal("9000"));
        final VipLevelActivity screen = start(VipLevelActivity.class);
        waitFor(() -> pager(screen).getAdapter().getCount() == 3);
        pager(screen).setCurrentItem(2);
        click(screen, R.id.upgrade_bt);
        waitFor(() -> "累计业绩未达到省级代理的升级条件".equals(lastToast()));
        assertEquals("1", server.store().area(HelpApi.State.class).member(user).groupId);
        // A refused upgrade keeps group "1" and freezes nothing.
        assertEquals("9000.00", Store.format(user.usd));
    }

    @Test
    public void agentIncomeFollowsTheTeamPerformance() throws Exception {
        Store.User user = signedInUser("agent@example.com", "secret1");
        // Setting the group directly makes the user a city agent without going through the
        // upgrade.
        server.store().area(HelpApi.State.class).member(user).groupId = "2";
        teamTransferIn(user, "team2@example.com", "10000");
        VipLevelActivity levels = start(VipLevelActivity.class);
        click(levels, R.id.proxy_income_tv);
        final VipIncomeActivity screen = start(VipIncomeActivity.class, nextStarted(levels));
        waitFor(() -> "市级代理".equals(text(screen, R.id.current_level_tv)));
        ListAdapter totals = list(screen, R.id.direct_lv).getAdapter();
        // Four totals; the first, $150.00, matches 1.5% of the $10000 team transfer and equals the
        // next two, $50.00 + $100.00.
        assertEquals(4, totals.getCount());
        assertEquals("$150.00", ((DirectDataBean) totals.getItem(0)).getValue());
        assertEquals("$50.00", ((DirectDataBean) totals.getItem(1)).getValue());
        assertEquals("$100.00", ((DirectDataBean) totals.getItem(2)).getValue());
        assertEquals(5, list(screen, R.id.month_data_lv).getAdapter().getCount());
    }
}
