package com.zaldavik.drama

import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// The writers of four templates written field by field ([ModelPropertiesSerializer], as FieldTripleTemplateSerializer's),
// under the names their classes cast them to: DivActionTemplate's, SerializableFieldTemplate's, FieldPairTemplate4's
// and FieldTemplate's. The last two call their writer's method statically.

class ActionTemplateSerializer : ModelPropertiesSerializer()

class CopyToClipboardSerializer : ModelPropertiesSerializer() {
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
