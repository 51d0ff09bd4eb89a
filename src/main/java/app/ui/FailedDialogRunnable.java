/*
 * Builds and shows a permission-failure dialog on a SingleMusicActivity when run. The new builder
 * and dialog are stored in the activity's dialogBuilder and dialog fields, where other code
 * holding the activity can reach them. Each run inflates the layout anew and fills it with a fixed
 * title and message. The dialog opens with a custom animation and a transparent window background,
 * and its button closes it.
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

public final class FailedDialogRunnable implements Runnable {
    /**
     * Target screen: it supplies the layout inflater and owns the dialogBuilder and dialog fields
     * that run overwrites.
     */
    public final SingleMusicActivity activity;
    /**
     * Both texts are fixed in the constructor, which takes no message, so every instance shows the
     * same wording.
     */
    public final String title, message;

    public FailedDialogRunnable(SingleMusicActivity activity) {
        this.activity = activity;
        this.title = "Operation can't be Performed.";
        this.message = "Permission denied.In order to set/save ringtone, permission is required to save ringtones.";
    }


    @Override
    public void run() {
        // Replaces any builder already stored on the activity; a dialog shown by an earlier run is
        // not dismissed here, and the field stops referring to it.
        activity.dialogBuilder = new AlertDialog.Builder(activity);
        View layoutView = activity.getLayoutInflater().inflate(R.layout.dialog_failed, null);
        LinearLayout layoutFailedDialog = layoutView.findViewById(R.id.linear_dialog_failed);
        Button btnFailedDialog = layoutView.findViewById(R.id.btnFailedDialog);
        TextView txtDialogTitle = layoutView.findViewById(R.id.txtFailedOperation);
        // The title and message views must exist in dialog_failed, or the setText calls below fail
        // on null.
        TextView txtDialogMessage = layoutView.findViewById(R.id.txtFailedIndividualAction);

        //setting dialog data
        txtDialogTitle.setText(title);
        txtDialogMessage.setText(message);

        //setting dialog text color
        txtDialogTitle.setTextColor(Color.WHITE);
        txtDialogMessage.setTextColor(Color.WHITE);

        //creating a dialog view
        activity.dialogBuilder.setView(layoutView);
        // create must come before the window lines below, since they reach the window through
        // activity.dialog.
        activity.dialog = activity.dialogBuilder.create();

        //applying animation
        activity.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        //updating window flags
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        //preventing from dismissing
        activity.dialog.setCanceledOnTouchOutside(false);

        //showing the dialog
        activity.dialog.show();

        //action on button click
        btnFailedDialog.setOnClickListener(v -> {
            //dismissing dialog on button click
            activity.dialog.dismiss();
        });
    }
}
