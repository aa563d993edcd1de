package com.zaldavik.drama

import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// The writers of ThreeFieldTemplate, FieldsTemplate3 and ExpressionPair3, written field by field
// ([ModelPropertiesSerializer], as TemplateWritersG4's and G5's), under the names their classes cast them to.
// ExpressionPair3 calls its writer statically.

class ThreeFieldTemplateSerializer : ModelPropertiesSerializer()

class TemplateSerializer3(@JvmField val component: ParserComponent? = null) : ModelPropertiesSerializer()

class ExpressionPair3Serializer {
    companion object {
        @JvmStatic
        fun toJson(context: ParsingContext, value: Any): JSONObject = FieldTemplateWriter.write(context, value)
    }
}
