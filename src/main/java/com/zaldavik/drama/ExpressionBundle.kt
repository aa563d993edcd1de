/*
 * Groups the alpha, alignment, filter, clipping, scale and one extra expression of a div-kit
 * element. hash() sums the member hashes once and caches the result. writeToJSON hands the work to
 * the ExpressionBundleParser held by the built-in parser component.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionBundle(
    val alpha: Expression<Double>,
    val horizontalAlignment: Expression<HorizontalAlignment>,
    val verticalAlignment: Expression<VerticalAlignment>,
    val filters: List<Filter>?,
    val clipChildren: Expression<Boolean>,
    val scale: Expression<ContentScaleMode>,
    val extra: Expression<*>,
) : JSONSerializable, Hashable {

    /**
     * Set on the first hash() call and never cleared.
     */
    var _hash: Int? = null

    override fun hash(): Int {
        _hash?.let { return it }
        // A null filter list adds 0, as an empty list does. Each filter adds its own hash(), not
        // its hashCode().
        val filtersHash = filters?.sumOf { it.hash() } ?: 0
        val result = this::class.hashCode() +
                alpha.hashCode() +
                horizontalAlignment.hashCode() +
                verticalAlignment.hashCode() +
                filtersHash +
                clipChildren.hashCode() +
                scale.hashCode() +
                extra.hashCode()
        _hash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        // The cast throws ClassCastException if the lazily held value is not an
        // ExpressionBundleParser.
        return (builtInParserComponent.zZZz2.value as ExpressionBundleParser)
            .serialize(builtInParsingContext, this)
    }

    companion object {
        private val ALPHA_DEFAULT_VALUE = Expression.constant(1.0)

        private val HORIZONTAL_ALIGNMENT_DEFAULT_VALUE = Expression.constant(HorizontalAlignment.CENTER)

        private val VERTICAL_ALIGNMENT_DEFAULT_VALUE = Expression.constant(VerticalAlignment.CENTER)

        private val CLIP_CHILDREN_DEFAULT_VALUE = Expression.constant(false)

        private val SCALE_DEFAULT_VALUE = Expression.constant(ContentScaleMode.FILL)
    }
}
