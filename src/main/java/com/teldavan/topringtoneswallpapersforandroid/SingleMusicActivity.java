/*
 * Plays and acts on one bundled sound, chosen by a category name and an index from the launching
 * intent. onCreate reads that sound's row from QuotesData, picks a background gradient, may load
 * or reuse an interstitial, and wires listener classes that get this activity. Setting a ringtone,
 * notification or alarm copies the raw resource to app-specific storage, registers the copy with
 * MediaStore and sets it as the system default through RingtoneManager. Those actions need write
 * settings access, asked through openWriteSettings and handed back to onActivityResult by
 * PermissionResultCallback; below Android Q they also need storage permission, whose answer comes
 * back to onRequestPermissionsResult under the same request code. ProgressHandler writes into
 * seekBar and currentTimeView, AdStateListener updates the static ready flag that onCreate reads,
 * and the lifecycle methods stop playback and clear pending progress messages.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.applovin.mediation.ads.MaxInterstitialAd;

import data.QuotesData;

import app.ui.CreditClickListener;
import ui.DownloadClickListener;
import app.ui.FailedDialogRunnable;
import ui.FavouriteClickListener;
import app.ui.FavouritesStore;
import app.ui.MusicPlayButtonListener;
import app.ui.SeekBarListener;
import app.ui.SingleMusicDownloadTypeFourListener;
import app.ui.SingleMusicDownloadTypeOneListener;
import app.ui.SingleMusicDownloadTypeTwoListener;
import app.ui.SuccessDialogRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

/**
 * The fields are public because the listener classes built in onCreate, which sit in other
 * packages, get this activity and reach its views and track data through them.
 */
@SuppressWarnings({"deprecation", "TryWithIdenticalCatches", "ResultOfMethodCallIgnored", "DiscouragedPrivateApi", "IfCanBeSwitch", "SpellCheckingInspection"})
public class SingleMusicActivity extends AppCompatActivity {



    //  ************  MEDIA OBJECT VARIABLES ***********************

    public MediaPlayer mediaPlayer;


    // Read from the "image_url" extra as an int, with 0 when the value is missing; onCreate copies
    // it into gradientIndex, which then picks both the background and the data row.
    public int imageIndex;
    //  ****************************************  MEDIA KIND LAYERS ***********************************

    public RelativeLayout masterLayer;

    //  *************** MEDIA UI VARIABLES ***********************************
    public LinearLayout musicLayout;


    // Looked up in onCreate only when the intent carries both image extras, so it stays null on a
    // screen opened without them; every stop path that resets its icon runs inside a try block.
    public ImageView mediaButton;
    //  ************* MEDIA INTENT LOCAL VARIABLES ****************

    public String categoryName = "";

    // Holds the same value as imageIndex and serves as the row index into the chosen category's
    // arrays in QuotesData and as the input to the gradient choice, so it must be a valid index
    // for both the resource id array and the data array of that category.
    public int gradientIndex;

    // Column 2 of the data row. It names the copied file (key + ".mp3") in setAsDefaultTone and
    // shareRingtone and is the entry looked up in the favourites store; the empty default remains
    // when no row was loaded.
    public String ringtoneKey = "";

    // visibilityFlag, artistName, tagline and previewUrl come from columns 4 to 7 of the data row,
    // and durationText from column 1, which is shown as is in durationView. visibilityFlag is
    // compared to "public_use" in onCreate, so it must not be null once the image extras are
    // present.
    public String visibilityFlag, artistName, tagline, durationText = "", previewUrl;

    // Starts true because nothing plays on entry; every path here that stops playback and resets
    // the icon also sets it back to true, so the icon and this flag agree.
    public boolean isPaused = true;

    // Taken from musicLayout's background by a cast in onCreate, so that layout's background must
    // be an AnimationDrawable; it is stopped together with the player.
    public AnimationDrawable musicBackgroundAnimation;

    // Raw resource id of the sound. The byte copies in setAsDefaultTone and shareRingtone read
    // from it, so it must be set by onCreate before either of them runs.
    public int audioResId;

    // Column 0 of the data row; it is used in the MediaStore TITLE and DISPLAY_NAME as title +
    // ".mp3" and at the start of each confirmation message.
    public String title = "";


    public AlertDialog.Builder dialogBuilder;


    // Used by onBackPressed; it stays null when onCreate neither loads a new ad nor finds a loaded
    // one on the application object.
    public MaxInterstitialAd interstitialAd;


    // currentTimeView gets the elapsed time from ProgressHandler, totalTimeView the track length
    // from showDuration, and durationView the duration text of the data row.
    public TextView currentTimeView, durationView, totalTimeView;


    public ImageView backButton, favouriteButton, copyrightButton;


    // ProgressHandler writes positions in milliseconds, so the max must be in the same unit or the
    // thumb is pinned at the end.
    public SeekBar seekBar;


    // The ringtone, notification, alarm and download rows get their listeners only when the image
    // extras are present; the back, share, more and rate rows are always wired.
    public LinearLayout ringtoneLayout, goBackLayout, shareLayout, moreLayout,
            rateLayout,
            downloadLayout,
            notificationLayout,
            alarmLayout;
    // Built in onCreate from the application context; its ringtone set decides which favourite
    // icon is shown on entry.
    public FavouritesStore favourites;
    public AlertDialog dialog;


    // Bound to the main looper so its messages update views on the UI thread. The share, more,
    // rate, pause and back paths call removeCallbacksAndMessages(null) on it so that no stale
    // position is written after playback ends.
    @SuppressLint("HandlerLeak")
    public ProgressHandler progressHandler = new ProgressHandler(this, Looper.getMainLooper());


    // Asks for WRITE_EXTERNAL_STORAGE under the given code; the answer arrives in
    // onRequestPermissionsResult, which maps the same code back to the action that was waiting for
    // it.
    public final void requestStoragePermission(int permission_code) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permission_code);
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permission_code);
        }
    }

    // Turns milliseconds into minutes:seconds, with no hour field; integer division drops the part
    // below one second. Example: 65000 gives 65 seconds, so 1 minute and 5 seconds, "1:05";
    // 3725000 gives 3725 seconds, shown as "62:05".
    public final String formatTime(int timeInMillis) {
        int seconds = (timeInMillis / 1000);
        int minutes = (seconds / 60);
        seconds = (seconds % 60);

        String time = minutes + ":";
        // Pads seconds below ten with a zero, so 65000 shows as 1:05 and not 1:5.
        if (seconds < 10) {
            time = time + "0";
        }
        time = time + seconds;

        return time;
    }

    // Shows the track's total length, in the same minutes:seconds form.
    public final void showDuration(int timeInMillis) {
        totalTimeView.setText(formatTime(timeInMillis));
    }

    //
    // ************ START OF RING TONE METHODS  *******************************



    public static final int DEFAULT_REQUEST_CODE = 0;


    // Request codes 1, 2 and 4 come back from the write settings screen for ringtone, notification and alarm,
    // 122 for sharing.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {


        // The superclass keeps its own handling of the result; the branches below act only on the
        // codes this screen uses, and resultCode is not looked at.
        super.onActivityResult(requestCode, resultCode, data);



        // Code 1, the ringtone. The branch checks Settings.System.canWrite itself; if access is
        // still missing nothing happens and no message shows. Below Q the copy also needs storage
        // permission, so it is asked for under the same code and the action resumes in
        // onRequestPermissionsResult; from Q on the tone is set at once.
        if (requestCode == 1) {
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            if (Settings.System.canWrite(this)) {

                if (currentapiVersion >= Build.VERSION_CODES.Q ||
                        ContextCompat.checkSelfPermission(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == 0) {
                    setAsDefaultTone(ringtoneKey, 1);
                } else {
                    requestStoragePermission(1);
                }
            }
        } else if (requestCode == 2) {
            // Code 2 runs the same checks and then sets the notification sound.
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            if (Settings.System.canWrite(this)) {

                if (currentapiVersion >= Build.VERSION_CODES.Q ||
                        ContextCompat.checkSelfPermission(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == 0) {
                    setAsDefaultTone(ringtoneKey, 2);
                } else {
                    requestStoragePermission(2);
                }
            }

        }
        else if (requestCode == 122) {
            // Sharing does not check write settings access; it needs only storage permission below
            // Q, asked for under code 122.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == 0) {
                shareRingtone(ringtoneKey);
            } else {
                requestStoragePermission(122);
            }


        } else if (requestCode == 4) {
            // Code 4 runs the same checks and then sets the alarm; any other code, 5 included,
            // matches no branch and does nothing here.
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            if (Settings.System.canWrite(this)) {

                if (currentapiVersion >= Build.VERSION_CODES.Q ||
                        ContextCompat.checkSelfPermission(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == 0) {
                    setAsDefaultTone(ringtoneKey, 4);
                } else {
                    requestStoragePermission(4);
                }
            }


        }


    }

    /**
     * Result launcher.
     */
    public ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * Intent.
     */
    public Intent settingsIntent;

    // The code of the action that opened the write settings screen, handed back on return.
    public int settingsRequestCode;

    /**
     * Open write settings.
     */
    public final void openWriteSettings(int permissionCode) {


        // The intent is built once and reused for later requests; its data names this package so
        // the settings screen opens on this app's own entry.
        if (settingsIntent == null) {
            settingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            settingsIntent.setData(Uri.parse("package:" + getPackageName()));
        }
        // The launcher registered in onCreate delivers the result to PermissionResultCallback,
        // which hands it on to onActivityResult under this code.
        settingsRequestCode = permissionCode;
        // The launcher is registered in onCreate, so this must not be called before onCreate has
        // run, or settingsLauncher is still null and the call throws.
        settingsLauncher.launch(settingsIntent);

    }




    //******************** Copies the raw tone to app storage, then either only reports the download (type 5)
    //******************** or sets it as ringtone (1), notification (2) or alarm (4); any other type sets the ringtone silently.

    @SuppressLint("SdCardPath")
    public final void setAsDefaultTone(String folderName, int TONE_TYPES) {


        // The app-specific external ringtones directory can be null when shared storage is not
        // available; requireNonNull then throws NullPointerException before any file work, ending
        // the call with no message.
        File pathLocation = getExternalFilesDir(Environment.DIRECTORY_RINGTONES);
        Objects.requireNonNull(pathLocation);
        String path = pathLocation.getAbsolutePath() + "/system/";


        // The file is named after the key, so two rows sharing a key would share one file.
        String songName = folderName + ".mp3";


        String tempPath = path;

        File filetemp = new File(tempPath);
        // The results of mkdirs are not checked; if a directory cannot be made, the
        // FileOutputStream below throws and the catch ends the call.
        if (!filetemp.exists()) {
            filetemp.mkdirs();
        }


        // path already ends in "/", so the joined string holds "system//PopularRingtones";
        // java.io.File collapses the doubled separator, and this names the same directory used
        // below.
        File rootPath = new File(path + "/PopularRingtones/ringtones");
        if (!rootPath.exists()) {
            rootPath.mkdirs();
        }

        // An existing file is reused without copying again, so later calls for the same key skip
        // the copy.
        File localFile = new File(path + "/PopularRingtones/ringtones", songName);
        if (!localFile.exists()) {

            // Read data from the raw audio resource and write the output audio in byte; both
            // streams are closed even when the copy fails.
            try (InputStream in = getResources().openRawResource(audioResId);
                 FileOutputStream out = new FileOutputStream(localFile)) {
                // Copies in 5 KB blocks; read returns -1 at the end of the resource, and the > 0
                // test stops on that as well.
                byte[] buff = new byte[5 * 1024];
                int read;
                while ((read = in.read(buff)) > 0) {
                    out.write(buff, 0, read);
                }
                out.flush();
            } catch (IOException ignored) {
                ignored.printStackTrace();
                // A partial copy would pass the exists check above, so it is removed and nothing
                // is reported as done.
                localFile.delete();
                return;
            }
        }

        // Type 5 only reports the download; the copy above is its whole effect, and it also
        // reports when the file was already there.
        if(TONE_TYPES == 5)
        showToast(title + " has been downloaded.");




        // Any type other than 5 registers the copy and sets a default sound.
        if (TONE_TYPES != 5) {
            File file;

            // The same file as localFile, built again from the path string.
            file = new File(path + "/PopularRingtones/ringtones/" + songName);


            File finalFile;
            if (TONE_TYPES == 1) {

                int currentapiVersion = Build.VERSION.SDK_INT;

                // From Q on, a new MediaStore row is made under Music/SampleRingtoneApps and the
                // bytes are written through the resolver, instead of pointing a row at the
                // app-storage file.
                if (currentapiVersion >= android.os.Build.VERSION_CODES.Q) {


                    // Asks the media scanner to index the app-storage copy; the default itself is
                    // set from the MediaStore row made below, not from this scan.
                    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file));
                    sendBroadcast(scanFileIntent);

                    finalFile = new File(file.getAbsolutePath());

                    Uri mAudioUri;
                    ContentValues content = new ContentValues();
                    // No lookup is made first, so each call inserts another row for the same
                    // title.
                    content.put(MediaStore.MediaColumns.DISPLAY_NAME, title + ".mp3");
                    content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                    content.put(MediaStore.MediaColumns.TITLE, title + ".mp3");
                    content.put(MediaStore.MediaColumns.RELATIVE_PATH, "Music/SampleRingtoneApps");
                    // Only IS_RINGTONE is true here; the notification and alarm branches set their
                    // own flag instead.
                    content.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    content.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                    content.put(MediaStore.Audio.Media.IS_ALARM, false);
                    content.put(MediaStore.Audio.Media.IS_MUSIC, true);

                    Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    ContentResolver mCr = SingleMusicActivity.this.getContentResolver();

                    // insert returns null when the provider refuses the row; the check below then
                    // ends the call.
                    mAudioUri = mCr.insert(contentUri, content);


                    // With no row, or a row that could not be filled, no default is set and no
                    // message shows, as on the path below Q.
                    if (mAudioUri == null) {
                        return;
                    }
                    // try-with-resources closes both streams even if the copy throws.
                    try (OutputStream fos = mCr.openOutputStream(mAudioUri);
                         InputStream fis = new FileInputStream(finalFile)) {
                        // When the resolver hands back no stream, the copy is skipped and the row
                        // is still set as the default below.
                        if (fos != null) {

                            byte[] buf = new byte[1024];
                            int len;
                            // Copies in 1 KB blocks until read returns -1 at the end of the
                            // app-storage file.
                            while ((len = fis.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                        // The half-filled row is removed before the early return so it does not
                        // stay in MediaStore.
                        mCr.delete(mAudioUri, null, null);
                        return;
                    }


                    final int ringtoneType = RingtoneManager.TYPE_RINGTONE;


                    // Needs write settings access, which onActivityResult checks before it calls
                    // this method; the message after the version branches shows only when this
                    // path ends normally.
                    RingtoneManager.setActualDefaultRingtoneUri(SingleMusicActivity.this, ringtoneType, mAudioUri);
                } else {
                    // Below Q the row points at the file through the DATA column: a row already
                    // holding this path is updated, otherwise a new one is inserted.
                    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file));
                    sendBroadcast(scanFileIntent);

                    finalFile = new File(file.getAbsolutePath());

                    ContentValues values = new ContentValues();
                    // The absolute path is both the stored location and the key the query below
                    // matches on.
                    values.put(MediaStore.MediaColumns.DATA, finalFile.getAbsolutePath());
                    values.put(MediaStore.MediaColumns.TITLE, title + ".mp3");
                    String mimeType = null;
                    // The MIME type comes from the platform table for the file's extension; if no
                    // extension is found it stays null and is stored as null.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(finalFile.getAbsolutePath());
                    if (extension != null) {
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    }
                    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                    values.put(MediaStore.MediaColumns.ARTIST, "samplesounds");
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

                    Uri uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                    if (getContentResolver() != null) {

                        Uri newUri = null;
                        try {
                            // With a null projection every column comes back; the code reads
                            // column 0 of the first match and parses it as the row id.
                            Cursor cursor = getContentResolver().query(uri, null,
                                    MediaStore.MediaColumns.DATA + "=?", new String[]{finalFile.getAbsolutePath()}, null);

                            if (cursor != null) {
                                if (cursor.getCount() > 0) {

                                    cursor.moveToFirst();
                                    String id = cursor.getString(0);

                                    try {
                                        // A failed update is ignored, and the existing row's id is
                                        // still used as the default.
                                        getContentResolver().update(uri, values,
                                                MediaStore.MediaColumns.DATA + "=?", new String[]{finalFile.getAbsolutePath()});
                                    } catch (Exception ignored) {
                                    }

                                    // If the value is not a number, parseLong throws, the outer
                                    // catch prints it and the default is not changed.
                                    newUri = ContentUris.withAppendedId(uri, Long.parseLong(id));

                                } else {
                                    // insert returns null when the row is refused; the null check
                                    // below then ends the call before any message.
                                    newUri = getContentResolver().insert(uri, values);

                                }
                                cursor.close();
                            }

                            // newUri is still null here when the query gave no cursor, so that
                            // case also returns before setting anything.
                            if (newUri == null) {
                                return;
                            }

                            int ringtoneType = RingtoneManager.TYPE_RINGTONE;
                            RingtoneManager.setActualDefaultRingtoneUri(this, ringtoneType, newUri);
                        } catch (Exception e) {
                            // An exception caught here is printed, and execution goes on to the
                            // confirmation message after the version branches.
                            e.printStackTrace();
                        }
                    }


                }


                // Reached after either version path unless that path returned early.
                showToast(title + " has set as your default Ringtone");

            } else if (TONE_TYPES == 2) {

                // Type 2 follows the same steps as type 1, with the notification flag and
                // RingtoneManager.TYPE_NOTIFICATION.
                int currentapiVersion = Build.VERSION.SDK_INT;

                if (currentapiVersion >= android.os.Build.VERSION_CODES.Q) {


                    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file));
                    sendBroadcast(scanFileIntent);

                    finalFile = new File(file.getAbsolutePath());

                    Uri mAudioUri;
                    ContentValues content = new ContentValues();
                    content.put(MediaStore.MediaColumns.DISPLAY_NAME, title + ".mp3");
                    content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                    content.put(MediaStore.MediaColumns.TITLE, title + ".mp3");
                    content.put(MediaStore.MediaColumns.RELATIVE_PATH, "Music/SampleRingtoneApps");
                    // Only IS_NOTIFICATION is true, so the new row is listed as a notification
                    // sound.
                    content.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                    content.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                    content.put(MediaStore.Audio.Media.IS_ALARM, false);
                    content.put(MediaStore.Audio.Media.IS_MUSIC, true);

                    Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    ContentResolver mCr = SingleMusicActivity.this.getContentResolver();

                    mAudioUri = mCr.insert(contentUri, content);


                    // With no row, or a row that could not be filled, no default is set and no
                    // message shows, as on the path below Q.
                    if (mAudioUri == null) {
                        return;
                    }
                    // try-with-resources closes both streams even if the copy throws.
                    try (OutputStream fos = mCr.openOutputStream(mAudioUri);
                         InputStream fis = new FileInputStream(finalFile)) {
                        if (fos != null) {

                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = fis.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                        mCr.delete(mAudioUri, null, null);
                        return;
                    }


                    final int ringtoneType = RingtoneManager.TYPE_NOTIFICATION;


                    // Sets the system notification sound, which also needs write settings access.
                    RingtoneManager.setActualDefaultRingtoneUri(SingleMusicActivity.this, ringtoneType, mAudioUri);
                } else {
                    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file));
                    sendBroadcast(scanFileIntent);

                    finalFile = new File(file.getAbsolutePath());

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, finalFile.getAbsolutePath());
                    values.put(MediaStore.MediaColumns.TITLE, title + ".mp3");
                    String mimeType = null;
                    String extension = MimeTypeMap.getFileExtensionFromUrl(finalFile.getAbsolutePath());
                    if (extension != null) {
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    }
                    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                    values.put(MediaStore.MediaColumns.ARTIST, "samplesounds");
                    // Below Q only IS_NOTIFICATION is put into the values; the other flags are
                    // left out.
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);

                    Uri uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                    if (getContentResolver() != null) {

                        Uri newUri = null;
                        try {
                            Cursor cursor = getContentResolver().query(uri, null,
                                    MediaStore.MediaColumns.DATA + "=?", new String[]{finalFile.getAbsolutePath()}, null);

                            if (cursor != null) {
                                if (cursor.getCount() > 0) {

                                    cursor.moveToFirst();
                                    String id = cursor.getString(0);

                                    try {
                                        getContentResolver().update(uri, values,
                                                MediaStore.MediaColumns.DATA + "=?", new String[]{finalFile.getAbsolutePath()});
                                    } catch (Exception ignored) {
                                    }

                                    newUri = ContentUris.withAppendedId(uri, Long.parseLong(id));

                                } else {
                                    newUri = getContentResolver().insert(uri, values);

                                }
                                cursor.close();
                            }

                            if (newUri == null) {
                                return;
                            }

                            int ringtoneType = RingtoneManager.TYPE_NOTIFICATION;
                            RingtoneManager.setActualDefaultRingtoneUri(this, ringtoneType, newUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }


                // Shown unless a path above returned early.
                showToast(title + " has set as your default Notification");

            } else if (TONE_TYPES == 4) {

                // Type 4 follows the same steps, with the alarm flag and
                // RingtoneManager.TYPE_ALARM.
                int currentapiVersion = Build.VERSION.SDK_INT;

                if (currentapiVersion >= android.os.Build.VERSION_CODES.Q) {


                    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file));
                    sendBroadcast(scanFileIntent);

                    finalFile = new File(file.getAbsolutePath());

                    Uri mAudioUri;
                    ContentValues content = new ContentValues();
                    content.put(MediaStore.MediaColumns.DISPLAY_NAME, title + ".mp3");
                    content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                    content.put(MediaStore.MediaColumns.TITLE, title + ".mp3");
                    content.put(MediaStore.MediaColumns.RELATIVE_PATH, "Music/SampleRingtoneApps");
                    content.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                    content.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                    // Only IS_ALARM is true, so the new row is listed as an alarm sound.
                    content.put(MediaStore.Audio.Media.IS_ALARM, true);
                    content.put(MediaStore.Audio.Media.IS_MUSIC, true);

                    Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    ContentResolver mCr = SingleMusicActivity.this.getContentResolver();

                    mAudioUri = mCr.insert(contentUri, content);


                    // With no row, or a row that could not be filled, no default is set and no
                    // message shows, as on the path below Q.
                    if (mAudioUri == null) {
                        return;
                    }
                    // try-with-resources closes both streams even if the copy throws.
                    try (OutputStream fos = mCr.openOutputStream(mAudioUri);
                         InputStream fis = new FileInputStream(finalFile)) {
                        if (fos != null) {

                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = fis.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                        mCr.delete(mAudioUri, null, null);
                        return;
                    }


                    final int ringtoneType = RingtoneManager.TYPE_ALARM;


                    // Sets the system alarm sound.
                    RingtoneManager.setActualDefaultRingtoneUri(SingleMusicActivity.this, ringtoneType, mAudioUri);
                } else {
                    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file));
                    sendBroadcast(scanFileIntent);

                    finalFile = new File(file.getAbsolutePath());

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, finalFile.getAbsolutePath());
                    values.put(MediaStore.MediaColumns.TITLE, title + ".mp3");
                    String mimeType = null;
                    String extension = MimeTypeMap.getFileExtensionFromUrl(finalFile.getAbsolutePath());
                    if (extension != null) {
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    }
                    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                    values.put(MediaStore.MediaColumns.ARTIST, "samplesounds");
                    // Below Q only IS_ALARM is put into the values.
                    values.put(MediaStore.Audio.Media.IS_ALARM, true);

                    Uri uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                    if (getContentResolver() != null) {

                        Uri newUri = null;
                        try {
                            Cursor cursor = getContentResolver().query(uri, null,
                                    MediaStore.MediaColumns.DATA + "=?", new String[]{finalFile.getAbsolutePath()}, null);

                            if (cursor != null) {
                                if (cursor.getCount() > 0) {

                                    cursor.moveToFirst();
                                    String id = cursor.getString(0);

                                    try {
                                        getContentResolver().update(uri, values,
                                                MediaStore.MediaColumns.DATA + "=?", new String[]{finalFile.getAbsolutePath()});
                                    } catch (Exception ignored) {
                                    }

                                    newUri = ContentUris.withAppendedId(uri, Long.parseLong(id));

                                } else {
                                    newUri = getContentResolver().insert(uri, values);

                                }
                                cursor.close();
                            }

                            if (newUri == null) {
                                return;
                            }

                            int ringtoneType = RingtoneManager.TYPE_ALARM;
                            RingtoneManager.setActualDefaultRingtoneUri(this, ringtoneType, newUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }


                // Shown unless a path above returned early.
                showToast(title + " has set as your default Alarm");

            } else {

                // Any other type sets the ringtone without a confirmation message
                int currentapiVersion = Build.VERSION.SDK_INT;

                // This path repeats type 1 exactly, with the same flags and RingtoneManager type.
                if (currentapiVersion >= android.os.Build.VERSION_CODES.Q) {


                    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file));
                    sendBroadcast(scanFileIntent);

                    finalFile = new File(file.getAbsolutePath());

                    Uri mAudioUri;
                    ContentValues content = new ContentValues();
                    content.put(MediaStore.MediaColumns.DISPLAY_NAME, title + ".mp3");
                    content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                    content.put(MediaStore.MediaColumns.TITLE, title + ".mp3");
                    content.put(MediaStore.MediaColumns.RELATIVE_PATH, "Music/SampleRingtoneApps");
                    content.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    content.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                    content.put(MediaStore.Audio.Media.IS_ALARM, false);
                    content.put(MediaStore.Audio.Media.IS_MUSIC, true);

                    Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    ContentResolver mCr = SingleMusicActivity.this.getContentResolver();

                    mAudioUri = mCr.insert(contentUri, content);


                    // With no row, or a row that could not be filled, no default is set and no
                    // message shows, as on the path below Q.
                    if (mAudioUri == null) {
                        return;
                    }
                    // try-with-resources closes both streams even if the copy throws.
                    try (OutputStream fos = mCr.openOutputStream(mAudioUri);
                         InputStream fis = new FileInputStream(finalFile)) {
                        if (fos != null) {

                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = fis.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                        mCr.delete(mAudioUri, null, null);
                        return;
                    }


                    final int ringtoneType = RingtoneManager.TYPE_RINGTONE;


                    RingtoneManager.setActualDefaultRingtoneUri(SingleMusicActivity.this, ringtoneType, mAudioUri);
                } else {
                    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file));
                    sendBroadcast(scanFileIntent);

                    finalFile = new File(file.getAbsolutePath());

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, finalFile.getAbsolutePath());
                    values.put(MediaStore.MediaColumns.TITLE, title + ".mp3");
                    String mimeType = null;
                    String extension = MimeTypeMap.getFileExtensionFromUrl(finalFile.getAbsolutePath());
                    if (extension != null) {
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    }
                    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                    values.put(MediaStore.MediaColumns.ARTIST, "samplesounds");
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

                    Uri uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                    if (getContentResolver() != null) {

                        Uri newUri = null;
                        try {
                            Cursor cursor = getContentResolver().query(uri, null,
                                    MediaStore.MediaColumns.DATA + "=?", new String[]{finalFile.getAbsolutePath()}, null);

                            if (cursor != null) {
                                if (cursor.getCount() > 0) {

                                    cursor.moveToFirst();
                                    String id = cursor.getString(0);

                                    try {
                                        getContentResolver().update(uri, values,
                                                MediaStore.MediaColumns.DATA + "=?", new String[]{finalFile.getAbsolutePath()});
                                    } catch (Exception ignored) {
                                    }

                                    newUri = ContentUris.withAppendedId(uri, Long.parseLong(id));

                                } else {
                                    newUri = getContentResolver().insert(uri, values);

                                }
                                cursor.close();
                            }

                            if (newUri == null) {
                                return;
                            }

                            int ringtoneType = RingtoneManager.TYPE_RINGTONE;
                            RingtoneManager.setActualDefaultRingtoneUri(this, ringtoneType, newUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

            }

        }


    }

    // Makes the same copy as setAsDefaultTone if it is missing, then offers it to other apps
    // through a FileProvider content URI.
    @SuppressLint("IntentReset")
    public final void shareRingtone(String folderName) {
        // Uses the same directory and file name as setAsDefaultTone, so a file copied by either
        // method is reused by the other.
        File pathLocation = getExternalFilesDir(Environment.DIRECTORY_RINGTONES);
        Objects.requireNonNull(pathLocation);
        String path = pathLocation.getAbsolutePath() + "/system/";
        String songName = folderName + ".mp3";

        String tempPath = path;

        File filetemputility = new File(tempPath);
        if (!filetemputility.exists()) {
            filetemputility.mkdirs();
        }


        File rootPath = new File(path + "/PopularRingtones/ringtones");
        if (!rootPath.exists()) {
            rootPath.mkdirs();
        }

        File localFile = new File(path + "/PopularRingtones/ringtones", songName);
        if (!localFile.exists()) {

            // Read data from the raw audio resource and write the output audio in byte
            try (InputStream in = getResources().openRawResource(audioResId);
                 FileOutputStream out = new FileOutputStream(localFile)) {
                byte[] buff = new byte[5 * 1024];
                int read;
                while ((read = in.read(buff)) > 0) {
                    out.write(buff, 0, read);
                }
                out.flush();
            } catch (IOException ignored) {
                ignored.printStackTrace();
                // The partial copy is removed so the next call tries again, and no share is
                // started.
                localFile.delete();
                return;
            }
        }
        String packageName = getPackageName();
        // The authority is the package name plus ".provider"; getUriForFile throws
        // IllegalArgumentException unless a FileProvider with that authority covers this directory
        // in its configured paths.
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), packageName + ".provider", localFile);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // The read grant lets the receiving app open the content URI without any storage
        // permission of its own.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.setData(uri);
        // setType clears the data set just above, so the URI reaches the receiver through
        // EXTRA_STREAM.
        sharingIntent.setType("audio/mp3");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser asks the user to pick a target on each share.
        startActivity(Intent.createChooser(sharingIntent, "Share ringtone via"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // Every findViewById below depends on this layout holding the ids used.
        setContentView(R.layout.activity_gallery_custom);


        // Below R the window is made fullscreen with a transparent status bar; from R on these
        // calls are skipped.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Keeps the display on for as long as this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        LinearLayout loMainView = findViewById(R.id.single_ring);

        masterLayer = findViewById(R.id.master_single_music_layer);

        downloadLayout = findViewById(R.id.download_layout);

        ringtoneLayout = findViewById(R.id.ringtone_layout);

        alarmLayout = findViewById(R.id.alarm_layout);

        notificationLayout = findViewById(R.id.notification_layout);

        goBackLayout = findViewById(R.id.goback_layout);


        currentTimeView = findViewById(R.id.textCurrentTime);

        totalTimeView = findViewById(R.id.textTotalDuration);


        seekBar = findViewById(R.id.playerSeekBar);
        // ProgressHandler writes positions in milliseconds; MusicPlayButtonListener sets the max to
        // the track's length when the player is created.
        seekBar.setMax(100);


        backButton = findViewById(R.id.single_back);

        shareLayout = findViewById(R.id.loViewShare);

        moreLayout = findViewById(R.id.loViewMore);

        rateLayout = findViewById(R.id.loViewRate);


        durationView = findViewById(R.id.single_music_duration);


        favouriteButton = findViewById(R.id.single_music_favourite);

        copyrightButton = findViewById(R.id.single_music_copyright);


        musicLayout = findViewById(R.id.linear_music);

        favourites = new FavouritesStore(getApplicationContext());

        // The cast requires an AnimationDrawable background; frames fade in over 10 ms and out
        // over 3000 ms.
        musicBackgroundAnimation = (AnimationDrawable) musicLayout.getBackground();
        musicBackgroundAnimation.setEnterFadeDuration(10);
        musicBackgroundAnimation.setExitFadeDuration(3000);



        // A new interstitial is loaded on every third opening of this screen
        MyRingtoneWallpaperUtility.adCounter++;
        // Covers the cast of the application context and every ad call, so any failure leaves
        // interstitialAd null and the screen still opens.
        try {
            final AdStateListener adStateListener = new AdStateListener();

            final MyRingtoneWallpaperUtility myRingtoneUtility = (MyRingtoneWallpaperUtility) this.getApplicationContext();

            // Example: adCounter values 3, 6 and 9 take this branch. With instanceCount 0 a new ad
            // is created and loaded; with 1 the ad already loaded on the application object is
            // reused.
            if (MyRingtoneWallpaperUtility.adCounter % 3 == 0) {

                if (MyRingtoneWallpaperUtility.instanceCount == 0) {


                    interstitialAd = myRingtoneUtility.createInterstitialAd(this);
                    // The listener sets MyRingtoneWallpaperUtility.instanceCount to 1 when loaded
                    // and to 0 on display, click, hide or display failure; a load failure leaves
                    // it unchanged.
                    interstitialAd.setListener(adStateListener);
                    interstitialAd.loadAd();

                } else if (MyRingtoneWallpaperUtility.instanceCount == 1) {


                    // Setting the listener again sends the reused ad's later events to this
                    // screen's AdStateListener.
                    interstitialAd = myRingtoneUtility.interstitialAd;
                    interstitialAd.setListener(adStateListener);

                }
            } else {

                // On other openings no load starts, but an ad already loaded is still picked up so
                // that back can show it.
                if (MyRingtoneWallpaperUtility.instanceCount == 1) {


                    interstitialAd = myRingtoneUtility.interstitialAd;
                    interstitialAd.setListener(adStateListener);

                }

            }
        } catch (Exception ignored) {
        }

        // Registered during onCreate because result launchers must be registered before the
        // activity is started; openWriteSettings launches it later.
        settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new PermissionResultCallback(this));


        // Stops playback and the animation, then hands over to onBackPressed, which clears
        // progress messages and may show the ad.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        musicBackgroundAnimation.stop();
                    }
                    onBackPressed();
                } catch (Exception ignored) {
                }
            }
        });

        // The go-back row behaves exactly like the back button.
        goBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        musicBackgroundAnimation.stop();
                    }
                    onBackPressed();
                } catch (Exception ignored) {
                }
            }
        });

        // Playback is stopped before sharing and the UI goes back to its play state; the inner try
        // keeps a stop failure from blocking the share.
        shareLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaButton.setImageResource(R.drawable.play_rounded);
                            isPaused = true;
                            musicBackgroundAnimation.stop();
                            progressHandler.removeCallbacksAndMessages(null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Storage permission matters only below Q; if it is missing, code 122 brings
                    // the flow back through onRequestPermissionsResult to shareRingtone.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                            SingleMusicActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == 0) {
                        shareRingtone(ringtoneKey);
                    } else {
                        requestStoragePermission(122);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Stops playback the same way, then opens a store page in a viewer.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaButton.setImageResource(R.drawable.play_rounded);
                            isPaused = true;
                            musicBackgroundAnimation.stop();
                            progressHandler.removeCallbacksAndMessages(null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Uri moreApps = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
                    Intent intent = new Intent(Intent.ACTION_VIEW, moreApps);
                    // This flagged intent opens in its own task and leaves no history; it is used
                    // only when the first launch finds no handler.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    // The plain intent is tried first; ActivityNotFoundException switches to the
                    // flagged intent for the same page.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                    } catch (ActivityNotFoundException e) {
                        startActivity(intent);

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The package name forms both the market scheme link and the web fallback.
                final String packageRate = getPackageName();

                try {
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            musicBackgroundAnimation.stop();
                            mediaButton.setImageResource(R.drawable.play_rounded);
                            isPaused = true;
                            progressHandler.removeCallbacksAndMessages(null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The market scheme needs a store app; when none handles it,
                    // ActivityNotFoundException is caught below and the same page opens through
                    // the web link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageRate)));


                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageRate)));

                }
            }
        });


        // Everything below needs both extras; without them the track fields keep their defaults
        // and the action rows get no listeners.
        if (getIntent().hasExtra("image_url") && getIntent().hasExtra("image_name")) {

            imageIndex = getIntent().getIntExtra("image_url", 0);

            String imageName = getIntent().getStringExtra("image_name");

            // Must be present and match one case of the switch below, because switching on a null
            // String throws NullPointerException.
            categoryName = getIntent().getStringExtra("category_name");

            gradientIndex = imageIndex;




            // Index 0 gives style1. Otherwise the divisors are tried from 28 down to 2 and the
            // first that divides the index gives style number divisor + 1; if none does, style2 is
            // used. Example: 56 is divisible by 28, so style29; for 30 the first divisor that fits
            // is 15, so style16; 1 and 29 end at style2.
            if (gradientIndex == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style1));

            }  else if (gradientIndex % 28 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style29));

            } else if (gradientIndex % 27 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style28));

            } else if (gradientIndex % 26 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style27));

            } else if (gradientIndex % 25 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style26));

            } else if (gradientIndex % 24 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style25));

            } else if (gradientIndex % 23 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style24));

            } else if (gradientIndex % 22 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style23));

            } else if (gradientIndex % 21 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style22));

            } else if (gradientIndex % 20 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style21));

            } else if (gradientIndex % 19 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style20));

            } else if (gradientIndex % 18 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style19));

            } else if (gradientIndex % 17 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style18));

            } else if (gradientIndex % 16 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style17));

            } else if (gradientIndex % 15 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style16));

            } else if (gradientIndex % 14 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style15));

            } else if (gradientIndex % 13 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style14));

            } else if (gradientIndex % 12 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style13));

            } else if (gradientIndex % 11 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style12));

            } else if (gradientIndex % 10 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style11));

            } else if (gradientIndex % 9 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style10));

            } else if (gradientIndex % 8 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style9));

            } else if (gradientIndex % 7 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style8));

            } else if (gradientIndex % 6 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style7));

            } else if (gradientIndex % 5 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style6));

            } else if (gradientIndex % 4 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style5));

            } else if (gradientIndex % 3 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style4));

            } else if (gradientIndex % 2 == 0) {

                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style3));

            } else if (gradientIndex % 1 == 0) {

                // Every int is divisible by 1, so this last test always holds and acts as the
                // fallback.
                masterLayer.setBackground(getResources().getDrawable(R.drawable.spot_gradiennt_new_style2));

            }





            // Each case reads the same columns from its own category's arrays: 0 title, 1 duration
            // text, 2 key, 4 visibility flag, 5 artist, 6 tagline, 7 preview URL; column 3 is not
            // read here. An index out of range throws ArrayIndexOutOfBoundsException, and a
            // category matching no case leaves the fields at their defaults.
            switch (categoryName) {
                case "Bass":
                    audioResId = QuotesData.bassResIds[gradientIndex];
                    title = QuotesData.bassData[gradientIndex][0];
                    ringtoneKey = QuotesData.bassData[gradientIndex][2];
                    durationText = QuotesData.bassData[gradientIndex][1];
                    visibilityFlag = QuotesData.bassData[gradientIndex][4];
                    artistName = QuotesData.bassData[gradientIndex][5];
                    tagline = QuotesData.bassData[gradientIndex][6];
                    previewUrl = QuotesData.bassData[gradientIndex][7];
                    break;
                case "3D":
                    audioResId = QuotesData.threeDResIds[gradientIndex];
                    title = QuotesData.threeDData[gradientIndex][0];
                    ringtoneKey = QuotesData.threeDData[gradientIndex][2];
                    durationText = QuotesData.threeDData[gradientIndex][1];
                    visibilityFlag = QuotesData.threeDData[gradientIndex][4];
                    artistName = QuotesData.threeDData[gradientIndex][5];
                    tagline = QuotesData.threeDData[gradientIndex][6];
                    previewUrl = QuotesData.threeDData[gradientIndex][7];
                    break;
                case "Cute":
                    audioResId = QuotesData.cuteResIds[gradientIndex];
                    title = QuotesData.cuteData[gradientIndex][0];
                    ringtoneKey = QuotesData.cuteData[gradientIndex][2];
                    durationText = QuotesData.cuteData[gradientIndex][1];
                    visibilityFlag = QuotesData.cuteData[gradientIndex][4];
                    artistName = QuotesData.cuteData[gradientIndex][5];
                    tagline = QuotesData.cuteData[gradientIndex][6];
                    previewUrl = QuotesData.cuteData[gradientIndex][7];
                    break;
                case "SMS":
                    audioResId = QuotesData.smsResIds[gradientIndex];
                    title = QuotesData.smsData[gradientIndex][0];
                    ringtoneKey = QuotesData.smsData[gradientIndex][2];
                    durationText = QuotesData.smsData[gradientIndex][1];
                    visibilityFlag = QuotesData.smsData[gradientIndex][4];
                    artistName = QuotesData.smsData[gradientIndex][5];
                    tagline = QuotesData.smsData[gradientIndex][6];
                    previewUrl = QuotesData.smsData[gradientIndex][7];
                    break;
                case "Reminder":
                    audioResId = QuotesData.reminderResIds[gradientIndex];
                    title = QuotesData.reminderData[gradientIndex][0];
                    ringtoneKey = QuotesData.reminderData[gradientIndex][2];
                    durationText = QuotesData.reminderData[gradientIndex][1];
                    visibilityFlag = QuotesData.reminderData[gradientIndex][4];
                    artistName = QuotesData.reminderData[gradientIndex][5];
                    tagline = QuotesData.reminderData[gradientIndex][6];
                    previewUrl = QuotesData.reminderData[gradientIndex][7];
                    break;
                case "Animals":
                    audioResId = QuotesData.animalsResIds[gradientIndex];
                    title = QuotesData.animalsData[gradientIndex][0];
                    ringtoneKey = QuotesData.animalsData[gradientIndex][2];
                    durationText = QuotesData.animalsData[gradientIndex][1];
                    visibilityFlag = QuotesData.animalsData[gradientIndex][4];
                    artistName = QuotesData.animalsData[gradientIndex][5];
                    tagline = QuotesData.animalsData[gradientIndex][6];
                    previewUrl = QuotesData.animalsData[gradientIndex][7];
                    break;
                case "Notification":
                    audioResId = QuotesData.notificationResIds[gradientIndex];
                    title = QuotesData.notificationData[gradientIndex][0];
                    ringtoneKey = QuotesData.notificationData[gradientIndex][2];
                    durationText = QuotesData.notificationData[gradientIndex][1];
                    visibilityFlag = QuotesData.notificationData[gradientIndex][4];
                    artistName = QuotesData.notificationData[gradientIndex][5];
                    tagline = QuotesData.notificationData[gradientIndex][6];
                    previewUrl = QuotesData.notificationData[gradientIndex][7];
                    break;
                case "Phone":
                    audioResId = QuotesData.phoneResIds[gradientIndex];
                    title = QuotesData.phoneData[gradientIndex][0];
                    ringtoneKey = QuotesData.phoneData[gradientIndex][2];
                    durationText = QuotesData.phoneData[gradientIndex][1];
                    visibilityFlag = QuotesData.phoneData[gradientIndex][4];
                    artistName = QuotesData.phoneData[gradientIndex][5];
                    tagline = QuotesData.phoneData[gradientIndex][6];
                    previewUrl = QuotesData.phoneData[gradientIndex][7];
                    break;
                case "Birds":
                    audioResId = QuotesData.birdsResIds[gradientIndex];
                    title = QuotesData.birdsData[gradientIndex][0];
                    ringtoneKey = QuotesData.birdsData[gradientIndex][2];
                    durationText = QuotesData.birdsData[gradientIndex][1];
                    visibilityFlag = QuotesData.birdsData[gradientIndex][4];
                    artistName = QuotesData.birdsData[gradientIndex][5];
                    tagline = QuotesData.birdsData[gradientIndex][6];
                    previewUrl = QuotesData.birdsData[gradientIndex][7];
                    break;
                case "All":
                    audioResId = QuotesData.allResIds[gradientIndex];
                    title = QuotesData.allData[gradientIndex][0];
                    ringtoneKey = QuotesData.allData[gradientIndex][2];
                    durationText = QuotesData.allData[gradientIndex][1];
                    visibilityFlag = QuotesData.allData[gradientIndex][4];
                    artistName = QuotesData.allData[gradientIndex][5];
                    tagline = QuotesData.allData[gradientIndex][6];
                    previewUrl = QuotesData.allData[gradientIndex][7];
                    break;
            }

            // visibilityFlag is still null when no case matched, and equals then throws;
            // "public_use" hides the credit button.
            if (visibilityFlag.equals("public_use")) {
                copyrightButton.setVisibility(View.GONE);
            }

            // The listener is attached even when the button is hidden; a GONE view gets no clicks.
            copyrightButton.setOnClickListener(new CreditClickListener(this));

            TextView tW = findViewById(R.id.image_description);
            tW.setText(imageName);


            durationView.setText(durationText);

            mediaButton = findViewById(R.id.media_intent);


            // A failure attaching the seek listener is printed, and the rest of the setup still
            // runs.
            try {
                seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }


            mediaButton.setOnClickListener(new MusicPlayButtonListener(this));

            // The icon shows whether this key is already stored; the click listener attached below
            // gets this activity.
            if (favourites.getRingtones().contains(ringtoneKey)) {


                favouriteButton.setImageResource(R.drawable.my_favourite);


            } else {
                favouriteButton.setImageResource(R.drawable.add_favourite);
            }

            favouriteButton.setOnClickListener(new FavouriteClickListener(this));

            // Each of these rows gets a listener built on this activity; ringtone, notification
            // and alarm are paired with the TypeOne, TypeTwo and TypeFour listeners, in line with
            // the codes 1, 2 and 4 used here.
            downloadLayout.setOnClickListener(new DownloadClickListener(this));

            ringtoneLayout.setOnClickListener(new SingleMusicDownloadTypeOneListener(this));

            alarmLayout.setOnClickListener(new SingleMusicDownloadTypeFourListener(this));

            notificationLayout.setOnClickListener(new SingleMusicDownloadTypeTwoListener(this));

        }


    }

    // The confirmation runnable is posted to the UI thread, so this may be called from any thread;
    // a failure to post is printed.
    public final void showToast(String message) {
        try {
            runOnUiThread(new SuccessDialogRunnable(this,message));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void finish() {
        // The screen is closed first; the player is then stopped, reset and released only if it is
        // still playing.
        super.finish();

        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                musicBackgroundAnimation.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Playback stops and pending progress messages are cleared before any ad shows. interstitialAd
    // is null when onCreate assigned none; that access throws inside the try, so leaving the
    // screen still goes ahead.
    @Override
    public final void onBackPressed() {

        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                musicBackgroundAnimation.stop();
            }
            progressHandler.removeCallbacksAndMessages(null);

            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            }
        } catch (Exception ignored) {
        }
        // Sits outside the try, so the screen is left whether or not an ad was shown.
        super.onBackPressed();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A player that was stopped, paused or finished is still held; it is freed with the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // On pause, for example while the share chooser is open, playback stops and the UI goes back
    // to its play state; after MediaPlayer.stop the player has to be prepared again before it can
    // play.
    @Override
    public final void onPause() {
        super.onPause();

        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                musicBackgroundAnimation.stop();
                mediaButton.setImageResource(R.drawable.play_rounded);
                isPaused = true;
                progressHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Request codes 1, 2 and 4 set the ringtone, notification and alarm, 5 downloads and 122 shares.
     *
     * @param requestCode  The request code passed to the permission request.
     * @param permissions  The requested permissions.
     * @param grantResults The grant results for the corresponding permissions.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass keeps its own handling; the branches below act only on this screen's
        // codes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is read, since each request here asks for one permission; an empty
        // array, which comes when the request is cancelled, takes the failure branch just as a
        // denial does.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            int TONE_TYPE;
            // Codes 1, 2, 4 and 5 pass straight through as tone types, 122 shares instead, and any
            // other code does nothing. Example: granting code 2 calls
            // setAsDefaultTone(ringtoneKey, 2).
            switch (requestCode) {
                case 1:
                    TONE_TYPE = 1;
                    break;
                case 2:
                    TONE_TYPE = 2;
                    break;
                case 4:
                    TONE_TYPE = 4;
                    break;
                case 5:
                    TONE_TYPE = 5;
                    break;
                case 122:
                    shareRingtone(ringtoneKey);
                    return;
                default:
                    return;
            }
            // For codes 1, 2 and 4 the request comes from onActivityResult after it has found
            // write settings access.
            setAsDefaultTone(ringtoneKey, TONE_TYPE);

        } else {

            try {
                // A denial or cancel posts FailedDialogRunnable to the UI thread.
                runOnUiThread(new FailedDialogRunnable(this));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public final void onStop() {
        // Only hands on to the superclass; playback was already stopped in onPause.
        super.onStop();
    }

    @Override
    public final void onResume() {
        // Only hands on to the superclass; a player stopped in onPause is not started again here.
        super.onResume();

    }
}
