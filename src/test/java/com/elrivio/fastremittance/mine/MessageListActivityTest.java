/*
 * Tests the message list screen against messages placed in the server store. It covers paging in
 * tens by pulling up, reloading and read status by pulling down, the empty view, and which screen
 * each kind of message opens. A trade message carries an order number. Opening it starts the
 * detail screen for a result, and a DETAIL_REFRESH result makes the list fetch again. Pulls are
 * simulated as touch sequences through the MessageTestCase helpers.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.bean.MessageListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest extends MessageTestCase {

    @Test
    public void messagesComeAPageAtATime() throws Exception {
        Store.User user = signedInUser("reader@example.com", "secret1");
        // Twelve messages give a full first page of 10 and a second page of 2, so a third pull
        // finds nothing more.
        for (int i = 1; i <= 12; i++) {
            server.store().addMessage(user, "1", "公告" + i, "内容" + i, null);
        }
        MessageListActivity screen = start(MessageListActivity.class);
        ListView list = screen.findViewById(R.id.data_lv);
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("我的消息", text(screen, R.id.title_titlebar_tv));
        // The newest message, 公告12, is listed first.
        assertEquals("公告12", ((MessageListBean.DataBean) list.getAdapter().getItem(0)).getTitle());
        // Unread rows show the read-status icon; after the pull-down reload, the same first row
        // has it hidden.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.read_status_iv).getVisibility());
        pullUp(list, screen.findViewById(R.id.refresh_fl));
        waitFor(() -> list.getAdapter().getCount() == 12);
        pullUp(list, screen.findViewById(R.id.refresh_fl));
        // Pulling past the last page shows the hint_no_content toast instead of adding rows.
        waitFor(() -> screen.getString(R.string.hint_no_content).equals(lastToast()));
        pullDown(list, screen.findViewById(R.id.refresh_fl));
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.read_status_iv).getVisibility());
    }

    @Test
    public void withoutMessagesTheNoDataViewShows() throws Exception {
        signedInUser("nomsg@example.com", "secret1");
        MessageListActivity screen = start(MessageListActivity.class);
        waitFor(() -> noDataShown(screen));
        // With no messages the refresh frame is hidden and the 暂无数据 view that noDataShown looks
        // for is visible.
        assertEquals(View.GONE, screen.findViewById(R.id.refresh_fl).getVisibility());
    }

    @Test
    public void aNoticeOpensNoticeActivity() throws Exception {
        Store.User user = signedInUser("notice@example.com", "secret1");
        server.store().addMessage(user, "1", "系统维护", "今晚 22:00 至 23:00 暂停服务", null);
        MessageListActivity screen = start(MessageListActivity.class);
        ListView list = screen.findViewById(R.id.data_lv);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // A type "1" message opens NoticeActivity, which shows the message title in the title bar
        // and the content in the body.
        click(row(list, 0).findViewById(R.id.detail_tv));
        Intent intent = nextStarted(screen);
        assertEquals(NoticeActivity.class.getName(), intent.getComponent().getClassName());
        NoticeActivity notice = start(NoticeActivity.class, intent);
        assertEquals("系统维护", text(notice, R.id.title_titlebar_tv));
        assertEquals("今晚 22:00 至 23:00 暂停服务", text(notice, R.id.content_tv));
    }

    @Test
    public void aTradeMessageOpensItsDetailAndTheListReloadsOnItsResult() throws Exception {
        Store.User payer = signedInUser("payer@example.com", "secret1");
        Store.User payee = newUser("payee@example.com", "secret1");
        Store.Order order = server.store().newOrder("4", payer, payer, payee, Store.USD, new BigDecimal("12.5"));
        server.store().addMessage(payer, "4", "付款", "您向 payee@example.com 付款", order.orderSn);
        MessageListActivity screen = start(MessageListActivity.class);
        ListView list = screen.findViewById(R.id.data_lv);
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = row(list, 0);
        // Amounts render with two decimals and the currency code, so 12.5 shows as $12.50(USD).
        // The counterpart field shows the payee's email.
        assertEquals("$12.50(USD)", ((TextView) row.findViewById(R.id.price_tv)).getText().toString());
        assertEquals("payee@example.com", ((TextView) row.findViewById(R.id.trade_person_tv)).getText().toString());
        click(row.findViewById(R.id.detail_tv));
        // The detail is started for a result, so the list can act on the code it returns.
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MessageDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(order.orderSn, intent.getStringExtra(MessageDetailActivity.RECORD_DETAIL));

        // A message added after the first load appears only once the DETAIL_REFRESH result
        // triggers a reload; as the newest, it becomes row 0.
        server.store().addMessage(payer, "1", "新消息", "稍后到达", null);
        shadowOf(screen).receiveResult(intent, MessageListActivity.DETAIL_REFRESH, null);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("新消息", ((MessageListBean.DataBean) list.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void settingsOpenFromTheList() throws Exception {
        signedInUser("settings@example.com", "secret1");
        MessageListActivity screen = start(MessageListActivity.class);
        click(screen.findViewById(R.id.setting_iv));
        Intent intent = nextStarted(screen);
        assertEquals(MessageSettingActivity.class.getName(), intent.getComponent().getClassName());
        MessageSettingActivity settings = start(MessageSettingActivity.class, intent);
        assertEquals("消息推送", text(settings, R.id.title_titlebar_tv));
    }
}
