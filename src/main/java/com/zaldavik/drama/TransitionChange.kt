package com.zaldavik.drama

import com.yandex.div.data.EntityTemplate
import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.template.Field
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** How a view's change is animated: a set of transitions ([ListEntityResult]) or its bounds ([ChangeBoundsTransition]); read and written by [TransitionSerializer]. */
sealed class TransitionChange : JSONSerializable, Hashable {
    override fun hash(): Int = this::class.hashCode() + when (this) {
        is ListEntityResult -> value.items.sumOf { it.hash() }
        is ChangeBoundsTransition -> value.hashCode()
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.transitionChangeParser.value.serialize(builtInParsingContext, this)
}

class ListEntityResult(@JvmField val value: ListResult) : TransitionChange()

class ChangeBoundsTransition(@JvmField val value: ChangeBoundsValue) : TransitionChange()

/** Transitions that run together (type "set"). */
class ListResult(@JvmField val items: List<TransitionChange>)

/** The bounds of a view move and resize over [duration] ms after [startDelay] ms (type "change_bounds"). */
data class ChangeBoundsValue(
    @JvmField val duration: Expression<Long>,
    @JvmField val interpolator: Expression<EasingType>,
    @JvmField val startDelay: Expression<Long>,
) {
    companion object {
        @JvmField val DURATION_DEFAULT: Expression<Long> = Expression.constant(200L)
        @JvmField val INTERPOLATOR_DEFAULT: Expression<EasingType> = Expression.constant(EasingType.EASE_IN_OUT)
        @JvmField val START_DELAY_DEFAULT: Expression<Long> = Expression.constant(0L)
        @JvmField val EASING_TYPE_HELPER: TypeHelper<EasingType> = TypeHelper.from(EasingType.EASE_IN_OUT) { it is EasingType }
        @JvmField val EASING_FROM_STRING: (String) -> EasingType? = { name -> EasingType.values().firstOrNull { it.kind == name } }
    }
}

/** Reads and writes a bounds change ([ChangeBoundsValue]); times must not be negative. */
class ChangeBoundsParser {
    fun parse(context: ParsingContext, data: JSONObject): ChangeBoundsValue = ChangeBoundsValue(
        JsonExpressionParser.readOptionalExpression(context, data, "duration", TYPE_HELPER_INT, NUMBER_TO_INT,
            { it >= 0 }, ChangeBoundsValue.DURATION_DEFAULT) ?: ChangeBoundsValue.DURATION_DEFAULT,
        JsonExpressionParser.readOptionalExpression(context, data, "interpolator", ChangeBoundsValue.EASING_TYPE_HELPER,
            ChangeBoundsValue.EASING_FROM_STRING, ChangeBoundsValue.INTERPOLATOR_DEFAULT) ?: ChangeBoundsValue.INTERPOLATOR_DEFAULT,
        JsonExpressionParser.readOptionalExpression(context, data, "start_delay", TYPE_HELPER_INT, NUMBER_TO_INT,
            { it >= 0 }, ChangeBoundsValue.START_DELAY_DEFAULT) ?: ChangeBoundsValue.START_DELAY_DEFAULT,
    )

    /** Builds a bounds change from its template ([AnimationTemplate4]) and the data that fills it. */
    fun resolve(context: ParsingContext, template: AnimationTemplate4, data: JSONObject): ChangeBoundsValue = ChangeBoundsValue(
        JsonFieldResolver.resolveOptionalExpression(context, template.duration, data, "duration", TYPE_HELPER_INT, NUMBER_TO_INT,
            ValueValidator<Long> { it >= 0 }, ChangeBoundsValue.DURATION_DEFAULT) ?: ChangeBoundsValue.DURATION_DEFAULT,
        JsonFieldResolver.resolveOptionalExpression(context, template.interpolator, data, "interpolator", ChangeBoundsValue.EASING_TYPE_HELPER,
            ChangeBoundsValue.EASING_FROM_STRING, ChangeBoundsValue.INTERPOLATOR_DEFAULT) ?: ChangeBoundsValue.INTERPOLATOR_DEFAULT,
        JsonFieldResolver.resolveOptionalExpression(context, template.startDelay, data, "start_delay", TYPE_HELPER_INT, NUMBER_TO_INT,
            ValueValidator<Long> { it >= 0 }, ChangeBoundsValue.START_DELAY_DEFAULT) ?: ChangeBoundsValue.START_DELAY_DEFAULT,
    )

    fun serialize(context: ParsingContext, value: ChangeBoundsValue): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "duration", value.duration)
        JsonExpressionParser.writeExpression(context, json, "interpolator", value.interpolator) { it.kind }
        JsonExpressionParser.writeExpression(context, json, "start_delay", value.startDelay)
        JsonPropertyParser.write(context, json, "type", "change_bounds")
        return json
    }
}

/** Reads and writes a set of transitions ([ListResult]); a set holds one transition at least. */
class SetTransitionParser(private val component: ParserComponent) {
    fun parse(context: ParsingContext, data: JSONObject): ListResult =
        ListResult(JsonPropertyParser.readList(context, data, "items", component.transitionChangeParser, ListValidator { it.isNotEmpty() }))

    fun serialize(context: ParsingContext, value: ListResult): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.writeList(context, json, "items", value.items, component.transitionChangeParser)
        JsonPropertyParser.write(context, json, "type", "set")
        return json
    }
}

/** The template of a set of transitions: its items, each a template of a [TransitionChange]. */
class ListTemplateData(@JvmField val field: Field<List<EntityTemplateBase>>) : EntityTemplate<ListResult>

/** A template of a [TransitionChange]: a set ([ListTemplateHolder]) or a bounds change ([DelegateHolder2]); resolved by [EntityResolver]. */
abstract class EntityTemplateBase : EntityTemplate<TransitionChange>
