/*
 * Declares a serializable template of eleven property fields, where only the first two have
 * concrete types. Writing it to JSON is delegated to a serializer taken from the library's
 * built-in parser component.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

// Default values for the properties.
private val DEFAULT_IS_ENABLED = Expression.constant(true)
/**
 * Along with the two constants below, this default is not referenced anywhere in this class.
 */
private val DEFAULT_START_DELAY = Expression.constant(1L)
private val DEFAULT_VISIBILITY_DURATION = Expression.constant(800L)
private val DEFAULT_END_DELAY = Expression.constant(50L)

/**
 * Only isEnabled and duration carry a known value type; the other nine fields use star projection,
 * so their contents are unchecked here.
 */
class ConfigTemplate(
    val isEnabled: Field<Expression<Boolean>>,
    val duration: Field<Expression<Long>>,
    val thirdProperty: Field<*>,
    val fourthProperty: Field<*>,
    val fifthProperty: Field<*>,
    val sixthProperty: Field<*>,
    val seventhProperty: Field<*>,
    val eighthProperty: Field<*>,
    val ninthProperty: Field<*>,
    val tenthProperty: Field<*>,
    val eleventhProperty: Field<*>,
) : JsonTemplate<Any>, JSONSerializable {

    // The serializer receives this whole template together with the shared built-in parsing
    // context.
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.z5525.value.serialize(builtInParsingContext, this)
    }
}
