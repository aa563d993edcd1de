package com.zaldavik.drama

// The writers of three templates written field by field ([ModelPropertiesSerializer]), under the names their
// classes cast them to: DivSerializableTemplate's, FieldGroup's and SingleFieldTemplate's.

class TemplateJsonWriter : ModelPropertiesSerializer()

class FieldGroupSerializer : ModelPropertiesSerializer() {
    fun serializeTemplate(context: com.yandex.div.serialization.ParsingContext, value: Any): org.json.JSONObject = serialize(context, value)
}

class SingleFieldTemplateSerializer : ModelPropertiesSerializer()
