// Stand-in for React Native's ReactContext (see README): its JS side logs each event it receives, in order,
// under the tag "ReactNativeJS".
package com.facebook.react.bridge;

import android.util.Log;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

public class ReactContext {

  private final RCTDeviceEventEmitter deviceEventEmitter =
      (eventName, data) -> Log.i("ReactNativeJS", eventName + " " + data);

  public <T> T getJSModule(Class<T> jsInterface) {
    // Any other interface throws ClassCastException here.
    return jsInterface.cast(deviceEventEmitter);
  }
}
