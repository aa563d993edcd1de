/*
 * Holds two div expressions, writes them to JSON through ExpressionPair3Serializer, and memoizes a
 * hash built from the class and both expressions.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ExpressionPair3 implements JSONSerializable, Hashable {
  public final Expression first;
  
  public final Expression second;
  
  /**
   * Null until hash() first runs, then returned as is; this is consistent because both expressions
   * are final.
   */
  public Integer cachedHash;
  
  public ExpressionPair3(Expression expression1, Expression expression2) {
    this.first = expression1;
    this.second = expression2;
  }
  
  @Override
  public final int hash() {
    Integer hash = this.cachedHash;
    if (hash != null)
      return hash.intValue(); 
    // Adds the Kotlin class hash to both expression hashes. The int addition wraps on overflow, so
    // the sum can be negative.
    hash = Integer.valueOf(Reflection.getOrCreateKotlinClass(ExpressionPair3.class).hashCode() + this.first.hashCode() + this.second.hashCode());
    this.cachedHash = hash;
    return hash.intValue();
  }
  
  @Override
  public final JSONObject writeToJSON() {
    // Forces the lazily built parser component to be created before serializing; the returned
    // value is discarded.
    BuiltInParserKt.getBuiltInParserComponent().zz5z5.getValue();
    return ExpressionPair3Serializer.toJson(BuiltInParserKt.getBuiltInParsingContext(), this);
  }
}
