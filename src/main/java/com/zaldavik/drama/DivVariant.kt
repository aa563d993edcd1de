/*
 * Wraps one of five payload kinds behind a common base that serializes to JSON, caches a hash, and
 * compares two wrappers whose expressions come from different resolvers. hash, payload and
 * isEquivalent each dispatch on the concrete subtype and throw NoWhenBranchMatchedException for
 * any other subclass. Each side's expressions are evaluated only with its own resolver.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

abstract class DivVariant : JSONSerializable, Hashable{

    /**
     * Memo for hash(), filled on the first call; nothing here clears it, so later calls return
     * that first value unless it is set back to null.
     */
    @JvmField
    var cachedHash: Int? = null

    final override fun hash(): Int {
        cachedHash?.let { return it }

        // Adding the runtime class's hash lets wrappers of different kinds around payloads with
        // equal hashes usually hash differently.
        val result = this::class.hashCode() + when (this) {
            is DelegatingWrapper -> delegate.hash()
            is GradientWrapper -> value.hash()
            is ObjectWrapper -> content.hash()
            is ContainerWrapper -> value.hash()
            is LayoutWrapper -> value.hash()
            else -> throw NoWhenBranchMatchedException()
        }
        cachedHash = result

        return result
    }

    final override fun writeToJSON(): JSONObject = builtInParserComponent.Z22Z5.value.serialize(builtInParsingContext, this)


    /**
     * Unwraps the inner value whatever the subtype, so isEquivalent can read the other side
     * without knowing its wrapper class.
     */
    val payload: Any
        get() = when (val variant = this) {
            is GradientWrapper -> variant.value
            is DelegatingWrapper -> variant.delegate
            is ObjectWrapper -> variant.content
            is ContainerWrapper -> variant.value
            is LayoutWrapper -> variant.value
            else -> throw NoWhenBranchMatchedException()
        }

    fun isEquivalent(other: DivVariant?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        if (other == null) {
            return false
        }
        // For GradientWrapper and DelegatingWrapper a failed cast passes null on to the payload's
        // own isEquivalentTo; the other branches return false themselves when the cast fails.
        return when (this) {
            is GradientWrapper -> value.isEquivalentTo(
                other.payload as? RadialGradient, resolver, otherResolver
            )
            is DelegatingWrapper -> delegate.isEquivalentTo(
                other.payload as? VariantPayload, resolver, otherResolver
            )
            is ObjectWrapper -> {
                val data = other.payload as? ExpressionBundle ?: return false

                if (content.alpha.evaluate(resolver).toDouble() != data.alpha.evaluate(otherResolver).toDouble()
                    || content.horizontalAlignment.evaluate(resolver) != data.horizontalAlignment.evaluate(otherResolver)
                    || content.verticalAlignment.evaluate(resolver) != data.verticalAlignment.evaluate(otherResolver)
                ) {
                    return false
                }

                val f1 = content.filters
                val f2 = data.filters
                // Filter lists must both be null, or have equal size and match index by index, so
                // [a, b] against [b, a] fails unless a matches b.
                if (f1 != null) {
                    if (f2 == null || f1.size != f2.size) return false
                    for (i in f1.indices) {
                        if (!f1[i].isEquivalentTo(f2[i], resolver, otherResolver)) {
                            return false
                        }
                    }
                } else if (f2 != null) return false

                content.clipChildren.evaluate(resolver) == data.clipChildren.evaluate(otherResolver)
                        && content.scale.evaluate(resolver) == data.scale.evaluate(otherResolver)
                        && content.extra.evaluate(resolver) == data.extra.evaluate(otherResolver)
            }
            is ContainerWrapper -> {
                val data = other.payload as? Payload
                data != null && value.color.evaluate(resolver).toInt() == data.color.evaluate(otherResolver).toInt()
            }
            is LayoutWrapper -> {
                // A different layoutId or a null quad on the other side gives false; this side's
                // quad is non-null by its type.
                val data = other.payload as? LayoutProviderData ?: return false
                val p1 = value.layoutId
                val p2 = data.layoutId
                if (p1.evaluate(resolver) != p2.evaluate(otherResolver)) return false
                val q1 = value.quad
                val q2 = data.quad ?: return false

                // Quad values compare as Long: r1 with an early return, then r2 to r4 left to
                // right, stopping at the first mismatch.
                val r1 = q1.r1.evaluate(resolver).toLong()
                val r2 = q2.r1.evaluate(otherResolver).toLong()
                if (r1 != r2) return false

                q1.r2.evaluate(resolver).toLong() == q2.r2.evaluate(otherResolver).toLong()
                        && q1.r3.evaluate(resolver).toLong() == q2.r3.evaluate(otherResolver).toLong()
                        && q1.r4.evaluate(resolver).toLong() == q2.r4.evaluate(otherResolver).toLong()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
