package com.TalmeBex.EnglishPicture;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * JS module "RNABUDSplash" that only launches GMAdSplashActivity.
 */
public class GMAdSplashModule extends ReactContextBaseJavaModule {
    private static ReactApplicationContext mContext;
    public GMAdSplashModule(ReactApplicationContext context) {
        super(context);
        mContext = context;
    }

    @ReactMethod
    public  void showAD(){
        // getCurrentActivity is null when no activity is in the foreground; then there is nothing
        // to show the splash over.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent myIntent = new Intent(mContext, GMAdSplashActivity.class);
        activity.startActivity(myIntent);
        // 0, 0 disables the opening animation so the splash appears without a transition.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public String getName() {
        return "RNABUDSplash";
    }
}
