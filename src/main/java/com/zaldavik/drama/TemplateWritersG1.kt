package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// PercentageTemplate, and the writers of four templates written field by field ([ModelPropertiesSerializer], as FieldTripleTemplateSerializer's),
// under the names their classes cast them to: DivActionTemplate's, SerializableFieldTemplate's, FieldPairTemplate4's
// and FieldTemplate's. The last two call their writer's method statically.

class ActionTemplateSerializer : ModelPropertiesSerializer()

class CopyToClipboardSerializer(@JvmField val component: ParserComponent? = null) : ModelPropertiesSerializer() {
    fun serializeTemplate(context: ParsingContext, value: Any): JSONObject = serialize(context, value)
}

class FieldPairTemplateSerializer {
    companion object {
        @JvmStatic
        fun serialize(context: ParsingContext, value: Any): JSONObject = FieldTemplateWriter.write(context, value)
    }
}

class ExpressionTemplateSerializer {
    companion object {
        @JvmStatic
        fun writeJson(context: ParsingContext, value: Any): JSONObject = FieldTemplateWriter.write(context, value)
    }
}

/** The template of a size in percent of the parent's (type "percentage"): its value. Read and written by [PercentageTemplateSerializer]. */
class PercentageTemplate(@JvmField val value: Field<Expression<Double>>) : JsonTemplate<Any>

/** The action that sets the value at [path] inside the structure variable [variableName] (VariableTemplateResolver2 resolves it). */
class PathValueAction(
    @JvmField val value: ExpressionValue2,
    @JvmField val path: Expression<String>,
    @JvmField val variableName: Expression<String>,
)
