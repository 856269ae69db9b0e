package com.altador.AltaDor;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (see README): launches MainActivity as the launcher does, with Robolectric as the Android
 * host, and prints what a user sees and what reaches JS for the remote keys named in -Dkeys, then back.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

  @Test
  public void run() {
    // Sends Log output to the console, so the ReactNativeJS lines show what reached JS.
    ShadowLog.stream = System.out;
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // After setup() the start-up notice is the latest dialog; any other dialog type would fail
    // this cast.
    AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
    System.out.println("Notice: " + shadowOf(notice).getTitle() + "\n  " + shadowOf(notice).getMessage());
    Button button = notice.getButton(DialogInterface.BUTTON_POSITIVE);
    System.out.println("  [" + button.getText() + "] pressed");
    button.performClick();
    // An unset property or leading space gives empty names, skipped here; " UP 5" presses UP then
    // 5.
    for (String key : System.getProperty("keys", "").split("\\s+")) {
      if (!key.isEmpty()) press(activity, key);
    }
    // BACK ends the run; which line prints depends on the SDK level, as in MainActivityTest.
    press(activity, "BACK");
    System.out.println(activity.isFinishing() ? "MainActivity finished" : "MainActivity moved to the background");
  }

  private static void press(MainActivity activity, String key) {
    System.out.println("Key " + key);
    // Names are KeyEvent suffixes, e.g. DPAD_UP becomes KEYCODE_DPAD_UP.
    int keyCode = KeyEvent.keyCodeFromString("KEYCODE_" + key);
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    // Runs posted work so each key's effects are printed before the next key.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
