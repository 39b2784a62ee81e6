// Stand-in for Google Mobile Ads written for this project: an ad service that can't be reached here;
// nothing is initialized or loaded, and the settings are ignored.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  public static void setRequestConfiguration(RequestConfiguration configuration) {}

  public static void initialize(Context context) {}

  public static void setAppVolume(float volume) {}
}
