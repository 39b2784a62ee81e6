// Stand-in for Firebase Crashlytics written for this project: it reports to a server that can't be
// had here, so it keeps and sends nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private FirebaseCrashlytics() {}

  public static FirebaseCrashlytics getInstance() { return INSTANCE; }

  public void log(String message) {}

  public void recordException(Throwable throwable) {}
}
