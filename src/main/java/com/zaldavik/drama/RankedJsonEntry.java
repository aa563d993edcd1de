/*
 * Wraps a JsonRecord so entries can be sorted and stored in hash collections. Ordering and hashing
 * read the record's JSON while holding the wrapper's monitor. equals compares entry.identity,
 * while hashCode and toString use entry.json.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class RankedJsonEntry implements Comparable {
   public final JsonRecord entry;

   public RankedJsonEntry(JsonRecord entry) {
      this.entry = entry;
   }

   // Orders by a long value first, then by an int value of the wrapped JSON.
   @Override
   public final int compareTo(Object other) {
      RankedJsonEntry otherEntry = (RankedJsonEntry) other;
      JSONObject json;
      // The synchronized blocks are never nested, so two threads comparing the same pair in
      // opposite directions cannot deadlock on these monitors.
      synchronized (this) {
         json = this.entry.json;
      }
      // optLong yields 0 when the key is missing or not numeric, so such entries sort as if the
      // field were 0.
      long primary = json.optLong(StringFog.decrypt("", ""));
      JSONObject otherJson;
      synchronized (otherEntry) {
         otherJson = otherEntry.entry.json;
      }
      long otherPrimary = otherJson.optLong(StringFog.decrypt("", ""));

      // With primaries 5 and 3 the result is 1, and with 3 and 5 it is -1. Equal primaries fall
      // through to the int fields, so 5/2 against 5/7 gives -1 and 5/7 against 5/7 gives 0.
      if (primary >= otherPrimary) {
         if (primary == otherPrimary) {
            JSONObject secondJson;
            synchronized (this) {
               secondJson = this.entry.json;
            }
            long secondary = secondJson.optInt(StringFog.decrypt("", ""));
            JSONObject otherSecondJson;
            synchronized (otherEntry) {
               otherSecondJson = otherEntry.entry.json;
            }
            long otherSecondary = otherSecondJson.optInt(StringFog.decrypt("", ""));

            if (secondary < otherSecondary) {
               return -1;
            }

            if (secondary == otherSecondary) {
               return 0;
            }
         }

         return 1;
      }

      return -1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && RankedJsonEntry.class == other.getClass()) {
         return this.entry.identity.equals(((RankedJsonEntry) other).entry.identity);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      JSONObject json;
      synchronized (this) {
         json = this.entry.json;
      }

      // A record whose json is null hashes to 0 instead of throwing.
      if (json != null) {
         JSONObject current;
         synchronized (this) {
            current = this.entry.json;
         }
         return current.hashCode();
      }

      return 0;
   }

   @Override
   public final String toString() {
      JSONObject json;
      synchronized (this) {
         json = this.entry.json;
      }

      return json.toString();
   }
}
