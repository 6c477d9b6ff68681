package com.elrivio.fastremittance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elrivio.fastremittance.login.bean.LoginBean;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.core.NetEngine;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in backend once per test class and points the app at it; helpers to sign in and to
 * wait for replies on the main looper.
 */
public abstract class AppTestCase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer(0);
        server.start();
        // Every app request goes through resolveUrl, so this sends all of them to the local
        // server; it must be set before any screen makes a request.
        System.setProperty(NetUtils.SERVER_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so later test classes do not reach a stopped server.
        System.clearProperty(NetUtils.SERVER_PROPERTY);
    }

    /**
     * ButterKnife drops a click until the main looper has run after the previous one; a test that ends right
     * after a click would leave every click of the next test dropped.
     */
    @Before
    public void allowClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so it is set with a null receiver.
        enabled.setBoolean(null, true);
    }

    /**
     * Lets the requests a test started finish on its own main looper, so that no late reply reaches the next
     * test (the session is static).
     */
    @After
    public void finishRequests() throws Exception {
        // Reads NetEngine's private set by name; renaming that field breaks every test here.
        Field field = NetEngine.class.getDeclaredField("liveTags");
        field.setAccessible(true);
        Set<?> running = (Set<?>) field.get(NetEngine.getInstance());
        long end = System.currentTimeMillis() + 10000;
        // A tag leaves the set only when its reply runs on the main looper or the request is
        // cancelled, so the looper is idled each round. After 10 s it stops waiting without
        // failing the test.
        while (!running.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Clicks as a user does: the click, then whatever it posted to the main looper.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the screen's send_code_tv and types the code the stand-in sent to this username into code_et. */
    protected static void sendCode(Activity screen, String username) throws Exception {
        click(screen, R.id.send_code_tv);
        // The code reaches the server from a net thread, so the test polls instead of reading it
        // right away.
        waitFor(() -> server.lastCode(username) != null);
        type(screen, R.id.code_et, server.lastCode(username));
    }

    /** The dialog shown last. */
    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static Store.User newUser(String username, String password) {
        return server.store().register(username, password);
    }

    /** Posts a form to the stand-in's endpoint (e.g. "api.user.login.php"): the given pairs, then name, value, ... */
    protected static String post(String api, List<KeyValuePair> pairs, String... params) throws Exception {
        for (int i = 0; i < params.length; i += 2) {
            pairs.add(new BasicKeyValuePair(params[i], params[i + 1]));
        }
        StringBuilder body = new StringBuilder();
        for (KeyValuePair p : pairs) {
            body.append(p.getKey()).append('=').append(URLEncoder.encode(p.getValue(), "UTF-8")).append('&');
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "api/" + api).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        // Throws IOException for an HTTP error status, so a refused request fails the test here.
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, read);
        }
        return bytes.toString("UTF-8");
    }

    /**
     * The stand-in's answer to a sign-in with these credentials.
     */
    protected static LoginBean login(String username, String password) throws Exception {
        return new Gson().fromJson(post("api.user.login.php", new ArrayList<>(), "username", username, "password", password), LoginBean.class);
    }

    /**
     * Signs in through the stand-in's login endpoint and keeps the session as the app does.
     */
    protected static void signIn(String username, String password) throws Exception {
        LoginBean bean = login(username, password);
        // Any r other than "1" fails the test with the server's message.
        if (!"1".equals(bean.getR())) {
            fail("sign-in refused: " + bean.getMsg());
        }
        // Stored where the app keeps its session, so screens started afterwards act as this user.
        UserInfoManger.setUserInfo(bean);
    }

    protected static Store.User signedInUser(String username, String password) throws Exception {
        Store.User user = newUser(username, password);
        signIn(username, password);
        return user;
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs the main looper until the condition holds (replies arrive from the net threads), or fails after
     * twenty seconds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Idling before the check lets replies already posted by the net threads reach their
            // listeners first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The activity the given one started last, or null.
     */
    protected static Intent nextStarted(Activity activity) {
        // Each call takes one intent off the queue of started activities, so a second call returns
        // the next one.
        return shadowOf(activity).getNextStartedActivity();
    }
}
