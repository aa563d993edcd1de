/*
 * Holds a predicate with two modes: kind 0 reports whether the argument is an Activity, and any
 * other kind casts the argument to WidgetUpdater and returns its settings' config value.
 */
package com.zaldavik.drama;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class ActivityFilter implements Function1 {
   /**
    * These are shared instances, so callers reuse one filter per mode instead of building new
    * ones.
    */
   public static final ActivityFilter ACTIVITY = new ActivityFilter(0);
   public static final ActivityFilter SETTINGS = new ActivityFilter(1);
   public final int kind;

   public ActivityFilter(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.kind) {
         case 0:
            return p1 instanceof Activity;
         default:
            return ((WidgetUpdater)p1).settings.config;
      }
   }
}
