/*
 * Checks that the wealth overview, given one holding on the server, shows the principal, daily and
 * accumulated income, total and yearly rate. It also checks that its three entry points start the
 * transfer-in screen or the records screen.
 */
package com.elrivio.fastremittance.main;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;
import backend.WealthApi;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ManagerMoneyActivityTest extends AppTestCase {

    /** Job 1: the overview shows the holdings and income; its buttons open transfer-in and the records. */
    @Test
    public void overviewShowsHoldingsAndOpensTheFlows() throws Exception {
        Store.User u = signedInUser("mm1@example.com", "pw");
        // 1000 at 8% a year earns 0.22 a day; five days have passed
        server.store().area(WealthApi.State.class).addHolding(server.store(), u, "1000", 3, 5);
        ManagerMoneyActivity a = start(ManagerMoneyActivity.class);
        // The fields fill after a server reply, so the test waits on the principal before reading
        // the rest.
        waitFor(() -> "$1000.00".equals(a.purchaseAmountTv.getText().toString()));
        assertEquals("$0.22", a.lastDayIncomeTv.getText().toString());
        // Accumulated income 1.10 is five days of 0.22, and the total 1001.10 is the 1000
        // principal plus that.
        assertEquals("$1.10", a.lastIncomeTv.getText().toString());
        assertEquals("$1001.10", a.totalMoneyTv.getText().toString());
        assertEquals("8.00%", a.yearRateTv.getText().toString());

        click(a.inBt);
        assertEquals(NewTransferInStepOneActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        click(a.outBt);
        assertEquals(FinancialDetailActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        click(a.findViewById(R.id.month_rl));
        assertEquals(FinancialDetailActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
