package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** A filter of an image: a blur ([BlurFilter]) or a mirror in right-to-left layouts ([MirrorFilter]); read and written by [FilterJsonConverter]. */
sealed class Filter : JSONSerializable, Hashable {
    override fun hash(): Int = this::class.hashCode() + when (this) {
        is BlurFilter -> radius.hashCode()
        is MirrorFilter -> 0
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.filterParser.value.serialize(builtInParsingContext, this)

    fun isEquivalentTo(other: Filter?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = when (this) {
        is BlurFilter -> other is BlurFilter && radius.evaluate(resolver) == other.radius.evaluate(otherResolver)
        is MirrorFilter -> other is MirrorFilter
    }
}

/** A blur of [radius] dp. */
class BlurFilter(@JvmField val radius: Expression<Long>) : Filter()

class MirrorFilter(@JvmField val spec: MirrorSpec) : Filter()

/** The mirror filter has no properties of its own. */
class MirrorSpec

/** Builds a filter from its template ([FilterTemplate]) and the data that fills it. */
class FilterTemplateResolver {
    fun parse(context: ParsingContext, template: FilterTemplate, data: JSONObject): Filter = when (template) {
        is BlurTemplate -> BlurFilter(
            JsonFieldResolver.resolveExpression(context, template.value.radius, data, "radius", TYPE_HELPER_INT, NUMBER_TO_INT,
                { it >= 0 })
        )
        is RtlMirrorTemplate -> MirrorFilter(MirrorSpec())
    }
}
