/*
 * Builds a web-page message from a URL, a title and a description, and sends it to WeChat so the
 * user can pick a chat.
 */
package com.elrivio.fastremittance.utils;

import android.content.Context;

import com.elrivio.fastremittance.utils.constant.Constant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXUtils {
    private WXUtils() {
    }

    /**
     * Hands a web page to WeChat for sending to a chat.
     */
    public static boolean shareWebPageToSession(Context context, String url, String title, String description) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.APP_ID);
        // The app id is registered with WeChat before the request is sent.
        api.registerApp(Constant.APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction label.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // true means only that the request was handed to WeChat, not that the user finished the
        // share.
        return api.sendReq(req);
    }
}
