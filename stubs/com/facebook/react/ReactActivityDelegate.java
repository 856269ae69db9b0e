// Stand-in for React Native's ReactActivityDelegate (see README): loads the main component by starting the
// application's ReactHost, or its ReactInstanceManager where it gives no host.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class ReactActivityDelegate {

  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public void onCreate(Bundle savedInstanceState) {
    ReactApplication application = (ReactApplication) activity.getApplication();
    ReactHost reactHost = application.getReactHost();
    if (reactHost != null) {
      reactHost.start();
    } else {
      application.getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
    }
    // Unlike React Native, no root view is made or set.
    Log.i("ReactNative", "Running \"" + mainComponentName + "\"");
  }
}
