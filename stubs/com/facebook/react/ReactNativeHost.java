// Stand-in for React Native's ReactNativeHost (see README): holds one ReactInstanceManager.
package com.facebook.react;

/**
 * Unlike React Native's, this is concrete and takes no Application.
 */
public class ReactNativeHost {

  private final ReactInstanceManager reactInstanceManager = new ReactInstanceManager();

  public ReactInstanceManager getReactInstanceManager() {
    return reactInstanceManager;
  }
}
