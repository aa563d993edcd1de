package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// The kinds and resolvers that EntityTemplateResolver, DivEntityResolver, ContainerTemplateResolver
// and DivValueResolver name; each resolves its template's fields from the data as its neighbours do.

/** The solid kind of a [JsonTemplateBase2]: its colour and whether it is on ([DivFieldPairTemplate]). */
class ColorTemplateHolder(@JvmField val colorTemplate: DivFieldPairTemplate) : JsonTemplateBase2()

/** The entity of a [TransitionTemplate3]: its five properties resolved. */
class TransitionEntity3(
    @JvmField val alpha: Expression<Double>,
    @JvmField val reversed: Expression<Boolean>,
    @JvmField val autoReverse: Expression<Boolean>,
    @JvmField val pivot: Expression<Long>,
    @JvmField val repeatCount: Expression<Long>?,
) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (TransitionEntity3::class.hashCode() + alpha.hashCode() + reversed.hashCode() +
        autoReverse.hashCode() + pivot.hashCode() + (repeatCount?.hashCode() ?: 0)).also { cachedHash = it }

    override fun writeToJSON(): JSONObject = builtInParserComponent.transitionTemplate3Parser.value.write(builtInParsingContext, this)
}

/** Builds a [TransitionEntity3] from its template and data; absent properties take the template's defaults. */
class WrappedTemplateResolver {
    fun resolveWrapped(context: ParsingContext, template: TransitionTemplate3, data: JSONObject): TransitionEntity3 = TransitionEntity3(
        JsonFieldResolver.resolveOptionalExpression(context, template.alpha, data, "alpha", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE,
            TransitionTemplate3.ALPHA_DEFAULT_VALUE) ?: TransitionTemplate3.ALPHA_DEFAULT_VALUE,
        JsonFieldResolver.resolveOptionalExpression(context, template.reversed, data, "reversed", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN,
            TransitionTemplate3.REVERSE_DEFAULT_VALUE) ?: TransitionTemplate3.REVERSE_DEFAULT_VALUE,
        JsonFieldResolver.resolveOptionalExpression(context, template.autoReverse, data, "auto_reverse", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN,
            TransitionTemplate3.AUTO_REVERSE_DEFAULT_VALUE) ?: TransitionTemplate3.AUTO_REVERSE_DEFAULT_VALUE,
        JsonFieldResolver.resolveOptionalExpression(context, template.pivot, data, "pivot", TYPE_HELPER_INT, NUMBER_TO_INT,
            TransitionTemplate3.PIVOT_DEFAULT_VALUE) ?: TransitionTemplate3.PIVOT_DEFAULT_VALUE,
        JsonFieldResolver.resolveOptionalExpression(context, template.repeatCount, data, "repeat_count", TYPE_HELPER_INT, NUMBER_TO_INT),
    )
}

/** The fixed kind of a pivot's template ([JsonTemplateBase]): a fixed size. */
class LongVariantTemplate(@JvmField val inner: UnitValueTemplate) : JsonTemplateBase()

/** A pivot at a fixed size ([SealedValue2]). */
class LongVariant(@JvmField val value: Alignment2) : SealedValue2() {
    override fun hash(): Int = LongVariant::class.hashCode() + value.hash()
}

/** Builds a fixed size ([Alignment2]) from its template and data, as [FixedSizeTemplateResolver]. */
class LongVariantParser {
    companion object {
        @JvmStatic
        fun parse(context: ParsingContext, template: UnitValueTemplate, data: JSONObject): Alignment2 =
            FixedSizeTemplateResolver().resolve(context, template, data)
    }
}

/** Builds a fixed size ([Alignment2]) from its template ([UnitValueTemplate]): unit and value. */
class FixedSizeTemplateResolver : TemplateResolver<JSONObject, UnitValueTemplate, Alignment2> {
    override fun resolve(context: ParsingContext, template: UnitValueTemplate, data: JSONObject): Alignment2 = Alignment2(
        JsonFieldResolver.resolveOptionalExpression(context, template.unit, data, "unit", ExpressionDefaults9.CORNER_RADIUS_TYPE_HELPER,
            { name: String -> DimensionUnit.DEFAULT_VALUE(name) as DimensionUnit? }, Alignment2.defaultUnit) ?: Alignment2.defaultUnit,
        JsonFieldResolver.resolveExpression(context, template.value, data, "value", TYPE_HELPER_INT, NUMBER_TO_INT),
    )
}

/** An indicator's item placement template: spaced by [SpacedPlacementTemplate] or stretched by [InsetsPlacementTemplate]. */
abstract class PlacementTemplate : JsonTemplate<Any>

class SpacedPlacementTemplate(@JvmField val field: SpacedPlacementFields) : PlacementTemplate()

/** The template of a spaced placement: the space between item centres (a fixed size). */
class SpacedPlacementFields(@JvmField val field: Field<*>) : JsonTemplate<Any>

/** Resolves spaced placements through [resolver]'s fixed-size parsers. */
class SpacedPlacementResolver(@JvmField val resolver: ParserComponent)

class InsetsPlacementTemplate(@JvmField val template: InsetsFields) : PlacementTemplate()

/** The template of a stretched placement: the spacing between items and how many are shown at most. */
class InsetsFields(@JvmField val itemSpacing: Field<*>, @JvmField val maxVisibleItems: Field<*>) : JsonTemplate<Any>

/** A stretched placement resolved: the spacing between items and how many are shown at most. */
class ResolvedInsets(@JvmField val itemSpacing: Alignment2, @JvmField val maxVisibleItems: Expression<Long>) : Hashable {
    override fun hash(): Int = ResolvedInsets::class.hashCode() + itemSpacing.hash() + maxVisibleItems.hashCode()
}

/** The stretched kind of an item placement ([AbstractTemplateHolder]). */
class InsetsPlacement(@JvmField val insets: ResolvedInsets) : AbstractTemplateHolder()

class InsetsTemplateResolver(private val component: ParserComponent) {
    fun resolveInsets(context: ParsingContext, template: InsetsFields, data: JSONObject): ResolvedInsets = ResolvedInsets(
        JsonFieldResolver.resolveOptional(context, template.itemSpacing, data, "item_spacing", component.alignmentTemplateResolver,
            component.alignmentParser) ?: DEFAULT_ITEM_SPACING,
        JsonFieldResolver.resolveOptionalExpression(context, template.maxVisibleItems, data, "max_visible_items", TYPE_HELPER_INT,
            NUMBER_TO_INT, DEFAULT_MAX_VISIBLE_ITEMS) ?: DEFAULT_MAX_VISIBLE_ITEMS,
    )

    private companion object {
        val DEFAULT_ITEM_SPACING = Alignment2(Expression.constant(5L))
        val DEFAULT_MAX_VISIBLE_ITEMS: Expression<Long> = Expression.constant(10L)
    }
}

/** An input mask's template: fixed length ([ValueWrapper2]), currency ([LocaleValueTemplate]) or phone ([RawTextValueTemplate]). */
abstract class ValueVariant : JsonTemplate<Any>

/** The template of a fixed-length mask: the variable that gets the raw text. */
class VariantValue(@JvmField val rawTextVariable: Field<String>) : JsonTemplate<Any>

class LocaleValueTemplate(@JvmField val value: CurrencyTemplate) : ValueVariant()

class RawTextValueTemplate(@JvmField val value: RawTextTemplate) : ValueVariant()

/** The template of a phone mask: the variable that gets the raw text. */
class RawTextTemplate(@JvmField val rawTextVariable: Field<String>) : JsonTemplate<Any>

/** A currency mask: its locale and the variable that gets the raw text. */
class LocaleText(@JvmField val locale: Expression<String>?, @JvmField val rawTextVariable: String) : Hashable, ValueProvider2 {
    override fun getValue(): String = rawTextVariable

    override fun hash(): Int = LocaleText::class.hashCode() + (locale?.hashCode() ?: 0) + rawTextVariable.hashCode()
}

/** A mask that only names the variable that gets the raw text. */
class RawText(@JvmField val rawTextVariable: String) : Hashable, ValueProvider2 {
    override fun getValue(): String = rawTextVariable

    override fun hash(): Int = RawText::class.hashCode() + rawTextVariable.hashCode()
}

class VariantOne(@JvmField val content: RawText) : ValueNode()

class VariantThree(@JvmField val content: RawText) : ValueNode()

/** Builds a fixed-length mask from its template and data. */
class VariantValueResolver {
    fun resolveTemplate(context: ParsingContext, template: VariantValue, data: JSONObject): RawText =
        RawText(JsonFieldResolver.resolve(context, template.rawTextVariable, data, "raw_text_variable"))
}

/** Writes a [ValueNode] as its mask's properties and type. */
class ValueSerializer3 {
    fun toJson(context: ParsingContext, value: ValueNode): JSONObject = ModelPropertiesSerializer(
        when (value) {
            is VariantOne -> "fixed_length"
            is DivWrapperWrapper -> "currency"
            is VariantThree -> "phone"
            else -> throw NoWhenBranchMatchedException()
        }
    ).serialize(context, value.payload)
}
