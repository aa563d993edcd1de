/*
 * Base for entity variants that serialize through the built-in parser component and compare either
 * by hash or by resolved values. hash adds the class hash to the wrapped value's hash and caches
 * the sum on the first call, so later changes to the value are not reflected. isEquivalentTo
 * compares two entities after evaluating their expressions, using a separate resolver for each
 * side.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

internal abstract class DivEntity : JSONSerializable, Hashable {
 private var cachedHash: Int? = null

 override fun hash(): Int {
  var result = cachedHash
  if (result != null) {
   return result
  }

  // Only SizeWrapper and ReferenceVariant are handled; any other subclass throws here.
  result = this::class.hashCode() +
    when (this) {
     is SizeWrapper -> value.hash()
     is ReferenceVariant -> value.hash()
     else -> throw NoWhenBranchMatchedException()
    }

  cachedHash = result

  return result
 }

 override fun writeToJSON(): JSONObject {
  return builtInParserComponent.z25z5.value.serializeShape(
   builtInParsingContext,
   this
  )
 }

 fun isEquivalentTo(other: DivEntity?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
  if (other == null) return false

  if (this is SizeWrapper) {
   val value = (other as? SizeWrapper)?.value
   return this.value.equalsResolved(value, resolver, otherResolver)
  }

  // Any entity that is not a SizeWrapper is taken to be a ReferenceVariant, and any other subclass
  // fails this cast.
  this as ReferenceVariant

  val value = (other as? ReferenceVariant)?.value ?: return false

  return this.value.expressionValue?.evaluate(resolver) == value.expressionValue?.evaluate(otherResolver) &&
    this.value.styleValue.equalsResolved(value.styleValue, resolver, otherResolver) &&
    this.value.offsetValue?.isEquivalentTo(value.offsetValue, resolver, otherResolver) ?: (value.offsetValue == null)
 }
}
