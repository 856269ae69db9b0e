// Part of the React Native stand-in (see README): the boot that ReactHost and ReactInstanceManager share.
// As in React Native, the context comes later: the boot is posted to the main looper, and when it runs the
// context becomes current and the listeners registered then are told, on the main thread. A second start
// makes no second context.
package com.facebook.react;

import android.os.Handler;
import android.os.Looper;
import com.facebook.react.bridge.ReactContext;
import java.util.ArrayList;
import java.util.List;

public abstract class ReactContextBoot {

  private final List<ReactInstanceEventListener> listeners = new ArrayList<>();
  private ReactContext currentReactContext;
  private boolean started;

  public ReactContext getCurrentReactContext() {
    return currentReactContext;
  }

  public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
    listeners.add(listener);
  }

  public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
    listeners.remove(listener);
  }

  void boot() {
    if (started) return;
    started = true;
    new Handler(Looper.getMainLooper()).post(() -> {
      currentReactContext = new ReactContext();
      for (ReactInstanceEventListener listener : new ArrayList<>(listeners)) {
        listener.onReactContextInitialized(currentReactContext);
      }
    });
  }
}
