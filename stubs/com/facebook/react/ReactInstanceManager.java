// Stand-in for React Native's legacy ReactInstanceManager (see README).
package com.facebook.react;

public class ReactInstanceManager extends ReactContextBoot {

  public void createReactContextInBackground() {
    // A second call is ignored here; React Native asserts instead.
    boot();
  }
}
