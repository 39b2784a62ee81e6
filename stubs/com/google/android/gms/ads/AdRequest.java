// Stand-in for Google Mobile Ads written for this project: an empty request; no ad is ever
// loaded with it.
package com.google.android.gms.ads;

public class AdRequest {
  private AdRequest() {}

  public static class Builder {
    public AdRequest build() { return new AdRequest(); }
  }
}
