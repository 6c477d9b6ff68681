package com.elrivio.fastremittance;

import android.app.Application;

import com.elrivio.fastremittance.utils.PreferencesUtil;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

/**
 * Loads the saved session and settings when the app starts.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity, so saved settings and session are readable from the first
        // screen.
        PreferencesUtil.init(this);
        UserInfoManger.init(this);
    }
}
