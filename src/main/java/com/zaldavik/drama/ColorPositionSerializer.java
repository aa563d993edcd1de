/*
 * Converts a color-and-position entry between JSON and ColorPointTemplate: deserialize reads the
 * "color" and "position" keys, layering them over a parent template when one is given, and
 * serialize writes the same two keys back out.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ColorPositionSerializer implements Serializer, TemplateDeserializer {
    @Override
    public EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate template, Object obj) throws JSONException {
        ColorPointTemplate cq = (ColorPointTemplate) template;
        JSONObject json = (JSONObject) obj;
        // The override flag is read before the context is restricted, so the caller's setting
        // still governs these two fields while the restricted context is what gets passed down.
        boolean override = parsingContext.getAllowPropertyOverride();
        ParsingContext context = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // Color strings are converted to color ints; when cq is null there is no parent field to
        // inherit from, and the same holds for position below.
        Field<Expression<Integer>> color = JsonFieldParser.readFieldWithExpression(context, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR, override, cq != null ? cq.color : null, ParsingConvertersKt.STRING_TO_COLOR_INT);
        Field<Expression<Double>> position = JsonFieldParser.readFieldWithExpression(context, json, "position", TypeHelpersKt.TYPE_HELPER_DOUBLE, override, cq != null ? cq.position : null, ParsingConvertersKt.NUMBER_TO_DOUBLE, TextStyler.DEFAULT_POSITION);
        return new ColorPointTemplate(color, position);
    }

    @Override
    public Object serialize(ParsingContext parsingContext, Object value) {
        ColorPointTemplate pair = (ColorPointTemplate) value;
        JSONObject json = new JSONObject();
        // Color goes back out through the int-to-string converter, mirroring the converter used
        // when reading, while position is written without one.
        JsonFieldParser.writeExpressionField(parsingContext, json, "color", pair.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonFieldParser.writeExpressionField(parsingContext, json, "position", pair.position);
        return json;
    }
}
