/*
 * Shows one quote picked by an index from the launching intent, over one of ten backgrounds chosen
 * by that index modulo 10. onCreate sets window flags, reads the index into quotePosition, looks
 * up views, prepares a dialog, starts the background load and puts the quote text on screen, in
 * that order. The copy button places the quote on the clipboard; the share button opens an options
 * dialog that can close, share the quote as plain text, or draw the quote layer into a PNG in
 * private storage and share it through a FileProvider URI. quotePosition, dialogBuilder and dialog
 * are shared by all of these handlers, and closing through finish plays a slide animation.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import data.QuotesData;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;

public class TodaysSpecialQuotes extends AppCompatActivity {


    /**
     * Index into QuotesData.quotes, assigned only in onCreate; the text view, the copy button,
     * both shares and the background choice all read it, so it must lie within the quotes array.
     */
    public int quotePosition;

    public RelativeLayout bgQuoteLayer;
    public ImageView copyIcon, backButton, shareIcon;
    /**
     * Fetched once in onCreate and used only by the copy button.
     */
    public ClipboardManager clipboardManager;

    /*///dialog
        dialog
    */
    public LayoutInflater layoutInflater;
    /**
     * One builder and one current dialog shared across handlers: onCreate creates a dialog from
     * the download_progress layout, and each share tap sets a new view on the same builder and
     * replaces dialog, so the dismiss calls in the share buttons close whichever dialog was
     * created last.
     */
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_favourites_quote);

        layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only below API 30 (R): status bar color 0 and a fullscreen window; newer versions skip
        // both calls.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
            //noinspection deprecation
            getWindow().setStatusBarColor(0);
            //noinspection deprecation
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The extra is read on every creation; a recreated activity gets the same intent back.
        Intent fullImageQuoteIntent = getIntent();
        // A missing extra gives position 0.
        quotePosition = fullImageQuoteIntent.getIntExtra("todays_special_quotes_position", 0);

        // Taken once here; the copy handler below writes to it on every tap.
        clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

        RelativeLayout sliderLayout = findViewById(R.id.full_single_favourite_quote_slider_layout);
        bgQuoteLayer = findViewById(R.id.single_bg_quote_layer_full);

        copyIcon = findViewById(R.id.copy_for_favourite_quote);
        backButton = findViewById(R.id.single_favourite_quote_back);
        shareIcon = findViewById(R.id.share_image_icon_for_favourite_quote);

        TextView quoteText = findViewById(R.id.full_favourite_quotes_text);
        // onBackPressed finishes the activity, which runs the finish override at the end, so the
        // slide animation is played there and not in this handler.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //dialog
        dialogBuilder = new AlertDialog.Builder(this);
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's XML layout params are not applied; the view
        // becomes the whole dialog content.
        final View popupView = layoutInflater.inflate(R.layout.download_progress, null);

        dialogBuilder.setView(popupView);
        dialog = dialogBuilder.create();

        // Window attributes are changed after create() so the dialog uses DialogAnimation and its
        // window background is transparent, leaving only the inflated layout visible.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Touches outside the dialog do not close it; code can still dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        //set background quotes layer drawable
        int alteValue = (quotePosition % 10);
        if(alteValue == 0){
            // Every branch loads with this activity as the Glide context, so the request follows
            // the activity's lifecycle, and its target sets the drawable as the quote layer's
            // background rather than into an ImageView.
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this)
                    .load(R.drawable.quote_recycler_bg_alter_4);

            drawableRequestBuilder.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Drawable drawable1 = resource;
                    bgQuoteLayer.setBackground(drawable1);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }else if(alteValue == 1){

            // The branches differ only in the drawable resource; changing a background means
            // changing the resource in the branch for that digit.
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this)
                    .load(R.drawable.quote_recycler_bg_alter_6);

            drawableRequestBuilder.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Drawable drawable1 = resource;
                    bgQuoteLayer.setBackground(drawable1);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });

        }else if(alteValue == 2){

            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this)
                    .load(R.drawable.quote_recycler_bg_alter_2);

            drawableRequestBuilder.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Drawable drawable1 = resource;
                    bgQuoteLayer.setBackground(drawable1);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }else if(alteValue == 3){

            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this)
                    .load(R.drawable.quote_recycler_bg_alter_7);

            drawableRequestBuilder.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Drawable drawable1 = resource;
                    bgQuoteLayer.setBackground(drawable1);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }else if(alteValue == 4){
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this)
                    .load(R.drawable.quote_recycler_bg_alter_5);

            drawableRequestBuilder.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Drawable drawable1 = resource;
                    bgQuoteLayer.setBackground(drawable1);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }else if(alteValue == 5){
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this)
                    .load(R.drawable.quotes_recycler_bg_alter);

            drawableRequestBuilder.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Drawable drawable1 = resource;
                    bgQuoteLayer.setBackground(drawable1);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }else if(alteValue == 6){
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this)
                    .load(R.drawable.quote_recycler_bg_alter_3);

            drawableRequestBuilder.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Drawable drawable1 = resource;
                    bgQuoteLayer.setBackground(drawable1);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }else if(alteValue == 7){
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this)
                    .load(R.drawable.quote_recycler_bg_alter_1);

            drawableRequestBuilder.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Drawable drawable1 = resource;
                    bgQuoteLayer.setBackground(drawable1);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }else if(alteValue == 8){
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this)
                    .load(R.drawable.quote_recycler_bg_alter_8);

            drawableRequestBuilder.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Drawable drawable1 = resource;
                    bgQuoteLayer.setBackground(drawable1);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }else if(alteValue == 9){
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this)
                    .load(R.drawable.quotes_recycler_bg);

            drawableRequestBuilder.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Drawable drawable1 = resource;
                    bgQuoteLayer.setBackground(drawable1);

                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });

        }
        // Indexes QuotesData.quotes directly, so a position outside the array throws here while
        // the screen is still being created.
        quoteText.setText(QuotesData.quotes[quotePosition]);

       copyIcon.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               // The clip label is "text" and the clip holds the whole quote, replacing whatever
               // was on the clipboard; a short toast then confirms the copy.
               ClipData clipBoardData = ClipData.newPlainText("text", QuotesData.quotes[quotePosition]);
               clipboardManager.setPrimaryClip(clipBoardData);
               Toast.makeText(getApplicationContext(), "Quotes Copied", Toast.LENGTH_SHORT).show();
           }
       });

       shareIcon.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {


               // Copied into a final local so the inner image listener can build the file name;
               // the text share reads the field instead, which holds the same value because only
               // onCreate assigns it.
               final int position = quotePosition;
               // A fresh options view is inflated on every tap, so its three buttons are new
               // objects each time and get their listeners below after the dialog is shown.
               @SuppressLint("InflateParams") final View shareOptionView = layoutInflater.inflate(R.layout.dialog_share_optioons, null);

               dialogBuilder.setView(shareOptionView);

               final Button shareDialogQuote = shareOptionView.findViewById(R.id.dialog_quote_close);
               final Button dialogQuoteShareText = shareOptionView.findViewById(R.id.dialog_quote_share_with_text);
               final Button dialogQuoteShareImage = shareOptionView.findViewById(R.id.dialog_quote_share_with_image);

               // Created from the shared builder after setView, replacing the dialog field;
               // attaching the listeners after show() still works because clicks arrive later on
               // the main thread.
               dialog = dialogBuilder.create();
               dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
               dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               dialog.show();

               shareDialogQuote.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       dialog.dismiss();
                   }
               });

               dialogQuoteShareText.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       final String appPackageName = getPackageName();
                       final String sharedData = QuotesData.quotes[quotePosition];
                       // The body is the quote text alone; anything else to send with it would be
                       // appended here.
                       final String shareBody = new StringBuilder().append(sharedData).toString();
                       final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                       sharingIntent.setType("text/plain");
                       // Subject is the app name and the text is the quote, sent as plain text
                       // through a chooser.
                       sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                               getResources().getString(R.string.app_name));
                       sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                       // Dismissed before the chooser opens, so the dialog is gone when the user
                       // comes back.
                       dialog.dismiss();
                       startActivity(Intent.createChooser(sharingIntent, "Share Using"));
                   }
               });
               dialogQuoteShareImage.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       Toast.makeText(TodaysSpecialQuotes.this, "Loading.....", Toast.LENGTH_LONG).show();
                       dialog.dismiss();
                       // One file name per quote index: position 12 writes quoteImage12.png, and
                       // sharing the same quote again overwrites that file.
                       final String shareImageName = "quoteImage" + position + ".png";
                       View contentview = findViewById(R.id.single_bg_quote_layer_full);
                       Bitmap screen;
                       // The bitmap takes the quote layer's current size and the layer draws
                       // itself and its children into it, so the image matches what is on screen;
                       // createBitmap needs a width and height above zero, which holds once the
                       // layer has been laid out.
                       screen = Bitmap.createBitmap(contentview.getWidth(), contentview.getHeight(), Bitmap.Config.ARGB_8888);
                       Canvas canvas = new Canvas(screen);
                       contentview.draw(canvas);

                       try {
                           ContextWrapper contextWrapper = new ContextWrapper(TodaysSpecialQuotes.this);
                           // Stored in the app's private files directory under imageDir; mkdir
                           // creates a single level, enough here because getFilesDir itself
                           // already exists.
                           File direc = new File(contextWrapper.getFilesDir(), "imageDir");
                           if(!direc.exists()){
                               direc.mkdir();
                           }
                           File myImageFile = new File(direc, shareImageName);
                           // Written on every share, so the image shows what is on screen now.
                           FileOutputStream fileOutputStream;
                           fileOutputStream=new FileOutputStream(myImageFile);
                           // PNG is lossless, so the quality value 100 does not change the output;
                           // flush and close finish before the URI is handed out, so the receiver
                           // reads a complete file.
                           screen.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                           fileOutputStream.flush();
                           fileOutputStream.close();
                           File share_quotes_image = new File(direc.getAbsoluteFile(), shareImageName);
                           // The authority is the package name plus ".provider"; it must match a
                           // FileProvider declared in the manifest whose paths cover imageDir,
                           // otherwise getUriForFile throws and the catch below shows the error
                           // toast.
                           Uri imageUri = FileProvider.getUriForFile(TodaysSpecialQuotes.this, getPackageName() + ".provider", share_quotes_image);
                           Intent shareQuoteImageIntent = new Intent(Intent.ACTION_SEND);
                           // Lets the chosen app read this content URI without needing any storage
                           // permission of its own.
                           shareQuoteImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                           shareQuoteImageIntent.setData(imageUri);
                           shareQuoteImageIntent.setType("image/*");
                           String extraShareQuoteAppName = getResources().getString(R.string.app_name);
                           shareQuoteImageIntent.putExtra(Intent.EXTRA_TEXT, extraShareQuoteAppName);
                           // The image goes in EXTRA_STREAM with the app name as accompanying
                           // text, and the chooser lets the user pick the target.
                           shareQuoteImageIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                           startActivity(Intent.createChooser(shareQuoteImageIntent, "Share Quotes via"));
                       }catch (Exception e){
                           e.printStackTrace();
                           Toast.makeText(getApplicationContext(), "Somthing went wrong.please try again.", Toast.LENGTH_SHORT).show();
                       }
                   }
               });
           }
       });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }
}
