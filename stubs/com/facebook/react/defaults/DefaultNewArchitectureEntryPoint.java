// Stand-in for React Native's DefaultNewArchitectureEntryPoint (see README).
package com.facebook.react.defaults;

public class DefaultNewArchitectureEntryPoint {

  /**
   * Fixed true here; React Native sets it in load().
   */
  public static final boolean fabricEnabled = true;
}
