/*
 * Tests the overflow menu on the main and detail screens and the back key on both, with the
 * StartApp SDK stubs logging each call for the tests to read. The consent item opens a dialog. Its
 * two buttons pass a consent answer and a timestamp to StartAppSDK and set a flag in shared
 * preferences. Backing out of the dialog does neither. The link item sends a view intent. The back
 * key reaches StartAppAd before each screen closes. Screens are started through the StartTest and
 * PreviewTest helpers, the way the launcher would start them.
 */
package com.rentarix.mods_bed_wars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The menu on both screens, and back through the ad SDK. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * performIdentifierAction returns true only if the screen handled the item, so a false here
     * means the menu did nothing; the dialog that the item showed is then the latest one
     * Robolectric recorded.
     */
    private static Dialog openConsent(Activity screen) {
        assertTrue(StartTest.actionBarMenu(screen).performIdentifierAction(R.id.Fbqukxmtrgg0, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Both events are needed: an activity starts tracking back on ACTION_DOWN and acts on
     * ACTION_UP, so an UP event alone does nothing.
     */
    private static void pressBack(Window.Callback target) {
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * A flag that was never written reads as false through the default, so false means neither
     * dialog button ran.
     */
    private static boolean dialogWasShown(Activity screen) {
        return screen.getSharedPreferences("gidipir_myprefs", Context.MODE_PRIVATE)
                .getBoolean("gidipir_dlgwasshown", false);
    }

    /** Checks the one consent call that the ad SDK stand-in logged: "pas", a time since start, the answer. */
    private static void assertConsentHanded(long start, boolean consent) {
        List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("StartAppSDK");
        assertEquals(1, calls.size());
        // The stub logs "setUserConsent <type> <time> <answer>", so index 0 is the method name;
        // for example "setUserConsent pas 1500 true" splits into four parts, with 1500 at index 2.
        String[] args = calls.get(0).msg.split(" ");
        assertEquals("pas", args[1]);
        long time = Long.parseLong(args[2]);
        // The timestamp must lie between the moment just before the click and now, so the app has
        // to stamp it when the button is clicked, not earlier.
        assertTrue(time >= start && time <= System.currentTimeMillis());
        assertEquals(String.valueOf(consent), args[3]);
    }

    @Test
    public void okHandsConsentAndStoresTheFlagThatBothScreensShare() throws Exception {
        Dialog dialog = openConsent(StartTest.startFromLauncher());
        // Taken after the dialog is open, so a timestamp made when the dialog opened would fail
        // the range check.
        long start = System.currentTimeMillis();
        dialog.findViewById(R.id.Dktpkh9sugx).performClick();

        assertConsentHanded(start, true);
        assertFalse(dialog.isShowing());
        // The flag is read on a freshly started detail screen, which shows that both activities
        // read the same preferences file.
        assertTrue(dialogWasShown(PreviewTest.openFrom(R.id.wloprufqpak)));
    }

    @Test
    public void cancelOnDetailScreenHandsRefusalAndStoresTheFlag() throws Exception {
        Activity detail = PreviewTest.openFrom(R.id.sqw7arxoa4kkuju);
        Dialog dialog = openConsent(detail);
        long start = System.currentTimeMillis();
        dialog.findViewById(R.id.Vfleyev0vjmy).performClick();

        assertConsentHanded(start, false);
        assertFalse(dialog.isShowing());
        assertTrue(dialogWasShown(detail));
    }

    @Test
    public void backOnTheDialogStoresNothing() throws Exception {
        Activity main = StartTest.startFromLauncher();
        Dialog dialog = openConsent(main);
        dialog.onBackPressed();
        // Runs the messages the cancel posted, so the dialog has finished closing before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("StartAppSDK").isEmpty());
        assertFalse(dialogWasShown(main));
        // Back on the dialog must stop at the dialog; the screen behind it stays open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void linkOpensTheUriAndTheAppGoesOnWhereNothingCanOpenIt() throws Exception {
        Activity main = StartTest.startFromLauncher();
        assertTrue(StartTest.actionBarMenu(main).performIdentifierAction(R.id.jvqlpgi4arnyr, 0));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(main.getString(R.string.Koaisyclfj), view.getDataString());

        Activity detail = PreviewTest.openFrom(R.id.axlw6tyr5uj9);
        // From here on, starting an intent that no installed activity can resolve throws, so the
        // next line passes only if the app handles that failure and keeps the screen open.
        shadowOf(detail.getApplication()).checkActivities(true);
        assertTrue(StartTest.actionBarMenu(detail).performIdentifierAction(R.id.jvqlpgi4arnyr, 0));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void backGoesToTheAdSdkThenClosesEachScreen() throws Exception {
        Activity main = StartTest.startFromLauncher();
        Activity detail = PreviewTest.openFrom(R.id.Oxy4c7h);
        pressBack(detail);
        pressBack(main);

        // The detail screen is backed out first, so its call comes first; each back press reaches
        // the SDK before its screen finishes.
        List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("StartAppAd");
        assertEquals(2, calls.size());
        assertEquals("onBackPressed ImageDetailActivity", calls.get(0).msg);
        assertEquals("onBackPressed MainActivity", calls.get(1).msg);
        assertTrue(detail.isFinishing());
        assertTrue(main.isFinishing());
    }
}
