/*
 * Holds a div element's insets: an optional unit expression, three Alignment2 values and an
 * optional StrokeStyle. It supports hashing, JSON output and comparison after expressions are
 * resolved. hash combines the parts once and caches the sum. writeToJSON delegates to the built-in
 * insetsTemplateJsonWriter. equalsResolved evaluates each side with its own resolver.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class InsetsTemplate(
    val unit: Expression<Int>?,
    val start: Alignment2,
    val end: Alignment2,
    val top: Alignment2,
    val bottom: StrokeStyle?
) : JSONSerializable, Hashable {
    /**
     * Null until the first hash call, and then returned by every later call without recomputing.
     */
    var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        // The parts are added, not multiplied, so swapping two equal-typed parts gives the same
        // sum; a null unit or bottom adds 0.
        var result = InsetsTemplate::class.hashCode()
        result += unit?.hashCode() ?: 0
        result += start.hash()
        result += end.hash()
        result += top.hash()
        result += bottom?.hash() ?: 0
        return result.also { cachedHash = it }
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.insetsTemplateJsonWriter.value.write(
            builtInParsingContext,
            this
        )
    }

    fun equalsResolved(
        otherInsetsWidgetHolder: InsetsTemplate?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        if (otherInsetsWidgetHolder == null) {
            return false
        }

        // Two null units compare equal. When this bottom is null, the result needs the other's
        // bottom to be null too; otherwise isEquivalentTo decides.
        return unit?.evaluate(resolver) == otherInsetsWidgetHolder.unit?.evaluate(otherResolver) &&
                start.equalsResolved(
                    otherInsetsWidgetHolder.start,
                    resolver,
                    otherResolver
                ) &&
                end.equalsResolved(
                    otherInsetsWidgetHolder.end,
                    resolver,
                    otherResolver
                ) &&
                top.equalsResolved(
                    otherInsetsWidgetHolder.top,
                    resolver,
                    otherResolver
                ) &&
                (bottom?.isEquivalentTo(otherInsetsWidgetHolder.bottom, resolver, otherResolver)
                    ?: (otherInsetsWidgetHolder.bottom == null))
    }

    companion object {
        val defaultStart = Alignment2(Expression.constant(5L))
        val defaultEnd = Alignment2(Expression.constant(10L))
        val defaultBottom = Alignment2(Expression.constant(10L))
    }
}
