/*
 * Exercises the trade detail screen against orders created directly in the test server's store. It
 * covers the buttons and texts shown per order type, cancelling a pending payment, and refusing an
 * order that is no longer pending or belongs to other users. It also covers the link to the
 * history of trades with the counterpart. The static helpers open the screen by order number and
 * create USD orders, and each test signs a user in first so the screen loads as that user. Loading
 * is asynchronous, so each check waits on a view state or toast before asserting.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.exchange.RemitRechargeActivity;
import com.elrivio.fastremittance.main.ManagerMoneyActivity;
import com.elrivio.fastremittance.main.NewPayActivity;
import com.elrivio.fastremittance.mine.bean.MessageListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest extends MessageTestCase {

    /**
     * Passes only the order number in the RECORD_DETAIL extra; the amounts, names and buttons
     * asserted later all come from the screen's own load of that order.
     */
    static MessageDetailActivity open(String orderSn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
        intent.putExtra(MessageDetailActivity.RECORD_DETAIL, orderSn);
        return start(MessageDetailActivity.class, intent);
    }

    /**
     * Creates a USD order from a type string. The owner argument is the payer when there is one,
     * otherwise the payee; a recharge with a null payer, for example, belongs to its payee.
     */
    static Store.Order order(String type, Store.User from, Store.User to, String money) {
        return server.store().newOrder(type, from != null ? from : to, from, to, Store.USD, new BigDecimal(money));
    }

    @Test
    public void cancellingAPendingPaymentOpensCancelSuccess() throws Exception {
        Store.User payer = signedInUser("cancel-payer@example.com", "secret1");
        Store.User payee = newUser("cancel-payee@example.com", "secret1");
        // The payer starts with 100 USD. After the cancel the payer must still hold 100.00 and the
        // payee 0.00.
        server.store().credit(payer, Store.USD, new BigDecimal("100"));
        Store.Order order = order("4", payer, payee, "30");
        MessageDetailActivity screen = open(order.orderSn);
        waitFor(() -> screen.findViewById(R.id.cancel_pay_bt).getVisibility() == View.VISIBLE);
        assertEquals("付款详情", text(screen, R.id.title_titlebar_tv));
        assertEquals("$30.00", text(screen, R.id.money_tv));
        assertEquals("cancel-payee@example.com", text(screen, R.id.name_tv));
        assertEquals("取消付款", text(screen, R.id.cancel_pay_bt));

        click(screen.findViewById(R.id.cancel_pay_bt));
        waitFor(screen::isFinishing);
        // Cancelling finishes the screen with DETAIL_REFRESH, the result code that makes the
        // message list reload, and starts the success screen.
        assertEquals(MessageListActivity.DETAIL_REFRESH, shadowOf(screen).getResultCode());
        Intent next = nextStarted(screen);
        assertEquals(CancelSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Store.Order.CANCELLED, order.status);
        assertEquals(new BigDecimal("100.00"), payer.usd);
        assertEquals(new BigDecimal("0.00"), payee.usd);

        CancelSuccessActivity done = start(CancelSuccessActivity.class, next);
        assertEquals("取消付款", text(done, R.id.title_titlebar_tv));
        assertEquals("取消付款成功", text(done, R.id.hint_tv));
        // The success screen's look-order link reopens this same order's detail by its number.
        click(done.findViewById(R.id.look_order_tv));
        assertEquals(order.orderSn, nextStarted(done).getStringExtra(MessageDetailActivity.RECORD_DETAIL));
    }

    @Test
    public void aTradeThatIsNoLongerPendingCannotBeCancelled() throws Exception {
        Store.User payer = signedInUser("late-payer@example.com", "secret1");
        Store.Order order = order("4", payer, newUser("late-payee@example.com", "secret1"), "5");
        MessageDetailActivity screen = open(order.orderSn);
        waitFor(() -> screen.findViewById(R.id.cancel_pay_bt).getVisibility() == View.VISIBLE);
        // The order is completed in the store only after the screen has loaded it as pending. The
        // click therefore reaches a trade that can no longer be cancelled: the screen stays open
        // and the order stays DONE.
        server.store().credit(payer, Store.USD, new BigDecimal("5"));
        server.store().complete(order);
        click(screen.findViewById(R.id.cancel_pay_bt));
        waitFor(() -> "该交易无法取消".equals(lastToast()));
        assertFalse(screen.isFinishing());
        assertEquals(Store.Order.DONE, order.status);
    }

    @Test
    public void anotherUsersTradeIsNotShown() throws Exception {
        // The order is between two other users; signed in as an outsider, opening it must produce
        // the 订单不存在 toast instead of details.
        Store.Order order = order("4", newUser("x1@example.com", "secret1"), newUser("x2@example.com", "secret1"), "5");
        signedInUser("outsider@example.com", "secret1");
        open(order.orderSn);
        waitFor(() -> "订单不存在".equals(lastToast()));
    }

    @Test
    public void continueButtonsGoWhereTheCodeSendsThem() throws Exception {
        Store.User user = signedInUser("continue@example.com", "secret1");
        Store.Order pay = order("4", user, newUser("continue-payee@example.com", "secret1"), "8");
        MessageDetailActivity screen = open(pay.orderSn);
        waitFor(() -> screen.findViewById(R.id.confirm_pay_bt).getVisibility() == View.VISIBLE);
        assertEquals("继续付款", text(screen, R.id.confirm_pay_bt));
        click(screen.findViewById(R.id.confirm_pay_bt));
        Intent intent = nextStarted(screen);
        assertEquals(NewPayActivity.class.getName(), intent.getComponent().getClassName());
        // The pay screen receives the whole order as a parcelable bean carrying the order number
        // and the payee's email.
        MessageListBean.DataBean.OrderBean bean = intent.getParcelableExtra(NewPayActivity.ORDER_BEAN);
        assertEquals(pay.orderSn, bean.getOrder_sn());
        assertEquals("continue-payee@example.com", bean.getPayee_user().getEmail());

        // A type "1" order with no payer shows 继续充值 and opens RemitRechargeActivity. A type "7"
        // order with no payee shows 继续转入 and opens ManagerMoneyActivity.
        MessageDetailActivity recharge = open(order("1", null, user, "50").orderSn);
        waitFor(() -> "继续充值".equals(text(recharge, R.id.confirm_pay_bt)));
        click(recharge.findViewById(R.id.confirm_pay_bt));
        assertEquals(RemitRechargeActivity.class.getName(), nextStarted(recharge).getComponent().getClassName());

        MessageDetailActivity transferIn = open(order("7", user, null, "100").orderSn);
        waitFor(() -> "继续转入".equals(text(transferIn, R.id.confirm_pay_bt)));
        click(transferIn.findViewById(R.id.confirm_pay_bt));
        assertEquals(ManagerMoneyActivity.class.getName(), nextStarted(transferIn).getComponent().getClassName());
    }

    @Test
    public void aRequestBetweenMobileAccountsIsNotOfferedToItsRequester() throws Exception {
        Store.User requester = signedInUser("13900000021", "secret1");
        // In a type "5" order the other mobile account is payer and the signed-in account payee.
        // The requester sees only 取消收款, with the confirm button gone.
        Store.Order request = order("5", newUser("13900000022", "secret1"), requester, "6");
        MessageDetailActivity screen = open(request.orderSn);
        waitFor(() -> "取消收款".equals(text(screen, R.id.cancel_pay_bt)));
        assertEquals(View.GONE, screen.findViewById(R.id.confirm_pay_bt).getVisibility());
    }

    @Test
    public void theCounterpartsHistoryListsOnlyTradesWithThem() throws Exception {
        Store.User me = signedInUser("history-me@example.com", "secret1");
        Store.User other = newUser("history-other@example.com", "secret1");
        // One trade each way with the other user plus one with a third user, so the counterpart
        // history must hold exactly 2 rows.
        Store.Order first = order("5", other, me, "7");
        order("4", me, other, "3");
        order("4", me, newUser("history-third@example.com", "secret1"), "9");
        MessageDetailActivity screen = open(first.orderSn);
        waitFor(() -> "您和history-other@example.com的".equals(text(screen, R.id.record_hint_tv)));
        click(screen.findViewById(R.id.record_rl));
        Intent intent = nextStarted(screen);
        assertEquals(RecordHistoryActivity.class.getName(), intent.getComponent().getClassName());
        // History is keyed by the counterpart's user id in the RECORD_ID extra, not by the order.
        assertEquals(other.id, intent.getStringExtra(MessageDetailActivity.RECORD_ID));

        RecordHistoryActivity history = start(RecordHistoryActivity.class, intent);
        ListView list = history.findViewById(R.id.data_lv);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("往来记录", text(history, R.id.title_titlebar_tv));
        assertEquals("history-other@example.com", text(history, R.id.name_tv));
        // Row 1 is the earlier order, first, so the newer trade comes first. Clicking it reopens
        // that order's detail.
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals(first.orderSn, nextStarted(history).getStringExtra(MessageDetailActivity.RECORD_DETAIL));
    }
}
