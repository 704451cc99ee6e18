/*
 * Exposes a React Native module named GMAdManage whose one bridge method checks whether the
 * mediation SDK already holds its configuration and, if not, registers a callback to be told when
 * it arrives. The callback only logs, so no ad is loaded here; the rewarded module makes the same
 * check itself before loading.
 */
package com.TalmeBex.EnglishPicture;

import android.util.Log;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class GMAdManageReactModule extends ReactContextBaseJavaModule {
    public static final String TAG = "GMAdManageReactModule";
    private static ReactApplicationContext mContext;
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            //配置加载完毕
            Log.i(TAG, "load ad 在config 回调中加载广告");
        }
    };

    public GMAdManageReactModule(ReactApplicationContext context) {
        super(context);
        mContext = context;
    }

    @ReactMethod
    private void GMLoadConfig(){
        if (GMMediationAdSdk.configLoadSuccess()) {
            //已经有可用的config配置
            Log.i(TAG, "load ad 当前config配置存在，直接加载广告");
        } else {
            //config配置不存在，注册config加载回调
            Log.i(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // Registering is the only step taken when the config is missing; the callback fires
            // later, once the SDK has the config.
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    @Override
    public String getName() {
        return "GMAdManage";
    }
}
