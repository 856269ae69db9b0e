/*
 * Robolectric tests of what the positive button of each kind of notice does over MainActivity.
 * Every test starts from an activity launched through setup(), so the start-up notice is already
 * showing and is the latest dialog until another notice is shown.
 */
package np;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import com.altador.AltaDor.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticeDialogsTest {

  private MainActivity activity;

  @Before
  public void launch() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /**
   * Clicks the latest dialog's positive button, then idles the main looper so work posted by the
   * click has run before the checks.
   */
  private static AlertDialog pressButtonOfLatestNotice() {
    AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
    notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return notice;
  }

  @Test
  public void startupNoticeButtonOnlyDismissesIt() {
    AlertDialog notice = pressButtonOfLatestNotice();

    assertFalse(notice.isShowing());
    assertFalse(activity.isFinishing());
    // Dismissing must start no other activity.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void linkButtonOpensTheLink() {
    NoticeDialogs.showNoticeWithLink(activity);
    pressButtonOfLatestNotice();

    // The link notice starts a view intent whose data is its link.
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals("https://t.me/ExampleChannel", opened.getDataString());
  }

  @Test
  public void callbackButtonClosesTheActivity() {
    NoticeDialogs.showNoticeWithCallback(activity);
    pressButtonOfLatestNotice();

    assertTrue(activity.isFinishing());
  }
}
