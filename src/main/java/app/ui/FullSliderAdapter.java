/*
 * Supplies the pages of a ViewPager that shows wallpapers full screen, one page per entry of the
 * category URL array, each with back, download, set-as, share and favourite controls over a
 * background image loaded by Glide. For each position, instantiateItem reads the static selected
 * category name, maps the position through the index list to an image name in QuotesData, and
 * takes the page URL from either the URL list or the category URL array, depending on the
 * category. The fields fullUrl, imageFile and imageName are shared scratch state: building any
 * page or calling lookupSlideValue overwrites them, so each click handler recomputes them from the
 * position tagged on the clicked view before using them. Download, set-as and share start an
 * ImageDownloadTask only when isOnline finds a listed transport; otherwise noDataConnected posts a
 * delayed toast task. The progress dialog and its widgets live in static fields that are replaced
 * each time a page is built.
 */
package app.ui;

import static com.teldavan.topringtoneswallpapersforandroid.WallpaperCategorySingleSelected.categoryName;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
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
import com.teldavan.topringtoneswallpapersforandroid.WallpaperCategorySingleSelected;

import data.QuotesData;
import app.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class FullSliderAdapter extends PagerAdapter {
    /**
     * Page URLs read by position for the first category group, Country through Road; this list
     * does not set the page count, so for those categories it must have at least as many entries
     * as categoryUrls or a later page throws IndexOutOfBoundsException.
     */
    public ArrayList<String> urls;
    /**
     * Maps a page position to an index into the selected category's QuotesData name array; if
     * position 2 holds 7, page 2 uses the eighth name of that array.
     */
    public ArrayList<Integer> imageIndices;
    /**
     * Its length is the page count, and the second category group, Abstract through Pets, reads
     * its page URLs from it by position.
     */
    public String[] categoryUrls;
    public Context context;
    /**
     * Scratch values written by every matching category branch; they start empty, so a category
     * name that matches no branch leaves whatever the last page or lookup stored there, or ""
     * before any.
     */
    public String fullUrl = "";
    public String imageFile = "";
    /**
     * Reassigned on every instantiateItem, so the favourite handlers, which read this field, work
     * through whichever instance was created last.
     */
    public FavouritesStore favouritesDb;
    public String imageName = "";

    /**
     * Static, so each instantiateItem call replaces these with widgets from a newly inflated
     * dialog; any reader sees the widgets of the most recently built page, not necessarily the
     * page on screen.
     */
    public static ProgressBar downloadProgressBar;
    public static TextView headingText, percentageText;

    /**
     * Also static and rebuilt per page, with the same last-built-wins rule as the widgets above.
     */
    public static AlertDialog.Builder dialogBuilder;
    public static AlertDialog progressDialog;

    /**
     * Keeps the references as passed; the lists and the array are read again on later page builds
     * and taps, so changes the caller makes afterwards appear in later pages.
     */
    public FullSliderAdapter(Context context, ArrayList<String> urls, ArrayList<Integer> imageIndices, String[] categoryUrls) {
        this.context = context;
        this.urls = urls;
        this.imageIndices = imageIndices;
        this.categoryUrls = categoryUrls;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key object, so a page
        // matches its object only by identity.
        return (view == object);
    }

    @Override
    public int getCount() {
        // The page count comes from categoryUrls alone, even for categories whose URLs come from
        // the urls list.
        return categoryUrls.length;
    }

    /**
     * Builds one page. The ViewPager calls this for the visible page and for the neighbours it
     * keeps ready, so the position written to the static counters and shared fields here can
     * belong to a neighbour rather than to the page on screen.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Records the position in a static field of another class; the page built last sets its
        // value.
        WallpaperCategorySingleSelected.currentPage = position;

        // A fresh dialog is built for every page, but this method only prepares it and never calls
        // show().
        dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater dialogInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the dialog window, not a view hierarchy, becomes its
        // container through setView.
        View progressView = dialogInflater.inflate(R.layout.download_progress, null);
        dialogBuilder.setView(progressView);
        progressDialog = dialogBuilder.create();
        // The window exists once create() has run, so getWindow() is non-null here; the style sets
        // the animation used when the dialog opens and closes.
        progressDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // A ColorDrawable of color 0 is fully transparent, so only the inflated layout's own
        // background is visible around the content.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Touches outside the dialog do not dismiss it, so it stays until code dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);

        downloadProgressBar = progressView.findViewById(R.id.progressbar);
        // BlendModeColorFilter and BlendMode exist only from API 29 (Q), so older devices take the
        // PorterDuff overload instead; both branches tint the progress drawable green.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            downloadProgressBar.getProgressDrawable().setColorFilter(
                    new BlendModeColorFilter(Color.GREEN, BlendMode.SRC_ATOP));
        } else {
            downloadProgressBar.getProgressDrawable()
                    .setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
        }
        // These two text views and the bar are found in the dialog layout, not in the page layout.
        headingText = progressView.findViewById(R.id.heading_text);
        percentageText = progressView.findViewById(R.id.download_percentage);
        // Initial heading shown before any progress is reported.
        headingText.setText("Download starting ...");
        
        // A second static counter in another class is also set to this page's position.
        SingleWallpaper.sessionCounter = position;
        // Opened for each page; its favourites list decides the initial icon below, and the
        // favourite handler adds and removes through it.
        favouritesDb = new FavouritesStore(context);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the pager receives it at the end of this method.
        View itemView = inflater.inflate(R.layout.full_slider, null);

        // This layout is handed to the Glide target below together with the loading view.
        RelativeLayout fullLayout = itemView.findViewById(R.id.full_slider_layout);
        ImageView downloadImage = itemView.findViewById(R.id.full_image_download);
        ImageView setAsImage = itemView.findViewById(R.id.full_slider_set);
        ImageView backImage = itemView.findViewById(R.id.single_wallpaper_back);
        ImageView addFavImage = itemView.findViewById(R.id.add_remove_fav);
        ImageView shareImage = itemView.findViewById(R.id.share_image_icon);
        ImageView loading = itemView.findViewById(R.id.single_image_wallpaper_loading);
        // The before-load drawable fills the loading view until the background request delivers
        // the real image.
        Glide.with(context).load(R.drawable.before_wallpaper_load).into(loading);

        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException when the back icon is tapped.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).onBackPressed();
            }
        });

        // Each button carries its own page position, because the shared URL and name fields may
        // hold a neighbour page's values by the time the user taps; the handlers read this tag
        // rather than the fields.
        downloadImage.setTag(position);
        addFavImage.setTag(position);
        setAsImage.setTag(position);
        shareImage.setTag(position);

        // Read once when the page is built, so this page's favourite icon is not refreshed if
        // another page changes the store later.
        List<String> wallpapers = favouritesDb.getWallpapers();

        // Each branch compares against a different literal, so at most one matches; a null
        // categoryName throws NullPointerException here. From Country through Road the URL comes
        // from urls.get(position): for Birds at position 2 with imageIndices.get(2) equal to 7,
        // fullUrl is urls.get(2), imageName is QuotesData.birdsImages[7], and imageFile is built
        // by TextUtils.buildFileName from that name and ".jpg".
        if(categoryName.equals("Country")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.countryImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.countryImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Birds")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.birdsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.birdsImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Mountains")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.mountainsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.mountainsImages[imageIndices.get(position)];
        }
        // The literal must equal categoryName character for character, as written here; any other
        // spelling matches no branch and leaves stale values.
        if(categoryName.equals("Hot Air Ballon")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.hotAirBallonImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.hotAirBallonImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Underwater")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.underwaterImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.underwaterImages[imageIndices.get(position)];
        }
        // equals is exact, so the apostrophe and the capitals are part of the match.
        if(categoryName.equals("World's Wonder")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.worldsWonderImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.worldsWonderImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Fruits")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.fruitsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.fruitsImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Toys")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.toysImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.toysImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Water")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.waterImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.waterImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Bubble")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.bubbleImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.bubbleImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Ice")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.iceImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.iceImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Islands")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.islandsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.islandsImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Clouds")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.cloudsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.cloudsImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Road")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.roadImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.roadImages[imageIndices.get(position)];
        }
        // From Abstract onward the URL is categoryUrls[position] instead of an entry of the urls
        // list; the name and file still come from imageIndices into the matching QuotesData array.
        if(categoryName.equals("Abstract")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.abstractImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.abstractImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Universe")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.universeImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.universeImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Animals")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.animalsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.animalsImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Architecture")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.architectureImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.architectureImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Avenue")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.avenueImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.avenueImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Bird's Eye View")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.birdsEyeViewImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.birdsEyeViewImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Flowers")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.flowersImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.flowersImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Macro")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.macroImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.macroImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Nature")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.natureImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.natureImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Ocean")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.oceanImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.oceanImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Texture")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.textureImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.textureImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Winter")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.winterImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.winterImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Watercraft")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.watercraftImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.watercraftImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Silhouette")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.silhouetteImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.silhouetteImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Reflection")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.reflectionImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.reflectionImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Vehicle")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.vehicleImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.vehicleImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Minimal")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.minimalImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.minimalImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Design")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.designImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.designImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Lights")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.lightsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.lightsImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Fireworks")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.fireworksImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.fireworksImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Fire")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.fireImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.fireImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Bokeh")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.bokehImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.bokehImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Aircraft")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.aircraftImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.aircraftImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Insects")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.insectsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.insectsImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Pets")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.petsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.petsImages[imageIndices.get(position)];
        }

        // Favourite state is keyed by the bare image name, without the ".jpg" suffix that
        // imageFile carries; the favourite handler inserts and removes that same key.
        String imageNameString = imageName;
        addFavImage.setImageResource(wallpapers.contains(imageNameString) ? (R.drawable.my_favourite) : (R.drawable.add_favourite));

        // Download flow: recompute the URL and file name for the tapped page, check connectivity,
        // then hand the work to a new ImageDownloadTask.
        downloadImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // The tag was set to a boxed Integer position above; unboxing it gives the
                    // page this button belongs to.
                    int slidePosition = (int) view.getTag();

                    // Each lookup recomputes all three shared fields and returns one of them, so
                    // these two calls leave fullUrl and imageFile holding this page's values
                    // before the task receives them.
                    fullUrl = lookupSlideValue("full_url", slidePosition);
                    imageFile = lookupSlideValue("image_name", slidePosition);
                    if (isOnline(FullSliderAdapter.this, context)) {
                        // The mode string is passed as the task's third argument; the set-as and
                        // share handlers differ from this one only in this value.
                        String mode = "download";
                        try {
                            // Exceptions from creating or starting the task are dropped here
                            // without a toast; only failures earlier in the block, such as an
                            // index out of range during the lookup, reach the outer catch and its
                            // toast.
                            ImageDownloadTask downloader = new ImageDownloadTask(context);
                            downloader.execute(fullUrl, imageFile, mode);
                        } catch (Exception ignored) {
                        }
                    } else {
                        // With no listed transport, no task starts and a toast is scheduled
                        // instead.
                        noDataConnected();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Somthing went wrong.please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Toggles this page's favourite state and icon.
        addFavImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int slidePosition = (int) view.getTag();

                // The returned value is the bare image name, stored in imageFile here; the
                // favourite store is queried, inserted into and removed from with that name.
                imageFile = lookupSlideValue("add_fav_name", slidePosition);
                if (!favouritesDb.isWallpaperFavourite(imageFile)) {
                    // The name is passed as a bind argument, so quotes in it do not alter the
                    // statement text.
                    favouritesDb.getWritableDatabase().execSQL(
                            "INSERT INTO favouritesWallpaper(fav_wallpaper_id) VALUES(?);",
                            new Object[]{imageFile});
                    // addFavImage is this page's own icon captured by the listener, so only that
                    // page's icon changes.
                    addFavImage.setImageResource(R.drawable.my_favourite);
                    Toast.makeText(context, "Added to favourites", Toast.LENGTH_SHORT).show();
                } else {
                    favouritesDb.removeWallpaper(imageFile);
                    addFavImage.setImageResource(R.drawable.add_favourite);
                    Toast.makeText(context, "Removed from favourites", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Set-as follows the same path as download, with mode "setAs".
        setAsImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    int slidePosition = (int) view.getTag();

                    fullUrl = lookupSlideValue("full_url", slidePosition);
                    imageFile = lookupSlideValue("image_name", slidePosition);
                    if (isOnline(FullSliderAdapter.this, context)) {
                        String mode = "setAs";
                        try {
                            ImageDownloadTask downloader = new ImageDownloadTask(context);
                            downloader.execute(fullUrl, imageFile, mode);
                        } catch (Exception ignored) {
                        }
                    } else {
                        noDataConnected();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Somthing went wrong.please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Share follows the same path with mode "Share", passed to the task with its capital S
        // unchanged.
        shareImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    int slidePosition = (int) view.getTag();

                    fullUrl = lookupSlideValue("full_url", slidePosition);
                    imageFile = lookupSlideValue("image_name", slidePosition);
                    if (isOnline(FullSliderAdapter.this, context)) {
                        String mode = "Share";
                        try {
                            ImageDownloadTask downloader = new ImageDownloadTask(context);
                            downloader.execute(fullUrl, imageFile, mode);
                        } catch (Exception ignored) {
                        }
                    } else {
                        noDataConnected();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Somthing went wrong.please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // bg_amazing shows while the request runs; the 1000 ms cross-fade then blends from it to
        // the loaded image.
        RequestOptions builder = new RequestOptions().placeholder(R.drawable.bg_amazing);
        // Loads fullUrl as left by the category chain above, so that chain must run before this
        // call; a category that matched no branch loads the previous page's URL or "".
        RequestBuilder requestBuilder = Glide.with(context)
                .load(fullUrl)
                .transition(DrawableTransitionOptions.withCrossFade(1000));
        // The result goes to a BackgroundImageTarget built from the page layout and the loading
        // view rather than to an ImageView.
        requestBuilder.into(new BackgroundImageTarget(fullLayout, loading));
        ((ViewPager) container).addView(itemView, 0);

        // This view is the key object that isViewFromObject compares against and destroyItem later
        // removes.
        return itemView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
    // Resolves the URL, file name or favourite key of the slide at the given position.
    public String lookupSlideValue(String what, int position) {
        // Same category chain as in instantiateItem; both chains must list the same categories
        // with the same URL sources, or a page would show one image while its buttons act on
        // another.
        if(categoryName.equals("Country")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.countryImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.countryImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Birds")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.birdsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.birdsImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Mountains")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.mountainsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.mountainsImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Hot Air Ballon")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.hotAirBallonImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.hotAirBallonImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Underwater")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.underwaterImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.underwaterImages[imageIndices.get(position)];
        }
        if(categoryName.equals("World's Wonder")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.worldsWonderImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.worldsWonderImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Fruits")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.fruitsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.fruitsImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Toys")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.toysImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.toysImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Water")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.waterImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.waterImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Bubble")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.bubbleImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.bubbleImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Ice")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.iceImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.iceImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Islands")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.islandsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.islandsImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Clouds")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.cloudsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.cloudsImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Road")) {
            fullUrl = urls.get(position);
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.roadImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.roadImages[imageIndices.get(position)];
        }
        // Same split as in instantiateItem: from here on categoryUrls supplies the URL.
        if(categoryName.equals("Abstract")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.abstractImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.abstractImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Universe")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.universeImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.universeImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Animals")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.animalsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.animalsImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Architecture")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.architectureImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.architectureImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Avenue")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.avenueImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.avenueImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Bird's Eye View")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.birdsEyeViewImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.birdsEyeViewImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Flowers")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.flowersImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.flowersImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Macro")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.macroImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.macroImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Nature")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.natureImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.natureImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Ocean")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.oceanImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.oceanImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Texture")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.textureImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.textureImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Winter")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.winterImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.winterImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Watercraft")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.watercraftImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.watercraftImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Silhouette")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.silhouetteImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.silhouetteImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Reflection")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.reflectionImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.reflectionImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Vehicle")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.vehicleImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.vehicleImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Minimal")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.minimalImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.minimalImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Design")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.designImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.designImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Lights")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.lightsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.lightsImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Fireworks")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.fireworksImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.fireworksImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Fire")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.fireImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.fireImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Bokeh")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.bokehImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.bokehImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Aircraft")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.aircraftImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.aircraftImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Insects")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.insectsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.insectsImages[imageIndices.get(position)];
        }
        if(categoryName.equals("Pets")) {
            fullUrl = categoryUrls[position];
            imageFile = TextUtils.buildFileName(new StringBuilder(), QuotesData.petsImages[imageIndices.get(position)], ".jpg");
            imageName = QuotesData.petsImages[imageIndices.get(position)];
        }

        // Only these three keys are recognized; any other value of what returns "" after all three
        // fields have still been overwritten. For Country, ("add_fav_name", 0) returns
        // QuotesData.countryImages[imageIndices.get(0)].
        String res = "";
        if (what.equals("full_url")) res = fullUrl;
        if (what.equals("image_name")) res = imageFile;
        if (what.equals("add_fav_name")) res = imageName;
        return res;
    }
    /**
     * Returns true when the active network reports a cellular, Wi-Fi, Ethernet or Bluetooth
     * transport; it returns false when there is no connectivity service, when the capabilities are
     * null, or when none of these transports is present.
     */
    public static boolean isOnline(FullSliderAdapter adapter, Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            // getActiveNetwork needs API 23 or later; a null capabilities result, as when there is
            // no active network, falls through to false.
            NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
            if (capabilities != null) {
                // One listed transport is enough for true.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Posts the toast task to the main thread, so it can be called from any thread; the task
     * receives this adapter.
     */
    public void noDataConnected() {
        Handler handler = new Handler(Looper.getMainLooper());
        // The delay is 400 milliseconds before the task runs on the main looper.
        handler.postDelayed(new NoInternetToastTask(this), 400);
    }
}
