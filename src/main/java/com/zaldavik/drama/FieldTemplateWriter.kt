package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionList
import com.yandex.div.serialization.ParsingContext
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Modifier

/**
 * Writes a template or a model by its properties: each under its name in snake case. A template field
 * writes its value, or its data reference as "$name"; an expression writes its constant or its text, a
 * nested model its own JSON. Absent values and the cached hash are left out.
 */
object FieldTemplateWriter {
    @JvmStatic
    fun write(context: ParsingContext, template: Any): JSONObject {
        val json = JSONObject()
        template.javaClass.declaredFields
            .filter { !Modifier.isStatic(it.modifiers) && !it.name.contains("hash", ignoreCase = true) }
            .forEach { property ->
                property.isAccessible = true
                val key = snakeCase(property.name)
                when (val value = property.get(template)) {
                    null -> Unit
                    is Field.Value<*> -> json.put(key, jsonOf(value.value))
                    is Field.Reference -> json.put("$$key", value.reference)
                    is Field<*> -> Unit
                    else -> json.put(key, jsonOf(value))
                }
            }
        return json
    }

    private fun jsonOf(value: Any?): Any? = when (value) {
        is Expression<*> -> value.rawValue.let { if (it is Enum<*>) it.name.lowercase() else it }
        is ExpressionList<*> -> JSONArray().also { array -> value.expressions.forEach { array.put(jsonOf(it)) } }
        is JSONSerializable -> value.writeToJSON()
        is List<*> -> JSONArray().also { array -> value.forEach { array.put(jsonOf(it)) } }
        is Enum<*> -> value.name.lowercase()
        is android.net.Uri -> value.toString()
        else -> value
    }

    private fun snakeCase(name: String): String = name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
}
