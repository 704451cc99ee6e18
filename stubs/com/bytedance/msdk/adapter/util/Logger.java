// Stand-in for the ad mediation SDK (an ad service, not rebuilt here): written from this project's calls.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
