/*
 * Robolectric tests of MainActivity's launch, key forwarding and back handling, run against the
 * stub React classes. Keys go in through dispatchKeyEvent, and what JS received is read back from
 * the ReactNativeJS log, so these lists check both order and duplicates. The React context appears
 * only when a task posted to the main looper runs. setup() gets that task run, but create() alone
 * does not, so tests that stop at create() idle the looper themselves. LegacyApplication covers
 * the path taken when the application gives no ReactHost.
 */
package com.altador.AltaDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /** An application that gives only the legacy ReactNativeHost, no bridgeless ReactHost. */
  public static class LegacyApplication extends Application implements ReactApplication {
    /**
     * The interface's default reactHost getter stays null here, so the delegate boots this host's
     * instance manager instead.
     */
    private final ReactNativeHost reactNativeHost = new ReactNativeHost();

    @Override
    public ReactNativeHost getReactNativeHost() {
      return reactNativeHost;
    }
  }

  /**
   * Sends a full down-then-up pair for each key code, in the order given.
   */
  private static void press(MainActivity activity, int... keyCodes) {
    for (int keyCode : keyCodes) {
      activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
      activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
  }

  /**
   * Each message is the event name, a space and its data, as logged by the stub context's emitter.
   */
  private static List<String> receivedByJs() {
    return ShadowLog.getLogsForTag("ReactNativeJS").stream().map(log -> log.msg).collect(Collectors.toList());
  }

  /**
   * Builds the expected messages: events("5", "UP") gives "HALOW_TV_KEY 5" and "HALOW_TV_KEY UP".
   */
  private static List<String> events(String... keys) {
    return Arrays.stream(keys).map(key -> "HALOW_TV_KEY " + key).collect(Collectors.toList());
  }

  @Test
  public void launchShowsNoticeAppliesThemeAndStartsMain() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    assertTrue(activity.getApplication() instanceof MainApplication);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    TypedValue windowBackground = new TypedValue();
    activity.getTheme().resolveAttribute(android.R.attr.windowBackground, windowBackground, true);
    assertEquals(Color.BLACK, windowBackground.data);
    // The first ReactNative log line names the component that the delegate loaded.
    assertEquals("Running \"main\"", ShadowLog.getLogsForTag("ReactNative").get(0).msg);
  }

  @Test
  public void mappedKeyDownsReachJsInOrder() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    // Seven pairs give six events: A is unmapped, and DPAD_CENTER and ENTER both map to OK.
    press(activity, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_DPAD_CENTER,
        KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_CHANNEL_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
    // A lone key-up sends nothing, so only key-downs are forwarded.
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_7));

    assertEquals(events("5", "UP", "OK", "OK", "CH_DOWN", "RIGHT"), receivedByJs());
  }

  @Test
  public void keysBeforeJsIsReadyAreDeliveredOnceInOrder() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();

    // The context is not yet created here, so nothing may be logged yet.
    press(activity, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_DPAD_DOWN);
    assertEquals(events(), receivedByJs());
    shadowOf(Looper.getMainLooper()).idle();
    press(activity, KeyEvent.KEYCODE_CHANNEL_UP);

    // The two held keys arrive once each, before the key pressed after idling.
    assertEquals(events("1", "DOWN", "CH_UP"), receivedByJs());
  }

  @Test
  @Config(application = LegacyApplication.class)
  public void withoutReactHostKeysGoThroughReactInstanceManager() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();

    press(activity, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_DPAD_LEFT);
    shadowOf(Looper.getMainLooper()).idle();
    press(activity, KeyEvent.KEYCODE_0);

    assertEquals(events("9", "LEFT", "0"), receivedByJs());
  }

  @Test
  public void backFinishesAboveR() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    press(activity, KeyEvent.KEYCODE_BACK);

    assertTrue(activity.isFinishing());
    // Back is not passed to JS.
    assertEquals(events(), receivedByJs());
  }

  @Test
  public void backMovesToBackgroundAtRAndBelow() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    int sdk = Build.VERSION.SDK_INT;
    // SDK_INT is forced to R and restored in finally so later tests keep the real level.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
    try {
      press(controller.get(), KeyEvent.KEYCODE_BACK);
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    assertFalse(controller.get().isFinishing());
  }
}
