/*
 * Builds and shows a cancelable alert dialog over a given activity in three variants that share
 * the same title, message and button label and differ only in what the positive button does:
 * nothing beyond dismissal, a call to ActivityCloser, or a call to LinkOpener. Each method is
 * static, keeps no state and returns as soon as the dialog is shown.
 */
package np;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Notice dialogs shown over an activity.
 */
public class NoticeDialogs {

    // Positive button only dismisses the dialog.
    public static void showNotice(final Activity activity) {
        // The builder is bound to the activity, so the call must be made on that activity's UI
        // thread while it can still show windows.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("\ud83c\uddea\ud83c\uddec \u0645\u0648\u0642\u0639 \u0645\u062b\u0627\u0644 \ud83c\uddea\ud83c\uddec");
        builder.setMessage("\u0645\u0648\u0642\u0639 \u0645\u062b\u0627\u0644 \u0627\u0644\u0645\u0648\u0642\u0639 \u0627\u0644\u0639\u0631\u0628\u064a \u0627\u0644\u0623\u0648\u0644 \u0644\u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0648\u0627\u0644\u0627\u0644\u0639\u0627\u0628 \u0627\u0644\u0645\u0647\u0643\u0631\u0629 \u0645\u062c\u0627\u0646\u0627\u064b ");
        builder.setPositiveButton("Example User",
                null);

        // True lets a back press or a touch outside dismiss the dialog without running any button
        // listener.
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Same dialog, but the positive button passes the captured activity to ActivityCloser.close
     * with an empty string.
     */
    public static void showNoticeWithCallback(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("\ud83c\uddea\ud83c\uddec \u0645\u0648\u0642\u0639 \u0645\u062b\u0627\u0644 \ud83c\uddea\ud83c\uddec");
        builder.setMessage("\u0645\u0648\u0642\u0639 \u0645\u062b\u0627\u0644 \u0627\u0644\u0645\u0648\u0642\u0639 \u0627\u0644\u0639\u0631\u0628\u064a \u0627\u0644\u0623\u0648\u0644 \u0644\u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0648\u0627\u0644\u0627\u0644\u0639\u0627\u0628 \u0627\u0644\u0645\u0647\u0643\u0631\u0629 \u0645\u062c\u0627\u0646\u0627\u064b ");
        builder.setPositiveButton("Example User", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The activity parameter is final so the anonymous listener can still reach it
                // after this method has returned.
                ActivityCloser.close(activity, "");
            }
        });

        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Same dialog, but the positive button hands a fixed URL to LinkOpener.open.
     */
    public static void showNoticeWithLink(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("\ud83c\uddea\ud83c\uddec \u0645\u0648\u0642\u0639 \u0645\u062b\u0627\u0644 \ud83c\uddea\ud83c\uddec");
        builder.setMessage("\u0645\u0648\u0642\u0639 \u0645\u062b\u0627\u0644 \u0627\u0644\u0645\u0648\u0642\u0639 \u0627\u0644\u0639\u0631\u0628\u064a \u0627\u0644\u0623\u0648\u0644 \u0644\u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0648\u0627\u0644\u0627\u0644\u0639\u0627\u0628 \u0627\u0644\u0645\u0647\u0643\u0631\u0629 \u0645\u062c\u0627\u0646\u0627\u064b ");
        builder.setPositiveButton("Example User", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                LinkOpener.open(activity, "https://t.me/ExampleChannel");
            }
        });

        // Cancelling skips the listener, so LinkOpener is reached only through the button.
        builder.setCancelable(true);
        builder.show();
    }
    
}
