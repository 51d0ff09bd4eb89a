/*
 * Lists eight ringtone categories; tapping one starts RingtoneCategorySelectedIterator with the
 * category name in the extra send_selected_ringtone_category, and that screen builds its list from
 * the name. The activity itself is the click listener for all eight tiles and dispatches by view
 * id. The back arrow closes the screen with a slide to the right.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class RingtoneCategories extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Tiles linearCatRingtone1 to linearCatRingtone8 map in order to 3D, Cute, SMS, Reminder,
     * Animals, Notification, Phone and Birds.
     */
    public LinearLayout layout3D, layoutCute, layoutSms, layoutReminder, layoutAnimals, layoutNotification, layoutPhone, layoutBirds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_categories);
        // Below API 30 the status bar is made transparent and the window fullscreen;
        // keep-screen-on is added on every version.
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        layout3D = findViewById(R.id.linearCatRingtone1);
        layoutCute = findViewById(R.id.linearCatRingtone2);
        layoutSms = findViewById(R.id.linearCatRingtone3);
        layoutReminder = findViewById(R.id.linearCatRingtone4);
        layoutAnimals = findViewById(R.id.linearCatRingtone5);
        layoutNotification = findViewById(R.id.linearCatRingtone6);
        layoutPhone = findViewById(R.id.linearCatRingtone7);
        layoutBirds = findViewById(R.id.linearCatRingtone8);

        // All eight share one listener, so adding a tile means registering it here and adding a
        // matching id branch in onClick.
        layout3D.setOnClickListener(this);
        layoutCute.setOnClickListener(this);
        layoutSms.setOnClickListener(this);
        layoutReminder.setOnClickListener(this);
        layoutAnimals.setOnClickListener(this);
        layoutNotification.setOnClickListener(this);
        layoutPhone.setOnClickListener(this);
        layoutBirds.setOnClickListener(this);

        ImageView backButton = findViewById(R.id.back_ringtone_category);

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
                // Set right after onBackPressed so the closing screen slides out to the right
                // instead of using the default animation.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });


    }

    /**
     * Each id is tested with its own if; the ids are distinct, so at most one branch runs, and a
     * view with any other id does nothing. For example, a tap on linearCatRingtone3 sends SMS, and
     * the next screen titles itself SMS Ringtones and loads the SMS data.
     */
    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.linearCatRingtone1)
        {
            // The intent is built from the application context, but startActivity is called on
            // this activity, so the new screen joins this activity's task.
            Intent intent = new Intent(getApplicationContext() , RingtoneCategorySelectedIterator.class);
            // These strings are matched exactly and case-sensitively by
            // RingtoneCategorySelectedIterator; a different spelling there gives an empty list.
            intent.putExtra("send_selected_ringtone_category", "3D");
            startActivity(intent);
            // Applied after startActivity so the category screen slides in from the right.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if(v.getId() == R.id.linearCatRingtone2)
        {
            Intent intent = new Intent(getApplicationContext() , RingtoneCategorySelectedIterator.class);
            intent.putExtra("send_selected_ringtone_category", "Cute");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if(v.getId() == R.id.linearCatRingtone3)
        {
            Intent intent = new Intent(getApplicationContext() , RingtoneCategorySelectedIterator.class);
            intent.putExtra("send_selected_ringtone_category", "SMS");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if(v.getId() == R.id.linearCatRingtone4)
        {
            Intent intent = new Intent(getApplicationContext() , RingtoneCategorySelectedIterator.class);
            intent.putExtra("send_selected_ringtone_category", "Reminder");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if(v.getId() == R.id.linearCatRingtone5)
        {
            Intent intent = new Intent(getApplicationContext() , RingtoneCategorySelectedIterator.class);
            intent.putExtra("send_selected_ringtone_category", "Animals");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if(v.getId() == R.id.linearCatRingtone6)
        {
            Intent intent = new Intent(getApplicationContext() , RingtoneCategorySelectedIterator.class);
            intent.putExtra("send_selected_ringtone_category", "Notification");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if(v.getId() == R.id.linearCatRingtone7)
        {
            Intent intent = new Intent(getApplicationContext() , RingtoneCategorySelectedIterator.class);
            intent.putExtra("send_selected_ringtone_category", "Phone");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if(v.getId() == R.id.linearCatRingtone8)
        {
            Intent intent = new Intent(getApplicationContext() , RingtoneCategorySelectedIterator.class);
            intent.putExtra("send_selected_ringtone_category", "Birds");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * The lifecycle overrides below only call the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }



}
