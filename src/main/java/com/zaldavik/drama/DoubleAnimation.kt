package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONArray
import org.json.JSONObject

/** An animator of a fractional-number variable ([Shape] variant [DoubleAnimationHolder]). */
class DoubleAnimation(
    override val items: List<ActionModel>?,
    @JvmField val getDuration: Expression<Long>,
    override val duration: Expression<Long>,
    @JvmField val endActions: List<ActionModel>?,
    override val interpolator: Expression<EasingType>,
    override val id: String,
    @JvmField val repeatCount: Expression<AnimationDirection>,
    @JvmField val values: Values,
    @JvmField val easing: Expression<Double>,
    @JvmField val name: Expression<Double>?,
    @JvmField val tagName: String,
) : JSONSerializable, Hashable, Animatable2 {

    override val callbacks: List<ActionModel>? get() = endActions
    override val repeat: Values get() = values
    override val startValue: Expression<Double>? get() = name
    override val endValue: Expression<Double> get() = easing

    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (DoubleAnimation::class.hashCode() + (items?.sumOf { it.hash() } ?: 0) +
        getDuration.hashCode() + duration.hashCode() + (endActions?.sumOf { it.hash() } ?: 0) +
        interpolator.hashCode() + id.hashCode() + repeatCount.hashCode() + values.hash() + easing.hashCode() +
        (name?.hashCode() ?: 0) + tagName.hashCode()).also { cachedHash = it }

    override fun writeToJSON(): JSONObject {
        val context = builtInParsingContext
        val json = JSONObject()
        items?.let { json.put("cancel_actions", JSONArray(it.map(ActionModel::writeToJSON))) }
        JsonExpressionParser.writeExpression(context, json, "direction", repeatCount) { it.kind }
        JsonExpressionParser.writeExpression(context, json, "duration", duration)
        endActions?.let { json.put("end_actions", JSONArray(it.map(ActionModel::writeToJSON))) }
        JsonExpressionParser.writeExpression(context, json, "end_value", easing)
        JsonPropertyParser.write(context, json, "id", id)
        JsonExpressionParser.writeExpression(context, json, "interpolator", interpolator) { it.kind }
        JsonPropertyParser.write(context, json, "repeat_count", values.writeToJSON())
        JsonExpressionParser.writeExpression(context, json, "start_delay", getDuration)
        JsonExpressionParser.writeExpression(context, json, "start_value", name)
        JsonPropertyParser.write(context, json, "type", "number_animator")
        JsonPropertyParser.write(context, json, "variable_name", tagName)
        return json
    }
}

class DoubleAnimationHolder(@JvmField val doubleAnimation: DoubleAnimation) : Shape()
