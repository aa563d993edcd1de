/*
 * Holds twenty-two untyped template fields and turns itself into JSON by handing itself to a
 * ViewTemplateParser taken from the built-in parser component. The companion only creates a few
 * constant expressions when it is first initialised.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

public class ViewTemplate(public val `field0`: Field<*>,
    public val `field1`: Field<*>,
    public val `field2`: Field<*>,
    public val `field3`: Field<*>,
    public val `field4`: Field<*>,
    public val `field5`: Field<*>,
    public val `field6`: Field<*>,
    public val `field7`: Field<*>,
    public val `field8`: Field<*>,
    public val `field9`: Field<*>,
    public val `field10`: Field<*>,
    public val `field11`: Field<*>,
    public val `field12`: Field<*>,
    public val `field13`: Field<*>,
    public val `field14`: Field<*>,
    public val `field15`: Field<*>,
    public val `field16`: Field<*>,
    public val `field17`: Field<*>,
    public val `field18`: Field<*>,
    public val `field19`: Field<*>,
    public val `field20`: Field<*>,
    public val `field21`: Field<*>) : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject {
        val componentProvider = builtInParserComponent
        // The value held by zz5z is cast without a check, so if it is not a ViewTemplateParser
        // this throws ClassCastException.
        val parser = componentProvider.zz5z.value as ViewTemplateParser
        // Serialization always uses the shared built-in parsing context, so callers cannot supply
        // their own.
        return parser.serialize(builtInParsingContext, this)
    }

    public companion object {
        /**
         * Runs once when the companion is initialised. The created expressions are not stored
         * anywhere.
         */
        init {
            Expression.constant(0.0)
            Expression.constant(DimensionUnit.SP)
            Expression.constant(0L)
        }
    }
}
