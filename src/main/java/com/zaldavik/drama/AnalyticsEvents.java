/*
 * Sends analytics events for achievements and viewing milestones. reportAchievementUnlocked posts
 * one event directly through AppsFlyerTracker and a second one from a coroutine on
 * ActionRegistry.scope. logMilestone and trackMilestone turn a milestone count into an event name.
 * logMilestone sends it through AnalyticsHolder2, and trackMilestone sends it with the drama
 * attached through ProcessTraceHelper. A count that has no name sends nothing. The static block
 * fills keyPrefix and creates three lazies whose values are built only on first access.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;

public final class AnalyticsEvents {
   public static boolean initialized;
   public static final Lazy lazyFirst;
   public static final Lazy lazySecond;
   public static final Lazy lazyThird;
   public static final String keyPrefix;
   public static int lastMilestone;
   /** The events that count towards a level (ActionHandler2 12); their names are hidden, so none is known. */
   public static final java.util.Set<String> levelEvents = new java.util.HashSet<>();
   public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

   public static final void reportAchievementUnlocked() {
      AnalyticsHolder2 tracker = AnalyticsHolder2.INSTANCE;
      AppsFlyerTracker.trackEvent("af_achievement_unlocked");
      Object result;
      try {
         Result.Companion companion = Result.Companion;
         // Only the launch runs inside the try, and the coroutine body runs later on the scope, so
         // a failure thrown while launching is caught here but one inside EventSendLambda is not.
         BuildersKt.launch(ActionRegistry.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventSendLambda("fb_mobile_achievement_unlocked", null, null));
         result = Unit.INSTANCE;
      } catch (Throwable throwable) {
         Result.Companion companion = Result.Companion;
         result = ResultKt.createFailure(throwable);
      }

      Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
      if (error != null) {
         error.getMessage();
      }

   }

   public static final void logMilestone(int milestone) {
      byte[] key = ByteKeys.key;
      StringDecoder.xorDecode(new byte[]{}, key);
      String eventName;
      // Only 5, 10, 15 and 20 map to an event; any other count, including 0 or a negative one,
      // leaves eventName null and nothing is sent.
      switch(milestone) {
         case 5:
            eventName = StringDecoder.xorDecode(new byte[]{}, key);
            break;
         case 10:
            eventName = StringDecoder.xorDecode(new byte[]{}, key);
            break;
         case 15:
            eventName = StringDecoder.xorDecode(new byte[]{}, key);
            break;
         case 20:
            eventName = StringDecoder.xorDecode(new byte[]{}, key);
            break;
         default:
            eventName = null;
      }

      if (eventName != null) {
         AnalyticsHolder2 tracker = AnalyticsHolder2.INSTANCE;
         // The event carries no extra parameters, so an empty array is passed.
         Pair[] params = new Pair[0];
         AnalyticsHolder2.trackEvent(eventName, params);
      }

   }

   public static final void trackMilestone(DramaSummary drama, int milestone) {
      byte[] key = ByteKeys.key;
      StringDecoder.xorDecode(new byte[]{}, key);
      String eventName;
      // Milestone 3 is checked on its own but ends like an unmatched count, with no event. For
      // example, 10 sends one event with the drama, while 3 or 7 send none.
      if (milestone != 3) {
         switch(milestone) {
            case 5:
               eventName = StringDecoder.xorDecode(new byte[]{}, key);
               break;
            case 10:
               eventName = StringDecoder.xorDecode(new byte[]{}, key);
               break;
            case 15:
               eventName = StringDecoder.xorDecode(new byte[]{}, key);
               break;
            case 20:
               eventName = StringDecoder.xorDecode(new byte[]{}, key);
               break;
            default:
               eventName = null;
         }
      } else {
         eventName = null;
      }

      if (eventName != null) {
         ProcessTraceHelper.reportEvent(eventName, drama, milestone, null);
      }

   }

   static {
      byte[] encoded = new byte[]{};
      byte[] key = ByteKeys.key;
      keyPrefix = StringDecoder.xorDecode(encoded, ByteKeys.key);
      // Each lazy is built from LazyFactory with its own selector argument. LazyKt.lazy defaults
      // to synchronized initialization, so each factory runs at most once, even when the first
      // reads happen at the same time.
      lazyFirst = LazyKt.lazy(new LazyFactory(12));
      lazySecond = LazyKt.lazy(new LazyFactory(13));
      lazyThird = LazyKt.lazy(new LazyFactory(14));
   }
}
