package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** What runs when a download started by an action ends: [onFailActions] or [onSuccessActions]. */
class ReferenceModel(
    @JvmField val onFailActions: List<ChildSpec>?,
    @JvmField val onSuccessActions: List<ChildSpec>?,
) : Hashable {
    override fun hash(): Int = ReferenceModel::class.hashCode() + (onFailActions?.sumOf { it.hash() } ?: 0) +
        (onSuccessActions?.sumOf { it.hash() } ?: 0)

    fun equalsResolved(other: ReferenceModel?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean =
        other != null && same(onFailActions, other.onFailActions, resolver, otherResolver) &&
            same(onSuccessActions, other.onSuccessActions, resolver, otherResolver)

    private fun same(a: List<ChildSpec>?, b: List<ChildSpec>?, resolver: ExpressionResolver, otherResolver: ExpressionResolver) =
        if (a == null || b == null) a == b
        else a.size == b.size && a.indices.all { a[it].isEquivalentTo(b[it], resolver, otherResolver) }

    companion object {
        @JvmStatic
        fun read(context: ParsingContext, data: JSONObject, component: ParserComponent): ReferenceModel = ReferenceModel(
            JsonPropertyParser.readOptionalList(context, data, "on_fail_actions", component.actionParser),
            JsonPropertyParser.readOptionalList(context, data, "on_success_actions", component.actionParser),
        )

        @JvmStatic
        fun write(context: ParsingContext, value: ReferenceModel, component: ParserComponent): JSONObject {
            val json = JSONObject()
            JsonPropertyParser.writeList(context, json, "on_fail_actions", value.onFailActions, component.actionParser)
            JsonPropertyParser.writeList(context, json, "on_success_actions", value.onSuccessActions, component.actionParser)
            return json
        }
    }
}
