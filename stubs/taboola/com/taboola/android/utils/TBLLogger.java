// Stand-in for the content-unit vendor's Android SDK (com.taboola, not served): its logger.
package com.taboola.android.utils;

import android.util.Log;

public class TBLLogger {
  public static void d(String tag, String message) {
    Log.d(tag, message);
  }
}
