/*
 * Robolectric tests of the bank-card screens: list, add, detail with unbind, and edit. Cards are
 * created through the add screen or straight in the Store. The tests wait for the list to match
 * the Store before checking rows and the bound-card flag in UserInfoManger.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BankCardsTest extends AppTestCase {

    /**
     * A fresh row view is built from the adapter instead of reading an on-screen child, so it
     * works whether or not the list was laid out. The id must name a TextView in the row.
     */
    private static String rowText(BankListActivity screen, int position, int id) {
        ListView list = (ListView) screen.findViewById(R.id.data_lv);
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void openCard(BankListActivity screen) {
        ListView list = (ListView) screen.findViewById(R.id.data_lv);
        // Clicks the first row, so the list must hold at least one card.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    /**
     * The card count is taken from the Store before waiting. Returning only once the adapter count
     * and isBindBank agree with it keeps the tests from reading the list before the server reply
     * arrives.
     */
    private static BankListActivity listScreen(Store.User user) throws Exception {
        final BankListActivity screen = start(BankListActivity.class);
        final int cards = user.banks.size();
        waitFor(() -> ((ListView) screen.findViewById(R.id.data_lv)).getAdapter().getCount() == cards
                && UserInfoManger.isBindBank() == (cards > 0));
        return screen;
    }

    @Test
    public void listWithoutCardsOffersToAddOne() throws Exception {
        BankListActivity screen = listScreen(signedInUser("card1@x.com", "pw1234"));
        assertFalse(UserInfoManger.isBindBank());
        click(screen.findViewById(R.id.add_bank_bt));
        assertEquals(AddBankCardActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void addedCardAppearsInTheList() throws Exception {
        Store.User user = signedInUser("card2@x.com", "pw1234");
        AddBankCardActivity add = start(AddBankCardActivity.class);
        ((EditText) add.findViewById(R.id.name_tv)).setText("招商银行");
        ((EditText) add.findViewById(R.id.user_tv)).setText("张三");
        // The card number is still empty, so only a toast shows and nothing is stored.
        click(add.findViewById(R.id.edit_bank_bt));
        assertEquals("输入银行卡号", lastToast());
        assertTrue(user.banks.isEmpty());

        ((EditText) add.findViewById(R.id.code_tv)).setText("6222020200001234");
        click(add.findViewById(R.id.edit_bank_bt));
        // With a number given, the card is saved and the add screen finishes.
        waitFor(() -> add.isFinishing());
        assertEquals("张三", user.banks.get(0).bankUser);

        BankListActivity screen = listScreen(user);
        assertTrue(UserInfoManger.isBindBank());
        assertEquals("招商银行", rowText(screen, 0, R.id.bank_name_tv));
        // Only the last four digits of the number are shown in the list.
        assertEquals("**** **** **** 1234", rowText(screen, 0, R.id.bank_code_tv));
    }

    @Test
    public void cardDetailUnbindsTheCard() throws Exception {
        Store.User user = signedInUser("card3@x.com", "pw1234");
        // The card is written straight into the Store, skipping the add screen.
        server.store().addBank(user, "张三", "工商银行", "6212260200005678");
        BankListActivity screen = listScreen(user);
        openCard(screen);
        Intent detailIntent = nextStarted(screen);
        BankCodeDetailActivity detail = start(BankCodeDetailActivity.class, detailIntent);
        // The detail screen shows the full, unmasked number.
        assertEquals("6212260200005678", ((TextView) detail.findViewById(R.id.code_tv)).getText().toString());

        click(detail.findViewById(R.id.unbind_tv));
        waitFor(() -> detail.isFinishing());
        assertEquals("解绑成功", lastToast());
        assertTrue(user.banks.isEmpty());
        // Reloading the list with zero cards waits until isBindBank turns false.
        listScreen(user);
        assertFalse(UserInfoManger.isBindBank());
    }

    @Test
    public void editedCardShowsInTheList() throws Exception {
        Store.User user = signedInUser("card4@x.com", "pw1234");
        server.store().addBank(user, "张三", "工商银行", "6212260200005678");
        BankListActivity screen = listScreen(user);
        openCard(screen);
        BankCodeDetailActivity detail = start(BankCodeDetailActivity.class, nextStarted(screen));
        click(detail.findViewById(R.id.edit_bank_bt));
        EditBankCodeActivity edit = start(EditBankCodeActivity.class, nextStarted(detail));
        assertEquals("工商银行", ((EditText) edit.findViewById(R.id.name_tv)).getText().toString());

        ((EditText) edit.findViewById(R.id.name_tv)).setText("建设银行");
        click(edit.findViewById(R.id.save_bt));
        waitFor(() -> edit.isFinishing());
        assertEquals("保存成功", lastToast());
        // After saving, the edit screen starts BankListActivity again.
        assertEquals(BankListActivity.class.getName(), nextStarted(edit).getComponent().getClassName());
        assertEquals("建设银行", rowText(listScreen(user), 0, R.id.bank_name_tv));
    }
}
