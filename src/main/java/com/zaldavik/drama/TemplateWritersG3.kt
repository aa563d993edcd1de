package com.zaldavik.drama

import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// The writers of three templates written field by field ([FieldTemplateWriter]), under the names their classes cast
// them to: SerializableTemplate5's, FieldTemplateSerializer's and JsonFieldTemplate's.

class SerializableParser : ModelPropertiesSerializer()

class Factory22 {
    companion object {
        @JvmStatic
        fun serialize(context: ParsingContext, value: Any): JSONObject = FieldTemplateWriter.write(context, value)
    }
}

class JsonFieldSerializer {
    companion object {
        @JvmStatic
        fun toJson(context: ParsingContext, value: Any): JSONObject = FieldTemplateWriter.write(context, value)
    }
}
