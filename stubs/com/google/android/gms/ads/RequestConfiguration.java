// Stand-in for Google Mobile Ads written for this project: keeps the test device ids; no ad
// is ever requested.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
  private final List<String> testDeviceIds;

  private RequestConfiguration(List<String> testDeviceIds) { this.testDeviceIds = testDeviceIds; }

  public List<String> getTestDeviceIds() { return testDeviceIds; }

  public static class Builder {
    private List<String> testDeviceIds;

    public Builder setTestDeviceIds(List<String> ids) { testDeviceIds = ids; return this; }

    public RequestConfiguration build() { return new RequestConfiguration(testDeviceIds); }
  }
}
