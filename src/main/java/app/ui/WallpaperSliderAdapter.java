/*
 * ViewPager adapter that builds one full-screen wallpaper page per entry of fileNames.
 * instantiateItem inflates the page, starts a Glide load of the remote image into the page
 * background, and wires four buttons: download, set-as and share each rebuild the image URL from
 * fileNames and the name from QuotesData.wallpaperNames, check connectivity, and hand both to
 * SavedImageDownloadTask with a mode string, while the favourite button toggles the name in
 * FavouritesStore. The instance fields imageUrl, imageName and favouritesDatabase, the static
 * dialog views and SingleWallpaper.sessionCounter are all overwritten by each page built.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.SingleWallpaper;

import java.util.List;
import java.util.Objects;

import app.util.TextUtils;
import data.QuotesData;

public final class WallpaperSliderAdapter extends PagerAdapter {

    public Context context;

    /**
     * Remote file stems indexed by page position; their count is the page count, and entry i pairs
     * with QuotesData.wallpaperNames[i].
     */
    public String[] fileNames;

    /**
     * Holds the URL of the last page built or button pressed; click handlers reassign it before
     * they use it.
     */
    public String imageUrl = "";

    /**
     * Shared like imageUrl; it holds a name ending in .jpg after download, set or share, but a
     * bare name after a favourite click.
     */
    public String imageName = "";

    /**
     * Replaced with a new store on each instantiateItem, so every page's favourite handler uses
     * the store of the latest page built.
     */
    public FavouritesStore favouritesDatabase;

    /**
     * These static dialog fields are overwritten by every call to instantiateItem. They therefore hold the views
     * of the page built last, which need not be the page on screen.
     */
    public static ProgressBar progressBar;

    public static TextView headingText,percentageText;

    public static AlertDialog.Builder dialogBuilder;
    public static AlertDialog alertDialog;


    /**
     * fileNames must be index-aligned with QuotesData.wallpaperNames, since both are read with the
     * same position.
     */
    public WallpaperSliderAdapter(Context context, String[] fileNames) {
        this.context = context;
        this.fileNames = fileNames;

    }

    /**
     * Matching is by identity because instantiateItem returns the page view itself as the key object.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view ==object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {
        //to know this is which wallpaper selected
        SingleWallpaper.sessionCounter = position;


        //new FavouritesStore for this page
        favouritesDatabase = new FavouritesStore(context);


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a null parent the root layout parameters are not resolved against the container;
        // the view is attached later with addView.
        View view = inflater.inflate(R.layout.full_slider, null);

        final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.full_slider_layout);

        final ImageView download = (ImageView) view.findViewById(R.id.full_image_download);

        ImageView set = (ImageView) view.findViewById(R.id.full_slider_set);

        ImageView back = (ImageView) view.findViewById(R.id.single_wallpaper_back);

        final ImageView add_remove_fav = (ImageView) view.findViewById(R.id.add_remove_fav);

        ImageView share = (ImageView) view.findViewById(R.id.share_image_icon);

        //Loading Image
        final ImageView imageWallpaperLoading = (ImageView) view.findViewById(R.id.single_image_wallpaper_loading);
        // This spinner image stays visible until BackgroundImageTarget hides it when the wallpaper
        // arrives.
        Glide.with(context).load(R.drawable.before_wallpaper_load).into(imageWallpaperLoading);

        //to go back when back button pressed
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).onBackPressed();
            }
        });


        //progress dialog
        dialogBuilder = new AlertDialog.Builder(context);

        LayoutInflater inflaterView = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflaterView.inflate(R.layout.download_progress, null);

        dialogBuilder.setView(dialogView);
        alertDialog = dialogBuilder.create();

        // Must follow create(), since the window comes from the built dialog. ColorDrawable(0) is
        // fully transparent, so only the inflated layout's own background shows.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Outside touches do not dismiss the dialog; the cancelable flag is left at its default,
        // so back can still cancel it.
        alertDialog.setCanceledOnTouchOutside( false);

        progressBar = dialogView.findViewById(R.id.progressbar);


        // BlendModeColorFilter exists only from API 29 (Q); older devices get a PorterDuff filter
        // instead, so the bar is tinted green either way.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            progressBar.getProgressDrawable().setColorFilter(
                    new BlendModeColorFilter(Color.GREEN, BlendMode.SRC_ATOP));
        }else{
            progressBar.getProgressDrawable().setColorFilter(
                    Color.GREEN, PorterDuff.Mode.SRC_IN);
        }

        //set heading and percentage textView
        headingText = dialogView.findViewById(R.id.heading_text);
        percentageText= dialogView.findViewById(R.id.download_percentage);

        // Resets the heading on the dialog of the page being built, which the static headingText
        // now points to.
        headingText.setText("Download starting ...");


        //set position as tag
        download.setTag(position);

        // Each button carries its page position as a tag, which its click handler reads back so it
        // acts on its own page instead of on the shared fields.
        add_remove_fav.setTag(position);

        set.setTag(position);

        share.setTag(position);

        //for favourite checking
        List<String> fav_entries = favouritesDatabase.getWallpapers();

        //finally setting image url and image name Url
        imageUrl = TextUtils.buildFileName(new StringBuilder("https://wallpapers.example/2020/01/"), fileNames[position], ".jpg");
        // The favourite lookup below uses the bare wallpaperNames entry, without the .jpg that
        // imageName carries, which matches what the favourite button stores.
        imageName = TextUtils.buildFileName(new StringBuilder(), QuotesData.wallpaperNames[position], ".jpg");

        //checking imageName in favourite SQLITE
        if (fav_entries.contains(QuotesData.wallpaperNames[position]))
            add_remove_fav.setImageResource(R.drawable.my_favourite);
        else
            add_remove_fav.setImageResource(R.drawable.add_favourite);


        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The tag picks the URL and the captured position picks the name; both refer
                    // to the same page because the tag was set to that position.
                    int updatePosition = (int) v.getTag();
                    imageUrl = "https://wallpapers.example/2020/01/" + fileNames[updatePosition] + ".jpg";
                    imageName = QuotesData.wallpaperNames[position] + ".jpg";


                    // With no connection nothing is fetched and a toast appears 400 ms later;
                    // otherwise the task gets the URL, the file name and the mode string download.
                    if (isNetworkAvailable(WallpaperSliderAdapter.this, context))
                        new SavedImageDownloadTask(context).execute(imageUrl, imageName, "download");
                    else
                        showNoInternetToast();



                } catch (Exception e) {
                    // Any failure, such as an index outside wallpaperNames, is printed and
                    // reported with a generic toast.
                    e.printStackTrace();
                    Toast.makeText(context, "Somthing went wrong.please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        add_remove_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int updatedPosition = (int) v.getTag();
                // Leaves imageName holding the bare name; the other handlers rebuild it before
                // use.
                imageName = QuotesData.wallpaperNames[updatedPosition];
                // State is read from the store on every click, so the icon follows the database
                // rather than a local flag.
                if (!favouritesDatabase.isWallpaperFavourite(imageName)) {
                    // Inserts straight into the favouritesWallpaper table with a bound parameter,
                    // so the name needs no escaping; removal goes through the store's
                    // removeWallpaper.
                    favouritesDatabase.getWritableDatabase().execSQL("INSERT INTO favouritesWallpaper(fav_wallpaper_id) VALUES(?);", new Object[]{imageName});
                    add_remove_fav.setImageResource(R.drawable.my_favourite);
                    Toast.makeText(context, "Added to favourites", Toast.LENGTH_SHORT).show();
                } else {
                    favouritesDatabase.removeWallpaper(imageName);
                    add_remove_fav.setImageResource(R.drawable.add_favourite);
                    Toast.makeText(context, "Removed from favourites", Toast.LENGTH_SHORT).show();
                }
            }
        });

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;
                String name;
                try {
                    int updatePosition = (int) v.getTag();
                    imageUrl = "https://wallpapers.example/2020/01/" + fileNames[updatePosition] + ".jpg";
                    imageName = QuotesData.wallpaperNames[position]+".jpg";

                    // On a failed check a delayed toast is posted and no task starts.
                    if(!isNetworkAvailable(WallpaperSliderAdapter.this, context)) {
                        showNoInternetToast();
                        return;
                    }
                    // Every path that leaves this try without assigning url and name returns,
                    // which lets the second block use them.
                    url = imageUrl;
                    name = imageName;

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Somthing went wrong.please try again.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Starting the task sits in its own try, so a failure there is ignored without the
                // error toast.
                try {
                    new SavedImageDownloadTask(context).execute(url, name, "setAs");
                } catch (Exception ignored) {
                }
            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;
                String name;
                try {
                    int updatePosition = (int) v.getTag();
                    imageUrl = "https://wallpapers.example/2020/01/" + fileNames[updatePosition] + ".jpg";
                    imageName = QuotesData.wallpaperNames[position] + ".jpg";

                    // Same flow as the set handler; only the mode string passed to the task
                    // differs.
                    if(!isNetworkAvailable(WallpaperSliderAdapter.this, context)) {
                        showNoInternetToast();
                        return;
                    }
                    url = imageUrl;
                    name = imageName;

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Somthing went wrong.please try again.", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    new SavedImageDownloadTask(context).execute(url, name, "Share");
                } catch (Exception ignored) {
                }

            }
        });

        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.bg_amazing);
        // Uses the imageUrl just built for this page, with a one-second cross-fade;
        // BackgroundImageTarget then sets the layout background and hides the loading image.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageUrl).transition(DrawableTransitionOptions.withCrossFade(1000));
        requestBuilder.into(new BackgroundImageTarget(layout,imageWallpaperLoading));
        ((ViewPager) container).addView(view, 0);
        // The returned view is also the key that isViewFromObject compares and destroyItem removes.
        return view;
    }


    @Override
    public final int getCount() {
        // The page count is fileNames.length, so wallpaperNames must be at least that long for
        // every page to find its name.
        return fileNames.length;
    }

    //internet checking
    public static boolean isNetworkAvailable(WallpaperSliderAdapter adapter, Context context) {
        // The adapter is only null-checked; the result depends on the context alone.
        Objects.requireNonNull(adapter);
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        if(connectivityManager!=null) {
            // A null capabilities object, as when there is no active network, leaves connected
            // false. A cellular, Wi-Fi, Ethernet or Bluetooth transport counts as connected.
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {

                    connected = true;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {

                    connected = true;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {

                    connected = true;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {

                    connected = true;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {

                    connected = true;
                }

            }
        }
        return connected;
    }

    /**
     * Removes the exact view that instantiateItem returned for this position.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View) object);
    }

    public final void showNoInternetToast(){

        // Posting to the main looper lets this run from any thread; the toast appears after 400 ms
        // using this adapter's context.
        new Handler(Looper.getMainLooper()).postDelayed(new SliderNoInternetToastRunnable(this),400L);

    }

}
