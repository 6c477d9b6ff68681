/*
 * Robolectric test of the help centre. It adds a topic to the help state, waits until the list
 * shows every topic of every group, opens the last row and checks that the detail screen shows
 * that topic.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.widget.ListView;

import com.elrivio.fastremittance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.HelpApi;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest extends HelpTestCase {

    @Test
    public void topicsOfAllGroupsAreListedAndOpen() throws Exception {
        signedInUser("help@example.com", "secret1");
        HelpApi.State state = server.store().area(HelpApi.State.class);
        // The new topic becomes the last row, as the detail asserts confirm.
        HelpApi.Topic topic = state.addTopic("红包", "红包怎么使用？", "转入惠理财时选择红包即可抵扣。");
        int topics = 0;
        // The expected count adds up the topics of all groups, because the list shows every topic.
        for (HelpApi.TopicGroup group : state.help) {
            topics += group.topics.size();
        }
        final int expected = topics;
        HelpCenterActivity screen = start(HelpCenterActivity.class);
        final ListView list = list(screen, R.id.function_gv);
        waitFor(() -> list.getAdapter().getCount() == expected);
        // The last position is opened with a null view, since the listener only needs the
        // position.
        list.performItemClick(null, expected - 1, expected - 1);
        Intent open = nextStarted(screen);
        assertEquals(HelpCenterDetailActivity.class.getName(), open.getComponent().getClassName());
        HelpCenterDetailActivity detail = start(HelpCenterDetailActivity.class, open);
        assertEquals(topic.title, text(detail, R.id.title_tv));
        assertEquals(topic.content, text(detail, R.id.content_tv));
    }
}
