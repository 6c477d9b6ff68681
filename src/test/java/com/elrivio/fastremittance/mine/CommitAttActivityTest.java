/*
 * Robolectric tests of the feedback screen. A title and a description are sent to the help area of
 * the server's store. An empty description is refused on the screen and adds nothing.
 */
package com.elrivio.fastremittance.mine;

import com.elrivio.fastremittance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.HelpApi;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class CommitAttActivityTest extends HelpTestCase {

    private static List<HelpApi.Feedback> feedback() {
        // The list may hold entries from earlier tests, so the tests read only its last entry or
        // compare its size.
        return server.store().area(HelpApi.State.class).feedback;
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        Store.User user = signedInUser("feedback@example.com", "secret1");
        CommitAttActivity screen = start(CommitAttActivity.class);
        type(screen, R.id.question_et, "无法提现");
        type(screen, R.id.des_et, "提现一直显示处理中");
        // The counter shows the description's 9 characters out of a 200 limit.
        assertEquals("9/200", text(screen, R.id.text_count_tv));
        click(screen, R.id.commit_bt);
        waitFor(() -> "感谢您的反馈，问题已成功提交".equals(lastToast()));
        // The newest feedback is the last one in the list.
        HelpApi.Feedback sent = feedback().get(feedback().size() - 1);
        assertSame(user, sent.user);
        assertEquals("无法提现", sent.title);
        assertEquals("提现一直显示处理中", sent.content);
    }

    @Test
    public void emptyDescriptionIsRefusedWithoutRequest() throws Exception {
        signedInUser("empty@example.com", "secret1");
        int before = feedback().size();
        CommitAttActivity screen = start(CommitAttActivity.class);
        type(screen, R.id.question_et, "无法提现");
        click(screen, R.id.commit_bt);
        assertEquals("请输入您所遇到的问题或意见", lastToast());
        // The pause gives any stray request time to reach the server before the count is compared.
        Thread.sleep(300);
        assertEquals(before, feedback().size());
    }
}
