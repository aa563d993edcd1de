package com.zaldavik.drama

import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// The writers of seven templates written field by field ([ModelPropertiesSerializer], as TemplateWritersG4's), under
// the names their classes cast them to: FieldsTemplate4's, FieldsTemplate8's and FieldsTemplate9's, FieldPairTemplate's,
// FieldTripleTemplate's, FieldJsonTemplate's, DivPairTemplate's and DivTemplateWrapper's. The last three call their
// writer's method statically.

class FieldsTemplate4Serializer : ModelPropertiesSerializer()

class FieldsTemplateSerializer : ModelPropertiesSerializer() {
    fun writeTemplate(context: ParsingContext, value: Any): JSONObject = serialize(context, value)
}

class FieldPairTemplateParser : ModelPropertiesSerializer() {
    fun writeTemplate(context: ParsingContext, value: Any): JSONObject = serialize(context, value)
}

class FieldTripleTemplateSerializer : ModelPropertiesSerializer()

class FieldSerializer {
    companion object {
        @JvmStatic
        fun toJson(context: ParsingContext, value: Any): JSONObject = FieldTemplateWriter.write(context, value)
    }
}

class PairTemplateSerializer {
    companion object {
        @JvmStatic
        fun serialize(context: ParsingContext, value: Any): JSONObject = FieldTemplateWriter.write(context, value)
    }
}

class TemplateWrapperSerializer {
    companion object {
        @JvmStatic
        fun writeTemplate(context: ParsingContext, value: Any): JSONObject = FieldTemplateWriter.write(context, value)
    }
}

/**
 * MultiListHashedEntity's writer: the entity's fields ([ModelPropertiesSerializer]). The entity cast it to EntityWriter,
 * the name of the drama table's insert adapter (another class of the same name in the first commit).
 */
class MultiListEntityWriter : ModelPropertiesSerializer()
