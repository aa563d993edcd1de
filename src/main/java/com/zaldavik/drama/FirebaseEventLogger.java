/*
 * Logs analytics events through a FirebaseAnalytics instance that is created lazily on first use
 * and shared by all calls. Any Exception from creating it or from logging is printed and
 * swallowed.
 */
package com.zaldavik.drama;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class FirebaseEventLogger {
   public static final Lazy firebaseAnalyticsLazy = LazyKt.lazy(new LazyValueFactory(15));

   public static final void logEvent2(Bundle params, String eventName) {
      try {
         ((FirebaseAnalytics)firebaseAnalyticsLazy.getValue()).logEvent(eventName, params);
         return;
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }
   }
}
