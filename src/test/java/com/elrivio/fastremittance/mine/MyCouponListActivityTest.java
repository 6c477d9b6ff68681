/*
 * Tests the coupon list screen against coupons added to the wealth area of the test server store.
 * The default list shows only unexpired coupons, a link opens the expired list, and a notes link
 * opens the usage text. A second test runs the screen in pick mode, where a coupon whose condition
 * the transfer does not meet is refused and no result is set.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;
import backend.WealthApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCouponListActivityTest extends AppTestCase {

    /** Job 4: the coupon list, its expired tab and the usage notes. */
    @Test
    public void listExpiredTabAndNotes() throws Exception {
        Store.User u = signedInUser("cl1@example.com", "pw");
        WealthApi.State wealth = server.store().area(WealthApi.State.class);
        wealth.addCoupon(server.store(), u, "1", "5", "1", "0", "6");
        // The second coupon expires by having its expiry set a second in the past, so each list
        // shows exactly one row.
        wealth.addCoupon(server.store(), u, "0", "10", "2", "0", "0").expires = System.currentTimeMillis() - 1000;
        MyCouponListActivity a = start(MyCouponListActivity.class);
        waitFor(() -> a.dataLv.getAdapter().getCount() == 1);
        View row = a.dataLv.getAdapter().getView(0, null, a.dataLv);
        // The valid coupon renders as 5.00% with the condition text 转入期限满6个月可用.
        assertEquals("5.00%", ((TextView) row.findViewById(R.id.discount_tv)).getText().toString());
        assertEquals("转入期限满6个月可用", ((TextView) row.findViewById(R.id.condition_tv)).getText().toString());

        click(a.lookLastTimeTv);
        // The expired list is the same activity, started with the intent the link produced; it
        // hides the link to itself.
        MyCouponListActivity expired = start(MyCouponListActivity.class, nextStarted(a));
        waitFor(() -> expired.dataLv.getAdapter().getCount() == 1);
        assertEquals(View.GONE, expired.lookLastTimeTv.getVisibility());
        row = expired.dataLv.getAdapter().getView(0, null, expired.dataLv);
        // The expired coupon shows $10.00 and a date line starting with 已过期.
        assertEquals("$10.00", ((TextView) row.findViewById(R.id.discount_tv)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.date_tv)).getText().toString().startsWith("已过期"));

        click(expired.useDesTv);
        CouponUseDesActivity notes = start(CouponUseDesActivity.class, nextStarted(expired));
        assertTrue(((TextView) notes.findViewById(R.id.des_tv)).getText().toString().contains("什么是红包"));
    }

    /** In pick mode a coupon whose condition the transfer does not meet is refused. */
    @Test
    public void pickRefusesUnmetCondition() throws Exception {
        Store.User u = signedInUser("cl2@example.com", "pw");
        server.store().area(WealthApi.State.class).addCoupon(server.store(), u, "0", "20", "0", "500", "0");
        // Pick mode is set with the ISGETCOUPON flag plus the transfer's MONEY_D and TIME_D values
        // as strings. A transfer of 300 does not meet this coupon's condition, so the pick is
        // refused with 不符合额度条件.
        MyCouponListActivity a = start(MyCouponListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCouponListActivity.class)
                .putExtra("ISGETCOUPON", true).putExtra("MONEY_D", "300").putExtra("TIME_D", "3"));
        ListView lv = a.dataLv;
        waitFor(() -> lv.getAdapter().getCount() == 1);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        assertEquals("不符合额度条件", lastToast());
        // No result intent is set, so the caller gets nothing back from a refused pick.
        assertNull(shadowOf(a).getResultIntent());
    }
}
