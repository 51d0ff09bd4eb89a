/*
 * Shows one favourite quote full screen over one of ten background images, with buttons to go
 * back, copy the quote, or share it. onCreate reads a quote index and a background index from the
 * launching intent, fills the text from QuotesData.quotes, and picks the background from the
 * background index modulo 10, loaded asynchronously through Glide into the background layer.
 * Sharing opens an options dialog: plain text goes to a send chooser, while the image path draws
 * the background layer into a bitmap, saves it as a PNG in app-private storage and hands it out
 * through a FileProvider content URI. Finishing plays a slide transition.
 */
package com.teldavan.topringtoneswallpapersforandroid;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import data.QuotesData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;

public class SingleFavouritesQuote extends AppCompatActivity {

    /**
     * Layer that the Glide callbacks fill with the chosen background, and the same view the image
     * share renders into a bitmap.
     */
    public RelativeLayout bgLayer;
    /**
     * quotePosition indexes QuotesData.quotes directly; bgPosition only matters through bgPosition
     * % 10.
     */
    public int quotePosition, bgPosition;
    public ImageView copyButton;
    public ClipboardManager clipboardManager;
    public ImageView shareButton,backButton;
    public LayoutInflater inflater;
    /**
     * Holds whichever dialog was created last: the share click replaces the one built in onCreate,
     * and the share dialog's three buttons dismiss through this field.
     */
    public AlertDialog dialog;
    /**
     * One builder reused for every dialog; each share click sets a fresh view on it before
     * creating a new dialog.
     */
    public AlertDialog.Builder dialogBuilder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_favourites_quote);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The transparent status bar and fullscreen flag are applied only below API 30 (Android
        // R); newer versions keep the default window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Keeps the screen from sleeping while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The extras are read on every creation; a recreated activity gets the same intent back.
        Intent getExtras = getIntent();
        // Missing extras default to 0, which shows the first quote and the first background case.
        quotePosition = getExtras.getIntExtra("favourite_quotes_position", 0);
        bgPosition = getExtras.getIntExtra("favourite_quotes_bg_position", 0);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.full_single_favourite_quote_slider_layout);
        bgLayer = (RelativeLayout) findViewById(R.id.single_bg_quote_layer_full);
        copyButton = (ImageView) findViewById(R.id.copy_for_favourite_quote);
        backButton = findViewById(R.id.single_favourite_quote_back);
        shareButton = (ImageView) findViewById(R.id.share_image_icon_for_favourite_quote);
        TextView textView = (TextView) findViewById(R.id.full_favourite_quotes_text);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes through onBackPressed, which finishes the activity, so the finish
                // override below plays the slide animation.
                onBackPressed();
            }
        });

        dialogBuilder = new AlertDialog.Builder(SingleFavouritesQuote.this);
        // Final copy of the quote index so the text and image share listeners created later can
        // capture it.
        final int pos = quotePosition;
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.download_progress, null);
        dialogBuilder.setView(dialogView);

        dialog = dialogBuilder.create();

        // The DialogAnimation style drives the dialog's enter and exit animation, and the
        // transparent ColorDrawable(0) removes the default window frame so only the inflated
        // layout shows.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Touches outside the dialog do not cancel it.
        dialog.setCanceledOnTouchOutside(false);

        // bgPosition % 10 picks one of ten drawables, e.g. 23 % 10 = 3 loads
        // quote_recycler_bg_alter_7. A negative bgPosition gives a negative remainder, matches no
        // branch, and leaves the layout's own background.
        if(bgPosition%10==0){
            RequestBuilder<Drawable> request = Glide.with(this).load(R.drawable.quote_recycler_bg_alter_4);
            // The CustomTarget receives the decoded drawable asynchronously; Glide.with(this) ties
            // the request to this activity's lifecycle, and because onLoadCleared does nothing, a
            // cleared load leaves the drawable already set on the layer.
            request.into(new CustomTarget() {
                @Override
                public void onLoadCleared(Drawable errorDrawable) {

                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    bgLayer.setBackground((Drawable) resource);
                }
            });
        }else if(bgPosition%10==1){
            RequestBuilder<Drawable> request = Glide.with(this).load(R.drawable.quote_recycler_bg_alter_6);
            request.into(new CustomTarget() {
                @Override
                public void onLoadCleared(Drawable errorDrawable) {

                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    bgLayer.setBackground((Drawable) resource);

                }
            });
        }else if(bgPosition%10==2){
            RequestBuilder<Drawable> request = Glide.with(this).load(R.drawable.quote_recycler_bg_alter_2);
            request.into(new CustomTarget() {
                @Override
                public void onLoadCleared(Drawable errorDrawable) {

                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    bgLayer.setBackground((Drawable) resource);
                }
            });
        }else if(bgPosition%10==3){
            RequestBuilder<Drawable> request = Glide.with(this).load(R.drawable.quote_recycler_bg_alter_7);
            request.into(new CustomTarget() {
                @Override
                public void onLoadCleared(Drawable errorDrawable) {

                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    bgLayer.setBackground((Drawable) resource);

                }
            });
        }else if(bgPosition%10==4){
            RequestBuilder<Drawable> request = Glide.with(this).load(R.drawable.quote_recycler_bg_alter_5);
            request.into(new CustomTarget() {
                @Override
                public void onLoadCleared(Drawable errorDrawable) {

                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    bgLayer.setBackground((Drawable) resource);

                }
            });
        }else if(bgPosition%10==5){
            RequestBuilder<Drawable> request = Glide.with(this).load(R.drawable.quotes_recycler_bg_alter);
            request.into(new CustomTarget() {
                @Override
                public void onLoadCleared(Drawable errorDrawable) {

                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    bgLayer.setBackground((Drawable) resource);

                }
            });
        }else if(bgPosition%10==6){
            RequestBuilder<Drawable> request = Glide.with(this).load(R.drawable.quote_recycler_bg_alter_3);
            request.into(new CustomTarget() {
                @Override
                public void onLoadCleared(Drawable errorDrawable) {

                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    bgLayer.setBackground((Drawable) resource);

                }
            });
        }else if(bgPosition%10==7){
            RequestBuilder<Drawable> request = Glide.with(this).load(R.drawable.quote_recycler_bg_alter_1);
            request.into(new CustomTarget() {
                @Override
                public void onLoadCleared(Drawable errorDrawable) {

                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    bgLayer.setBackground((Drawable) resource);

                }
            });
        }else if(bgPosition%10==8){
            RequestBuilder<Drawable> request = Glide.with(this).load(R.drawable.quote_recycler_bg_alter_8);
            request.into(new CustomTarget() {
                @Override
                public void onLoadCleared(Drawable errorDrawable) {

                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    bgLayer.setBackground((Drawable) resource);

                }
            });
        }else if(bgPosition%10==9){
            RequestBuilder<Drawable> request = Glide.with(this).load(R.drawable.quotes_recycler_bg);
            request.into(new CustomTarget() {
                @Override
                public void onLoadCleared(Drawable errorDrawable) {

                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    bgLayer.setBackground((Drawable) resource);

                }
            });
        }

        // An index outside QuotesData.quotes throws ArrayIndexOutOfBoundsException here and stops
        // the screen from being created.
        String quotes = QuotesData.quotes[quotePosition];
        textView.setText(quotes);

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Copies the full quote as plain text under the label "text"; the new clip
                // replaces whatever the clipboard held before.
                ClipData clipData = ClipData.newPlainText("text", QuotesData.quotes[quotePosition]);
                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText(getApplicationContext(), "Quotes Copied", Toast.LENGTH_SHORT).show();

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Each click inflates a new options layout, creates a new dialog from the shared
                // builder and stores it in the dialog field, which the close, text and image
                // buttons below then dismiss.
                final View dialogView = inflater.inflate(R.layout.dialog_share_optioons, null);
                dialogBuilder.setView(dialogView);
                Button close = (Button) dialogView.findViewById(R.id.dialog_quote_close);
                Button shareText = (Button) dialogView.findViewById(R.id.dialog_quote_share_with_text);
                Button shareImage = (Button) dialogView.findViewById(R.id.dialog_quote_share_with_image);
                dialog = dialogBuilder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();

                close.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                shareText.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String appPackageName = getPackageName();
                        // Text share uses pos, the index captured at creation; the subject is the
                        // app name and the body is the quote alone.
                        StringBuilder quote = new StringBuilder().append(QuotesData.quotes[pos]);

                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");

                        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                                getResources().getString(R.string.app_name));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, quote.toString());
                        // The dialog is dismissed before the chooser starts, so returning from the
                        // chooser shows the plain quote screen.
                        dialog.dismiss();

                        startActivity(Intent.createChooser(sendIntent, "Share Using"));

                    }
                });


                shareImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The long toast covers the time spent drawing, encoding and writing the
                        // image before the chooser appears.
                        Toast.makeText(SingleFavouritesQuote.this,"Loading.....",Toast.LENGTH_LONG).show();
                        dialog.dismiss();

                        // The file name is keyed by quote index, e.g. pos 12 gives
                        // quoteImage12.png, so sharing the same quote again overwrites that one
                        // file.
                        String imageUniqueName = "quoteImage"+pos+".png";
                        // Same id as bgLayer, so this is the background layer holding the drawable
                        // Glide set.
                        View viewBg = findViewById(R.id.single_bg_quote_layer_full);


                        // The bitmap matches the layer's current laid-out size in pixels, four
                        // bytes per pixel in ARGB_8888; draw(canvas) then paints the layer and its
                        // child views as they appear now.
                        Bitmap bitmap = Bitmap.createBitmap(viewBg.getWidth(), viewBg.getHeight(),
                                Bitmap.Config.ARGB_8888);

                        Canvas canvas = new Canvas(bitmap);
                        viewBg.draw(canvas);


                        try {

                            ContextWrapper cw = new ContextWrapper(SingleFavouritesQuote.this);
                            // Images go in an imageDir folder under the app's internal files
                            // directory; mkdir creates only that one level, beneath the files
                            // directory returned by getFilesDir.
                            File directory = new File(cw.getFilesDir(),"imageDir");

                            if(!directory.exists()) {
                                directory.mkdir();
                            }

                            File file = new File(directory, imageUniqueName);
                            // Written on every share, so the image shows the background on screen
                            // now, not one saved earlier for this position.
                            file.toString();
                            FileOutputStream stream = new FileOutputStream(file);
                            // PNG is lossless, so the quality argument 100 has no effect on the
                            // output; the stream is flushed and closed before the file is shared.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.flush();
                            stream.close();

                            File mFile = new File(directory.getAbsoluteFile(), imageUniqueName);
                            // The authority is the package name plus ".provider" and must match a
                            // declared FileProvider whose paths cover imageDir; otherwise
                            // getUriForFile throws IllegalArgumentException and the catch below
                            // shows the error toast.
                            Uri photoURI = FileProvider.getUriForFile(SingleFavouritesQuote.this, getPackageName() + ".provider", mFile);

                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);

                            // Grants the receiving app temporary read access to the content URI;
                            // the image itself travels as EXTRA_STREAM, with the app name as the
                            // accompanying text.
                            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            sharingIntent.setData(photoURI);

                            sharingIntent.setType("image/*");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT,
                                    getResources().getString(R.string.app_name));
                            sharingIntent.putExtra(Intent.EXTRA_STREAM,photoURI);
                            startActivity(Intent.createChooser(sharingIntent, "Share Quotes via"));

                        }catch (Exception e){
                            // Any exception from writing the file, building the URI or starting
                            // the chooser ends here with a stack trace and a short failure toast.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Somthing went wrong.please try again.", Toast.LENGTH_SHORT).show();
                        }

                    }
                });



            }
        });
    }

    /**
     * Every finish, from the back arrow, the system back button or elsewhere, plays the
     * slide-in-left and slide-out-right transition.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }
}
