package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Small templates and models of the server-driven UI whose parsers stand in the tree.

/** The template of an offset (type "offset"): its value. Read and written by [OffsetTemplateSerializer]. */
class IntegerTemplate(@JvmField val value: Field<Expression<Long>>) : JsonTemplate<Any>

/** The template of an integer variable value (type "integer"). Read and written by [IntegerTemplateSerializer]. */
class IntegerValueTemplate(@JvmField val value: Field<Expression<Long>>) : JsonTemplate<Any>

/** The template of a boolean variable: its name and value. Read and written by [BooleanTemplateSerializer]. */
class BooleanVariableTemplate(@JvmField val name: Field<String>, @JvmField val value: Field<Expression<Boolean>>) : JsonTemplate<Any>

/** The template of a colour variable: its name and value (an ARGB colour). Resolved by [NamedColorResolver]. */
class ColorTemplate(@JvmField val name: Field<String>, @JvmField val value: Field<Expression<Int>>) : JsonTemplate<Any>

/** The template of the action that shows a tooltip: its id and whether others may stay shown. Resolved by [StringListResolver]. */
class StringListTemplate(@JvmField val valueField: Field<Expression<String>>, @JvmField val multipleField: Field<Expression<Boolean>>) : JsonTemplate<Any>

/** The template of a boolean value (type "boolean"): its value. Resolved by [BooleanTemplateResolver2]. */
class EntityTemplateImpl(@JvmField val value: Field<Expression<Boolean>>) : JsonTemplate<Any>

/** The template of an integer value: its value. Resolved by [Factory17]. */
class Settings5(@JvmField val valueTemplate: Field<Expression<Long>>) : JsonTemplate<Any>

/** The template of the action that moves the focus to an element: the element's id. Read and written by [FocusElementSerializer2], resolved by [ElementIdTemplateResolver]. */
class ElementIdTemplate(@JvmField val elementId: Field<Expression<String>>) : JsonTemplate<Any>

/** The template of an integer variable: its name and value. Resolved by [EntityTemplateResolver3]. */
class NameValueTemplate(@JvmField val nameField: Field<String>, @JvmField val valueField: Field<Expression<Long>>) : JsonTemplate<Any>

/** The template of a currency input mask: its locale and the variable that gets the raw text. Read and written by [CurrencyJsonParser]. */
class CurrencyTemplate(@JvmField val locale: Field<Expression<String>>, @JvmField val rawTextVariable: Field<String>) : JsonTemplate<Any>

/** The template of a regex check: its pattern. Read and written by [RegexTemplateSerializer]. */
class RegexTemplate(@JvmField val pattern: Field<Expression<String>>) : JsonTemplate<Any>

/** The template of the focus order: the ids of the elements that take the focus next in each direction. Read and written by [DirectionJsonParser]. */
class DirectionTemplate(
    @JvmField val down: Field<Expression<String>>,
    @JvmField val forward: Field<Expression<String>>,
    @JvmField val left: Field<Expression<String>>,
    @JvmField val right: Field<Expression<String>>,
    @JvmField val blank: Field<Expression<String>>,
) : JsonTemplate<Any>

/** The template of a gradient's colour stop: its colour and position. Read and written by [ColorPositionSerializer]. */
class ColorPointTemplate(@JvmField val color: Field<Expression<Int>>, @JvmField val position: Field<Expression<Double>>) : JsonTemplate<Any>

/** The template of a pivot at a fixed place: its unit and value. Resolved by [UnitValueResolver]. */
class PairTemplate(@JvmField val primaryField: Field<Expression<DimensionUnit>>, @JvmField val secondaryField: Field<Expression<Long>>) : JsonTemplate<Any>

/** The template of a reference to an animator by its id. Resolved by [AnimatorTemplateResolver]. */
class AnimatorIdTemplate(@JvmField val value: Field<String>) : JsonTemplate<Any>

/** The mirror filter's template has no properties of its own. */
class RtlMirrorData : JsonTemplate<Any>

/** The action that takes the focus away has no properties of its own (type "clear_focus"). */
class ClearFocusData

/** Builds the JSON of a template that starts with one property (its "type"). */
object JsonTemplates {
    @JvmStatic
    fun createObject(context: ParsingContext, key: String, value: String): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(context, json, key, value)
        return json
    }
}

/** The accessibility type an element takes where none is given. */
object DescribedTypeDefaults {
    @JvmField val defaultType: ValueType = ValueType.AUTO
}

/** The checks of a shadow's template: its alpha lies in 0..1, its blur is not negative. */
object ExpressionDefaults10 {
    @JvmField val defaultEnterTransition: com.yandex.div.internal.parser.ValueValidator<Double> =
        com.yandex.div.internal.parser.ValueValidator { it in 0.0..1.0 }
    @JvmField val defaultExitTransition: com.yandex.div.internal.parser.ValueValidator<Long> =
        com.yandex.div.internal.parser.ValueValidator { it >= 0 }
}

/** The type check of a video action ([AnimationState]: start or pause). */
object Validators {
    @JvmField val VALUE_VALIDATOR: com.yandex.div.internal.parser.TypeHelper<Any> =
        com.yandex.div.internal.parser.TypeHelper.from(AnimationState.START) { it is AnimationState }
}

/** Reads and writes the type of a value ([ValueKind]) by its JSON name. */
object EnumConverters {
    @JvmField val valueTypeFromString: TypeChecks = TypeChecks.stringToValueKind
    @JvmField val valueTypeToString: TypeChecks = TypeChecks.valueKindApiName
}

/** The same readers and writers, under the names other parsers use. */
object ValueTypeConverters {
    @JvmField val FROM_STRING: TypeChecks = EnumConverters.valueTypeFromString
    @JvmField val TO_STRING: TypeChecks = EnumConverters.valueTypeToString
}

/** The type check of a value's type ([ValueKind]). */
object PropertyTypeHelpers {
    @JvmField val valueTypeHelper: com.yandex.div.internal.parser.TypeHelper<Any> =
        com.yandex.div.internal.parser.TypeHelper.from(ValueKind.STRING) { it is ValueKind }
    @JvmField val VALUE_TYPE: com.yandex.div.internal.parser.TypeHelper<Any> = valueTypeHelper
}
