/*
 * Pages through an array of quote strings in a ViewPager, one page per position. Each page shows
 * the quote over a background that cycles by position, with buttons to go back, copy, favourite
 * and share. instantiateItem inflates each page and tags its buttons with the position, and the
 * click handlers read that tag to find their quote. Favourites are stored as quotes_<position>
 * keys in a favouritesQuotes table through FavouritesStore. Sharing sends plain text or a PNG
 * snapshot written to internal storage and exposed through a FileProvider. The store, inflater,
 * dialog and builder fields are overwritten by each page build and click, so they hold the latest
 * values rather than per-page ones.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.teldavan.topringtoneswallpapersforandroid.R;

import java.io.File;
import java.io.FileOutputStream;

public final class QuoteSliderAdapter extends PagerAdapter implements OnClickListener {

    /**
     * Used for system services, Glide, toasts and starting activities. It must be an Activity,
     * because the back button casts it to one.
     */
    public Context context;
    public LayoutInflater inflater;
    public String[] quotes;
    /**
     * Fetched again on every page build and read by the copy branch of onClick.
     */
    public ClipboardManager clipboardManager;
    /**
     * Holds only the copy button of the page built most recently; the copy handler picks its quote
     * from the clicked view's tag, not from this field.
     */
    public ImageView copyButton;
    /**
     * Replaced by a new store on each page build, so the favourite handlers of all pages use
     * whichever store was created last.
     */
    public FavouritesStore favouritesHelper;
    /**
     * Shared by all pages: each page build and each share or credit click calls setView on it and
     * creates a new dialog from it.
     */
    public AlertDialog.Builder dialogBuilder;
    /**
     * Holds the dialog created most recently. The close, finish and share-option buttons dismiss
     * whatever dialog is stored here when they are clicked.
     */
    public AlertDialog dialog;
    /**
     * Set to the key of the page built last, then reset from the tag on each favourite click, so
     * it does not follow the page on screen.
     */
    public String currentQuoteKey = "";

    public QuoteSliderAdapter(Context context, String[] quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    /**
     * One page per quote; an empty array gives a pager with no pages.
     */
    @Override
    public final int getCount() {
        return this.quotes.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view itself, so an identity check is enough to match a view to its
        // object.
        return view == obj;
    }

    /**
     * Builds the page for position i, adds it to the ViewPager, and returns the view, which is
     * also the key object for isViewFromObject and destroyItem.
     */
    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        this.favouritesHelper = new FavouritesStore(context);
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; it is attached to the ViewPager at the end of this method.
        View pageView = inflater.inflate(R.layout.full_quote_slider, null);
        clipboardManager = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        RelativeLayout relativeLayout = pageView.findViewById(R.id.full_quote_slider_layout);
        copyButton = pageView.findViewById(R.id.copy_for_quote);
        final LinearLayout linearLayout = pageView.findViewById(R.id.quotes_section_bg);
        ImageView sliderSetButton = pageView.findViewById(R.id.full_slider_set);
        ImageView backButton = pageView.findViewById(R.id.single_quote_back);
        ImageView creditButton = pageView.findViewById(R.id.single_quote_credit);
        creditButton.setVisibility(View.GONE);
        final ImageView favouriteButton = pageView.findViewById(R.id.add_remove_fav_from_quote);
        ImageView shareButton = pageView.findViewById(R.id.share_image_icon_for_quote);
        final TextView quoteText = pageView.findViewById(R.id.full_quotes_text);
        quoteText.setAnimation(AnimationUtils.loadAnimation(context, R.anim.custom_fade_in));
        // Each button carries its page position as an Integer tag, so the shared handlers can tell
        // which quote was clicked without keeping per-page fields.
        favouriteButton.setTag(i);
        copyButton.setTag(i);
        shareButton.setTag(i);
        creditButton.setTag(i);
        // The back, copy and credit buttons all use the adapter's own onClick, which branches on
        // the view id.
        backButton.setOnClickListener(this);
        dialogBuilder = new AlertDialog.Builder(context);
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View progressView = inflater.inflate(R.layout.download_progress, null);
        dialogBuilder.setView(progressView);
        dialog = dialogBuilder.create();
        // The window animation and the transparent background, a ColorDrawable with color 0, are
        // set on the dialog's window before it is shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        // For example, position 12 gives quotes_12, the value stored in fav_quotes_id.
        currentQuoteKey = "quotes_" + i;
        // The page background cycles through ten drawables by position
        RequestBuilder<Drawable> backgroundRequest;
        // For example, position 23 gives 23 % 10 = 3 and loads quote_recycler_bg_alter_7. Each
        // case draws into the quote section through a QuoteBackgroundTarget.
        switch (i % 10) {
            case 0:
                backgroundRequest = Glide.with(context).load(R.drawable.quote_recycler_bg_alter_4);
                backgroundRequest.into(new QuoteBackgroundTarget(linearLayout));
                break;
            case 1:
                backgroundRequest = Glide.with(context).load(R.drawable.quote_recycler_bg_alter_6);
                backgroundRequest.into(new QuoteBackgroundTarget(linearLayout));
                break;
            case 2:
                backgroundRequest = Glide.with(context).load(R.drawable.quote_recycler_bg_alter_2);
                backgroundRequest.into(new QuoteBackgroundTarget(linearLayout));
                break;
            case 3:
                backgroundRequest = Glide.with(context).load(R.drawable.quote_recycler_bg_alter_7);
                backgroundRequest.into(new QuoteBackgroundTarget(linearLayout));
                break;
            case 4:
                backgroundRequest = Glide.with(context).load(R.drawable.quote_recycler_bg_alter_5);
                backgroundRequest.into(new QuoteBackgroundTarget(linearLayout));
                break;
            case 5:
                backgroundRequest = Glide.with(context).load(R.drawable.quotes_recycler_bg_alter);
                backgroundRequest.into(new QuoteBackgroundTarget(linearLayout));
                break;
            case 6:
                backgroundRequest = Glide.with(context).load(R.drawable.quote_recycler_bg_alter_3);
                backgroundRequest.into(new QuoteBackgroundTarget(linearLayout));
                break;
            case 7:
                backgroundRequest = Glide.with(context).load(R.drawable.quote_recycler_bg_alter_1);
                backgroundRequest.into(new QuoteBackgroundTarget(linearLayout));
                break;
            case 8:
                backgroundRequest = Glide.with(context).load(R.drawable.quote_recycler_bg_alter_8);
                backgroundRequest.into(new QuoteBackgroundTarget(linearLayout));
                break;
            case 9:
                backgroundRequest = Glide.with(context).load(R.drawable.quotes_recycler_bg);
                backgroundRequest.into(new QuoteBackgroundTarget(linearLayout));
                break;
        }
        // The starting icon comes from the store's getQuotes list, while the click handler below
        // checks the favouritesQuotes table directly.
        if (favouritesHelper.getQuotes().contains(currentQuoteKey)) {
            favouriteButton.setImageResource(R.drawable.my_favourite);
        } else {
            favouriteButton.setImageResource(R.drawable.add_favourite);
        }
        // ViewPager asks only for positions 0 to getCount()-1, so i always indexes quotes.
        quoteText.setText(this.quotes[i]);
        favouriteButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // The position comes from the Integer tag set above and rebuilds the key,
                    // since the currentQuoteKey field may belong to another page by now.
                    int intValue = (Integer) view.getTag();
                    currentQuoteKey = "quotes_" + intValue;
                    // The toggle follows the database at click time: with no matching row it
                    // inserts one, and with any match it deletes every row with that key.
                    if (queryFavouriteQuotes(currentQuoteKey) == 0) {
                        addRemoveFavouriteQuotes("INSERT INTO favouritesQuotes(fav_quotes_id) VALUES('%s');", currentQuoteKey);
                        favouriteButton.setImageResource(R.drawable.my_favourite);
                        Toast.makeText(context, "Added to favourites", Toast.LENGTH_SHORT).show();
                    } else {
                        addRemoveFavouriteQuotes("DELETE FROM favouritesQuotes WHERE fav_quotes_id =  '%s';", currentQuoteKey);
                        favouriteButton.setImageResource(R.drawable.add_favourite);
                        Toast.makeText(context, "Removed from favourites", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // If a query or statement fails, the error is printed and the icon is not
                    // switched.
                    e.printStackTrace();
                }
            }

            // Fills the single %s in the SQL text with the key, which has the form quotes_
            // followed by a number, and runs the statement on the writable database.
            public void addRemoveFavouriteQuotes(String sqlFormat, String quoteKey) {
                favouritesHelper.getWritableDatabase().execSQL(String.format(sqlFormat, quoteKey));
            }

            // Returns 1 if at least one row has this key and 0 otherwise, so duplicate rows still
            // give 1. The cursor is closed on both paths.
            public int queryFavouriteQuotes(String quoteKey) {
                boolean isFavourite = false;
                Cursor cursor = favouritesHelper.getReadableDatabase().rawQuery(String.format("SELECT * FROM favouritesQuotes WHERE fav_quotes_id =  '%s';", quoteKey), null);
                if (cursor.getCount() <= 0) {
                    cursor.close();
                    return 0;
                }
                int count = cursor.getCount();
                cursor.close();
                if (count > 0) {
                    isFavourite = true;
                }
                return isFavourite ? 1 : 0;
            }
        });
        copyButton.setOnClickListener(this);
        creditButton.setOnClickListener(this);
        // Each press builds a new options dialog from the shared builder and stores it in the
        // dialog field, so the three buttons below dismiss this dialog.
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Final, so that the nested handlers below can capture it and index quotes for
                // this page.
                final int intValue = (Integer) view.getTag();
                final View dialogView = inflater.inflate(R.layout.dialog_share_optioons, null);
                dialogBuilder.setView(dialogView);
                final Button closeButton = dialogView.findViewById(R.id.dialog_quote_close);
                final Button shareTextButton = dialogView.findViewById(R.id.dialog_quote_share_with_text);
                final Button shareImageButton = dialogView.findViewById(R.id.dialog_quote_share_with_image);
                dialog = dialogBuilder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                closeButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                shareTextButton.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        context.getPackageName();
                        // The shared text is the quote alone; the app name goes in the subject.
                        StringBuilder shareText = new StringBuilder().append(quotes[intValue]);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", context.getResources().getString(R.string.app_name));
                        intent.putExtra("android.intent.extra.TEXT", shareText.toString());
                        dialog.dismiss();
                        // The chooser makes the user pick a target app each time, with "Share
                        // Using" as its title.
                        context.startActivity(Intent.createChooser(intent, "Share Using"));
                    }
                });
                shareImageButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(context, "Loading.....", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                        // For example, position 4 writes quoteImage4.png, so each quote position
                        // always uses the same file.
                        String fileName = "quoteImage" + intValue + ".png";
                        View groupView = linearLayout;
                        // Captures the quote section at its current laid-out size, with background
                        // and text. The view needs a nonzero width and height, because
                        // createBitmap rejects zero dimensions.
                        Bitmap bitmap = Bitmap.createBitmap(groupView.getWidth(), groupView.getHeight(), Bitmap.Config.ARGB_8888);
                        groupView.draw(new Canvas(bitmap));
                        // A failure while writing the file or starting the share is shown in a
                        // toast after the Loading one.
                        try {
                            ContextWrapper contextWrapper = new ContextWrapper(context);
                            // The file lives under the app's internal files directory, in
                            // imageDir; mkdir creates only that last folder.
                            File dir = new File(contextWrapper.getFilesDir(), "imageDir");
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            File file = new File(dir, fileName);
                            // Written on every share, so the image shows what is on screen now,
                            // not an earlier capture of this quote.
                            file.toString();
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            // The authority, package name plus .provider, must match a
                            // FileProvider declared with a path that covers imageDir. Otherwise
                            // getUriForFile throws and the catch shows the error toast.
                            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(dir.getAbsoluteFile(), fileName));
                            Intent intent = new Intent("android.intent.action.SEND");
                            // Gives the receiving app temporary read access to the content URI,
                            // which it could not open otherwise.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setData(uri);
                            intent.setType("image/*");
                            intent.putExtra("android.intent.extra.TEXT", context.getResources().getString(R.string.app_name));
                            // The image goes in EXTRA_STREAM, and EXTRA_TEXT carries the app name
                            // as a caption.
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            context.startActivity(Intent.createChooser(intent, "Share Quotes via"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Somthing went wrong.please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        ((ViewPager) viewGroup).addView(pageView, 0);
        return pageView;
    }

    /**
     * Removes the view that instantiateItem added. obj is that page view.
     */
    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        ((ViewPager) viewGroup).removeView((View) obj);
    }

    /**
     * Handles the back, copy and credit clicks of every page by view id. Other ids return at once,
     * and any exception is printed and dropped.
     */
    @Override
    public void onClick(View view) {
        try {
            int i = 0;
            switch (view.getId()) {
                case R.id.copy_for_quote:
                    // The tag set in instantiateItem indexes quotes directly.
                    i = (Integer) view.getTag();
                    // The clip is plain text labelled "text", and it replaces the current primary
                    // clip.
                    ClipData clipData = ClipData.newPlainText("text", this.quotes[i]);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(context, "Quotes Copied", Toast.LENGTH_SHORT).show();
                    return;
                case R.id.single_quote_back:
                    ((Activity) this.context).onBackPressed();
                    return;
                // instantiateItem sets the credit button to GONE, so this branch runs only if something makes
                // the button visible again.
                case R.id.single_quote_credit:
                    // Reuses the shared builder with a new layout and replaces the dialog field,
                    // so the finish button dismisses this dialog.
                    View dialogView = inflater.inflate(R.layout.diialog_quotes_info, null);
                    dialogBuilder.setView(dialogView);
                    Button finishButton = dialogView.findViewById(R.id.dialog_quote_credit_finish);
                    TextView creditLink1 = dialogView.findViewById(R.id.credit_quote_dialogue_wallpaper1);
                    TextView creditLink2 = dialogView.findViewById(R.id.credit_quote_dialogue_wallpaper2);
                    TextView creditLink3 = dialogView.findViewById(R.id.credit_quote_dialogue_wallpaper3);
                    // ORs the underline flag into each link's existing paint flags, which keeps
                    // its other flags and makes it look like a link.
                    creditLink1.setPaintFlags(creditLink1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    creditLink2.setPaintFlags(creditLink2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    creditLink3.setPaintFlags(creditLink3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    this.dialog = this.dialogBuilder.create();
                    this.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    this.dialog.show();
                    finishButton.setOnClickListener(new OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    creditLink1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each credit link opens its URL from string resources through
                            // openUrl.
                            QuoteSliderAdapter.openUrl(QuoteSliderAdapter.this, QuoteSliderAdapter.this.context.getResources().getString(R.string.credit_wallpaper1_link));
                        }
                    });
                    creditLink2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            QuoteSliderAdapter.openUrl(QuoteSliderAdapter.this, QuoteSliderAdapter.this.context.getResources().getString(R.string.credit_wallpaper2_link));
                        }
                    });
                    creditLink3.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            QuoteSliderAdapter.openUrl(QuoteSliderAdapter.this, QuoteSliderAdapter.this.context.getResources().getString(R.string.credit_wallpaper3_link));
                        }
                    });
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the url and starts an ACTION_VIEW intent on the adapter's context. It is static, so
     * the link listeners pass the adapter in explicitly.
     */
    public static void openUrl(QuoteSliderAdapter quoteSliderAdapter, String url){
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            quoteSliderAdapter.context.startActivity(intent);
    }
}
