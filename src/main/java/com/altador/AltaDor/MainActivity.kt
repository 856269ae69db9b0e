/*
 * Forwards TV remote key presses to JavaScript as "HALOW_TV_KEY" device events and hosts the
 * Expo-wrapped React Native screen. dispatchKeyEvent maps key codes to strings and passes them to
 * emitToJS. emitToJS sends a key at once if a React context exists. Otherwise it queues the key
 * and calls ensureReactListener, which registers a one-shot listener, starts the runtime if
 * needed, and flushes the queue in arrival order once the context is ready.
 */
package com.altador.AltaDor

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactContext
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.facebook.react.modules.core.DeviceEventManagerModule

import expo.modules.ReactActivityDelegateWrapper

import np.StartupNotice

class MainActivity : ReactActivity() {

  // Keys arrivés avant que JS/Expo n'aient fini de booter
  private val halowPendingKeys = mutableListOf<String>()
  /**
   * A null listener means none is registered. The owner records which object the listener was
   * added to, so it can be removed from that same object.
   */
  private var halowReactListener: ReactInstanceEventListener? = null
  private var halowListenerOwner: Any? = null

  /**
   * The as? cast yields null when the application is not a ReactApplication, so every caller must
   * handle a missing host.
   */
  private fun getHalowReactHost(): ReactHost? = (application as? ReactApplication)?.reactHost
  private fun getHalowReactInstanceManager(): ReactInstanceManager? =
    (application as? ReactApplication)?.reactNativeHost?.reactInstanceManager

  private fun ensureReactListener() {
    // This guard keeps a single listener registered while waiting, however many keys are queued
    // before the context appears.
    if (halowReactListener != null) return

    val reactHost = getHalowReactHost()
    val legacyManager = getHalowReactInstanceManager()

    halowReactListener = object : ReactInstanceEventListener {
      override fun onReactContextInitialized(context: ReactContext) {
        // The queue is copied and then cleared before emitting, so the loop iterates over a fixed
        // batch and the flushed keys are not sent twice.
        val batch = halowPendingKeys.toList()
        halowPendingKeys.clear()
        for (k in batch) {
          context
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("HALOW_TV_KEY", k)
        }
        // Both fields are reset after removal, so a later moment without a context can register a
        // fresh listener.
        when (val owner = halowListenerOwner) {
          is ReactHost -> owner.removeReactInstanceEventListener(this)
          is ReactInstanceManager -> owner.removeReactInstanceEventListener(this)
        }
        halowListenerOwner = null
        halowReactListener = null
      }
    }

    // The ReactHost path is tried first; the legacy manager is used only when there is no host.
    if (reactHost != null) {
      halowListenerOwner = reactHost
      reactHost.addReactInstanceEventListener(halowReactListener!!)
      // The runtime is started only when there is no context yet, so an instance that is already
      // booting is left alone.
      if (reactHost.currentReactContext == null) reactHost.start()
    } else if (legacyManager != null) {
      halowListenerOwner = legacyManager
      legacyManager.addReactInstanceEventListener(halowReactListener!!)
      if (legacyManager.currentReactContext == null) legacyManager.createReactContextInBackground()
    }
  }

  private fun emitToJS(key: String) {
    val host = getHalowReactHost()
    val legacy = getHalowReactInstanceManager()
    // The host's context takes precedence over the legacy manager's context.
    val ctx = host?.currentReactContext ?: legacy?.currentReactContext
    android.util.Log.d("HALOW_TV_KEY", key)
    if (ctx != null) {
      ctx.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit("HALOW_TV_KEY", key)
    } else {
      halowPendingKeys.add(key)
      ensureReactListener()
    }
  }

  // Intercepter les touches au niveau Activity
  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    // Only ACTION_DOWN is handled, so releasing a key emits nothing, while auto-repeat on a held
    // key emits repeatedly.
    if (event.action == KeyEvent.ACTION_DOWN) {
      when (event.keyCode) {
        KeyEvent.KEYCODE_0 -> emitToJS("0")
        KeyEvent.KEYCODE_1 -> emitToJS("1")
        KeyEvent.KEYCODE_2 -> emitToJS("2")
        KeyEvent.KEYCODE_3 -> emitToJS("3")
        KeyEvent.KEYCODE_4 -> emitToJS("4")
        KeyEvent.KEYCODE_5 -> emitToJS("5")
        KeyEvent.KEYCODE_6 -> emitToJS("6")
        KeyEvent.KEYCODE_7 -> emitToJS("7")
        KeyEvent.KEYCODE_8 -> emitToJS("8")
        KeyEvent.KEYCODE_9 -> emitToJS("9")
        KeyEvent.KEYCODE_DPAD_UP -> emitToJS("UP")
        KeyEvent.KEYCODE_DPAD_DOWN -> emitToJS("DOWN")
        KeyEvent.KEYCODE_DPAD_LEFT -> emitToJS("LEFT")
        KeyEvent.KEYCODE_DPAD_RIGHT -> emitToJS("RIGHT")
        KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> emitToJS("OK")
        KeyEvent.KEYCODE_CHANNEL_UP -> emitToJS("CH_UP")
        KeyEvent.KEYCODE_CHANNEL_DOWN -> emitToJS("CH_DOWN")
      }
    }
    // Keys are not consumed here. For example, DPAD_UP both emits "UP" to JS and still moves
    // native focus.
    return super.dispatchKeyEvent(event)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    StartupNotice.show(this)
    setTheme(R.style.AppTheme)
    // Passing null instead of savedInstanceState means any saved state is not restored when the
    // activity is recreated.
    super.onCreate(null)
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "main"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate {
    // The Expo wrapper encloses an anonymous DefaultReactActivityDelegate subclass whose Fabric
    // setting follows DefaultNewArchitectureEntryPoint.fabricEnabled.
    return ReactActivityDelegateWrapper(
          this, 
          true, 
          object : DefaultReactActivityDelegate(
              this, 
              mainComponentName, 
              DefaultNewArchitectureEntryPoint.fabricEnabled){})
  }

  /**
    * On Android R and below, moves root activities to the background instead of finishing them.
    */
  override fun invokeDefaultOnBackPressed() {
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
          if (!moveTaskToBack(false)) {
              // For non-root activities, use the default implementation to finish them.
              super.invokeDefaultOnBackPressed()
          }
          return
      }

      // Use the default back button implementation on Android S and above.
      super.invokeDefaultOnBackPressed()
  }
}
