package com.zaldavik.drama

// The parsers and serializers of the server-driven UI models that the parser component's provider table
// ServiceFactoryLambda makes and that no file declares: the table only builds them, and no line of the tree tells
// what they read or write, so each keeps just what it is built with (as FactoryProductsG3.kt's do).

class AnimationSerializer(@JvmField val component: ParserComponent)
class ElementParser(@JvmField val component: ParserComponent)
class BlockParser(@JvmField val component: ParserComponent)
class FieldParser(@JvmField val component: ParserComponent)
class GroupParser(@JvmField val component: ParserComponent)
class HandlerParser(@JvmField val component: ParserComponent)
class NodeParser(@JvmField val component: ParserComponent)
class OptionParser(@JvmField val component: ParserComponent)
class PropertyParser(@JvmField val component: ParserComponent)
class RecordParser(@JvmField val component: ParserComponent)
class SectionParser(@JvmField val component: ParserComponent)
class TemplateParser(@JvmField val component: ParserComponent)
class ListParser(@JvmField val component: ParserComponent)
class RangeParser(@JvmField val component: ParserComponent)
class StateParser(@JvmField val component: ParserComponent)
class StyleParser(@JvmField val component: ParserComponent)
class ValueSerializer4(@JvmField val component: ParserComponent)
class PatchParser(@JvmField val component: ParserComponent)
class VariableParser(@JvmField val component: ParserComponent)
class BuiltInParserComponent(@JvmField val component: ParserComponent)
class TriggerParser(@JvmField val component: ParserComponent)
class RelativeSizeParser(@JvmField val component: ParserComponent)
class ParserWrapper(@JvmField val component: ParserComponent, @JvmField val kind: Int)
