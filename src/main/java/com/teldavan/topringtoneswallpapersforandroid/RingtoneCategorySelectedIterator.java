/*
 * Shows the ringtones of one category: the category name comes from the launching intent, rows are
 * built from parallel arrays in QuotesData, a matching banner is set, and the list is handed to
 * MusicListAdapter in a vertical RecyclerView. Playback state lives in static fields of
 * MusicListAdapter and is shared with it. onPause pauses the shared MediaPlayer, clears the
 * adapter's playing markers when something was playing, and then releases the player.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import data.QuotesData;
import app.ui.MusicListAdapter;
import app.ui.RingtoneItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RingtoneCategorySelectedIterator extends AppCompatActivity
{
    /**
     * Static, so the value survives recreation. When state is restored the extra is read again
     * only if the process was restarted and the value is empty; otherwise the last stored value is
     * used. Every instance shares it, so a newer screen overwrites it.
     */
    public static String selectedCategory = "";
    /**
     * Raw list of RingtoneItem rows, filled once in onCreate before the adapter is built from it.
     */
    public ArrayList ringtoneItems;

    public RecyclerView ringtoneRecyclerView;
    public LinearLayout titleBanner;
    public MusicListAdapter ringtoneAdapter;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_category_selected_iterator);

        // Before API 30 the status bar is made transparent and the window fullscreen.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (savedInstanceState == null || selectedCategory.isEmpty())
        {
            selectedCategory = getIntent().getStringExtra("send_selected_ringtone_category");
        }

        RelativeLayout selectedCatLayer = findViewById(R.id.ringtone_category_selected_layout);

        titleBanner = findViewById(R.id.ringtone_category_selected_title);
        TextView ringtoneCatTitleBar = findViewById(R.id.ringtone_category_selected_titlebar);
        // The title is the category plus a suffix; for example, Birds gives Birds Ringtones.
        ringtoneCatTitleBar.setText(RingtoneCategorySelectedIterator.selectedCategory+" Ringtones");
        ImageView backButton = findViewById(R.id.back_ringtone_category_selected);

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // onBackPressed closes this screen, and the override then replaces the default
                // animation with a slide to the right.
                onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });


        ringtoneRecyclerView = findViewById(R.id.ringtone_category_selected_iterater_view);

        // Created fresh on each onCreate, so a recreated screen does not keep rows from an earlier
        // instance.
        ringtoneItems = new ArrayList();

        // Each loop reads every row of the category's data array, and the raw-id array must hold
        // at least as many entries. An unknown category leaves the list empty and the banner
        // unchanged.
        if(selectedCategory.equals("3D"))
        {
            for(int i=0; i<QuotesData.threeDData.length; i++)
            {
                // Row i uses the first two entries of data row i and the raw id at the same index,
                // so the rows keep the array order.
                ringtoneItems.add( new RingtoneItem(QuotesData.threeDData[i][0], QuotesData.threeDData[i][1], QuotesData.threeDResIds[i]) );
            }
            titleBanner.setBackground(ContextCompat.getDrawable(getApplicationContext() ,R.drawable.three_dimension_ringtomes_bg_banner));
        }
        if(selectedCategory.equals("Cute"))
        {
            for(int i=0; i<QuotesData.cuteData.length; i++)
            {
                ringtoneItems.add( new RingtoneItem(QuotesData.cuteData[i][0], QuotesData.cuteData[i][1], QuotesData.cuteResIds[i]));
            }
            titleBanner.setBackground(ContextCompat.getDrawable(getApplicationContext() ,R.drawable.cure_ringtones_bg_banner));
        }

        if(selectedCategory.equals("SMS"))
        {
            for(int i=0; i<QuotesData.smsData.length; i++)
            {
                ringtoneItems.add( new RingtoneItem(QuotesData.smsData[i][0], QuotesData.smsData[i][1], QuotesData.smsResIds[i]));
            }
            titleBanner.setBackground(ContextCompat.getDrawable(getApplicationContext() ,R.drawable.sms_ringtones_bg_banner));
        }
        if(selectedCategory.equals("Reminder"))
        {
            for(int i=0; i<QuotesData.reminderData.length; i++)
            {
                ringtoneItems.add( new RingtoneItem(QuotesData.reminderData[i][0], QuotesData.reminderData[i][1], QuotesData.reminderResIds[i]));
            }
            titleBanner.setBackground(ContextCompat.getDrawable(getApplicationContext() ,R.drawable.new_ringtones_bg_banner));
        }
        if(selectedCategory.equals("Animals"))
        {
            for(int i=0; i<QuotesData.animalsData.length; i++)
            {
                ringtoneItems.add( new RingtoneItem(QuotesData.animalsData[i][0], QuotesData.animalsData[i][1], QuotesData.animalsResIds[i]));
            }
            titleBanner.setBackground(ContextCompat.getDrawable(getApplicationContext() ,R.drawable.animal_ringtones_bg_bannner));
        }
        if(selectedCategory.equals("Notification"))
        {
            for(int i=0; i<QuotesData.notificationData.length; i++)
            {
                ringtoneItems.add( new RingtoneItem(QuotesData.notificationData[i][0], QuotesData.notificationData[i][1], QuotesData.notificationResIds[i]));
            }
            titleBanner.setBackground(ContextCompat.getDrawable(getApplicationContext() ,R.drawable.notification_ringtones_bg_banner));
        }
        if(selectedCategory.equals("Phone"))
        {
            for(int i=0; i<QuotesData.phoneData.length; i++)
            {
                ringtoneItems.add( new RingtoneItem(QuotesData.phoneData[i][0], QuotesData.phoneData[i][1], QuotesData.phoneResIds[i]));
            }
            titleBanner.setBackground(ContextCompat.getDrawable(getApplicationContext() ,R.drawable.phone_ringtones_bg_banner));
        }
        if(selectedCategory.equals("Birds"))
        {
            for(int i=0; i<QuotesData.birdsData.length; i++)
            {
                ringtoneItems.add( new RingtoneItem(QuotesData.birdsData[i][0], QuotesData.birdsData[i][1], QuotesData.birdsResIds[i]));
            }
            titleBanner.setBackground(ContextCompat.getDrawable(getApplicationContext() ,R.drawable.birds_ringtones_bg_banner));
        }


        // The adapter is given the filled list, the recycler view and this activity; building it
        // after the loops means it sees every row at creation.
        ringtoneAdapter = new MusicListAdapter(getApplicationContext(), ringtoneItems, ringtoneRecyclerView, RingtoneCategorySelectedIterator.this);
        ringtoneRecyclerView.setAdapter(ringtoneAdapter);
        // Vertical and not reversed, so the first array row is shown at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext() ,LinearLayoutManager.VERTICAL ,false);
        ringtoneRecyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void onPause()
    {
        super.onPause();

        try
        {
            // The player is static on MusicListAdapter and is null when nothing has been played or
            // an earlier pause already released it.
            if( MusicListAdapter.mediaPlayer != null )
            {
                if( MusicListAdapter.mediaPlayer.isPlaying() )
                {
                    // visiblePosition is used here as a flag: 1 means a ringtone was playing when
                    // the screen paused.
                    MusicListAdapter.visiblePosition = 1;
                }
                // pause is called whether or not the player is playing; any exception from it is
                // caught and printed, so the reset below still runs.
                MusicListAdapter.mediaPlayer.pause();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        if( MusicListAdapter.visiblePosition == 1)
        {
            // notifyDataSetChanged only schedules a rebind, so the rows are redrawn after
            // playingPosition and previousIndex below are set to -1, meaning no row is playing.
            ringtoneAdapter.notifyDataSetChanged();
            // The flag is cleared so the next pause starts from 0.
            MusicListAdapter.visiblePosition = 0;

            MusicListAdapter.playingPosition = -1;
            MusicListAdapter.previousIndex = -1;
        }

        // Kept in its own try so an error here does not skip the reset above. The player is
        // released and dropped on every pause, so the next tap creates a new MediaPlayer. A null
        // player throws NullPointerException, which is caught.
        try
        {
            MusicListAdapter.mediaPlayer.stop();
            MusicListAdapter.mediaPlayer.reset();
            MusicListAdapter.mediaPlayer.release();
            MusicListAdapter.mediaPlayer = null;
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // The lifecycle overrides below only call the superclass; the player is released in
        // onPause, not here.
        super.onDestroy();
    }




    @Override
    public void onResume()
    {
        super.onResume();


    }


}
