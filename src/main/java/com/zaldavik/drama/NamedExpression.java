/*
 * Immutable pair of a name and an array expression, the resolved form produced from
 * ArrayValueTemplate2. hash sums the class, name and expression hashes once and caches the total.
 * writeToJSON serializes through the shared ArrayValueJsonParser taken from the built-in parser
 * component.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class NamedExpression implements JSONSerializable, Hashable {
   public Integer cachedHash;
   public final String name;
   public final Expression value;

   public NamedExpression(Expression value, String name) {
      this.name = name;
      this.value = value;
   }

   @Override
   public final int hash() {
      Integer cached = this.cachedHash;
      if (cached != null) {
         return cached;
      } else {
         int result = Reflection.getOrCreateKotlinClass(NamedExpression.class).hashCode();
         // The sum may wrap past Integer.MAX_VALUE; the wrapped int is still a usable hash.
         result = this.name.hashCode() + result + this.value.hashCode();
         this.cachedHash = result;
         return result;
      }
   }

   @Override
   public final JSONObject writeToJSON() {
      ArrayValueJsonParser parser = (ArrayValueJsonParser)BuiltInParserKt.getBuiltInParserComponent().zZ5Z2.getValue();
      ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
      parser.getClass();
      return ArrayValueJsonParser.serializeArray(context, this);
   }
}
