package com.elrivio.fastremittance.record;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.SelectDateTypeActivity;
import com.elrivio.fastremittance.mine.MessageDetailActivity;
import com.elrivio.fastremittance.mine.MessageTestCase;
import com.elrivio.fastremittance.mine.bean.MessageListBean;
import com.elrivio.fastremittance.utils.DateUtils;
import com.itheima.wheelpicker.WheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.Calendar;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest extends MessageTestCase {

    /**
     * Creates and completes one order. The owner is the payer, or the payee when there is no
     * payer, and a payer is first credited the amount. The created time is then moved back by
     * daysAgo days of 86400000 ms each; the long literal keeps the product out of int range, since
     * 90 days is 7,776,000,000 ms.
     */
    static Store.Order done(String type, Store.User from, Store.User to, String money, int daysAgo) {
        Store.Order o = server.store().newOrder(type, from != null ? from : to, from, to, Store.USD, new BigDecimal(money));
        if (from != null) {
            server.store().credit(from, Store.USD, new BigDecimal(money));
        }
        server.store().complete(o);
        o.created -= daysAgo * 86400000L;
        return o;
    }

    static MessageListBean.DataBean.OrderBean item(ListView list, int position) {
        return (MessageListBean.DataBean.OrderBean) list.getAdapter().getItem(position);
    }

    @Test
    public void theRecordTabPagesTheTradesAndOpensOne() throws Exception {
        Store.User user = signedInUser("records@example.com", "secret1");
        Store.User friend = newUser("records-friend@example.com", "secret1");
        friend.avatar = "/upload/records-friend.png";
        // Serves a fixed PNG body at the friend's avatar path, so the friend's row has a picture
        // that really loads.
        server.path(friend.avatar, r -> new BackendServer.Raw("image/png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")));
        for (int i = 0; i < 12; i++) {
            // the tenth row pays the friend, who has a picture; the other rows have none
            done(i == 3 ? "4" : "1", i == 3 ? user : null, i == 3 ? friend : user, "10", 0);
        }
        // Created last, so it heads the newest-first list, and row 0 shows it as an outgoing
        // -$3.00 in the current month.
        Store.Order newest = done("4", user, newUser("records-payee@example.com", "secret1"), "3", 0);
        ActivityController<IncomeActivity> controller = Robolectric.buildActivity(IncomeActivity.class).setup();
        IncomeActivity screen = controller.get();
        ListView list = screen.findViewById(R.id.data_lv);
        View frame = screen.findViewById(R.id.refresh_fl);
        // Thirteen orders exist, so the first page stops at ten and the next pull-up brings the
        // other three.
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("交易记录", text(screen, R.id.title_titlebar_tv));
        assertEquals(newest.orderSn, item(list, 0).getOrder_sn());
        assertEquals("-$3.00", text(row(list, 0), R.id.money_tv));
        assertEquals("本月", text(row(list, 0), R.id.month_day_tv));
        // scrolling on, the friend's row is reused for a recharge while the friend's picture still loads
        ImageView reused = list.getAdapter().getView(1, row(list, 9), list).findViewById(R.id.head_iv);
        pullUp(list, frame);
        waitFor(() -> list.getAdapter().getCount() == 13);

        // back on the tab, a pull up while the reload is out (the stand-in answers nothing while its store is held)
        // loads no page twice
        synchronized (server.store()) {
            // Pausing and resuming reloads the first page. With the store's monitor held, that
            // reply cannot come, so the pull-up lands while the reload is still out.
            controller.pause().resume();
            pullUp(list, frame);
        }
        // Once the monitor is released, the reload answers with the first ten rows, and only the
        // following pull-up adds the last three.
        waitFor(() -> list.getAdapter().getCount() == 10);
        pullUp(list, frame);
        waitFor(() -> list.getAdapter().getCount() == 13);

        // Row 9 is the friend's payment. Once Glide puts the picture there, the view rebound for
        // position 1 must still show the default head, so the image request made for the old row
        // did not land in the reused view.
        ImageView friendHead = row(list, 9).findViewById(R.id.head_iv);
        waitFor(() -> friendHead.getDrawable() instanceof GlideDrawable);
        assertEquals(R.drawable.ic_default_head, shadowOf(reused.getDrawable()).getCreatedFromResId());

        list.performItemClick(row(list, 0), 0, 0);
        ShadowActivity.IntentForResult detail = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MessageDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(newest.orderSn, detail.intent.getStringExtra(MessageDetailActivity.RECORD_DETAIL));
    }

    @Test
    public void selectDateTypeNarrowsTheList() throws Exception {
        Store.User user = signedInUser("filter@example.com", "secret1");
        Store.User other = newUser("filter-other@example.com", "secret1");
        // Seeds a recharge today, a payment three days old and a payment ninety days old; only the
        // middle one passes both filters.
        done("1", null, user, "50", 0);
        Store.Order recentPay = done("4", user, other, "5", 3);
        done("4", user, other, "6", 90);
        ActivityController<IncomeActivity> controller = Robolectric.buildActivity(IncomeActivity.class).setup();
        IncomeActivity screen = controller.get();
        ListView list = screen.findViewById(R.id.data_lv);
        waitFor(() -> list.getAdapter().getCount() == 3);

        click(screen.findViewById(R.id.title_select_tv));
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(IncomeActivity.SELECT_DATE_REQUEST, request.requestCode);
        SelectDateTypeActivity select = start(SelectDateTypeActivity.class, request.intent);
        GridView categories = select.findViewById(R.id.category_gv);
        // The category at position 3 drops the recharge, which lies inside any thirty-day range,
        // and the thirty-day range drops the ninety-day payment.
        categories.performItemClick(categories.getAdapter().getView(3, null, categories), 3, 3);
        click(select.findViewById(R.id.last_thirty_days_tv));
        assertEquals(IncomeActivity.SELECT_DATE_RESULT, shadowOf(select).getResultCode());

        controller.pause();
        // The result is handed over between pause and resume, the order in which Android returns a
        // result to an activity that started another.
        shadowOf(screen).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        controller.resume();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(recentPay.orderSn, item(list, 0).getOrder_sn());
        assertEquals(DateUtils.getLastDay(-30) + "至" + DateUtils.getCurrentDay(), text(screen, R.id.year_month_account_tv));
    }

    @Test
    public void thePanelFiltersByTheWheelsDatesAndItsCategory() throws Exception {
        Store.User user = signedInUser("panel@example.com", "secret1");
        Store.Order recharge = done("1", null, user, "20", 0);
        done("4", user, newUser("panel-payee@example.com", "secret1"), "2", 0);
        IncomeActivity screen = start(IncomeActivity.class);
        ListView list = screen.findViewById(R.id.data_lv);
        waitFor(() -> list.getAdapter().getCount() == 2);

        click(screen.findViewById(R.id.month_rl));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.select_rl).getVisibility());
        click(screen.findViewById(R.id.confirm_bt));
        // Confirming before any date is picked only shows this toast.
        assertEquals("请选择日期区间", lastToast());
        pickToday(screen, R.id.start_date_rl);
        pickToday(screen, R.id.end_date_rl);
        assertEquals(DateUtils.getCurrentDay(), text(screen, R.id.start_date_tv));
        GridView categories = screen.findViewById(R.id.category_gv);
        // Both orders are from today, so the date range keeps both and the category at position 1
        // alone removes the payment.
        categories.performItemClick(categories.getAdapter().getView(1, null, categories), 1, 1);
        click(screen.findViewById(R.id.confirm_bt));
        assertEquals(View.GONE, screen.findViewById(R.id.select_rl).getVisibility());
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(recharge.orderSn, item(list, 0).getOrder_sn());
    }

    /** Opens the date wheel from the given row, turns it to today and finishes. */
    static void pickToday(IncomeActivity screen, int rowId) {
        click(screen.findViewById(rowId));
        Dialog wheel = dialog();
        // Wheel positions count from zero. Calendar.MONTH already does, but DAY_OF_MONTH starts at
        // one, so the 15th is position 14; the year wheel is left as it opens.
        Calendar today = Calendar.getInstance();
        ((WheelPicker) wheel.findViewById(R.id.month_wp)).setSelectedItemPosition(today.get(Calendar.MONTH));
        ((WheelPicker) wheel.findViewById(R.id.day_wp)).setSelectedItemPosition(today.get(Calendar.DAY_OF_MONTH) - 1);
        click(wheel.findViewById(R.id.wheel_finish_tv));
    }
}
