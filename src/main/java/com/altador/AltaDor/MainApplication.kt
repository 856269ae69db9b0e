/*
 * Supplies both a legacy ReactNativeHost and a bridgeless ReactHost, each created once with the
 * application object.
 */
package com.altador.AltaDor

import android.app.Application

import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost

class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost = ReactNativeHost()

  override val reactHost: ReactHost = ReactHost()
}
