/*
 * Shows a success dialog on a SingleMusicActivity when run, with a fixed title and the message
 * passed to the constructor. It uses the same steps as FailedDialogRunnable: a new builder and
 * layout stored in the activity's dialogBuilder and dialog fields, white text, a custom animation,
 * a transparent window and no cancel on outside touch. Its button dismisses it.
 */
package app.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.SingleMusicActivity;

public final class SuccessDialogRunnable implements Runnable {

    public final SingleMusicActivity activity;
    /**
     * The layout is fixed in the constructor; each id looked up in run must exist in it.
     */
    public final int layoutId;
    public final String title, message;

    public SuccessDialogRunnable(SingleMusicActivity activity, String message) {
        this.activity = activity;
        this.layoutId = R.layout.dialog_success;
        this.title = "Opearation Completed Successfully!";
        this.message = message;
    }

    @Override
    public void run() {
        // Overwrites the activity's builder field, and dialog below; an earlier dialog still
        // referenced there is not dismissed first.
        activity.dialogBuilder = new AlertDialog.Builder(activity);
        View layoutView = activity.getLayoutInflater().inflate(layoutId, null);
        LinearLayout layoutSuccessDialog = layoutView.findViewById(R.id.linear_dialog_success);
        Button btnDialog = layoutView.findViewById(R.id.btnDialog);
        TextView txtTitle = layoutView.findViewById(R.id.txtOperation);
        TextView txtMessage = layoutView.findViewById(R.id.txtIndividualAction);
        txtTitle.setText(title);
        txtMessage.setText(message);
        txtTitle.setTextColor(Color.WHITE);
        txtMessage.setTextColor(Color.WHITE);
        activity.dialogBuilder.setView(layoutView);
        activity.dialog = activity.dialogBuilder.create();
        activity.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Only outside touches are blocked; the dialog stays cancelable, so the back key can still
        // close it.
        activity.dialog.setCanceledOnTouchOutside(false);
        activity.dialog.show();
        // The button dismisses through the activity's dialog field, which at click time holds the
        // dialog most recently created by either runnable.
        btnDialog.setOnClickListener(v -> activity.dialog.dismiss());
    }
}
