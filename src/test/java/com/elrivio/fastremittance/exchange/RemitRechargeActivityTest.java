/*
 * Checks the remittance report on RemitRechargeActivity. The filled form, with a date picked from
 * the wheel dialog, is saved as one pending recharge order plus a message to the user. Sending the
 * same report a second time first asks for confirmation, and confirming adds a second order.
 */
package com.elrivio.fastremittance.exchange;

import android.app.Dialog;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemitRechargeActivityTest extends AppTestCase {

    /** Job 4 and the repeat path: the report is recorded as a pending recharge; the same one again asks first. */
    @Test
    public void reportsRemittanceAndConfirmsRepeat() throws Exception {
        Store.User u = signedInUser("remit@example.com", "pw");
        RemitRechargeActivity a = start(RemitRechargeActivity.class);
        a.moneyEt.setText("300");
        a.unitEt.setText("USD");
        a.bankAccountEt.setText("6225880112345678");
        a.markEt.setText("remit@example.com");
        click(a.timeEt);
        click(dialog().findViewById(R.id.wheel_finish_tv));
        // Finishing the wheel without scrolling it gives January 1 of the current year.
        String date = Calendar.getInstance().get(Calendar.YEAR) + "-01-01";
        assertEquals(date, a.timeEt.getText().toString());

        click(a.commitBt);
        waitFor(() -> "提交成功，等待审核".equals(lastToast()));
        List<Store.Order> orders = server.store().ordersOf(u);
        assertEquals(1, orders.size());
        Store.Order order = orders.get(0);
        assertEquals("1", order.type);
        assertEquals(Store.Order.PENDING, order.status);
        // The typed 300 is stored with two decimals.
        assertEquals("300.00", order.money.toPlainString());
        assertEquals(date, order.extra.get("adddate"));
        // A message linked to the new order is stored for the user.
        assertEquals(order.orderSn, u.messages.get(0).orderSn);
        // A pending report credits nothing.
        assertEquals("0.00", u.usd.toPlainString());

        // The form is unchanged, so this is the same report again. A confirm dialog appears
        // instead of an immediate request.
        click(a.commitBt);
        waitFor(() -> dialog().findViewById(R.id.confirm_tv) != null);
        Dialog repeat = dialog();
        assertTrue(repeat.isShowing());
        click(repeat.findViewById(R.id.confirm_tv));
        // Confirming sends the repeat anyway, giving a second order.
        waitFor(() -> server.store().ordersOf(u).size() == 2);
    }
}
