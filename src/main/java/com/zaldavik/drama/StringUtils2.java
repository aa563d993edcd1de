/*
 * Static helpers that build strings, combine hash codes, and forward composed messages to
 * TTVideoEngineLog, the Mbridge logger or Div's Assert. Several of them append to a StringBuilder
 * the caller passes in, so the builder still holds the added text after the call. The class also
 * maps stage numbers to names.
 */
package com.zaldavik.drama;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ss.ttvideoengine.utils.TTVideoEngineLog;
import com.yandex.div.internal.Assert;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kotlin.ULong;

public abstract class StringUtils2 {
   /**
    * Appends to the caller's builder and returns the whole builder contents, not just the part
    * added.
    */
   public static String appendIntAndChar(StringBuilder sb, int i, char c) {
      sb.append(i);
      sb.append(c);
      return sb.toString();
   }

   public static String appendHex(int i, StringBuilder sb) {
      sb.append(Integer.toHexString(i));
      return sb.toString();
   }

   public static void appendAll(int i, int i2, String str, String str2, StringBuilder sb) {
      sb.append(i);
      sb.append(str);
      sb.append(i2);
      sb.append(str2);
   }

   /**
    * Counts from the end with 1 as the last char, so i=1 on "abc" gives 'c'; i=0 or i above the
    * length throws StringIndexOutOfBoundsException.
    */
   public static char charFromEnd(int i, String str) {
      return str.charAt(str.length() - i);
   }

   public static String concatIntStringInt(int i, int i2, String str) {
      return i + str + i2;
   }

   /**
    * Folds the long's hash into a running value as (hash + i) * i2; for example, j=5, i=1 and
    * i2=31 give (5+1)*31=186. Overflow wraps silently.
    */
   public static int hashLong(int i, int i2, long j) {
      return (Long.hashCode(j) + i) * i2;
   }

   /**
    * Invokes the lambda with i boxed as its third argument before it opens replaceable group i2.
    */
   public static void invokeComposable(int i, ComposableLambdaImpl composableLambdaImpl, SkippableUpdater skippableUpdater, Composer composer, int i2) {
      composableLambdaImpl.invoke(skippableUpdater, composer, Integer.valueOf(i));
      composer.startReplaceableGroup(i2);
   }

   public static int hashList(int i, int i2, List list) {
      return (list.hashCode() + i) * i2;
   }

   /**
    * Null passes, and any non-null argument throws ClassCastException.
    */
   public static void requireNull(Object obj) {
      if (obj != null) {
         throw new ClassCastException();
      }
   }

   /**
    * Builds the message as str, then the number, then str2, so "size ", 3 and " big" give "size 3
    * big".
    */
   public static void failWithValue(long j, String str, String str2) {
      Assert.fail(new StringBuilder(str).append(j).append(str2).toString());
   }

   public static void logDebugAppend(String str, String str2, StringBuilder sb) {
      sb.append(str);
      TTVideoEngineLog.d(str2, sb.toString());
   }

   public static String appendFile(File file, String str) {
      return new StringBuilder(str).append(file).toString();
   }

   public static void logInfoAppend(String str, int i, StringBuilder sb) {
      sb.append(i);
      TTVideoEngineLog.i(str, sb.toString());
   }

   public static void logDebug(String str, String str2, String str3) {
      TTVideoEngineLog.d(str3, new StringBuilder(str).append(str2).toString());
   }

   public static void logInfo(String str, String str2, String str3) {
      TTVideoEngineLog.i(str3, new StringBuilder(str).append(str2).toString());
   }

   public static void logInfoWithInt(int i, String str, String str2) {
      TTVideoEngineLog.i(str2, new StringBuilder(str).append(i).toString());
   }

   public static void logDebugWithIntSuffix(int i, String str, String str2) {
      TTVideoEngineLog.d(str2, new StringBuilder(str).append(i).toString());
   }

   /**
    * Takes the context from the first group, while the second group is the parent given to
    * inflate, and z decides whether the view is attached to it.
    */
   public static View inflateView(ViewGroup viewGroup, int i, ViewGroup viewGroup2, boolean z) {
      return LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup2, z);
   }

   /**
    * Linear map: f=3, f2=1, f3=2 and f4=5 give (3-1)*2+5=9.
    */
   public static float scaleAndOffset(float f, float f2, float f3, float f4) {
      return ((f - f2) * f3) + f4;
   }

   /**
    * Maps key num to i in the map, then returns i2 boxed rather than the value just stored.
    */
   public static Integer putAndReturn(int i, HashMap hashMap, Integer num, int i2) {
      hashMap.put(num, Integer.valueOf(i));
      return Integer.valueOf(i2);
   }

   public static void logDebugWithInt(String str, int i, StringBuilder sb) {
      sb.append(i);
      TTVideoEngineLog.d(str, sb.toString());
   }

   public static void logInfoAppendFirst(String str, String str2, StringBuilder sb) {
      sb.append(str);
      TTVideoEngineLog.i(str2, sb.toString());
   }

   public static void logMbridge(String str, String str2, String str3) {
      com.mbridge.msdk.foundation.tools.q0.b(str3, new StringBuilder(str).append(str2).toString());
   }

   /**
    * Numbers 1 to 6 name the stages in order; any other value gives the string "null", not a null
    * reference.
    */
   public static String stepName(int i) {
      if (i == 1) {
         return "INITIALIZE";
      }
      if (i == 2) {
         return "RESOURCE_CACHE";
      }
      if (i == 3) {
         return "DATA_CACHE";
      }
      if (i == 4) {
         return "SOURCE";
      }
      if (i == 5) {
         return "ENCODE";
      }
      if (i != 6) {
         return "null";
      }
      return "FINISHED";
   }
}
