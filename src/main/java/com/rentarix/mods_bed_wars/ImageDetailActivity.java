/*
 * Shows one full-size image from the app's assets with a caption, both chosen by three string
 * extras the launching Intent must supply. onCreate reads the extras, builds an asset path from
 * two of them and passes it to loadAssetBitmap, whose result goes into the ImageView. The options
 * menu either opens the ad-consent dialog or opens a link taken from a string resource. The dialog
 * records the user's choice with the StartApp SDK and sets a flag in private preferences that
 * MainActivity also uses. Back presses go to StartAppAd first, then to the normal handling.
 */
package com.rentarix.mods_bed_wars;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("ALL")
public class ImageDetailActivity extends AppCompatActivity {

    /**
     * Name of the private preferences file; MainActivity declares the same name and key, so both
     * screens write one shared flag.
     */
    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";

    /**
     * These three fields hold the extras read in onCreate and stay null when an extra is absent;
     * type and index together form the asset file name.
     */
    String index;
    String title;
    String type;
    private TextView titleView;

    /**
     * Key set to true whenever any consent choice is saved, whether the choice was yes or no.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.piibijymdbzsr5z3s, menu);
        return true;
    }


    @Override
    public void onBackPressed() {
        // Lets the ad SDK react to the back press before super finishes the activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Passes the choice and the current time in milliseconds to the SDK, then sets the flag;
     * commit() writes synchronously, so the flag is stored before the method returns.
     */
    private void saveConsent(boolean consent) {
        StartAppSDK.setUserConsent(ImageDetailActivity.this,
                "pas",
                System.currentTimeMillis(),
                consent);
        SharedPreferences settings = getSharedPreferences(MYPREFS_GIDIPIR_INFO, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true);
        editor.commit();
    }

    /**
     * Builds a full-screen dialog from the layout; on each path that runs onConfirm, it runs
     * before the choice is saved. The only caller here passes null.
     */
    private void showConsentDialog(final Runnable onConfirm) {
        final View layout = getLayoutInflater().inflate(R.layout.utwpyw9x, null);
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(layout);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling by back key or outside touch saves false only when onConfirm is
                // non-null, so with the null passed from the menu this path records nothing.
                if (onConfirm != null) {
                    onConfirm.run();
                    saveConsent(false);
                }
            }
        });

        Button ok = layout.findViewById(R.id.Dktpkh9sugx);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirm != null) {
                    onConfirm.run();
                }
                // Saved whether or not onConfirm was given; dismiss comes after the save.
                saveConsent(true);
                dialog.dismiss();
            }
        });

        Button cancel = layout.findViewById(R.id.Vfleyev0vjmy);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirm != null) {
                    onConfirm.run();
                }
                // Declining stores false but still sets the flag to true, just as accepting does.
                saveConsent(false);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Opens the named asset, decodes it and closes the stream; if the asset cannot be opened the
     * IOException is printed and null is returned, and BitmapFactory also yields null for data it
     * cannot decode.
     */
    public static Bitmap loadAssetBitmap(Context context, String filename) {
        Resources resources = context.getResources();
        AssetManager assetManager = resources.getAssets();
        Bitmap bitmap = null;
        try
        {
            InputStream inputStream = assetManager.open(filename);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        }
        catch (final IOException e)
        {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rl3bdzpp);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Keys must match those MainActivity puts into the Intent, or these fields stay null.
        index = getIntent().getStringExtra("Eqyywg3v41");
        title = getIntent().getStringExtra("kd1lhkawf2vieiq6");
        type = getIntent().getStringExtra("kd1lhkawf2vieiq6num");

        titleView = findViewById(R.id.ef3y7c2hylwd75);
        // A missing title extra would be concatenated as the text "null" between the two resource
        // strings.
        titleView.setText(getString(R.string.Ryclwm8el1) + " " + title + " " + getString(R.string.Ryclwm8el2));

        ImageView imageView = findViewById(R.id.li77bbyatm0);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Example: type "2" and index "1" from MainActivity give "big/bdhbjtoe21.jpg"; a null
        // bitmap leaves the view empty.
        imageView.setImageBitmap(loadAssetBitmap(this, "big/bdhbjtoe" + type + index + ".jpg"));
        imageView.setAdjustViewBounds(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both actions swallow any exception, so a failing dialog or a link no app can open leaves
        // the screen unchanged; true is returned for every item, including ids not matched below.
        int id = item.getItemId();
        switch (id) {
            case R.id.Fbqukxmtrgg0:
                try {
                    showConsentDialog(null);
                } catch (Exception e) {
                }
                break;
            case R.id.jvqlpgi4arnyr:
                Uri uri = Uri.parse(this.getString(R.string.Koaisyclfj));
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                }
                break;
        }
        return true;
    }
}
