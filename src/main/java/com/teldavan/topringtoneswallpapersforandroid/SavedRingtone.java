/*
 * Lists the .mp3 files in this app's ringtone folder on external storage and shows those that
 * match a row of the QuotesData tables in a vertical list driven by MusicAdapter2. onCreate sets
 * window flags, fades in a background image with Glide, calls loadRingtones once, and wires the
 * back arrow. Playback state lives in static fields of MusicAdapter2, which the back arrow,
 * onBackPressed and onPause stop or pause and then reset. The failure and success dialogs share
 * the dialogBuilder and dialog fields, so each new dialog replaces the references to the previous
 * one. The permission callbacks treat request code 33 as the storage request.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import data.QuotesData;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui.MusicAdapter;
import app.ui.MusicAdapter2;
import app.ui.SavedRingtoneItem;
import app.ui.SavedRingtoneDismissClickListener;
import app.ui.SavedRingtoneExitListener;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class SavedRingtone extends AppCompatActivity {

    /**
     * Raw list of SavedRingtoneItem objects, rebuilt on each loadRingtones call and handed to the
     * adapter; it holds only files that matched a table row.
     */
    public ArrayList mediaList;
    public MusicAdapter2 gAdapter;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;
    public RecyclerView gList;
    /**
     * Collects the name of every listed .mp3 file, matched or not, and is appended to on each
     * loadRingtones call without being cleared first.
     */
    public ArrayList<String> ringtoneNames = new ArrayList<>();
    /**
     * Stays null until loadRingtones runs; after that it is never null, because an empty array
     * replaces a failed or skipped listing.
     */
    public File[] ringtoneFiles;
    public RelativeLayout layout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_ringtone);
        // Below Android 11 (API 30), the status bar is made transparent and the window goes
        // fullscreen; newer versions keep the default window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Keeps the display awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //************************************************* BACKGROUND SETTING ***********************************************
        layout = findViewById(R.id.saved_ringtone_layout);
        RequestOptions loadedBuilder = new RequestOptions().placeholder((R.drawable.bg_ringtone_all));
        // Loads the bundled drawable and cross-fades it in over 1000 ms.
        RequestBuilder<Drawable> requestBuilder = Glide.with(getApplicationContext()).load(R.drawable.bg_ringtone_all).transition(DrawableTransitionOptions.withCrossFade(1000));
        // A CustomTarget is used because the image becomes the layout's background, not the
        // content of an ImageView.
        requestBuilder.into(new CustomTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                // The cast holds because the request builder is typed to Drawable.
                layout.setBackground((Drawable) resource);
            }

            // Nothing is done when the load is cleared, so the background keeps whatever drawable
            // it last had.
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });


        // Runs on the main thread during creation, so the folder scan and table lookup finish
        // before the first frame.
        loadRingtones();


        ImageView backToActivity = findViewById(R.id.back_saved_ringtone_view);
        backToActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Stops audio before closing and sets playingPosition back to -1, the same
                    // reset that onBackPressed and onPause apply.
                    MusicAdapter2.stopPlayback();
                    MusicAdapter2.playingPosition = -1;
                    // Goes through the overridden finish, so the slide animation also plays here.
                    SavedRingtone.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //************************************************** ALL ALERT DIALOGS *****************************************
    private void permissionFailedAlert(String msg) {
        // The layout is inflated with a null parent because the dialog supplies its own container.
        dialogBuilder = new AlertDialog.Builder(this);
        View layoutView = getLayoutInflater().inflate(R.layout.dialog_failed, null);
        Button btnYes = layoutView.findViewById(R.id.btnFailedDialog);
        TextView txtOperation = (TextView) layoutView.findViewById(R.id.txtFailedOperation);
        TextView txtIndivisualAction = (TextView) layoutView.findViewById(R.id.txtFailedIndividualAction);
        txtOperation.setText("Failed");
        txtIndivisualAction.setText(msg);
        dialogBuilder.setView(layoutView);
        dialog = dialogBuilder.create();
        // Writes the animation style into the window attributes before show, so the style is in
        // place when the dialog first appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own shape is drawn,
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // A tap outside the dialog does not close it, so the user has to act on the button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The button hands this activity to SavedRingtoneExitListener, which decides what happens
        // after the failure.
        btnYes.setOnClickListener(new SavedRingtoneExitListener(this));
    }

    /**
     * Filters by file name suffix only, so a directory whose name ends in .mp3 would also pass.
     */
    public static final class RingtoneFileFilter implements FilenameFilter {
        @Override
        public final boolean accept(File dir, String name) {
            // The match is case-sensitive: "tone.mp3" passes but "tone.MP3" does not.
            return name.endsWith(".mp3");
        }
    }

    public final void showSuccessDialog(String msg) {
        dialogBuilder = new AlertDialog.Builder(this);
        View layoutView = getLayoutInflater().inflate(R.layout.dialog_success, null);
        Button btnYes = layoutView.findViewById(R.id.btnDialog);
        TextView txtOperation = (TextView) layoutView.findViewById(R.id.txtOperation);
        TextView txtIndivisualAction = (TextView) layoutView.findViewById(R.id.txtIndividualAction);
        txtOperation.setText("Success!");
        txtIndivisualAction.setText(msg);
        dialogBuilder.setView(layoutView);
        dialog = dialogBuilder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        btnYes.setOnClickListener(new SavedRingtoneDismissClickListener(this));
    }

    //************************************************** MY RINGTONES ****************************************************
    public final void loadRingtones() {
        // Any exception here is printed and shown in the failure dialog. The adapter and layout
        // manager are then never set.
        try {
            // *****************************FETCH URL ********************************************************************
            String ringtoneUrl = this.getExternalFilesDir(Environment.DIRECTORY_RINGTONES).getAbsolutePath().toString() + "/system/PopularRingtones/ringtones/";
            // Points at the PopularRingtones/ringtones subfolder of the app-specific ringtones
            // directory. If getExternalFilesDir returns null, the call chain above throws and the
            // catch block shows the failure dialog.
            File dir = new File(ringtoneUrl);
            if (dir.exists()) {
                ringtoneFiles = dir.listFiles(new RingtoneFileFilter());
            }
            // No folder yet, or a listing that failed, counts as no ringtones.
            if (ringtoneFiles == null) {
                ringtoneFiles = new File[0];
            }
            if (ringtoneFiles.length > 0) {
                // Names follow the order of listFiles, which the platform does not guarantee to be
                // sorted.
                for (int i = 0; i < ringtoneFiles.length; i++) {
                    String ringtoneName = ringtoneFiles[i].getName();
                    ringtoneNames.add(ringtoneName);
                }
            }
            // **************************** Set no ringtone found if not found****************************************
            if (ringtoneFiles.length == 0) {
                // This message appears only when the folder holds no .mp3 files at all. If files
                // exist but none match a table row, the list stays empty with no message.
                @SuppressLint("ResourceType")
                TextView no_ringtone_view = (TextView) findViewById(R.id.no_ringtone);
                no_ringtone_view.setText("No Ringtones Found.");
                no_ringtone_view.setVisibility(View.VISIBLE);
            }

            mediaList = new ArrayList();
            for (int j = 0; j < ringtoneFiles.length; j++) {
                String name = ringtoneFiles[j].getName();
                // Find the table row whose file-name column matches, -1 when none does
                int key = -1;
                // Scans every row. Columns 0 and 1 and the image id at the same row describe the
                // ringtone whose file name is in column 3.
                for (int row = 0; row < QuotesData.allData.length; row++) {
                    // The comparison uses exact, case-sensitive equality. For example, a file
                    // "abc.mp3" matches only a row whose column 3 is exactly "abc.mp3".
                    if (QuotesData.allData[row][3].equals(name)) {
                        key = row;
                        break;
                    }
                }
                // A file that no row names is left out of the list.
                if (key == -1) {
                    continue;
                }
                // The row index is stored in the item along with the file, so the adapter can
                // relate the entry back to its table row.
                mediaList.add(new SavedRingtoneItem(QuotesData.allData[key][0], QuotesData.allData[key][1], QuotesData.allResIds[key], ringtoneFiles[j], key));


            }
            gList = (RecyclerView) findViewById(R.id.saved_ringtone_view);
            // The adapter receives the RecyclerView itself, the "Saved" label and this activity,
            // together with the matched items.
            gAdapter = new MusicAdapter2(getApplicationContext(), mediaList, gList, "Saved", this);
            GridLayoutManager gl = new GridLayoutManager(getApplicationContext(), 2);
            gList.setAdapter(gAdapter);
            // The list uses a vertical single-column LinearLayoutManager; the GridLayoutManager
            // built just above is never attached.
            gList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

        } catch (Exception e) {
            e.printStackTrace();
            // Printed to the log and reported through the failure dialog, whose button closes
            // through SavedRingtoneExitListener.
            permissionFailedAlert("Ringtones could not be loaded.");
        }
    }

    //************************************************** ALL PERMISSIONS *****************************************************************
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The success dialog shows only for request code 33. Any empty or denied result shows the
        // failure dialog, whatever the request code.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if (requestCode == 33) {
                String msg = " Permission has allowed.";
                showSuccessDialog(msg);
            }
        } else {
            String msg = "Permissions denied.In order to set/share wallpaper permission is required to save images.";
            permissionFailedAlert(msg);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen returns no result, so for request code 33 the success dialog shows
        // only if the storage permission is now granted.
        if (requestCode == 33 && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String msg = " Permission has allowed.";
            showSuccessDialog(msg);
        }
    }


    //**********************************************************SMALL ANDROID OPERATIONS ******************************************************
    @Override
    public final void finish() {
        super.finish();
        // Applied after every finish, including the back arrow, so leaving this screen always
        // slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        // The default back handling closes the screen first; playback is then stopped and its
        // position reset in the same call.
        super.onBackPressed();
        try {
            MusicAdapter2.stopPlayback();
            MusicAdapter2.playingPosition = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses rather than stops, so leaving the screen briefly does not tear down the player
        // here.
        MusicAdapter2.pausePlayback();
        // When wasPlaying is 1, the adapter redraws every row and all static position markers are
        // reset: playingPosition and pendingPosition to -1, lastPosition to 0. This means no row
        // still looks active when the screen returns.
        if (MusicAdapter2.wasPlaying == 1) {
            gAdapter.notifyDataSetChanged();
            MusicAdapter2.wasPlaying = 0;
            MusicAdapter2.playingPosition = -1;
            MusicAdapter2.lastPosition = 0;
            MusicAdapter2.pendingPosition = -1;
        }
        // The other adapter's player is released on every pause, whatever MusicAdapter2 was doing.
        MusicAdapter.releaseMusic();

    }
}
