/*
 * Tests the detail screen that a preview button opens. A title and a picture are read from the
 * started intent. The picture is checked by the colour of its centre pixel against each preview's
 * placeholder colour. The test also covers a detail screen started with no extras and an asset
 * that does not exist.
 */
package com.rentarix.mods_bed_wars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Opening a preview: the detail screen with the preview's title and picture. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /** The placeholder colour of each preview's picture, as in res/values/colors.xml. */
    private static final int[] COLOURS = {0xC62828, 0x2E7D32, 0x1565C0, 0xEF6C00, 0x6A1B9A};

    /** Clicks a button of the main screen as the launcher starts it, and starts what it sent. */
    static Activity openFrom(int buttonId) throws Exception {
        // The click only records the intent; getNextStartedActivity takes it, and start builds the
        // activity it names.
        Activity main = StartTest.startFromLauncher();
        main.findViewById(buttonId).performClick();
        return StartTest.start(shadowOf(main).getNextStartedActivity());
    }

    private static void assertShowsPreview(Activity detail, int preview) {
        assertEquals("View: Gallery picture (full size)",
                ((TextView) detail.findViewById(R.id.ef3y7c2hylwd75)).getText().toString());
        Bitmap picture = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.li77bbyatm0))
                .getDrawable()).getBitmap();
        // A single centre pixel is enough, because each placeholder is one flat colour.
        int pixel = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // Previews count from 1, so preview 2 checks against 0x2E7D32.
        int expected = COLOURS[preview - 1];
        // The shifts 0, 8 and 16 check blue, green and red in turn, each within 8 of the expected
        // value, and alpha is left out; for 0x2E7D32 at shift 8 the expected green is 0x7D, which
        // is 125.
        for (int shift = 0; shift <= 16; shift += 8) {
            int channel = (pixel >> shift) & 0xFF;
            int want = (expected >> shift) & 0xFF;
            assertEquals("picture of preview " + preview, want, channel, 8);
        }
    }

    @Test
    public void imageButtonOpensItsPreview() throws Exception {
        // This is the image button of the second row in StartTest.PREVIEWS.
        assertShowsPreview(openFrom(R.id.vgh25fpd3d1vbx), 2);
    }

    @Test
    public void textButtonOpensItsPreview() throws Exception {
        // This is the text button of the fifth row in StartTest.PREVIEWS.
        assertShowsPreview(openFrom(R.id.Dq4yhjc6), 5);
    }

    @Test
    public void detailWithoutExtrasShowsNullTitleAndNoPicture() {
        // An intent with no extras, so the missing title shows up as the text "null" and the
        // picture has no bitmap.
        Activity detail = Robolectric.buildActivity(ImageDetailActivity.class, new Intent()).setup().get();

        assertEquals("View: null (full size)",
                ((TextView) detail.findViewById(R.id.ef3y7c2hylwd75)).getText().toString());
        assertNull(((BitmapDrawable) ((ImageView) detail.findViewById(R.id.li77bbyatm0))
                .getDrawable()).getBitmap());
    }

    @Test
    public void loadAssetBitmapGivesNullForMissingAsset() {
        // The activity is only built, not created, which is enough for reading its assets.
        assertNull(ImageDetailActivity.loadAssetBitmap(
                Robolectric.buildActivity(ImageDetailActivity.class).get(), "big/bdhbjtoe26.jpg"));
    }
}
