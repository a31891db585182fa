/*
 * Starts activities the way the system would, resolving each one from the class named in its
 * intent, and the other tests use these helpers. The test here checks that the launch intent opens
 * MainActivity in portrait. The screen must have five previews, each an image button plus a text
 * button, and an action bar menu with the consent and link items.
 */
package com.rentarix.mods_bed_wars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.Button;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Start job: the launcher opens MainActivity with its five previews and its menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Each row is the image button and then the text button of one preview, in order from preview
     * 1 to preview 5.
     */
    static final int[][] PREVIEWS = {
            {R.id.sqw7arxoa4kkuju, R.id.wloprufqpak},
            {R.id.vgh25fpd3d1vbx, R.id.Dedralwlz088},
            {R.id.lpro77uosumf8w, R.id.axlw6tyr5uj9},
            {R.id.Oxy4c7h, R.id.iaqxpzxfcdhtbgek},
            {R.id.fjopwpkynr05fy, R.id.Dq4yhjc6},
    };

    /** Starts the activity that the intent names, as the system does. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // An intent without a component fails here, and a class that is not an Activity makes
        // asSubclass throw.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, and makes it visible, so its
        // views and menu exist.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app as a launcher does, from its package's launch intent. */
    static Activity startFromLauncher() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is the activity the manifest marks as the launcher entry; if there is
        // none, it is null and start fails.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** The menu that the screen put in its action bar. */
    static Menu actionBarMenu(Activity activity) {
        // The app's action bar is AppCompat's Toolbar, found by AppCompat's own id, so its menu
        // holds the items the screen inflated.
        return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    @Test
    public void launcherOpensMainScreenWithPreviewsAndMenu() throws Exception {
        Activity main = startFromLauncher();

        assertTrue(main instanceof MainActivity);
        // The orientation is read from what the screen requested, so it holds even though
        // Robolectric never rotates.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        for (int[] preview : PREVIEWS) {
            assertTrue(main.findViewById(preview[0]) instanceof ImageButton);
            assertTrue(main.findViewById(preview[1]) instanceof Button);
        }
        Menu menu = actionBarMenu(main);
        assertEquals(2, menu.size());
        assertNotNull(menu.findItem(R.id.Fbqukxmtrgg0));
        assertNotNull(menu.findItem(R.id.jvqlpgi4arnyr));
    }
}
