package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ImageStyleTemplate(
    val alignment: Field<Expression<Alignment>>,
    val width: Field<PositionTemplate>,
    val style: Field<Expression<Style>>,
    val enabled: Field<Expression<Boolean>>,
    val blendMode: Field<Expression<BlendMode2>>,
    val padding: Field<Alignment2Template>,
    val cornerRadius: Field<Expression<Long>>,
    val opacity: Field<Expression<Double>>,
    val tintMode: Field<Expression<BlendMode2>?>,
    val height: Field<Expression<Long>>

) : JsonTemplate<Any>, JSONSerializable {

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.elementSerializer.value
            .toJson(builtInParsingContext, this)
    }
}
