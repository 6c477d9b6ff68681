package com.elrivio.fastremittance.utils.net;

import android.app.Activity;
import android.os.Looper;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.login.bean.LoginBean;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The net layer's round trip: the fastremittance.server setting, the form body, the reply's type and status. */
@RunWith(RobolectricTestRunner.class)
public class NetExcutorTest extends AppTestCase {
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list.
     */
    final List<Object> replies = new ArrayList<>();

    @Test
    public void aFormPostReachesTheStandInThroughTheSettingAndComesBackParsed() throws Exception {
        // The password has non-ASCII characters, a space and an ampersand, so the login succeeds
        // only if the form body is encoded; a bare & would split the field in two.
        final Store.User user = newUser("net1@example.com", "密码 一&二");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NetExcutor.executorCommonRequest(activity, new CommonNetUIListener<LoginBean>() {
            @Override
            public void onComplete(LoginBean bean, NetUtils.NetRequestStatus status) {
                // Stores a marker string instead of the bean when the callback runs off the main
                // looper, so the cast below fails in that case.
                replies.add(Looper.myLooper() == Looper.getMainLooper() ? bean : "off the main thread");
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> list = new ArrayList<>();
                list.add(new BasicKeyValuePair("username", "net1@example.com"));
                list.add(new BasicKeyValuePair("password", "密码 一&二"));
                return list;
            }

            @Override
            public String createUrl() {
                return "https://app.unreachable.example/api/api.user.login.php";
            }
        });
        waitFor(() -> !replies.isEmpty());
        LoginBean bean = (LoginBean) replies.get(0);
        assertEquals("1", bean.getR());
        // The returned authkey must map back to the same user object in the store's sessions.
        assertSame(user, server.store().session(bean.getAuthkey()));

        // A String listener gets the reply text unparsed. This GET also uses an http URL, so the
        // scheme is replaced as well.
        NetExcutor.executorCommonRequest(activity, new CommonNetUIListener<String>() {
            @Override
            public void onComplete(String text, NetUtils.NetRequestStatus status) {
                replies.add(text);
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.GET;
            }

            @Override
            public Object submitNetParams() {
                return "";
            }

            @Override
            public String createUrl() {
                return "http://app.unreachable.example/api/api.trad.rate.php";
            }
        });
        waitFor(() -> replies.size() == 2);
        assertTrue(((String) replies.get(1)).contains("\"USD_CNY\""));
    }

    @Test
    public void nullParametersSendNothingAndAFailureCarriesANote() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null parameter object makes the call return null.
        assertNull(NetExcutor.executorCommonRequest(activity, listener(null)));
        NetExcutor.executorCommonRequest(activity, listener(new ArrayList<KeyValuePair>()));
        waitFor(() -> !replies.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The listener adds two entries per callback. After idling the main looper, exactly two
        // entries means only the empty-list request answered, with a null bean and SERVER_ERROR.
        assertEquals(2, replies.size());
        assertNull(replies.get(0));
        assertEquals(NetUtils.NetRequestStatus.SERVER_ERROR, replies.get(1));
    }

    /** A request to a path the stand-in does not serve; records the bean and the status. */
    CommonNetUIListener<LoginBean> listener(final Object params) {
        return new CommonNetUIListener<LoginBean>() {
            @Override
            public void onComplete(LoginBean bean, NetUtils.NetRequestStatus status) {
                replies.add(bean);
                replies.add(status);
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                return params;
            }

            @Override
            public String createUrl() {
                return "https://app.unreachable.example/api/api.none.php";
            }
        };
    }

    @Test
    public void theSettingReplacesSchemeAndHostAndKeepsThePath() {
        // Scheme and host are replaced by server.url(), which ends in a slash; the path and query
        // stay as they were.
        assertEquals(server.url() + "api/api.user.info.php?a=1",
                NetUtils.resolveUrl("https://app.unreachable.example/api/api.user.info.php?a=1"));
        System.clearProperty(NetUtils.SERVER_PROPERTY);
        try {
            assertEquals("https://app.unreachable.example/api/x.php", NetUtils.resolveUrl("https://app.unreachable.example/api/x.php"));
        } finally {
            System.setProperty(NetUtils.SERVER_PROPERTY, server.url());
        }
    }
}
