// Stand-in for Google Mobile Ads written for this project: an empty banner frame; loadAd loads
// nothing, so the listener is never called and the banner stays as the app left it (hidden).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private AdListener adListener;

  public AdView(Context context) { this(context, null); }
  public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

  public void loadAd(AdRequest request) {}
  public AdListener getAdListener() { return adListener; }
  public void setAdListener(AdListener listener) { adListener = listener; }
}
