package com.zaldavik.drama

import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateResolver
import org.json.JSONObject

// The pieces DivTextJsonResolver names: the entities it reads that the tree has no class for (each
// keeps the JSON it was read from), their reader, the resolver that reads an entity from the data
// over its template through its reader, and the checks and converters of the text's plain values.

/** An entity read from the data as it stands: nothing of it is read by the tree. */
open class JsonEntity(@JvmField val data: JSONObject)

/** A text's accessibility settings. */
class Accessibility(data: JSONObject) : JsonEntity(data)

/** The action animation of a text. */
class ActionAnimation(data: JSONObject) : JsonEntity(data)

/** The layout provider of an element. */
class TransitionSpec(data: JSONObject) : JsonEntity(data)

/** The transform of an element. */
class RangeValue(data: JSONObject) : JsonEntity(data)

/** The appearance transition of an element (transition_in, transition_out). */
class TextStyleRef(data: JSONObject) : JsonEntity(data)

/** Reads an entity with [read]. */
class JsonEntityParser<R>(private val read: (JSONObject) -> R) : Deserializer<JSONObject, R> {
    override fun deserialize(context: ParsingContext, data: JSONObject): R = read(data)

    companion object {
        /** Keeps an item as the JSON it is (the list items of kinds the tree has no class for). */
        @JvmField val ITEM: JsonEntityParser<JSONObject> = JsonEntityParser { it }
    }
}

/** Resolves an entity of a template by reading it with [parser] from the data over the template ([withTemplate]). */
class DataTemplateResolver<R>(private val parser: Lazy<Deserializer<JSONObject, R>>) :
    TemplateResolver<JSONObject, EntityTemplate<*>, R> {
    override fun resolve(context: ParsingContext, template: EntityTemplate<*>, data: JSONObject): R =
        parser.value.deserialize(context, if (template is JSONSerializable) withTemplate(template, data) else data)
}

/** Reads the width or height of an element: wrapping its content or filling its parent. */
class SizeSpecParser(private val component: ParserComponent) : Deserializer<JSONObject, SizeSpec> {
    override fun deserialize(context: ParsingContext, data: JSONObject): SizeSpec {
        val maxSize = JsonPropertyParser.readOptional(context, data, "max_size", component.zz522)
        val minSize = JsonPropertyParser.readOptional(context, data, "min_size", component.zz522)
        return when (val type = data.optString("type")) {
            "wrap_content" -> DefaultInsets(JsonSerializableValue(maxSize, minSize,
                JsonExpressionParser.readOptionalExpression(context, data, "constrained", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN)))
            "match_parent" -> DefaultTransition(TransitionParams(maxSize, minSize,
                JsonExpressionParser.readOptionalExpression(context, data, "weight", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE)))
            else -> throw typeMismatch(data, "type", type)
        }
    }
}

/** A check of a text value; the transition triggers' check reads the whole list. */
class ValueValidator<T> private constructor(
    private val value: ((T) -> Boolean)?,
    private val list: ((List<T>) -> Boolean)?,
) : com.yandex.div.internal.parser.ValueValidator<T>, ListValidator<T> {
    override fun isValid(value: T): Boolean = this.value?.invoke(value) ?: true

    override fun isValid(list: List<T>): Boolean = this.list?.invoke(list) ?: true

    companion object {
        @JvmStatic fun <T> of(check: (T) -> Boolean): ValueValidator<T> = ValueValidator(check, null)

        @JvmStatic fun <T> ofList(check: (List<T>) -> Boolean): ValueValidator<T> = ValueValidator(null, check)
    }
}

/** Reads a line under or through text ([StyleVariant]) from its JSON name. */
class LineStyleConverter : (String) -> StyleVariant? {
    override fun invoke(value: String): StyleVariant? = StyleVariant.values().firstOrNull { it.value == value }
}

/** Reads where a too long text is cut ([PositionMark]) from its JSON name. */
class TruncateConverter : (String) -> PositionMark? {
    override fun invoke(value: String): PositionMark? = PositionMark.values().firstOrNull { it.value == value }
}

/** Reads the ellipsis of a text: its text, then its actions, images and ranges. */
class EllipsisParser(private val component: ParserComponent) : Deserializer<JSONObject, MultiListHashedEntity> {
    override fun deserialize(context: ParsingContext, data: JSONObject): MultiListHashedEntity = MultiListHashedEntity(
        JsonExpressionParser.readExpression(context, data, "text", TYPE_HELPER_STRING),
        JsonPropertyParser.readOptionalList(context, data, "actions", component.actionParser),
        JsonPropertyParser.readOptionalList(context, data, "images", component.jsonItemParser),
        JsonPropertyParser.readOptionalList(context, data, "ranges", component.jsonItemParser),
    )
}

/** The style of a tabs element's titles. */
class TabTitleStyle(data: JSONObject) : JsonEntity(data)

/** The delimiter between a tabs element's titles. */
class TabTitleDelimiter(data: JSONObject) : JsonEntity(data)
