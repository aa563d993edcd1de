/*
 * Holds a text style whose fields are expressions: font family, size and unit, weight, line
 * height, letter spacing, offset, color and extras. hash() builds a sum-based hash once and caches
 * it. writeToJSON hands the object to the built-in ItemDataJsonConverter. isEquivalentTo compares
 * two styles by what their expressions evaluate to, each under its own resolver, rather than by
 * the expression objects themselves.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ItemData(
    val fontFamily: Expression<String>?,
    val fontSize: Expression<Long>,
    val fontSizeUnit: Expression<DimensionUnit>,
    val extras: Expression<JSONObject>?,
    val fontWeight: Expression<FontWeight>?,
    val lineHeight: Expression<Long>?,
    val letterSpacing: Expression<Double>,
    val offset: Point2?,
    val textColor: Expression<Int>
) : JSONSerializable, Hashable {

    /**
     * Null until the first hash() call, then reused; this relies on the fields being read-only
     * references.
     */
    var cachedHash: Int? = null

    override fun hash(): Int {
        val h = cachedHash
        return h ?: run {
            val classHash = ItemData::class.hashCode()
            // For nullable fields Kotlin's Any?.hashCode() gives 0 when the field is null,
            // matching the explicit 0 used for a null offset.
            val familyHash = fontFamily.hashCode()
            val sizeHash = fontSize.hashCode()
            val unitHash = fontSizeUnit.hashCode()
            val extrasHash = extras.hashCode()
            val weightHash = fontWeight.hashCode()
            val lineHeightHash = lineHeight.hashCode()
            val spacingHash = letterSpacing.hashCode()
            val offsetHash = offset?.hash() ?: 0
            // A plain sum wraps on Int overflow and ignores field order, so equal hashes do not
            // prove equal fields; for example, two styles whose hashes differ only by swapping
            // values between fields can collide.
            val result = classHash + familyHash + sizeHash + unitHash + extrasHash + weightHash +
                    lineHeightHash + spacingHash + offsetHash + textColor.hashCode()
            cachedHash = result
            result
        }
    }

    override fun writeToJSON(): JSONObject {
        val parserComponent = builtInParserComponent
        val serializer = parserComponent.z5z2Z
        // The cast throws ClassCastException if the component's serializer is not an
        // ItemDataJsonConverter.
        val converter = serializer.value as ItemDataJsonConverter
        val context = builtInParsingContext
        return converter.serializeItem(context, this)
    }

    fun isEquivalentTo(
        other: ItemData?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        // A null other is never equivalent.
        return if (other == null) {
            false
        } else {
            // For nullable fields, two nulls compare equal, while null against any evaluated value
            // does not. If this offset is null, the result requires other.offset to be null too;
            // otherwise the comparison is delegated to Point2. For example, a fontSize of 12 under
            // resolver matches an expression that evaluates to 12 under otherResolver.
            fontFamily?.evaluate(resolver) == other.fontFamily?.evaluate(otherResolver) &&
                    fontSize.evaluate(resolver) == other.fontSize.evaluate(otherResolver) &&
                    fontSizeUnit.evaluate(resolver) == other.fontSizeUnit.evaluate(otherResolver) &&
                    extras?.evaluate(resolver) == other.extras?.evaluate(otherResolver) &&
                    fontWeight?.evaluate(resolver) == other.fontWeight?.evaluate(otherResolver) &&
                    lineHeight?.evaluate(resolver) == other.lineHeight?.evaluate(otherResolver) &&
                    letterSpacing.evaluate(resolver) == other.letterSpacing.evaluate(otherResolver) &&
                    (offset?.isEquivalentTo(other.offset, resolver, otherResolver) ?: (other.offset == null)) &&
                    textColor.evaluate(resolver) == other.textColor.evaluate(otherResolver)
        }
    }

    companion object {
        /**
         * The constant expressions created here are not stored anywhere.
         */
        init {
            Expression.constant(12L)
            Expression.constant(DimensionUnit.SP)
            Expression.constant(0.0)
            Expression.constant(-16777216)
        }
    }
}
