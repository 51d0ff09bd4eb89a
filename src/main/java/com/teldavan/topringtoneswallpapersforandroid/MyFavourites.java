/*
 * Shows the favourites menu: three tiles open separate screens for favourite ringtones, wallpapers
 * and quotes, each entered with a slide from the right, and the back arrow closes this screen with
 * the reverse slide through the overridden finish. A background image is loaded through Glide with
 * a cross-fade and set on the root layer once it is ready. View references are kept in fields so
 * the click listeners created in onCreate can reach them.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class MyFavourites extends AppCompatActivity
{

    public ImageView backButton;

    /**
     * Root layer whose background is replaced asynchronously by the Glide target below, so it must
     * be looked up before the load starts.
     */
    public RelativeLayout favouritesLayer;

    public LinearLayout favMusicLayout, favWallpaperLayout, favQuotesLayout;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favourites);

        favouritesLayer = findViewById(R.id.my_favourtie_layer);
        ImageView goAllFavouriteRingtone = findViewById(R.id.go_my_favourite_ringtone);
        ImageView goAllFavouriteWallpaper = findViewById(R.id.go_my_favourite_wallpaper);
        ImageView goAllFavouriteQuotes = findViewById(R.id.go_my_favourite_quotes);
        backButton = findViewById(R.id.back_favourite_ringtone_view);


        favMusicLayout = findViewById(R.id.my_fav_music);
        favWallpaperLayout = findViewById(R.id.my_fav_wallpaper);
        favQuotesLayout = findViewById(R.id.my_fav_quotes);

        // Before API 30 the status bar is made transparent and the window is made fullscreen; on
        // API 30 and later only the keep-screen-on flag below is applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        RequestOptions drawableBuilder = new RequestOptions()
                .placeholder(R.drawable.bg_my_utilities_all);

        // The request is tied to the application context, so it is not cancelled when this
        // activity stops; the cross-fade runs for 1000 ms.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(getApplicationContext())
                .load(R.drawable.bg_my_utilities_all)
                .transition(DrawableTransitionOptions.withCrossFade(1000));

        // Background is applied once the cross-faded drawable has loaded
        drawableRequestBuilder.into(new CustomTarget()
        {
            @Override
            public void onResourceReady(Object resource, Transition transition)
            {
                // The raw CustomTarget delivers an Object, but the builder is typed to Drawable,
                // so this cast holds.
                Drawable drawableRes = (Drawable) resource;
                favouritesLayer.setBackground(drawableRes);
            }

            // Nothing is cleared here, so the background set earlier stays on the layer.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });

        favMusicLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(MyFavourites.this, FavouritesRingtone.class);
                startActivity(intent);
                // Called right after startActivity so the new screen slides in from the right
                // while this one slides out to the left.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        favWallpaperLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(MyFavourites.this, FavouriteWallpaper.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        favQuotesLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(MyFavourites.this, FavouriteQuotes.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Goes through the overridden finish below, which plays the reverse slide.
                finish();
            }
        });


    }

    @Override
    public void finish() {
        // The transition is set after super.finish, so each call to finish, including the back
        // arrow's, slides this screen out to the right.
        super.finish();

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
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
