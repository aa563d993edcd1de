/*
 * Immutable value made of four booleans and a list, whose equality, hash and text form are all
 * built from these five fields. The list is copied and wrapped as unmodifiable at construction, so
 * later changes to the caller's ArrayList do not reach the instance.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlagSet2 {
   public final boolean consentGiven;
   public final boolean adsPersonalized;
   public final boolean trackingLimited;
   public final boolean childDirected;
   public final List flags;

   /**
    * A null flags list throws NullPointerException when it is copied.
    */
   public FlagSet2(boolean consentGiven, boolean adsPersonalized, boolean trackingLimited, boolean childDirected, ArrayList flags) {
      this.consentGiven = consentGiven;
      this.adsPersonalized = adsPersonalized;
      this.trackingLimited = trackingLimited;
      this.childDirected = childDirected;
      this.flags = Collections.unmodifiableList(new ArrayList<>(flags));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && FlagSet2.class == other.getClass()) {
         FlagSet2 that = (FlagSet2) other;
         if (this.consentGiven != that.consentGiven) {
            return false;
         } else if (this.adsPersonalized != that.adsPersonalized) {
            return false;
         } else if (this.trackingLimited != that.trackingLimited) {
            return false;
         } else if (this.childDirected != that.childDirected) {
            return false;
         } else {
            return this.flags.equals(that.flags);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      boolean consent = this.consentGiven;
      boolean personalized = this.adsPersonalized;
      boolean limited = this.trackingLimited;
      boolean child = this.childDirected;
      // The booleans form a base-31 polynomial that is then multiplied by 31 and added to the list
      // hash. With all four true this gives ((1*31+1)*31+1)*31+1 = 30784, then 954304, plus 1 for
      // an empty list, which is 954305. Because equals uses the same fields, equal objects hash
      // alike.
      return this.flags.hashCode() + (((((consent ? 1 : 0) * 31 + (personalized ? 1 : 0)) * 31 + (limited ? 1 : 0)) * 31 + (child ? 1 : 0)) * 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The text between values comes from StringFog.decrypt calls, and HashUtil.appendAndClose
      // adds the list and then the closing '}'.
      builder.append(StringFog.decrypt("", ""));
      builder.append(this.consentGiven);
      builder.append(StringFog.decrypt("", ""));
      builder.append(this.adsPersonalized);
      builder.append(StringFog.decrypt("", ""));
      builder.append(this.trackingLimited);
      builder.append(StringFog.decrypt("", ""));
      builder.append(this.childDirected);
      builder.append(StringFog.decrypt("", ""));
      return HashUtil.appendAndClose(builder, this.flags, '}');
   }
}
