/*
 * Reads and writes shape templates whose JSON "type" selects rounded_rectangle or circle. On read,
 * a template registered under the type name overrides that name: a ShapeTemplate forces
 * rounded_rectangle and an ActionTemplate forces circle. The found template's inner value becomes
 * the parent passed to the chosen template parser. The parsed result is wrapped in ShapeTemplate
 * or ActionTemplate, and writing unwraps the same two kinds to the matching parser.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class ShapeSerializer2(
    val registry : ParserComponent
) : Serializer<JSONObject, BaseTemplate>, Deserializer<JSONObject, BaseTemplate> {
    override fun deserialize(context: ParsingContext, input: JSONObject) : BaseTemplate {
        var _type_name: String = JsonPropertyParser.readString(context, input, "type")
        val _template: BaseTemplate? = context.templates.get(_type_name) as? BaseTemplate
        // For example, type "my_shape" naming a stored ActionTemplate is parsed as a circle, with
        // that template's value as parent. A name with no template that is neither built-in type
        // ends in typeMismatch.
        if (_template != null) {
            _type_name = if (_template is ShapeTemplate) {
                "rounded_rectangle"
            } else if (_template is ActionTemplate) {
                "circle"
            } else throw NoWhenBranchMatchedException()
        }

        return when (_type_name) {
            "rounded_rectangle" -> {
                val parser = registry.roundedRectangleTemplateParser.value
                // the parent template's own value, if a template was found
                val _parent: Any? = when (_template) {
                    null -> null
                    is ShapeTemplate -> _template.value
                    is ActionTemplate -> _template.value
                    else -> throw NoWhenBranchMatchedException()
                }
                // The type name was rewritten from the template kind, so a parent here can only
                // come from a ShapeTemplate and the cast to RoundedRectangleShapeTemplate holds.
                // With no template found, the parent is null.
                ShapeTemplate(
                    parser.deserialize(
                        context,
                        _parent as RoundedRectangleShapeTemplate?,
                        input,
                    )
                )
            }
            "circle" -> {
                val parser = registry.circleTemplateParser.value
                val _parent: Any? = when (_template) {
                    null -> null
                    is ShapeTemplate -> _template.value
                    is ActionTemplate -> _template.value
                    else -> throw NoWhenBranchMatchedException()
                }
                ActionTemplate(
                    parser.deserialize(
                        context,
                        _parent as CircleShapeTemplate?,
                        input,
                    )
                )
            }
            else -> throw typeMismatch(
                input,
                "type",
                _type_name,
            )
        }
    }

    override fun serialize(
        context: ParsingContext,
        value: BaseTemplate
    ) : JSONObject {
        return if (value is ShapeTemplate) {
            registry.roundedRectangleTemplateParser.value.serialize(
                context,
                value.value,
            )
        } else if (value is ActionTemplate) {
            registry.circleTemplateParser.value.serialize(
                context,
                value.value,
            )
        } else throw NoWhenBranchMatchedException()
    }

}
