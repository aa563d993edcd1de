package com.zaldavik.drama

// The writers of templates and models that are written property by property ([ModelPropertiesSerializer]),
// under the names their classes cast them to.

class AnimationTemplateParser : ModelPropertiesSerializer()

class BoolFlagsTemplateParser : ModelPropertiesSerializer()

class ComponentTemplate2Serializer : ModelPropertiesSerializer()

class ContentTemplateParser : ModelPropertiesSerializer()

class DramaTemplateSerializer : ModelPropertiesSerializer()

class TemplateSerializer : ModelPropertiesSerializer()

class ExpressionModelJsonParser : ModelPropertiesSerializer()

class FieldTemplateParser : ModelPropertiesSerializer()

class FieldsTemplate7Serializer : ModelPropertiesSerializer()

class ItemListModelSerializer : ModelPropertiesSerializer()

class JsonFieldsTemplateParser : ModelPropertiesSerializer()

class LayoutSettingsSerializer : ModelPropertiesSerializer()

class StyledExpressionModelParser : ModelPropertiesSerializer()

class DivElementTemplateParser : ModelPropertiesSerializer()

class FixedSizeParser2 : ModelPropertiesSerializer() {
    companion object {
        fun toJson(context: com.yandex.div.serialization.ParsingContext, value: Any): org.json.JSONObject =
            FieldTemplateWriter.write(context, value)
    }
}

class ModelSerializer : ModelPropertiesSerializer()

class IsEnabledTemplateParser : ModelPropertiesSerializer()

class BuiltInComponent : ModelPropertiesSerializer()

class SlideAnimationParser : ModelPropertiesSerializer()

class ViewTemplateParser : ModelPropertiesSerializer()

class ExpressionPairJsonParser : ModelPropertiesSerializer() {
    companion object {
        fun serialize(context: com.yandex.div.serialization.ParsingContext, value: Any): org.json.JSONObject =
            FieldTemplateWriter.write(context, value)
    }
}
