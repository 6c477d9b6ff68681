package com.elrivio.fastremittance.utils.net.listener;

import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

/**
 * One request of a screen: T is the type the reply is parsed into (String gets the raw text).
 * submitNetParams runs on the caller's thread before sending; returning null sends nothing.
 * onComplete runs on the main thread, with a null bean unless the status is SUCCESS.
 */
public abstract class CommonNetUIListener<T> {
    /**
     * Also called on failure, so check netRequestStatus before using the bean.
     */
    public abstract void onComplete(T bean, NetUtils.NetRequestStatus netRequestStatus);

    /**
     * Only POST sends the submitted params.
     */
    public abstract NetRequestConfig.Method getMethod();

    public abstract Object submitNetParams();

    public abstract String createUrl();
}
