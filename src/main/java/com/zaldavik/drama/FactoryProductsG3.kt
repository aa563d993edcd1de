package com.zaldavik.drama

// The parsers, templates and serializers of the server-driven UI models that the parser component's factories
// (FactoryLambda, ObjectFactory, ComponentFactory2, ComponentFactory3, FragmentFactoryLambda, ...) make and that no file
// declares: the factories only build them, and no line of the tree tells what they read or write, so each keeps
// just what it is built with.

class ActionJsonParser
class ActionTemplateParser
class ActionTemplateResolver
class AnimatorJsonParser
class AnimatorTemplateParser
class ArrayRemoveValueTemplateParser
class ArrayValueTemplateResolver
class BlurParser
class BlurTemplateResolver
class ComponentA(@JvmField val component: ParserComponent)
class ComponentB(@JvmField val component: ParserComponent)
class ComponentE(@JvmField val component: ParserComponent)
class ComponentF(@JvmField val component: ParserComponent)
class ComponentI(@JvmField val component: ParserComponent)
class ComponentJ(@JvmField val component: ParserComponent)
class ComponentK(@JvmField val component: ParserComponent)
class ContentSerializer
class CurrencyEntryParser
class CurrencyTemplateResolver
class DictTemplateResolver
class DivJsonParser
class DivTemplateParser
class EdgeInsetsJsonParser
class EntrySerializer
class EntryTemplateParser
class EntryTemplateResolver
class Factory8(@JvmField val kind: Int)
class FieldsJsonParser
class FieldsTemplateJsonWriter
class FieldsTemplateResolver
class HideTooltipTemplateResolver
class ItemJsonParser(@JvmField val component: ParserComponent? = null)
class ItemSerializer
class ItemTemplateParser(@JvmField val component: ParserComponent? = null)
class ListEntryParser
class ListEntryTemplateParser
class ParameterizedComponent(@JvmField val component: ParserComponent, @JvmField val kind: Int)
class ParserComponent3
class PropertyJsonParser(@JvmField val component: ParserComponent? = null)
class PropertyTemplateParser(@JvmField val component: ParserComponent? = null)
class ShowTooltipTemplateParser
class SolidColorTemplateParser
class SolidColorTemplateResolver
class SolidSerializer
class StyleSerializer
class StyleTemplateParser
class StyleTemplateResolver
class TemplateSerializer6
class TextTypeTemplateParser
class TextValueTemplateParser
class ValueJsonParser(@JvmField val component: ParserComponent? = null)
class ValueResolverHolder
class ValueTemplateParser(@JvmField val component: ParserComponent? = null)
class VideoActionTemplateParser
class VideoActionTemplateResolver

// FragmentFactoryLambda's products (the same kind of table).
class EighteenthComponent(@JvmField val component: ParserComponent)
class EighthComponent(@JvmField val component: ParserComponent)
class EleventhComponent(@JvmField val component: ParserComponent)
class FifteenthComponent(@JvmField val component: ParserComponent)
class FifthComponent(@JvmField val component: ParserComponent)
class FirstComponent(@JvmField val component: ParserComponent)
class FourteenthComponent(@JvmField val component: ParserComponent)
class FourthComponent(@JvmField val component: ParserComponent)
class NineteenthComponent(@JvmField val component: ParserComponent)
class NinthComponent(@JvmField val component: ParserComponent)
class SecondComponent(@JvmField val component: ParserComponent)
class SeventeenthComponent(@JvmField val component: ParserComponent)
class SeventhComponent(@JvmField val component: ParserComponent)
class SixteenthComponent(@JvmField val component: ParserComponent)
class SixthComponent(@JvmField val component: ParserComponent)
class TenthComponent(@JvmField val component: ParserComponent)
class ThirdComponent(@JvmField val component: ParserComponent)
class ThirteenthComponent(@JvmField val component: ParserComponent)
class TwelfthComponent(@JvmField val component: ParserComponent)
class TwentiethComponent(@JvmField val component: ParserComponent)
class TwentyEighthComponent(@JvmField val component: ParserComponent)
class TwentyFifthComponent(@JvmField val component: ParserComponent)
class TwentyFirstComponent(@JvmField val component: ParserComponent)
class TwentyFourthComponent(@JvmField val component: ParserComponent)
class TwentySecondComponent(@JvmField val component: ParserComponent)
class TwentySeventhComponent(@JvmField val component: ParserComponent)
class TwentySixthComponent(@JvmField val component: ParserComponent)
class TwentyThirdComponent(@JvmField val component: ParserComponent)
class IndexedComponent(@JvmField val component: ParserComponent, @JvmField val kind: Int)

// FactoryLambda2's products.
class Factory0
class Factory1
class Factory2
class Factory3
class Factory11
class Factory19
class Factory21
class Factory23
class BuiltInParserComponent2
class DoubleValueTemplateResolver

// ServiceFactoryLambda2's products.
class EntityJsonParser(@JvmField val component: ParserComponent)
class EntityTemplateParser(@JvmField val component: ParserComponent)
class IndexedEntityParser(@JvmField val component: ParserComponent, @JvmField val kind: Int)
class TextStyleSerializer(@JvmField val component: ParserComponent)
class FadeTransitionParser(@JvmField val component: ParserComponent)
class PropertyTemplateResolver(@JvmField val component: ParserComponent)
class ElementJsonParser(@JvmField val component: ParserComponent)
class ElementTemplateResolver(@JvmField val component: ParserComponent)
class NodeJsonParser(@JvmField val component: ParserComponent)
class TemplateSerializer2(@JvmField val component: ParserComponent)
class NodeTemplateResolver(@JvmField val component: ParserComponent)
class ContainerTemplateParser(@JvmField val component: ParserComponent)
class NodeEntityParser(@JvmField val component: ParserComponent)
