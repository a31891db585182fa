/*
 * Home screen offering five previews, each opened by an image button and a text button that both
 * launch ImageDetailActivity for the same picture. Each listener puts three extras: an index from
 * "1" to "5", one shared title string resource and the fixed type "2", which ImageDetailActivity
 * joins into an asset path. The options menu, consent dialog, preference flag and back handling
 * match those in ImageDetailActivity, and both write the same preferences file and key.
 */
package com.rentarix.mods_bed_wars;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

@SuppressWarnings("ALL")
public class MainActivity extends AppCompatActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.piibijymdbzsr5z3s, menu);
        return true;
    }


    @Override
    public void onBackPressed() {
        // The ad SDK sees the back press first; super then handles it as usual.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Same file name and key as in ImageDetailActivity, so the flag set on either screen is one
     * stored value.
     */
    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";

    @SuppressWarnings("FieldCanBeLocal")
    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";

    /**
     * Records the choice with the SDK, stamped with the current time in milliseconds, then sets
     * the flag to true whatever the choice; commit() blocks until the write is done.
     */
    private void saveConsent(boolean consent) {
        StartAppSDK.setUserConsent(MainActivity.this,
                "pas",
                System.currentTimeMillis(),
                consent);
        SharedPreferences settings = getSharedPreferences(MYPREFS_GIDIPIR_INFO, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true);
        editor.commit();
    }

    /**
     * When onConfirm is given it runs before saveConsent on each button; the menu passes null, so
     * only the two buttons save anything.
     */
    private void showConsentDialog(final Runnable onConfirm) {
        final View layout = getLayoutInflater().inflate(R.layout.utwpyw9x, null);
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(layout);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Back key or outside touch saves false only when onConfirm is non-null; with null
                // the flag is left as it was.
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
                // Saved as true even when onConfirm is null; the dialog closes only after the SDK
                // call and the preference write.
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
                // Declining stores false in the SDK yet still marks the dialog as shown.
                saveConsent(false);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain all ten button ids looked up below; findViewById returns null
        // for an id it lacks, and the next setOnClickListener call would then throw.
        setContentView(R.layout.vsnfpi8ehbknekk);

        // Portrait lock, matching the detail screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Preview1

        ImageButton imageButton1 = findViewById(R.id.sqw7arxoa4kkuju);
        imageButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview 1: index "1" with type "2" makes ImageDetailActivity load
                // "big/bdhbjtoe21.jpg".
                String image_index = "1";
                String image_title = getString(R.string.Gdtgqrg1e);
                String image_num = "2";

                // These extra keys must match the strings ImageDetailActivity reads; a mismatch
                // leaves that field null there.
                Intent detailActivity = new Intent(MainActivity.this, ImageDetailActivity.class);
                detailActivity.putExtra("Eqyywg3v41", image_index);
                detailActivity.putExtra("kd1lhkawf2vieiq6", image_title);
                detailActivity.putExtra("kd1lhkawf2vieiq6num", image_num);

                startActivity(detailActivity);

            }
        });

        // The text button for preview 1 sends the same three extras as the image button above, so
        // both open the same picture.
        Button textButton1 = findViewById(R.id.wloprufqpak);
        textButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String image_index = "1";
                String image_title = getString(R.string.Gdtgqrg1e);
                String image_num = "2";

                Intent detailActivity = new Intent(MainActivity.this, ImageDetailActivity.class);
                detailActivity.putExtra("Eqyywg3v41", image_index);
                detailActivity.putExtra("kd1lhkawf2vieiq6", image_title);
                detailActivity.putExtra("kd1lhkawf2vieiq6num", image_num);

                startActivity(detailActivity);

            }
        });

        //Preview2

        ImageButton imageButton2 = findViewById(R.id.vgh25fpd3d1vbx);
        imageButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview 2: index "2" gives the asset path "big/bdhbjtoe22.jpg".
                String image_index = "2";
                String image_title = getString(R.string.Gdtgqrg1e);
                String image_num = "2";

                Intent detailActivity = new Intent(MainActivity.this, ImageDetailActivity.class);
                detailActivity.putExtra("Eqyywg3v41", image_index);
                detailActivity.putExtra("kd1lhkawf2vieiq6", image_title);
                detailActivity.putExtra("kd1lhkawf2vieiq6num", image_num);

                startActivity(detailActivity);

            }
        });

        // Mirrors imageButton2; a change to one listener's extras must be copied to its twin or
        // the two buttons will show different pictures.
        Button textButton2 = findViewById(R.id.Dedralwlz088);
        textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String image_index = "2";
                String image_title = getString(R.string.Gdtgqrg1e);
                String image_num = "2";

                Intent detailActivity = new Intent(MainActivity.this, ImageDetailActivity.class);
                detailActivity.putExtra("Eqyywg3v41", image_index);
                detailActivity.putExtra("kd1lhkawf2vieiq6", image_title);
                detailActivity.putExtra("kd1lhkawf2vieiq6num", image_num);

                startActivity(detailActivity);

            }
        });

        //Preview3

        ImageButton imageButton3 = findViewById(R.id.lpro77uosumf8w);
        imageButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview 3: index "3" gives "big/bdhbjtoe23.jpg".
                String image_index = "3";
                String image_title = getString(R.string.Gdtgqrg1e);
                String image_num = "2";

                Intent detailActivity = new Intent(MainActivity.this, ImageDetailActivity.class);
                detailActivity.putExtra("Eqyywg3v41", image_index);
                detailActivity.putExtra("kd1lhkawf2vieiq6", image_title);
                detailActivity.putExtra("kd1lhkawf2vieiq6num", image_num);

                startActivity(detailActivity);

            }
        });

        // Same extras as imageButton3.
        Button textButton3 = findViewById(R.id.axlw6tyr5uj9);
        textButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String image_index = "3";
                String image_title = getString(R.string.Gdtgqrg1e);
                String image_num = "2";

                Intent detailActivity = new Intent(MainActivity.this, ImageDetailActivity.class);
                detailActivity.putExtra("Eqyywg3v41", image_index);
                detailActivity.putExtra("kd1lhkawf2vieiq6", image_title);
                detailActivity.putExtra("kd1lhkawf2vieiq6num", image_num);

                startActivity(detailActivity);

            }
        });

        //Preview4

        ImageButton imageButton4 = findViewById(R.id.Oxy4c7h);
        imageButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview 4: index "4" gives "big/bdhbjtoe24.jpg".
                String image_index = "4";
                String image_title = getString(R.string.Gdtgqrg1e);
                String image_num = "2";

                Intent detailActivity = new Intent(MainActivity.this, ImageDetailActivity.class);
                detailActivity.putExtra("Eqyywg3v41", image_index);
                detailActivity.putExtra("kd1lhkawf2vieiq6", image_title);
                detailActivity.putExtra("kd1lhkawf2vieiq6num", image_num);

                startActivity(detailActivity);

            }
        });

        // Same extras as imageButton4.
        Button textButton4 = findViewById(R.id.iaqxpzxfcdhtbgek);
        textButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String image_index = "4";
                String image_title = getString(R.string.Gdtgqrg1e);
                String image_num = "2";

                Intent detailActivity = new Intent(MainActivity.this, ImageDetailActivity.class);
                detailActivity.putExtra("Eqyywg3v41", image_index);
                detailActivity.putExtra("kd1lhkawf2vieiq6", image_title);
                detailActivity.putExtra("kd1lhkawf2vieiq6num", image_num);

                startActivity(detailActivity);

            }
        });

        //Preview5

        ImageButton imageButton5 = findViewById(R.id.fjopwpkynr05fy);
        imageButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview 5: index "5" gives "big/bdhbjtoe25.jpg". Type and index are joined with
                // no separator, so a sixth preview with index "10" would need the asset
                // "big/bdhbjtoe210.jpg".
                String image_index = "5";
                String image_title = getString(R.string.Gdtgqrg1e);
                String image_num = "2";

                Intent detailActivity = new Intent(MainActivity.this, ImageDetailActivity.class);
                detailActivity.putExtra("Eqyywg3v41", image_index);
                detailActivity.putExtra("kd1lhkawf2vieiq6", image_title);
                detailActivity.putExtra("kd1lhkawf2vieiq6num", image_num);

                startActivity(detailActivity);

            }
        });

        // Same extras as imageButton5; the title resource is the same for all five previews, so
        // every detail screen shows the same caption.
        Button textButton5 = findViewById(R.id.Dq4yhjc6);
        textButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String image_index = "5";
                String image_title = getString(R.string.Gdtgqrg1e);
                String image_num = "2";

                Intent detailActivity = new Intent(MainActivity.this, ImageDetailActivity.class);
                detailActivity.putExtra("Eqyywg3v41", image_index);
                detailActivity.putExtra("kd1lhkawf2vieiq6", image_title);
                detailActivity.putExtra("kd1lhkawf2vieiq6num", image_num);

                startActivity(detailActivity);

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same handling as the detail screen: any exception from either action is swallowed, and
        // true is returned for every item.
        int id = item.getItemId();
        switch (id) {
            case R.id.Fbqukxmtrgg0:
                try {
                    showConsentDialog(null);
                } catch (Exception e) {
                }
                break;
            case R.id.jvqlpgi4arnyr:
                // The link text comes from a string resource; ACTION_VIEW hands it to whichever
                // app handles that URI, and if none does the exception is caught and nothing
                // happens.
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
