package np;

import android.app.Activity;

/**
 * Start-up notice.
 */
public class u58f {

    // Shows the notice over the activity being created.
    public static void ށ(final Activity activity) {
        NoticeDialogs.showNotice(activity);
    }
}
