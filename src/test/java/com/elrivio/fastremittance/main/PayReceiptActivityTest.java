/*
 * Tests PayReceiptActivity opened for a contact. First comes a CNY payment from the balance after
 * a refused bank-card attempt, then a USD request to the same contact that leaves a pending order.
 * screen builds the contact bean from a server user and starts the screen with it; chooseCurrency
 * opens the currency dialog and taps one row.
 */
package com.elrivio.fastremittance.main;

import android.content.Intent;
import android.widget.TextView;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.pay.PaySuccessActivity;
import com.elrivio.fastremittance.pay.ReceiveSuccessActivity;
import com.elrivio.fastremittance.pay.bean.RelateUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static org.junit.Assert.assertEquals;

/** Paying or requesting money from a contact (PayReceiptActivity with CONTACT_BEAN). */
@RunWith(RobolectricTestRunner.class)
public class PayReceiptActivityTest extends PayTestCase {

    static PayReceiptActivity screen(Store.User contact) {
        RelateUserBean.DataBean bean = new RelateUserBean.DataBean();
        bean.setId(contact.id);
        bean.setTruename("王五");
        bean.setEmail(contact.email);
        Intent intent = intent(PayReceiptActivity.class);
        intent.putExtra(PayReceiptActivity.CONTACT_BEAN, bean);
        return start(PayReceiptActivity.class, intent);
    }

    static void chooseCurrency(PayReceiptActivity screen, int row) {
        click(screen.findViewById(R.id.pay_unit_change_iv));
        clickInDialog(row);
    }

    @Test
    public void paysAContactInCnyAndRequestsUsdFromThem() throws Exception {
        Store.User me = rich("payreceipt@example.com", "0", "100");
        Store.User contact = newUser("wangwu@example.com", "secret1");
        signIn("payreceipt@example.com", "secret1");
        PayReceiptActivity pay = screen(contact);
        assertEquals("王五", text(pay, R.id.name_tv));
        // The payer holds 100 CNY and no USD, so the payment has to come from the CNY balance;
        // choosing CNY switches the unit sign.
        chooseCurrency(pay, R.id.cny_uptype_rl);
        assertEquals("¥", text(pay, R.id.unit_hint));
        type(pay, R.id.transfer_account_et, "60");
        click(pay.findViewById(R.id.confirm_payment_bt));
        // Picking the bank row is refused with a toast. The next confirm reopens the dialog with
        // the 60 price, and confirming there completes the payment.
        clickInDialog(R.id.bank_rl);
        clickInDialog(R.id.comfirm_pay_bt);
        waitFor(() -> "暂不支持银行卡付款".equals(lastToast()));
        click(pay.findViewById(R.id.confirm_payment_bt));
        assertEquals("¥60", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.price_tv)).getText().toString());
        clickInDialog(R.id.comfirm_pay_bt);
        assertEquals(PaySuccessActivity.class.getName(), started(pay).getComponent().getClassName());
        // 100 CNY less the 60 paid leaves 40, and the contact receives the full 60.
        assertEquals("40.00", Store.format(me.cny));
        assertEquals("60.00", Store.format(contact.cny));

        PayReceiptActivity receipt = screen(contact);
        // Tapping the receipt title switches the same screen to requesting money, which relabels
        // the confirm button.
        click(receipt.findViewById(R.id.receipt_title_tv));
        assertEquals("确认收款", text(receipt, R.id.confirm_payment_bt));
        // Choosing CNY then USD checks that the currency can be switched back before the request
        // is made.
        chooseCurrency(receipt, R.id.cny_uptype_rl);
        chooseCurrency(receipt, R.id.usd_uptype_rl);
        type(receipt, R.id.transfer_account_et, "15");
        click(receipt.findViewById(R.id.confirm_payment_bt));
        Intent sent = started(receipt);
        assertEquals(ReceiveSuccessActivity.class.getName(), sent.getComponent().getClassName());
        Store.Order order = server.store().order(sent.getStringExtra("order_sn"));
        assertEquals(Store.USD, order.currency);
        // The order's from field is the contact, the side asked to pay, and it stays pending until
        // they do.
        assertEquals(contact, order.from);
        assertEquals(Store.Order.PENDING, order.status);
    }
}
