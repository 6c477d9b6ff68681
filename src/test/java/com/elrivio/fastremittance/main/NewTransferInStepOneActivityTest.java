/*
 * Exercises the first transfer-in screen. It covers the input checks, the fixed-term path that
 * passes amount, term and type on to NewTransferInDetailActivity, the all button that fills in the
 * balance, and the experience-money path that submits at once. holdings reads a user's holdings
 * from the wealth area of the test server; confirm types an amount and a term and taps confirm.
 */
package com.elrivio.fastremittance.main;

import android.content.Intent;
import android.view.View;

import com.elrivio.fastremittance.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import backend.Store;
import backend.WealthApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewTransferInStepOneActivityTest extends AppTestCase {

    private static List<WealthApi.Holding> holdings(Store.User u) {
        return server.store().area(WealthApi.State.class).holdingsOf(server.store(), u);
    }

    private static void confirm(NewTransferInStepOneActivity a, String money, String term) {
        a.transferInMoneyEt.setText(money);
        a.transferInTimeEt.setText(term);
        click(a.confrimBt);
    }

    /** Job 2: a fixed-term transfer-in paid from the balance; a wrong amount is refused first. */
    @Test
    public void fixedTermTransferFromTheBalance() throws Exception {
        Store.User u = newUser("in1@example.com", "pw");
        u.usd = new BigDecimal("500.00");
        signIn("in1@example.com", "pw");
        NewTransferInStepOneActivity one = start(NewTransferInStepOneActivity.class);
        // A valid amount and term are still refused while the agreement box is unchecked.
        confirm(one, "300", "3");
        assertEquals("需仔细阅读并同意相关协议", lastToast());
        one.agreeCb.setChecked(true);
        // 250 is not a multiple of 100, and 61 months is past the 1 to 60 range; each refusal is
        // read from the last toast.
        confirm(one, "250", "3");
        assertEquals("请输入100的整数倍且大于0", lastToast());
        confirm(one, "300", "61");
        assertEquals("转入期限为1-60个月", lastToast());
        confirm(one, "300", "3");
        // Robolectric records the start without running it, so the detail screen is started from
        // this intent by hand.
        Intent next = nextStarted(one);
        assertEquals("300", next.getStringExtra("MONEY_DATA"));
        assertEquals("0", next.getStringExtra("TYPE_DATA"));

        NewTransferInDetailActivity detail = start(NewTransferInDetailActivity.class, next);
        click(detail.confrimBt);
        waitFor(detail::isFinishing);
        assertEquals("转入成功!", lastToast());
        // Paying 300 out of a 500 balance leaves 200, and the held principal is the full 300.
        assertEquals("200.00", u.usd.toPlainString());
        assertEquals("300.00", holdings(u).get(0).principal.toPlainString());
    }

    /** The "all" shortcut rounds the balance down to a multiple of 100. */
    @Test
    public void allTakesTheBalanceInHundreds() throws Exception {
        Store.User u = newUser("in2@example.com", "pw");
        u.usd = new BigDecimal("1234.56");
        signIn("in2@example.com", "pw");
        NewTransferInStepOneActivity one = start(NewTransferInStepOneActivity.class);
        click(one.allTransferTv);
        // 1234.56 rounds down to 1200, the largest multiple of 100 within the balance.
        assertEquals("1200", one.transferInMoneyEt.getText().toString());
    }

    /** Job 3: 体验金 fixes amount and term and is transferred in at once, without touching the balance. */
    @Test
    public void experienceMoneyIsSubmittedDirectly() throws Exception {
        Store.User u = newUser("in3@example.com", "pw");
        u.experienceMoney = new BigDecimal("500.00");
        u.experienceTerm = 3;
        signIn("in3@example.com", "pw");
        NewTransferInStepOneActivity one = start(NewTransferInStepOneActivity.class);
        assertEquals(View.VISIBLE, one.exHintRl.getVisibility());
        click(one.exSecondHintTv);
        assertEquals("500.00", one.transferInMoneyEt.getText().toString());
        assertEquals("3", one.transferInTimeEt.getText().toString());
        // Both fields are locked to the experience amount and term, so they cannot be edited
        // before submitting.
        assertFalse(one.transferInMoneyEt.isEnabled() || one.transferInTimeEt.isEnabled());
        one.agreeCb.setChecked(true);
        click(one.confrimBt);
        waitFor(one::isFinishing);
        assertEquals("转入成功!", lastToast());
        // No detail screen is started on this path; the screen finishes by itself once the
        // transfer succeeds.
        assertNull(nextStarted(one));
        assertEquals(0, u.experienceMoney.signum());
        // The experience amount moves into a holding flagged as experience and drops to zero,
        // while the cash balance stays at zero.
        assertEquals(0, u.usd.signum());
        WealthApi.Holding h = holdings(u).get(0);
        assertTrue(h.experience);
        assertEquals("500.00", h.principal.toPlainString());
    }
}
