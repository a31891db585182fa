/*
 * Stand-in for the StartApp ad SDK, which no registry here serves: only the member that the app
 * calls. It stores and sends nothing; it logs what it was handed.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        Log.i("StartAppSDK", "setUserConsent " + type + " " + timestamp + " " + enabled);
    }
}
