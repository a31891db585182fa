/*
 * Stand-in for the StartApp ad SDK, which no registry here serves: only the member that the app
 * calls. It shows no ad and sends nothing; it logs the call.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.util.Log;

public class StartAppAd {

    public static void onBackPressed(Activity activity) {
        Log.i("StartAppAd", "onBackPressed " + activity.getClass().getSimpleName());
    }
}
