package np;

import android.app.Activity;

/**
 * Start-up notice.
 */
public class StartupNotice {

    // Shows the notice over the activity being created.
    public static void show(final Activity activity) {
        // Its button only dismisses the notice: NoticeDialogsTest checks no finish and no started
        // activity.
        NoticeDialogs.showNotice(activity);
    }
}
