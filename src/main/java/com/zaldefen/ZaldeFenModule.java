/*
 * React Native bridge module exposing two promise-based calls that return device identifiers to
 * JavaScript: the Google advertising ID and the Settings.Secure ANDROID_ID. Each call resolves on
 * every path and never rejects, so callers get an empty string when tracking is limited or a
 * lookup throws.
 */
package com.zaldefen;

import android.content.ContentResolver;
import android.provider.Settings;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

@ReactModule(name = ZaldeFenModule.NAME)
public class ZaldeFenModule extends ReactContextBaseJavaModule {
  /**
   * JavaScript reaches the module by this name, and both the annotation and getName read it.
   */
  public static final String NAME = "ZaldeFen";

  public ZaldeFenModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public void getIDFA(Promise promise) {
    try {
      AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.getReactApplicationContext());
      // If the user has limited ad tracking, the ID is withheld and an empty string is returned.
      if (adInfo.isLimitAdTrackingEnabled()) {
        promise.resolve("");
      } else {
        promise.resolve(adInfo.getId());
      }
    } catch (Exception ignored) {
      // Failures such as Play services being unavailable resolve to an empty string rather than a
      // rejection.
      promise.resolve("");
    }
  }

  @ReactMethod
  public void getIDFV(Promise promise) {
    try {
      ContentResolver contentResolver = this.getReactApplicationContext().getContentResolver();
      String deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
      promise.resolve(deviceId);
    } catch (Exception ignored) {
      promise.resolve("");
    }
  }
}
