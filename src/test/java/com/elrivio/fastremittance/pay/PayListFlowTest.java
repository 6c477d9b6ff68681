/*
 * Tests the pay and receive flows that start from PayListActivity, and the history and order
 * detail screens. trade() creates store orders, and completing one makes its counterpart appear in
 * the recent list. Paying walks list, PaymentDetailActivity, PayConfirmPayActivity and
 * PaySuccessActivity. Receiving walks list, PaymentDetailActivity and ReceiveSuccessActivity. Each
 * screen is started from the Intent the previous one launched.
 */
package com.elrivio.fastremittance.pay;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elrivio.fastremittance.main.PayTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.NewPayReceiveActivity;
import com.elrivio.fastremittance.mine.MessageDetailActivity;
import com.elrivio.fastremittance.mine.PayConfirmPayActivity;
import com.elrivio.fastremittance.mine.bean.MessageListBean;
import com.elrivio.fastremittance.pay.bean.PayInfoBean;
import com.elrivio.fastremittance.pay.bean.PayModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.GatewayApi;
import backend.Store;

import static org.junit.Assert.assertEquals;

/** A recent counterpart paid from PayListActivity, and the history and order screens of trades. */
@RunWith(RobolectricTestRunner.class)
public class PayListFlowTest extends PayTestCase {

    /**
     * Type "5" is a request, so its requester is the payee to; any other type is begun by the
     * payer from. For example, trade("5", other, me, "8") asks other to pay me $8.
     */
    static Store.Order trade(String type, Store.User from, Store.User to, String money) {
        return server.store().newOrder(type, "5".equals(type) ? to : from, from, to, Store.USD, new BigDecimal(money));
    }

    @Test
    public void paysARecentCounterpartThroughTheConfirmScreen() throws Exception {
        Store.User payer = signedInUser("regular@example.com", "secret1");
        Store.User payee = newUser("friend@example.com", "secret1");
        server.store().credit(payer, Store.USD, new BigDecimal("100"));
        // A completed $1 payment makes the payee a recent counterpart and leaves the payer 99.
        server.store().complete(trade("4", payer, payee, "1"));
        Intent intent = intent(PayListActivity.class);
        intent.putExtra(NewPayReceiveActivity.PAY_MODEL, PayModel.PAY);
        PayListActivity list = start(PayListActivity.class, intent);
        ListView listView = list.findViewById(R.id.data_lv);
        // The list loads asynchronously; its one row is the one counterpart.
        waitFor(() -> listView.getAdapter().getCount() == 1);
        assertEquals("付款", text(list, R.id.title_titlebar_tv));
        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
        PaymentDetailActivity detail = start(PaymentDetailActivity.class, started(list));
        assertEquals("friend@example.com", text(detail, R.id.email_tv));
        assertEquals("付款记录", text(detail, R.id.record_tv));
        type(detail, R.id.transfer_account_et, "40");
        click(detail.findViewById(R.id.confirm_payment_bt));
        PayConfirmPayActivity confirm = start(PayConfirmPayActivity.class, started(detail));
        assertEquals("40", text(confirm, R.id.amount_tv));
        assertEquals("USD", text(confirm, R.id.unit_tv));
        // The rate line fills in asynchronously, so the test waits for it.
        waitFor(() -> "1CNY=0.1453USD".equals(text(confirm, R.id.rate_tv)));
        click(confirm.findViewById(R.id.balance_cb));
        click(confirm.findViewById(R.id.confirm_payment_bt));
        assertEquals(PaySuccessActivity.class.getName(), started(confirm).getComponent().getClassName());
        assertEquals("59.00", Store.format(payer.usd));
        // 99 − 40 = 59 left to the payer; 1 + 40 = 41 to the payee.
        assertEquals("41.00", Store.format(payee.usd));
    }

    /** ¥59 is HK$66.85, which the gateway must get as 6685 cents. */
    @Test
    public void aWeChatPaymentReachesTheGatewayInWholeCents() throws Exception {
        Store.User payer = signedInUser("diner@example.com", "secret1");
        Store.User payee = newUser("noodles@example.com", "secret1");
        // The bean is built by hand, in the shape PaymentDetailActivity passes, to open the
        // confirm screen directly with ¥59.
        PayInfoBean info = new PayInfoBean();
        info.setPayeeId(payee.id);
        info.setPayEmail(payee.email);
        info.setPayCode("cny");
        info.setMoney("59");
        Intent intent = intent(PayConfirmPayActivity.class);
        intent.putExtra(PaymentDetailActivity.PAYINFO, info);
        PayConfirmPayActivity confirm = start(PayConfirmPayActivity.class, intent);
        click(confirm.findViewById(R.id.weixin_cb));
        click(confirm.findViewById(R.id.confirm_payment_bt));
        // The order and its gateway trade are created asynchronously, so the test waits for both.
        waitFor(() -> !server.store().ordersOf(payer).isEmpty()
                && GatewayApi.tradeState(server.store(), server.store().ordersOf(payer).get(0).orderSn) != null);
        Store.Order order = server.store().ordersOf(payer).get(0);
        assertEquals(Store.CNY, order.currency);
        // The gateway reports unpaid, so nothing is settled.
        assertEquals(GatewayApi.NOT_PAID, GatewayApi.tradeState(server.store(), order.orderSn));
        assertEquals(6685, GatewayApi.totalFee(server.store(), order.orderSn));
    }

    @Test
    public void aRequestFromTheDetailScreenShowsItsOrderOnTheSuccessScreen() throws Exception {
        Store.User me = signedInUser("asker@example.com", "secret1");
        Store.User other = newUser("asked@example.com", "secret1");
        // A completed zero-amount trade is enough to list other as a recent counterpart.
        server.store().complete(trade("4", other, me, "0"));
        Intent intent = intent(PayListActivity.class);
        intent.putExtra(NewPayReceiveActivity.PAY_MODEL, PayModel.RECEIPT);
        PayListActivity list = start(PayListActivity.class, intent);
        ListView listView = list.findViewById(R.id.data_lv);
        waitFor(() -> listView.getAdapter().getCount() == 1);
        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
        PaymentDetailActivity detail = start(PaymentDetailActivity.class, started(list));
        assertEquals("确认收款", text(detail, R.id.confirm_payment_bt));
        // The unit dialog switches the request to CNY, which the screen then shows as ¥.
        click(detail.findViewById(R.id.pay_unit_change_iv));
        clickInDialog(R.id.cny_uptype_rl);
        assertEquals("¥", text(detail, R.id.unit_hint));
        type(detail, R.id.transfer_account_et, "12");
        click(detail.findViewById(R.id.confirm_payment_bt));
        Intent sent = started(detail);
        ReceiveSuccessActivity success = start(ReceiveSuccessActivity.class, sent);
        Store.Order order = server.store().order(sent.getStringExtra("order_sn"));
        assertEquals(Store.CNY, order.currency);
        // A receipt request makes the counterpart the payer.
        assertEquals(other, order.from);
        click(success.findViewById(R.id.look_order_tv));
        // The look-order link passes only the order number, as a string, under the RECORD_DETAIL
        // key.
        assertEquals(order.orderSn, started(success).getStringExtra(MessageDetailActivity.RECORD_DETAIL));
    }

    @Test
    public void historyListsTheReceiptsAndAnOrderShowsItsCounterpart() throws Exception {
        Store.User me = signedInUser("keeper@example.com", "secret1");
        Store.User other = newUser("partner@example.com", "secret1");
        server.store().credit(me, Store.USD, new BigDecimal("10"));
        Store.Order paid = trade("4", me, other, "3");
        // Only the $3 payment is completed; the $8 request stays open but is still listed as a
        // receipt.
        server.store().complete(paid);
        trade("5", other, me, "8");
        Intent intent = intent(PaymentHistoryActivity.class);
        intent.putExtra(NewPayReceiveActivity.PAY_MODEL, PayModel.RECEIPT);
        PaymentHistoryActivity history = start(PaymentHistoryActivity.class, intent);
        ListView listView = history.findViewById(R.id.data_lv);
        waitFor(() -> listView.getAdapter().getCount() == 1);
        assertEquals("收款", text(history, R.id.title_titlebar_tv));
        // The receipt view shows the $8 request and not the $3 payment.
        assertEquals("8.00", ((MessageListBean.DataBean.OrderBean) listView.getAdapter().getItem(0)).getMoney());
        // opened without the pay model, the history lists the payments
        PaymentHistoryActivity payments = start(PaymentHistoryActivity.class, intent(PaymentHistoryActivity.class));
        ListView paymentsView = payments.findViewById(R.id.data_lv);
        waitFor(() -> paymentsView.getAdapter().getCount() == 1);
        assertEquals("付款", text(payments, R.id.title_titlebar_tv));
        assertEquals("3.00", ((MessageListBean.DataBean.OrderBean) paymentsView.getAdapter().getItem(0)).getMoney());

        Intent detailIntent = intent(PaymentOrderDetailActivity.class);
        detailIntent.putExtra("order_sn", paid.orderSn);
        PaymentOrderDetailActivity detail = start(PaymentOrderDetailActivity.class, detailIntent);
        // Waiting for the amount makes sure the order detail has loaded.
        waitFor(() -> "$3.00".equals(text(detail, R.id.payment_account_tv)));
        assertEquals("付款详情", text(detail, R.id.title_titlebar_tv));
        // The hint names the counterpart of the paid order.
        assertEquals("您和partner@example.com的", text(detail, R.id.record_hint_tv));
        assertEquals(5, ((ListView) detail.findViewById(R.id.info_lv)).getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.record_rl).getVisibility());
    }
}
