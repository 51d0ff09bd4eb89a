/*
 * Lists the user's favourite wallpapers in a two-column grid. onCreate creates a FavouritesStore,
 * sets a bundled drawable as the screen background through Glide, then calls loadFavourites. That
 * method turns each stored name into an image URL and fills two parallel lists of URLs and names
 * for FavouriteImagesAdapter. The grid's layout manager refuses vertical scrolling, and an empty
 * store shows a "not found" message. Request code 33 drives the permission success and failure
 * dialogs, and back clears the lists and the grid after finishing.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui.DismissAndFinishClickListener;
import app.ui.DismissWallpaperClickListener;
import app.ui.FavouriteImagesAdapter;
import app.ui.FavouritesStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the favourites stored in FavouritesStore as a two-column grid of remote images.
 */
public class FavouriteWallpaper extends AppCompatActivity {

    /**
     * imageUrls and imageNames are parallel: index i of each refers to the same favourite, as
     * filled by loadFavourites.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public FavouritesStore favouriteManager;
    public ArrayList<String> imageNames = new ArrayList<>();
    public RecyclerView recyclerView;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;
    /**
     * Incremented once per stored favourite in loadFavourites; zero afterwards means the store was
     * empty.
     */
    public int favouriteCount = 0;
    public RelativeLayout layout;

    /**
     * A fresh builder is made on each call. Touching outside does not dismiss the dialog, so its
     * button's DismissWallpaperClickListener, given this activity, closes it.
     */
    public final void showSuccessDialog(String txtMessage) {
        dialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_success, null);
        Button btnOrderSuccess = (Button) view.findViewById(R.id.btnDialog);
        TextView txtOperation = view.findViewById(R.id.txtOperation);
        TextView txtIndividualAction = view.findViewById(R.id.txtIndividualAction);
        txtOperation.setText("Success!");
        txtIndividualAction.setText(" Permission has allowed.");
        dialogBuilder.setView(view);
        dialog = dialogBuilder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        DismissWallpaperClickListener dismissWallpaperClickListener = new DismissWallpaperClickListener(FavouriteWallpaper.this) ;
        btnOrderSuccess.setOnClickListener(dismissWallpaperClickListener);
    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_wallpaper);

        // The store is built with the application context before loadFavourites reads from it.
        favouriteManager = new FavouritesStore(getApplicationContext());

        // Below API 30 (R) the window goes fullscreen with a transparent status bar; on R and
        // above these flags are not set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        layout = findViewById(R.id.favourite_wallpaper_layout);

        // background image
        RequestOptions backgroundBuilder = new RequestOptions();
        backgroundBuilder.placeholder(R.drawable.bg_wallpaper_all);

        // Glide loads the bundled background and sets it on the root layout when ready, with a
        // 1000 ms crossfade; onLoadCleared leaves the background as it is.
        RequestBuilder<Drawable> request = Glide.with(getApplicationContext())
                .load(R.drawable.bg_wallpaper_all)
                .transition((DrawableTransitionOptions.withCrossFade(1000)));


        CustomTarget target = new CustomTarget() {
            @Override
            public final void onResourceReady(@NonNull Object o, Transition transition) {
                Drawable bg = (Drawable) o;
                layout.setBackground(bg);
            }

            @Override
            public final void onLoadCleared(@Nullable Drawable drawable) {

            }
        };

        request.into(target);

        // Runs after layout is assigned; loadFavourites finds recyclerView on its own.
        loadFavourites();

        ImageView backFavourite=findViewById(R.id.back_favourite);
        backFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                try{

                    onBackPressed();

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public final void onBackPressed() {
        // Clearing happens after super.onBackPressed has started finishing. If loadFavourites
        // failed before assigning recyclerView, the resulting exception is caught and printed.
        super.onBackPressed();


        try{
            recyclerView.removeAllViewsInLayout();
            recyclerView.removeAllViews();
            imageUrls.clear();
            imageNames.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A grant shows success only for code 33; any denial, whatever the code, shows the failure
        // dialog with a DismissAndFinishClickListener.
        if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {


            if (requestCode == 33) {
                showSuccessDialog(" Permission has allowed.");
            }

        } else {
            dialogBuilder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_failed, null);
            Button btnOrderFailed = (Button) view.findViewById(R.id.btnFailedDialog);
            TextView txtOperation = view.findViewById(R.id.txtFailedOperation);
            TextView txtIndividualAction = view.findViewById(R.id.txtFailedIndividualAction);
            txtOperation.setText("Failed");
            txtIndividualAction.setText("Permissions denied.In order to set/share wallpaper permission is required to save images.");
            dialogBuilder.setView(view);
            dialog = dialogBuilder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            DismissAndFinishClickListener favouriteFailedClickListener = new DismissAndFinishClickListener(FavouriteWallpaper.this) ;
            btnOrderFailed.setOnClickListener(favouriteFailedClickListener);
        }
    }

    /**
     * Each stored name picks one of two base folders: names containing "insects" or "pets"
     * anywhere use the second, all others the first, and ".jpg" is appended. Example: "pets_cat"
     * becomes second base + "pets_cat.jpg", and "ocean" becomes first base + "ocean.jpg". Any
     * exception, such as a failing store read, is printed and stops the remaining setup.
     */
    public final void loadFavourites() {

        try {

            String url;

            List<String> favouritesList = favouriteManager.getWallpapers();

            for (int i = 0; i < favouritesList.size(); i++) {
                url = "https://media.example/2020/01/";

                // insects and pets wallpapers live in a different folder
                if(favouritesList.get(i).indexOf("insects") == -1 && favouritesList.get(i).indexOf("pets") == -1) {
                    url = "https://media.example/2020/01/";
                } else {
                    url = "https://media.example/2020/04/";
                }

                String image = url + favouritesList.get(i) + ".jpg";
                imageUrls.add(image);
                imageNames.add(favouritesList.get(i));
                favouriteCount = favouriteCount + 1;

            }

            // With no favourites the message is made visible, but the grid still gets an adapter
            // over the empty lists.
            if(favouriteCount == 0) {

                TextView textViewNoFound = (TextView) findViewById(R.id.no_favourite_wallpaper);
                textViewNoFound.setText("No Favourite Wallpapers Found.");
                textViewNoFound.setVisibility(View.VISIBLE);
            }
            recyclerView = findViewById(R.id.favourite_wallpaper_view);
            // The adapter receives both lists by reference, together with the application context
            // and this activity.
            FavouriteImagesAdapter favouriteImagesAdapter = new FavouriteImagesAdapter(getApplicationContext(), imageUrls, imageNames, FavouriteWallpaper.this);
            RecyclerView.LayoutManager layoutManager = new FavouriteWallpaper.NonScrollingGridLayoutManager(getApplicationContext());

            recyclerView.setAdapter(favouriteImagesAdapter);
            recyclerView.setLayoutManager(layoutManager);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * GridLayoutManager with a span count of 2 whose canScrollVertically is always false, so the
     * RecyclerView never scrolls vertically itself.
     */
    public static final class NonScrollingGridLayoutManager extends GridLayoutManager {

        @Override
        public final boolean canScrollVertically() {
            return false;
        }


        public NonScrollingGridLayoutManager(Context context) {
            super(context, 2);
        }

    }

    /**
     * Only the success dialog can appear from this path; a failure here shows nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The settings screen returns no result, so for code 33 the success dialog shows only if
        // the storage permission is now granted.
        if (requestCode ==33 && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showSuccessDialog(" Permission has allowed.");

        }
    }
}
