/*
 * Tests the dialing-code picker and the add-contact form. The picker should list every code the
 * server store holds, indexed by letter. It filters by typed text and returns the tapped code as
 * its result. A contact added through the form is then read back from the pay list.
 */
package com.elrivio.fastremittance.main;

import android.content.Intent;
import android.widget.ListView;

import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.adapter.PRContactAdapter;
import com.elrivio.fastremittance.main.bean.PRContactListBean;
import com.elrivio.fastremittance.pay.PayListActivity;
import com.elrivio.fastremittance.pay.bean.PayModel;
import com.elrivio.fastremittance.pay.bean.RelateUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dialing-code picker (MobileCodeSelectActivity) and adding a contact (AddPayReceiptContactActivity). */
@RunWith(RobolectricTestRunner.class)
public class ContactsAndCodesTest extends PayTestCase {

    @Test
    public void picksADialingCodeFromTheIndexedListAndReturnsIt() throws Exception {
        signedInUser("picker@example.com", "secret1");
        MobileCodeSelectActivity picker = start(MobileCodeSelectActivity.class);
        ListView list = picker.findViewById(R.id.data_lv);
        PRContactAdapter adapter = (PRContactAdapter) list.getAdapter();
        // Sums the codes across every group in the store, so the expected count follows whatever
        // the store holds.
        int codes = 0;
        for (java.util.Map<String, String> group : server.store().countryCodes().values()) {
            codes += group.size();
        }
        // The final copy lets the lambda below use the sum.
        int all = codes;
        waitFor(() -> adapter.getCount() == all);
        // The indexer's sections start at A and run through Z.
        assertEquals("A", adapter.getIndexer().getSections().get(0));
        assertTrue(adapter.getIndexer().getSections().contains("Z"));
        type(picker, R.id.email_et, "中国");
        // The search field narrows the list, and this text is expected to match three entries.
        assertEquals(3, adapter.getCount());
        PRContactListBean.DataBean china = adapter.getItem(0);
        list.performItemClick(adapter.getView(0, null, list), 0, 0);
        // The picker answers with result code 4232 and the chosen code under RESULT_DATA, then
        // finishes.
        assertEquals(4232, shadowOf(picker).getResultCode());
        assertEquals(china.getCountryCode(), shadowOf(picker).getResultIntent().getStringExtra("RESULT_DATA"));
        assertTrue(china.getCountryCode().startsWith("+00"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void anAddedContactAppearsAmongTheCounterparts() throws Exception {
        signedInUser("owner@example.com", "secret1");
        MobileCodeSelectActivity picker = start(MobileCodeSelectActivity.class);
        click(picker.findViewById(R.id.plus_rl));
        AddPayReceiptContactActivity add = start(AddPayReceiptContactActivity.class, started(picker));
        assertEquals("添加收付款人", text(add, R.id.title_titlebar_tv));
        click(add.findViewById(R.id.confirm_bt));
        // Validation runs in order, name first and then email format. Each failure only shows a
        // toast and keeps the form open.
        assertEquals("请输入姓名", lastToast());
        type(add, R.id.name_et, "赵六");
        type(add, R.id.email_et, "zhao6@");
        click(add.findViewById(R.id.confirm_bt));
        assertEquals("请输入正确邮箱", lastToast());
        type(add, R.id.email_et, "zhao6@example.com");
        click(add.findViewById(R.id.confirm_bt));
        waitFor(add::isFinishing);

        Intent intent = intent(PayListActivity.class);
        // PAY_MODEL set to PAY opens the pay-side list, where the new contact should be the only
        // entry.
        intent.putExtra(NewPayReceiveActivity.PAY_MODEL, PayModel.PAY);
        PayListActivity payList = start(PayListActivity.class, intent);
        ListView list = payList.findViewById(R.id.data_lv);
        // The list is filled by a request, so the test waits for the single row.
        waitFor(() -> list.getAdapter().getCount() == 1);
        RelateUserBean.DataBean contact = (RelateUserBean.DataBean) list.getAdapter().getItem(0);
        assertEquals("赵六", contact.getTruename());
        assertEquals("zhao6@example.com", contact.getEmail());
    }
}
