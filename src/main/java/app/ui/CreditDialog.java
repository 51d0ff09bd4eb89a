/*
 * Builds and shows a credit dialog for SingleMusicActivity with three text fields from the
 * constructor. Two of those fields are underlined and open their URL in whatever app handles
 * ACTION_VIEW when tapped, and a finish button dismisses the dialog. The builder and the dialog
 * are stored in the activity's dialogBuilder and dialog fields, so the finish button acts on
 * whichever dialog that field holds. run() touches views, so it must run on the UI thread, which
 * is how CreditClickListener posts it.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.SingleMusicActivity;

public final class CreditDialog implements Runnable {
    public final SingleMusicActivity activity;
    public final int layoutId;
    public final String authorUrl;
    public final String creditUrl;
    public final String author;
    public final String credit;
    public final String ringName;
    
    public CreditDialog(SingleMusicActivity activity,
                        String author, String credit, String ringName,
                        String authorUrl, String creditUrl) {
        this.activity = activity;
        // The view ids looked up in run() must exist in this layout; otherwise findViewById
        // returns null and the first setText throws.
        this.layoutId = R.layout.dialog_cc_credit;
        this.author = author;
        this.credit = credit;
        this.ringName = ringName;
        this.authorUrl = authorUrl;
        this.creditUrl = creditUrl;
    }
    
    @Override
    public final void run() {
        activity.dialogBuilder = new AlertDialog.Builder(activity);
        // Inflated with no parent, because the AlertDialog supplies the container through setView.
        View customView = activity.getLayoutInflater().inflate(layoutId, null);

        Button finish = customView.findViewById(R.id.dialog_credit_finish);
        TextView authorTV = customView.findViewById(R.id.dialog_credit_author);
        TextView creditTV = customView.findViewById(R.id.dialog_credit_credit);
        TextView ringNameTV = customView.findViewById(R.id.dialog_credit_ringname);

        authorTV.setText(author);
        creditTV.setText(credit);
        ringNameTV.setText(ringName);

        // OR-ing keeps the existing paint flags and adds underline only to the two tappable
        // fields.
        authorTV.setPaintFlags(authorTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        creditTV.setPaintFlags(creditTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        
        authorTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Uri.parse does not validate the text, so a bad or unhandled URL only fails at
                // startActivity, for example with ActivityNotFoundException, which is printed and
                // ignored.
                Uri target = Uri.parse(authorUrl);
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, target));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        creditTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Uri target = Uri.parse(creditUrl);
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, target));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        activity.dialogBuilder.setView(customView);
        activity.dialog = activity.dialogBuilder.create();
        // The window animation and the transparent background (colour 0) are set after create()
        // and before show(), so the first appearance already uses them.
        activity.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Taps outside the dialog are ignored, so closing it relies on the finish button.
        activity.dialog.setCanceledOnTouchOutside(false);
        activity.dialog.show();
        // The listener reads activity.dialog on each click, so it dismisses whatever dialog that
        // field holds at that moment.
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                activity.dialog.dismiss();
            }
        });
    }
}
