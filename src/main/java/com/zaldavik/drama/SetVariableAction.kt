package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** The action that sets the variable [variableName] to [value] (type "set_variable"). */
class SetVariableAction(
    @JvmField val value: ExpressionValue2,
    @JvmField val variableName: Expression<String>,
) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (SetVariableAction::class.hashCode() + value.hash() + variableName.hashCode())
        .also { cachedHash = it }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.setVariableSerializer.value.writeSetVariable(builtInParsingContext, this)
}
