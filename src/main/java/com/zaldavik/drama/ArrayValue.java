/*
 * Immutable holder of one array expression that the div framework can hash and write to JSON. hash
 * computes its result once, from the Kotlin class hash plus the expression hash, and caches it.
 * writeToJSON fetches the shared ArrayExpressionSerializer from the built-in parser component and
 * writes through it.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ArrayValue implements JSONSerializable, Hashable {
   /**
    * Null until hash first runs; later calls return it without reading value again, which relies
    * on value never changing.
    */
   public Integer cachedHash;
   public final Expression value;

   public ArrayValue(Expression value) {
      this.value = value;
   }

   @Override
   public final int hash() {
      Integer cached = this.cachedHash;
      if (cached != null) {
         return cached;
      } else {
         // Mixing in the class hash keeps this apart from other types that hold the same
         // expression.
         int result = Reflection.getOrCreateKotlinClass(ArrayValue.class).hashCode();
         result += this.value.hashCode();
         this.cachedHash = result;
         return result;
      }
   }

   @Override
   public final JSONObject writeToJSON() {
      ArrayExpressionSerializer serializer = (ArrayExpressionSerializer)BuiltInParserKt.getBuiltInParserComponent().z2zz.getValue();
      ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
      serializer.getClass();
      return ArrayExpressionSerializer.writeArray(context, this);
   }
}
