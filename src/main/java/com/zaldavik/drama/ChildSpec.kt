package com.zaldavik.drama

import android.net.Uri
import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.ANY_TO_URI
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_URI
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * An action that a tap, a focus change or a trigger runs: it opens [url] (with [payload]) and is logged
 * as [logId] (and to [logUrl]); read and written by [ChildSpecParser].
 */
class ChildSpec(
    @JvmField val isEnabled: Expression<Boolean>,
    @JvmField val logId: String,
    @JvmField val logUrl: Expression<Uri>?,
    @JvmField val payload: JSONObject?,
    @JvmField val referer: Expression<Uri>?,
    @JvmField val url: Expression<Uri>?,
) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (ChildSpec::class.hashCode() + isEnabled.hashCode() + logId.hashCode() +
        (logUrl?.hashCode() ?: 0) + (payload?.toString()?.hashCode() ?: 0) + (referer?.hashCode() ?: 0) +
        (url?.hashCode() ?: 0)).also { cachedHash = it }

    override fun writeToJSON(): JSONObject = builtInParserComponent.actionParser.value.serialize(builtInParsingContext, this)

    fun isEquivalentTo(other: ChildSpec?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean =
        other != null && isEnabled.evaluate(resolver) == other.isEnabled.evaluate(otherResolver) && logId == other.logId &&
            logUrl?.evaluate(resolver) == other.logUrl?.evaluate(otherResolver) &&
            payload?.toString() == other.payload?.toString() &&
            referer?.evaluate(resolver) == other.referer?.evaluate(otherResolver) &&
            url?.evaluate(resolver) == other.url?.evaluate(otherResolver)

    companion object {
        @JvmField val IS_ENABLED_DEFAULT: Expression<Boolean> = Expression.constant(true)
    }
}

/** Reads and writes an action ([ChildSpec]); log_id is required. */
class ChildSpecParser : Serializer<JSONObject, ChildSpec>, Deserializer<JSONObject, ChildSpec> {
    override fun deserialize(context: ParsingContext, data: JSONObject): ChildSpec = ChildSpec(
        JsonExpressionParser.readOptionalExpression(context, data, "is_enabled", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN,
            ChildSpec.IS_ENABLED_DEFAULT) ?: ChildSpec.IS_ENABLED_DEFAULT,
        JsonPropertyParser.read(context, data, "log_id"),
        JsonExpressionParser.readOptionalExpression(context, data, "log_url", TYPE_HELPER_URI, ANY_TO_URI),
        data.optJSONObject("payload"),
        JsonExpressionParser.readOptionalExpression(context, data, "referer", TYPE_HELPER_URI, ANY_TO_URI),
        JsonExpressionParser.readOptionalExpression(context, data, "url", TYPE_HELPER_URI, ANY_TO_URI),
    )

    override fun serialize(context: ParsingContext, value: ChildSpec): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "is_enabled", value.isEnabled)
        JsonPropertyParser.write(context, json, "log_id", value.logId)
        JsonExpressionParser.writeExpression(context, json, "log_url", value.logUrl)
        JsonPropertyParser.write(context, json, "payload", value.payload)
        JsonExpressionParser.writeExpression(context, json, "referer", value.referer)
        JsonExpressionParser.writeExpression(context, json, "url", value.url)
        return json
    }
}
