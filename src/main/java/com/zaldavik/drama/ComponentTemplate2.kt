/*
 * Holds a fixed set of sixty-nine template fields and turns them into JSON on demand. The
 * constructor stores each Field<*> as a public JVM field, and writeToJSON hands the whole object
 * to a serializer taken from the shared built-in parser component, together with the shared
 * built-in parsing context. The JSON layout therefore lives in that serializer rather than here.
 * The companion initializer runs once, when the class is first initialized, before any instance
 * can be built or serialized.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class ComponentTemplate2(
    @JvmField val templateProperty01: Field<*>,
    @JvmField val templateProperty02: Field<*>,
    @JvmField val templateProperty03: Field<*>,
    @JvmField val templateProperty04: Field<*>,
    @JvmField val templateProperty05: Field<*>,
    @JvmField val templateProperty06: Field<*>,
    @JvmField val templateProperty07: Field<*>,
    @JvmField val templateProperty08: Field<*>,
    @JvmField val templateProperty09: Field<*>,
    @JvmField val templateProperty10: Field<*>,
    @JvmField val templateProperty11: Field<*>,
    @JvmField val templateProperty12: Field<*>,
    @JvmField val templateProperty13: Field<*>,
    @JvmField val templateProperty14: Field<*>,
    @JvmField val templateProperty15: Field<*>,
    @JvmField val templateProperty16: Field<*>,
    @JvmField val templateProperty17: Field<*>,
    @JvmField val templateProperty18: Field<*>,
    @JvmField val templateProperty19: Field<*>,
    @JvmField val templateProperty20: Field<*>,
    @JvmField val templateProperty21: Field<*>,
    @JvmField val templateProperty22: Field<*>,
    @JvmField val templateProperty23: Field<*>,
    @JvmField val templateProperty24: Field<*>,
    @JvmField val templateProperty25: Field<*>,
    @JvmField val templateProperty26: Field<*>,
    @JvmField val templateProperty27: Field<*>,
    @JvmField val templateProperty28: Field<*>,
    @JvmField val templateProperty29: Field<*>,
    @JvmField val templateProperty30: Field<*>,
    @JvmField val templateProperty31: Field<*>,
    @JvmField val templateProperty32: Field<*>,
    @JvmField val templateProperty33: Field<*>,
    @JvmField val templateProperty34: Field<*>,
    @JvmField val templateProperty35: Field<*>,
    @JvmField val templateProperty36: Field<*>,
    @JvmField val templateProperty37: Field<*>,
    @JvmField val templateProperty38: Field<*>,
    @JvmField val templateProperty39: Field<*>,
    @JvmField val templateProperty40: Field<*>,
    @JvmField val templateProperty41: Field<*>,
    @JvmField val templateProperty42: Field<*>,
    @JvmField val templateProperty43: Field<*>,
    @JvmField val templateProperty44: Field<*>,
    @JvmField val templateProperty45: Field<*>,
    @JvmField val templateProperty46: Field<*>,
    @JvmField val templateProperty47: Field<*>,
    @JvmField val templateProperty48: Field<*>,
    @JvmField val templateProperty49: Field<*>,
    @JvmField val templateProperty50: Field<*>,
    @JvmField val templateProperty51: Field<*>,
    @JvmField val templateProperty52: Field<*>,
    @JvmField val templateProperty53: Field<*>,
    @JvmField val templateProperty54: Field<*>,
    @JvmField val templateProperty55: Field<*>,
    @JvmField val templateProperty56: Field<*>,
    @JvmField val templateProperty57: Field<*>,
    @JvmField val templateProperty58: Field<*>,
    @JvmField val templateProperty59: Field<*>,
    @JvmField val templateProperty60: Field<*>,
    @JvmField val templateProperty61: Field<*>,
    @JvmField val templateProperty62: Field<*>,
    @JvmField val templateProperty63: Field<*>,
    @JvmField val templateProperty64: Field<*>,
    @JvmField val templateProperty65: Field<*>,
    @JvmField val templateProperty66: Field<*>,
    @JvmField val templateProperty67: Field<*>,
    @JvmField val templateProperty68: Field<*>,
    @JvmField val templateProperty69: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    companion object {
        /**
         * Kotlin compiles this block into the static initializer of ComponentTemplate2, so it runs
         * once per class loader, on first use of the class. An exception thrown by any of these
         * calls would surface as an ExceptionInInitializerError.
         */
        init {
            // Default expression values are built here; the results are not kept.
            val defaults = TemplateDefaults
            Expression.constant(100L)
            Expression.constant(0.6)
            Expression.constant(InterpolatorType.FADE)
            Expression.constant(1.0)
            Expression.constant(1.0)
            Expression.constant(true)
            Expression.constant(12L)
            Expression.constant(DimensionUnit.SP)
            Expression.constant(0.0)
            val falseValue = false
            Expression.constant(falseValue)
            val noLine = StyleVariant.NONE
            Expression.constant(noLine)
            Expression.constant(HorizontalAlignment.START)
            Expression.constant(VerticalAlignment.TOP)
            Expression.constant(-16777216)
            Expression.constant(falseValue)
            Expression.constant(PositionMark.END)
            Expression.constant(noLine)
            Expression.constant(Visibility.VISIBLE)
        }
    }

    override fun writeToJSON(): JSONObject {
        // The value is cast to ComponentTemplate2Serializer without a check, so a serializer of
        // any other type in that slot throws ClassCastException instead of returning JSON. The
        // same shared builtInParsingContext is passed on every call.
        return (builtInParserComponent.z22zZ.value as ComponentTemplate2Serializer)
            .serialize(builtInParsingContext, this)
    }
}
