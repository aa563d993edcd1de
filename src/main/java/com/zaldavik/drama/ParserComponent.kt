package com.zaldavik.drama

/**
 * The parsers and serializers of the server-driven UI model classes, each made once on first use.
 * A parser that reads nested entities finds their parsers here.
 */
class ParserComponent {
    @JvmField val Z: Lazy<ArrayInsertValueSerializer> = lazy { ArrayInsertValueSerializer(this) }
    @JvmField val Z2555: Lazy<VideoSourceTemplateSerializer> = lazy { VideoSourceTemplateSerializer(this) }
    @JvmField val Z25ZZ: Lazy<TextValueSerializer> = lazy { TextValueSerializer() }
    @JvmField internal val Z5555: Lazy<StrokeStyleSerializer> = lazy { StrokeStyleSerializer(this) }
    @JvmField val Z5zzZ: Lazy<VideoActionSerializer> = lazy { VideoActionSerializer() }
    @JvmField val ZZ2Zz: Lazy<OffsetJsonConverter> = lazy { OffsetJsonConverter() }
    @JvmField val Zz52Z: Lazy<ShowTooltipSerializer> = lazy { ShowTooltipSerializer() }
    @JvmField val ZzZZ2: Lazy<SetStoredValueSerializer> = lazy { SetStoredValueSerializer(this) }
    @JvmField val ZzzZ5: Lazy<HideTooltipJsonParser> = lazy { HideTooltipJsonParser() }
    @JvmField val Zzzz2: Lazy<DimensionConverter> = lazy { DimensionConverter(this) }
    @JvmField val backgroundTemplateResolver: Lazy<DivTemplateResolver> = lazy { DivTemplateResolver(this) }
    @JvmField val booleanTemplate: Lazy<BooleanTemplateSerializer> = lazy { BooleanTemplateSerializer() }
    @JvmField val cloudSerializer: Lazy<CloudSerializer> = lazy { CloudSerializer(this) }
    @JvmField val integerTemplate: Lazy<IntegerTemplateSerializer> = lazy { IntegerTemplateSerializer() }
    @JvmField val offsetTemplateSerializer: Lazy<OffsetTemplateSerializer> = lazy { OffsetTemplateSerializer() }
    @JvmField val propertyAccessorBinder: Lazy<PropertyAccessorSerializer> = lazy { PropertyAccessorSerializer(this) }
    @JvmField val propertyValueParser: Lazy<PropertySetterSerializer> = lazy { PropertySetterSerializer(this) }
    @JvmField val regexSerializer: Lazy<RegexValidatorSerializer> = lazy { RegexValidatorSerializer() }
    @JvmField val shapeSerializer: Lazy<ShapeSerializer2> = lazy { ShapeSerializer2(this) }
    @JvmField val solidSerializer: Lazy<SolidBackgroundSerializer> = lazy { SolidBackgroundSerializer() }
    @JvmField val stringTemplate: Lazy<StringTemplateSerializer> = lazy { StringTemplateSerializer() }
    @JvmField val templateDictSerializer: Lazy<DictTemplateSerializer> = lazy { DictTemplateSerializer() }
    @JvmField val textOrUrl: Lazy<TextOrUrlSerializer> = lazy { TextOrUrlSerializer(this) }
    @JvmField val textTypeSerializer: Lazy<TextTypeSerializer> = lazy { TextTypeSerializer() }
    @JvmField val urlParser: Lazy<UrlValueSerializer> = lazy { UrlValueSerializer() }
    @JvmField val urlTemplate: Lazy<UrlTemplateSerializer> = lazy { UrlTemplateSerializer() }
    @JvmField val z2zz: Lazy<ArrayExpressionSerializer> = lazy { ArrayExpressionSerializer() }
    @JvmField val z55: Lazy<HideTooltipSerializer> = lazy { HideTooltipSerializer() }
    @JvmField val z5Z: Lazy<SetStoredValueParser> = lazy { SetStoredValueParser(this) }
    @JvmField val z5zz5: Lazy<ShapeDrawableJsonParser> = lazy { ShapeDrawableJsonParser(this) }
    @JvmField val zZ5Z: Lazy<BackgroundSerializer> = lazy { BackgroundSerializer(this) }
    @JvmField val zZ5Z2: Lazy<ArrayValueJsonParser> = lazy { ArrayValueJsonParser() }
    @JvmField internal val zZzZz: Lazy<ValueTemplateSerializer> = lazy { ValueTemplateSerializer(this) }
    @JvmField val zz55Z: Lazy<FocusElementSerializer> = lazy { FocusElementSerializer() }
    @JvmField val zz55z: Lazy<ValueSerializer2> = lazy { ValueSerializer2(this) }
    @JvmField val animatorTemplateResolver: Lazy<AnimatorTemplateResolver> = lazy { AnimatorTemplateResolver() }
    @JvmField val blurTemplateParser: Lazy<BlurTemplateParser> = lazy { BlurTemplateParser() }
    @JvmField val clearFocusSerializer: Lazy<ClearFocusSerializer> = lazy { ClearFocusSerializer() }
    @JvmField val colorTemplateResolver: Lazy<ColorTemplateResolver> = lazy { ColorTemplateResolver() }
    @JvmField val drawableSerializer: Lazy<DrawableSerializer> = lazy { DrawableSerializer(this) }
    @JvmField val edgeInsetsParser: Lazy<EdgeInsetsSerializer> = lazy { EdgeInsetsSerializer() }
    @JvmField val itemTemplateResolver: Lazy<ItemTemplateResolver> = lazy { ItemTemplateResolver(this) }
    @JvmField val nonModalSerializer: Lazy<NonModalSerializer> = lazy { NonModalSerializer() }
    @JvmField val rangeParser: Lazy<RangeSerializer> = lazy { RangeSerializer(this) }
    @JvmField val regexValidatorParser: Lazy<RegexValidatorTemplateSerializer> = lazy { RegexValidatorTemplateSerializer() }
    @JvmField val expressionValidatorParser: Lazy<ExpressionValidatorTemplateSerializer> = lazy { ExpressionValidatorTemplateSerializer() }
    @JvmField val rtlMirrorSerializer: Lazy<RtlMirrorSerializer> = lazy { RtlMirrorSerializer() }
    @JvmField val shadowParser: Lazy<ShadowParser> = lazy { ShadowParser(this) }
    @JvmField val variableTemplateResolver: Lazy<VariableTemplateResolver> = lazy { VariableTemplateResolver(this) }
    @JvmField val slideParser: Lazy<SlideTemplateSerializer> = lazy { SlideTemplateSerializer(this) }
    @JvmField val z2Z5: Lazy<SlideOverlapTransitionSerializer> = lazy { SlideOverlapTransitionSerializer(this) }
    @JvmField val Z2552: Lazy<ValueTypeSerializer> = lazy { ValueTypeSerializer(this) }
    @JvmField val ZZZ5z: Lazy<ArrayRemoveValueJsonParser> = lazy { ArrayRemoveValueJsonParser() }
    @JvmField val ZZzz2: Lazy<ScrollToActionSerializer> = lazy { ScrollToActionSerializer(this) }
    @JvmField val z5252: Lazy<RegexValidatorSerializer2> = lazy { RegexValidatorSerializer2() }
    @JvmField val elementParser: Lazy<ElementTemplateParser> = lazy { ElementTemplateParser() }
    @JvmField val zzzZZ: Lazy<DivSerializer> = lazy { DivSerializer() }
    @JvmField val integerValueSerializer: Lazy<IntegerValueSerializer> = lazy { IntegerValueSerializer() }
    @JvmField val textValueTemplate: Lazy<TextValueWriter> = lazy { TextValueWriter() }
    @JvmField val valueTemplateParser: Lazy<TemplateResolverImpl3> = lazy { TemplateResolverImpl3(this) }
    @JvmField val numberValueParser: Lazy<Factory24> = lazy { Factory24() }
    @JvmField val integerValueParser: Lazy<Factory18> = lazy { Factory18() }
    @JvmField val urlValueParser: Lazy<UrlValueParser> = lazy { UrlValueParser() }
    @JvmField val stringValueParser: Lazy<StringValueParser> = lazy { StringValueParser() }
    @JvmField val booleanValueParser: Lazy<BooleanValueParser> = lazy { BooleanValueParser() }
    @JvmField val colorValueParser: Lazy<TemplateSerializer9> = lazy { TemplateSerializer9() }
    @JvmField val dictValueParser: Lazy<DictJsonSerializer> = lazy { DictJsonSerializer() }
    @JvmField val dashedSerializer: Lazy<DashedStrokeSerializer> = lazy { DashedStrokeSerializer() }
    @JvmField val infinitySizeParser: Lazy<InfinitySerializer> = lazy { InfinitySerializer() }
    @JvmField val repeatSerializer: Lazy<SizeJsonConverter2> = lazy { SizeJsonConverter2(this) }
    @JvmField val strokeShapeConverter: Lazy<FillJsonConverter> = lazy { FillJsonConverter(this) }
    @JvmField val templateShapeResolver: Lazy<StrokeTemplateResolver> = lazy { StrokeTemplateResolver() }
    @JvmField val positionConverter: Lazy<SizeJsonConverter> = lazy { SizeJsonConverter(this) }
    @JvmField val fixedSizeSerializer: Lazy<FixedPositionSerializer> = lazy { FixedPositionSerializer() }
    @JvmField val relativeSerializer: Lazy<RelativeSizeSerializer> = lazy { RelativeSizeSerializer() }
    @JvmField val shadowWriter: Lazy<ShadowWriter> = lazy { ShadowWriter() }
    @JvmField val shapeEntityConverter: Lazy<ShapeConverter> = lazy { ShapeConverter(this) }
    @JvmField val edgeSerializer: Lazy<EdgeSerializer> = lazy { EdgeSerializer() }
    @JvmField val fixedSizeParser: Lazy<FixedSizeTemplateParser> = lazy { FixedSizeTemplateParser() }
    @JvmField val relativeValueParser: Lazy<RelativeValueSerializer2> = lazy { RelativeValueSerializer2() }
    @JvmField internal val z25z5: Lazy<ShapeSerializer> = lazy { ShapeSerializer(this) }
    @JvmField val shapeTemplateResolver: Lazy<EntityTemplateResolver2> = lazy { EntityTemplateResolver2(this) }
    @JvmField val zz2Z5: Lazy<AnimatorSerializer> = lazy { AnimatorSerializer() }
    @JvmField val sizeTemplateSerializer: Lazy<SizeTypeSerializer> = lazy { SizeTypeSerializer(this) }

    // The same parsers as above, under the names other callers use.
    @JvmField val z25Z5: Lazy<PropertyAccessorSerializer> = propertyAccessorBinder
    @JvmField val z5Z55: Lazy<SlideTemplateSerializer> = slideParser
    @JvmField val zZ2ZZ: Lazy<ShadowParser> = shadowParser
    @JvmField val z2z5z: Lazy<ElementTemplateParser> = elementParser
    @JvmField val arrayValueParser: Lazy<ArrayValueJsonParser> = zZ5Z2
    @JvmField val Z5z5z: Lazy<StringValueParser> = stringValueParser
    @JvmField val Z2Z2: Lazy<BooleanValueParser> = booleanValueParser
    @JvmField val ZZZ2Z: Lazy<TemplateSerializer9> = colorValueParser
    @JvmField val zz522: Lazy<FixedPositionSerializer> = fixedSizeSerializer
    @JvmField val z52Z: Lazy<FixedSizeTemplateParser> = fixedSizeParser
    @JvmField val solidShapeParser: Lazy<SolidBackgroundSerializer> = solidSerializer
    @JvmField val dashedShapeParser: Lazy<DashedStrokeSerializer> = dashedSerializer
}
