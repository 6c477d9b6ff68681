// Stand-in for com.igexin.sdk.PushService of the Getui push SDK; not the SDK itself: a plain service that does
// nothing, so the app's subclass can be declared and started.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
