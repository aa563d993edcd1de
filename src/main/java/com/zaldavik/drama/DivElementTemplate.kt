package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class DivElementTemplate(
    val field01: Field<*>, val field02: Field<*>, val field03: Field<*>,
    val field04: Field<*>, val field05: Field<*>, val field06: Field<*>,
    val field07: Field<*>, val field08: Field<*>, val field09: Field<*>,
    val field10: Field<*>, val field11: Field<*>, val field12: Field<*>,
    val field13: Field<*>, val field14: Field<*>, val field15: Field<*>,
    val field16: Field<*>, val field17: Field<*>, val field18: Field<*>,
    val field19: Field<*>, val field20: Field<*>, val field21: Field<*>,
    val field22: Field<*>, val field23: Field<*>, val field24: Field<*>,
    val field25: Field<*>, val field26: Field<*>, val field27: Field<*>,
    val field28: Field<*>, val field29: Field<*>, val field30: Field<*>,
    val field31: Field<*>, val field32: Field<*>, val field33: Field<*>,
    val field34: Field<*>, val field35: Field<*>, val field36: Field<*>,
    val field37: Field<*>,
    val field38: Field<*>, val field39: Field<*>, val field40: Field<*>,
    val field41: Field<*>, val field42: Field<*>, val field43: Field<*>,
    val field44: Field<*>, val field45: Field<*>, val field46: Field<*>,
    val field47: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    companion object {
        init {
            // Default value expressions; the results are not kept
            Expression.constant(1.0)
            Expression.constant(false)
            Expression.constant(false)
            Expression.constant(false)
            Expression.constant(false)
            Expression.constant(ScaleMode.FIT)
            Expression.constant(Visibility.VISIBLE)
        }
    }



    override fun writeToJSON(): JSONObject {
        val parser = builtInParserComponent.z5522.value as DivElementTemplateParser
        val parsingContext = builtInParsingContext
        val json = parser.serialize(parsingContext, this)
        return json
    }
}
