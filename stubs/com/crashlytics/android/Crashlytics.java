/*
 * Stand-in for the Crashlytics crash reporter, which no package registry here serves. It keeps the
 * one call the app makes and writes the exception to the Android log instead of reporting it.
 */
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {

  private Crashlytics() {
  }

  public static void logException(Throwable throwable) {
    Log.e("Crashlytics", "logged exception", throwable);
  }
}
