/*
 * Creates a new parser, serializer or resolver each time it is invoked, chosen by the fixed index:
 * 0 to 28 each map to one class, and any other index yields a CurrencyTemplateResolver.
 */
package com.zaldavik.drama

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FactoryLambda(private val component: ParserComponent, val index: Int) : Lambda<Any>(0), Function0<Any> {
	override operator fun invoke(): Any {
		return when (index) {
			28 -> CurrencyJsonParser()
			27 -> CurrencyEntryParser()
			26 -> Factory8(4)
			25 -> PropertyTemplateParser()
			24 -> PropertyJsonParser()
			23 -> ValueResolverHolder()
			22 -> TemplateSerializer6()
			21 -> ChangeBoundsParser()
			20 -> BlurTemplateResolver()
			19 -> BlurParser()
			18 -> BlurTemplateParser()
			17 -> Factory8(3)
			16 -> ValueTemplateParser()
			15 -> ValueJsonParser()
			14 -> VideoActionTemplateResolver()
			13 -> VideoActionTemplateParser()
			12 -> VideoActionSerializer()
			// Only this case passes component on; indexes 8, 17 and 26 build Factory8 with 2, 3
			// and 4.
			11 -> ItemTemplateResolver(component)
			10 -> ItemTemplateParser()
			9 -> ItemJsonParser()
			8 -> Factory8(2)
			7 -> ListEntryTemplateParser()
			6 -> ListEntryParser()
			5 -> StringListResolver()
			4 -> ShowTooltipTemplateParser()
			3 -> ShowTooltipSerializer()
			2 -> FieldsTemplateResolver()
			1 -> FieldsTemplateJsonWriter()
			0 -> FieldsJsonParser()
			else -> CurrencyTemplateResolver()
		}
	}
}
