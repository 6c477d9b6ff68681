/*
 * Tests the wealth holdings list and the transfer-out flow. Holdings are seeded straight into the
 * store's WealthApi.State. The list is then read page by page through real pull gestures on its
 * refresh frame. A row leads to its daily income screen, or, once matured, through
 * TransgerOutActivity and TransferOutDetailActivity back into the USD balance.
 */
package com.elrivio.fastremittance.main;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import backend.Store;
import backend.WealthApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FinancialDetailActivityTest extends AppTestCase {

    /**
     * The store keeps wealth data in an area keyed by its state class, and each call fetches that
     * shared state.
     */
    private static WealthApi.State wealth() {
        return server.store().area(WealthApi.State.class);
    }

    /**
     * Builds a fresh row view from the adapter, which also works for rows scrolled out of view.
     */
    private static View row(FinancialDetailActivity a, int position) {
        return a.financialDetailAdapter.getView(position, null, a.dataLv);
    }

    /** A drag on the pull frame, as the user pulls up for the next page or down for a refresh. */
    private static void pull(View frame, float from, float to) {
        // All four events share one down time, making them a single gesture that moves from y =
        // from to y = to over 150 ms.
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, (from + to) / 2, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, to, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, to, 0));
    }

    /** Job 5: the holdings with their totals, page by page; a row opens its daily income. */
    @Test
    public void recordsPagedAndIncomeDetail() throws Exception {
        Store.User u = signedInUser("fd1@example.com", "pw");
        // Seeded first, this 1000 holding is the oldest of eleven, so it lands alone on the second
        // page.
        wealth().addHolding(server.store(), u, "1000", 6, 3);
        for (int i = 0; i < 10; i++) {
            wealth().addHolding(server.store(), u, "100", 1, 0);
        }
        FinancialDetailActivity a = start(FinancialDetailActivity.class);
        // The first page holds ten rows, the ten newest holdings.
        waitFor(() -> a.financialDetailAdapter.getCount() == 10);
        // The total covers all eleven holdings, not just the loaded page: 1000 + 10 × 100 =
        // 2000.00.
        assertEquals("$2000.00", a.inTotalTv.getText().toString());
        assertEquals("$0.66", a.totalTv.getText().toString());
        View newest = row(a, 0);
        assertEquals("不可转", ((TextView) newest.findViewById(R.id.status_tv)).getText().toString());
        click(newest.findViewById(R.id.status_tv));
        // A holding that cannot be transferred out yet starts nothing when its status is tapped.
        assertNull(nextStarted(a));

        // Scrolling the root to its bottom first lets the upward pull load the next page.
        a.rootSv.scrollTo(0, 100000);
        pull(a.refreshFl, 600, 100);
        waitFor(() -> a.financialDetailAdapter.getCount() == 11);
        // Row 10, the eleventh, is the oldest holding, which arrived with the second page.
        View oldest = row(a, 10);
        assertEquals("$1000.00", ((TextView) oldest.findViewById(R.id.in_money_tv)).getText().toString());
        click(oldest.findViewById(R.id.root_rl));
        Intent detail = nextStarted(a);
        // Built by hand from the intent so the test keeps the controller and can drive its
        // lifecycle later.
        ActivityController<FinancialIncomeDetailActivity> screen = Robolectric.buildActivity(FinancialIncomeDetailActivity.class, detail).setup();
        FinancialIncomeDetailActivity income = screen.get();
        waitFor(() -> income.financialIncomeAdapter.getCount() == 3);
        assertEquals("$1000.00", income.inTotalTv.getText().toString());
        assertEquals("$0.66", income.totalTv.getText().toString());

        // Back on the screen, a pull while its reload runs sends no second request for the page.
        screen.pause().stop().restart().resume();
        // A downward pull on the refresh frame asks for a refresh while the reload from resuming
        // is still pending.
        pull(income.refreshFl, 100, 600);
        // Lets every pending request finish before the row count is read.
        finishRequests();
        assertEquals(3, income.financialIncomeAdapter.getCount());
    }

    /** Job 6: a matured holding is transferred out; its principal and income return to the balance. */
    @Test
    public void transferOutMaturedHolding() throws Exception {
        Store.User u = signedInUser("fd2@example.com", "pw");
        WealthApi.Holding h = wealth().addHolding(server.store(), u, "500", 1, 40);
        FinancialDetailActivity a = start(FinancialDetailActivity.class);
        waitFor(() -> a.financialDetailAdapter.getCount() == 1);
        TextView status = (TextView) row(a, 0).findViewById(R.id.status_tv);
        // A matured holding's status reads 转出 (transfer out), and tapping it starts the transfer
        // screen.
        assertEquals("转出", status.getText().toString());
        click(status);

        TransgerOutActivity out = start(TransgerOutActivity.class, nextStarted(a));
        assertEquals("$500.00", out.topMoneyTv.getText().toString());
        click(out.infoRl);
        TransferOutDetailActivity d = start(TransferOutDetailActivity.class, nextStarted(out));
        click(d.allTransferOutTv);
        // The "all" button fills in the whole principal, 500.00.
        assertEquals("500.00", d.transferAccountEt.getText().toString());
        click(d.confirmTransferOutBt);
        waitFor(d::isFinishing);
        assertEquals("转出成功", lastToast());
        // The balance ends above 500 because the principal comes back together with its earned
        // income.
        assertTrue(u.usd.compareTo(new BigDecimal("500")) > 0);
        // The recorded order's amount equals the new balance, since the user held no USD before.
        assertEquals(u.usd, server.store().ordersOf(u).get(0).money);
        assertEquals(0, h.principal.signum());
    }
}
