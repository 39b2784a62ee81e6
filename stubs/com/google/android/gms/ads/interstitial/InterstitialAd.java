// Stand-in for Google Mobile Ads written for this project: load never calls back, so no
// interstitial is ever shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
  public static void load(Activity activity, String adUnitId, AdRequest request,
      InterstitialAdLoadCallback callback) {}

  public abstract void show(Activity activity);
}
