/*
 * Sealed base for two JSON-serializable kinds, ParentWrapper and UrlValueItem. hash adds the
 * runtime Kotlin class hash to the subtype's data hash and caches the sum in cachedHash.
 * writeToJSON hands this item to a ValueSerializer2 taken from the shared built-in parser
 * component.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public abstract sealed class ValueItem implements JSONSerializable, Hashable permits ParentWrapper, UrlValueItem {
   public Integer cachedHash;

   @Override
   public final int hash() {
      // Once the hash is cached, it is returned as is, so later changes inside data are not
      // reflected.
      Number cached = this.cachedHash;
      if (cached != null) {
         return cached.intValue();
      } else {
         // Adding the class hash usually keeps the two subtypes apart when their data hashes are
         // equal.
         int classHash = Reflection.getOrCreateKotlinClass(this.getClass()).hashCode();
         int dataHash;
         if (this instanceof ParentWrapper) {
            dataHash = ((ParentWrapper) this).data.hash();
         } else {
            if (!(this instanceof UrlValueItem)) {
               throw new NoWhenBranchMatchedException();
            }

            dataHash = ((UrlValueItem) this).data.hash();
         }

         int result = classHash + dataHash;
         this.cachedHash = result;
         return result;
      }
   }

   @Override
   public final JSONObject writeToJSON() {
      return ((ValueSerializer2) BuiltInParserKt.getBuiltInParserComponent().zz55z.getValue())
            .serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
   }
}
