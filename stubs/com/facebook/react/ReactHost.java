// Stand-in for React Native's bridgeless ReactHost (see README).
package com.facebook.react;

public class ReactHost extends ReactContextBoot {

  public void start() {
    boot();
  }
}
