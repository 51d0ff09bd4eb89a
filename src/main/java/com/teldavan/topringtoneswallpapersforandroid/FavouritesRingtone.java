/*
 * Shows favourite ringtones as a vertical list. It stops or pauses the shared playback state, kept
 * as static fields on MusicAdapter2, when the screen is left or paused. onCreate opens the
 * favourites store, loads the background through Glide and calls populateFavourites. That method
 * matches stored titles against the static QuotesData catalogue and hands the resulting items to a
 * MusicAdapter2. A grant under request code 33, from the permission callback or on return through
 * onActivityResult, shows a success dialog. Any denied permission callback shows a failure dialog,
 * and both dialogs are kept in the dialog fields.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

import app.ui.DelayedFinishFavouritesClickListener;
import app.ui.FavouritesStore;
import app.ui.FavouritesDismissClickListener;
import app.ui.MusicAdapter;
import app.ui.MusicAdapter2;
import app.ui.SavedRingtoneItem;

import java.util.ArrayList;
import java.util.List;

public class FavouritesRingtone extends AppCompatActivity {
    /**
     * Opened in onCreate before populateFavourites runs, because that method reads the stored
     * titles from it.
     */
    public FavouritesStore database;
    /**
     * Raw list of SavedRingtoneItem objects, replaced by a new list on every populateFavourites
     * call.
     */
    public ArrayList ringtones;
    public MusicAdapter2 adapter;
    public RecyclerView ringtoneView;
    /**
     * Holds whichever dialog was shown last; each dialog path overwrites both this and
     * dialogBuilder.
     */
    public AlertDialog dialog;
    public AlertDialog.Builder dialogBuilder;
    public RelativeLayout layout;

    @Override
    public void onRequestPermissionsResult(int resultRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(resultRequestCode, permissions, grantResults);

        //Checking the result of our request
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            // A grant under any other request code shows nothing.
            if (resultRequestCode == 33)
            {
                showSuccessDialog(" Permission has allowed.");
            }
        }
        else
        {
            // The denial path builds its dialog the same way showSuccessDialog does, but from
            // dialog_failed and its own view ids.
            dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater layoutInflater = getLayoutInflater();
            View dialogView = layoutInflater.inflate(R.layout.dialog_failed, null);
            final View btnDelDialog = dialogView.findViewById(R.id.btnFailedDialog);
            final TextView txtOperation = dialogView.findViewById(R.id.txtFailedOperation);
            final TextView txtIndividualAction = dialogView.findViewById(R.id.txtFailedIndividualAction);
            txtOperation.setText("Failed");
            String message = "Permissions denied.";
            String message1 = "In order to set/share wallpaper permission is required to save images.";
            txtIndividualAction.setText(message + message1);
            dialogBuilder.setView(dialogView);
            dialog = dialogBuilder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // A colour of 0 is fully transparent, so only the inflated layout's own background
            // shows around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Touches outside leave the dialog open; its button is the in-dialog way to close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            // Denial hands this activity to DelayedFinishFavouritesClickListener, while the
            // success dialog uses FavouritesDismissClickListener instead.
            btnDelDialog.setOnClickListener(new DelayedFinishFavouritesClickListener(this));
        }
    }

    /**
     * Shows the success layout with the given text as its detail line; both permission paths call
     * it on a grant with code 33.
     */
    public void showSuccessDialog(String msg)
    {
        dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_success, null);
        final View btnDelDialog = dialogView.findViewById(R.id.btnDialog);
        final TextView txtOperation = dialogView.findViewById(R.id.txtOperation);
        final TextView txtIndividualAction = dialogView.findViewById(R.id.txtIndividualAction);
        txtOperation.setText("Success!");
        String message = msg;

        txtIndividualAction.setText(message);
        dialogBuilder.setView(dialogView);
        dialog = dialogBuilder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        btnDelDialog.setOnClickListener(new FavouritesDismissClickListener(this));
    }

    /**
     * The settings screen returns no result, so for request code 33 the success message shows
     * only if the storage permission is now granted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 33 && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        {
            showSuccessDialog(" Permission has allowed.");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try
        {
            // super runs first, so the activity is already finishing when playback stops; a
            // playingPosition of -1 marks no row as playing, and any exception here is only
            // logged.
            MusicAdapter2.stopPlayback();
            MusicAdapter2.playingPosition = -1;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused on every pause, but the list is redrawn and the tracking fields reset
        // only when wasPlaying is 1, so on return no row shows as playing.
        MusicAdapter2.pausePlayback();
        if(MusicAdapter2.wasPlaying == 1)
        {
            // adapter is assigned in populateFavourites, so this relies on that call having
            // reached the adapter step.
            adapter.notifyDataSetChanged();
            MusicAdapter2.wasPlaying = 0;
            MusicAdapter2.playingPosition = -1;
            MusicAdapter2.lastPosition=0;
            MusicAdapter2.pendingPosition = -1;
        }
        // MusicAdapter's static release runs on every pause, whatever wasPlaying was.
        MusicAdapter.releaseMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Rebuilds the list from the static catalogue. Each entry whose title
     * (column 2) is in the database becomes an item, in catalogue order rather than stored order.
     * Any exception is logged and leaves the screen partly built.
     */
    @SuppressLint("SetTextI18n")
    public void populateFavourites()
    {
        try {


            List<String> favRingtones = database.getRingtones();
            int count = 0;

            ringtones = new ArrayList();
            // Stored titles absent from the catalogue are dropped, and a title repeated in the
            // catalogue gives one item per occurrence. Example: catalogue titles A, B, C with
            // stored [C, A] yields items A then C.
            for (int i = 0; i < QuotesData.allData.length; i++) {
                String title = QuotesData.allData[i][2];
                if (favRingtones.contains(title)) {
                    // count always ends equal to the number of items added to ringtones.
                    count++;
                    // the position found by this search is not used
                    for (int j = 0; j < QuotesData.bassData.length; j++) {
                        String ringtoneTitle = QuotesData.bassData[j][3];
                        if (ringtoneTitle.equals(title)) {
                            break;
                        }
                    }

                    // Each item carries columns 0 and 1, the resource id at the same index of
                    // allResIds, and the catalogue index i itself.
                    ringtones.add(new SavedRingtoneItem(QuotesData.allData[i][0], QuotesData.allData[i][1], QuotesData.allResIds[i], i));
                }

            }

            // With no match the empty-state text is shown, and the adapter below is still attached
            // with an empty list.
            if (count < 1) {
                TextView txt = findViewById(R.id.no_favourite_ringtone);
                txt.setText("No Favourite Ringtones Found.");
                txt.setVisibility(View.VISIBLE);
            }

            ringtoneView = findViewById(R.id.favourite_ringtone_view);
            // The adapter receives the list, the RecyclerView, the "Favourite" tag and this
            // activity.
            adapter = new MusicAdapter2(getApplicationContext(), ringtones,ringtoneView,"Favourite",this);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
            ringtoneView.setAdapter(adapter);
            ringtoneView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every findViewById below, including those inside
        // populateFavourites, reads from this layout.
        setContentView(R.layout.activity_favourites_ringtone);

        database = new FavouritesStore(getApplicationContext());

        // Below API 30 the status bar is made transparent and the window fullscreen; on every
        // version the screen stays on while this activity is visible.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        layout  = findViewById(R.id.favourite_ringtone_layout);
        RequestOptions builder1 = new RequestOptions().placeholder(R.drawable.bg_ringtone_all);
        // Loads the background drawable with a 1000 ms cross-fade and sets it on the root layout
        // when ready; clearing the load leaves the current background in place.
        RequestBuilder<Drawable> request1 = Glide.with(getApplicationContext())
                .load(R.drawable.bg_ringtone_all).transition(DrawableTransitionOptions.withCrossFade(1000));
        request1.into(new CustomTarget() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Object resource, Transition transition) {
                layout.setBackground((Drawable) resource);
            }
        });


        populateFavourites();

        ImageView backBtn = findViewById(R.id.back_favourite_ringtone);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    // Stops playback and clears the playing row before finish, matching what the
                    // back-press override does.
                    MusicAdapter2.stopPlayback();
                    MusicAdapter2.playingPosition = -1;
                    finish();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
