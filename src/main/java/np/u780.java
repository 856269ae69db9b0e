package np;

import android.app.Activity;

/**
 * Callback of a notice's button.
 */
public class u780 {

    // Closes the activity that the notice was shown over.
    public static void ֏(final Activity activity, String value) {
        activity.finish();
    }
}
