/*
 * Runs one request for a CommonNetUIListener and turns every outcome into a NetRequestStatus plus
 * a bean that is non-null only on SUCCESS. executorCommonRequest reads the parameters, URL, method
 * and reply type up front, then hands a task to the shared NetEngine. That task calls send, which
 * uses formBody for list parameters, and it parses the text into the type found by replyType. It
 * then posts the result to the main looper, where the reply is delivered only if NetEngine still
 * holds the canceller's tag.
 */
package com.elrivio.fastremittance.utils.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.elrivio.fastremittance.login.LoginActivity;
import com.elrivio.fastremittance.utils.BaseBean;
import com.elrivio.fastremittance.utils.LogUtils;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.core.NetEngine;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.GsonUtil;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Sends a screen's request: the parameters are taken on the caller's thread, the HTTP work runs on the
 * NetEngine's threads, and the reply reaches onComplete on the main thread.
 */
public class NetExcutor {
    /**
     * Applied separately to connecting and to reading, so a stalled call can take about 15 s in
     * each phase before a SocketTimeoutException.
     */
    private static final int TIMEOUT_MS = 15000;
    /**
     * Bound to the main looper, so every posted reply runs on the UI thread whatever pool thread
     * finished the request.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NetExcutor() {
    }

    /**
     * Returns null when submitNetParams returned null: then nothing is sent and onComplete is not called.
     */
    public static <T> Canceller executorCommonRequest(final Activity activity, final CommonNetUIListener<T> listener) {
        final Object params = listener.submitNetParams();
        if (params == null) {
            return null;
        }
        // When the server system property is set, only the scheme and host are swapped and the
        // path is kept.
        final String url = NetUtils.resolveUrl(listener.createUrl());
        final NetRequestConfig.Method method = listener.getMethod();
        // Resolved once on the caller's thread, before the task runs.
        final Type type = replyType(listener);
        final NetEngine engine = NetEngine.getInstance();
        final Canceller canceller = new Canceller(engine);
        engine.execute(new Runnable() {
            @Override
            public void run() {
                NetUtils.NetRequestStatus status;
                Object bean = null;
                try {
                    String body = send(url, method, params);
                    LogUtils.log(NetUtils.TAG, url + " -> " + body);
                    // With String as the reply type the raw body is passed through, and it is
                    // never null, so such requests fail only on I/O, timeout or HTTP status.
                    if (type == String.class) {
                        bean = body;
                    } else {
                        bean = GsonUtil.fromJsonStringToCollection(body, type);
                    }
                    // GsonUtil returns null both for unparseable JSON and for an empty body, so
                    // either gives PARSE_ERROR rather than a null bean with SUCCESS.
                    status = bean == null ? NetUtils.NetRequestStatus.PARSE_ERROR : NetUtils.NetRequestStatus.SUCCESS;
                } catch (SocketTimeoutException e) {
                    status = NetUtils.NetRequestStatus.TIMEOUT;
                } catch (NetException e) {
                    status = NetUtils.NetRequestStatus.SERVER_ERROR;
                } catch (Exception e) {
                    LogUtils.log(NetUtils.TAG, url + " failed: " + e);
                    status = NetUtils.NetRequestStatus.NET_ERROR;
                }
                final NetUtils.NetRequestStatus finalStatus = status;
                // Drops any bean on a non-success status, so listeners can rely on a null bean
                // whenever the status isn't SUCCESS.
                final Object finalBean = status == NetUtils.NetRequestStatus.SUCCESS ? bean : null;
                MAIN.post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        // finishTask removes the tag and returns false if it was already gone, for
                        // example after cancelTask, so a cancelled request reaches neither the
                        // logout check nor onComplete.
                        if (!engine.finishTask(canceller.getTaskTag())) {
                            return;
                        }
                        // An auth failure signs the user out and opens LoginActivity, but
                        // onComplete still runs afterwards with the same SUCCESS bean.
                        if (finalBean instanceof BaseBean
                                && Constant.AUTH_KEY_FAILED.equals(((BaseBean) finalBean).getR())) {
                            UserInfoManger.logOff();
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                        }
                        listener.onComplete((T) finalBean, finalStatus);
                    }
                });
            }
        });
        return canceller;
    }

    /**
     * Reads T from the listener's direct superclass, e.g. new CommonNetUIListener<LoginBean>() {…}
     * gives LoginBean. A class whose superclass carries no type arguments falls back to String and
     * gets the raw text.
     */
    private static Type replyType(CommonNetUIListener<?> listener) {
        Type superType = listener.getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return String.class;
    }

    /**
     * A GET ignores params; they only need to be non-null to get this far.
     */
    private static String send(String url, NetRequestConfig.Method method, Object params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (method == NetRequestConfig.Method.POST) {
                connection.setRequestMethod("POST");
                byte[] data;
                // A List is sent as a URL-encoded form; any other object is sent as its toString()
                // text with an XML content type.
                if (params instanceof List) {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    data = formBody((List<?>) params).getBytes("UTF-8");
                } else {
                    connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
                    data = params.toString().getBytes("UTF-8");
                }
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(data);
                out.close();
            } else {
                connection.setRequestMethod("GET");
            }
            int code = connection.getResponseCode();
            // Any other code, including other 2xx codes, throws before the body is read.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new NetException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            // Runs on success and on every exception path, so the connection is released either
            // way.
            connection.disconnect();
        }
    }

    /**
     * Example: pairs ("a","x y") and ("b", null) give "a=x+y&b=". URLEncoder turns a space into
     * '+', and a null value becomes an empty string.
     */
    private static String formBody(List<?> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Object item : params) {
            // An element that isn't a KeyValuePair throws ClassCastException here, which the
            // request task reports as NET_ERROR.
            KeyValuePair pair = (KeyValuePair) item;
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(pair.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
        }
        return body.toString();
    }
}
