/*
 * Listens to activity lifecycle events, but only activity creation does real work. When
 * AbstractHolderBase.isDebuggable() returns true, onActivityCreated converts the launching
 * intent's extras to a JSON string with bundleToJson. For FragmentActivity instances it also
 * registers a FragmentCallbacks2 on the support fragment manager, so fragment events are observed
 * as well. The other callbacks only call ByteStringDecoder.decode with ByteKeys.key.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityLifecycleTracker3 implements Application.ActivityLifecycleCallbacks {
   /**
    * The value is built by LazyProvider(8) on first access, and Kotlin's default lazy mode runs
    * that initializer once even when several threads read it at the same time.
    */
   public static final Lazy lazyHolder = LazyKt.lazy(new LazyProvider(8));

    /**
     * Copies every bundle key into a JSONObject and returns its string form, so a bundle holding
     * "id" -> 5 yields {"id":5} and an empty bundle yields "{}". A key that JSONObject.put rejects
     * with JSONException is skipped with a printed stack trace rather than aborting the
     * conversion. The result is never null, and a null bundle throws at keySet.
     */
    public static String bundleToJson(Bundle bundle) {
        JSONObject jsonObject = new JSONObject();
        Set<String> keys = bundle.keySet();
        byte[] encoded = {};
        byte[] key = ByteKeys.key;
        ByteStringDecoder.decode(encoded, ByteKeys.key);
        for (String name : keys) {
            try {
                // JSONObject.put with a null value removes the key, so extras mapped to null do
                // not appear in the output.
                jsonObject.put(name, bundle.get(name));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String result = jsonObject.toString();
        byte[] encodedResult = {};
        byte[] resultKey = ByteKeys.key;
        ByteStringDecoder.decode(encodedResult, ByteKeys.key);
        return result;
    }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      byte[] encoded = {};
      byte[] key = ByteKeys.key;
      byte[] sharedKey = ByteKeys.key;
      ByteStringDecoder.decode(encoded, sharedKey);
      if (AbstractHolderBase.isDebuggable()) {
         Intent intent = activity.getIntent();
         ByteStringDecoder.decode(new byte[]{}, sharedKey);
         Bundle extras = intent.getExtras();
         // bundleToJson never returns null, so this branch runs only when the intent carries no
         // extras.
         if (extras == null || bundleToJson(extras) == null) {
            new JSONObject().toString();
            ByteStringDecoder.decode(new byte[]{}, sharedKey);
         }

         LogWriter writer = Logger2.writer;
         ByteStringDecoder.decode(new byte[]{}, sharedKey);
         writer.getClass();
         // Only FragmentActivity offers getSupportFragmentManager, so plain activities get no
         // fragment tracking.
         if (activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentCallbacks2 callbacks = new FragmentCallbacks2();
            // Passing true makes the callbacks recursive, so fragments inside child fragment
            // managers are reported too. Each creation registers a new instance on that activity's
            // own manager.
            fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true);
         }
      }

   }

   @Override
   public final void onActivityStarted(Activity activity) {
      byte[] encoded = {};
      byte[] key = ByteKeys.key;
      ByteStringDecoder.decode(encoded, ByteKeys.key);
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      byte[] encoded = {};
      byte[] key = ByteKeys.key;
      ByteStringDecoder.decode(encoded, ByteKeys.key);
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      byte[] encoded = {};
      byte[] key = ByteKeys.key;
      ByteStringDecoder.decode(encoded, ByteKeys.key);
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      byte[] encoded = {};
      byte[] key = ByteKeys.key;
      ByteStringDecoder.decode(encoded, ByteKeys.key);
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      byte[] encoded = {};
      byte[] key = ByteKeys.key;
      byte[] sharedKey = ByteKeys.key;
      ByteStringDecoder.decode(encoded, sharedKey);
      ByteStringDecoder.decode(new byte[]{}, sharedKey);
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      byte[] encoded = {};
      byte[] key = ByteKeys.key;
      ByteStringDecoder.decode(encoded, ByteKeys.key);
   }
}
