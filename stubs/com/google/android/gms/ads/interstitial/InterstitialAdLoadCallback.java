// Stand-in for Google Mobile Ads written for this project: never called, since no
// interstitial ever loads.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
  public void onAdLoaded(InterstitialAd interstitialAd) {}
}
