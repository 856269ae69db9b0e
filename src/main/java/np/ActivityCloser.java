package np;

import android.app.Activity;

/**
 * Callback of a notice's button.
 */
public class ActivityCloser {

    // Closes the activity that the notice was shown over.
    public static void close(final Activity activity, String value) {
        // finish() only asks to close; tests check isFinishing(), not destruction.
        activity.finish();
    }
}
