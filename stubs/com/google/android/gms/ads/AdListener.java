// Stand-in for Google Mobile Ads written for this project: ad events; the stand-in never
// fires them, since no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {}

  public void onAdFailedToLoad(int errorCode) {}
}
