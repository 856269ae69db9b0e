package np;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Link of a notice's button.
 */
public class LinkOpener {

    // Opens the link.
    public static void open(final Activity activity, String url) {
        // Uri.parse does not validate; with no app to handle the link, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
