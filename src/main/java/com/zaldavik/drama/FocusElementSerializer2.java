/*
 * Converts focus-element templates between JSON and ElementIdTemplate. deserialize reads the
 * element_id field, passing along any value from a parent template, and serialize hands off to the
 * static writer. That writer emits element_id plus a fixed type of focus_element, so both write
 * paths produce the same shape.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class FocusElementSerializer2 implements Serializer, TemplateDeserializer {

    public EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data) throws JSONException {
        JSONObject json = (JSONObject) data;
        // The caller's override permission is captured before the context is restricted, and it is
        // this captured flag, not the restricted context's, that goes to the field reader.
        boolean isLenient = context.getAllowPropertyOverride();
        ParsingContext parsingContext = ParsingContextKt.restrictPropertyOverride(context);
        ElementIdTemplate element = (ElementIdTemplate) parent;
        // When a parent template exists, its elementId is passed as the inherited value for
        // element_id; with no parent, null is passed instead.
        return new ElementIdTemplate(JsonFieldParser.readFieldWithExpression(parsingContext, json, "element_id", TypeHelpersKt.TYPE_HELPER_STRING, isLenient, element != null ? element.elementId : null));
    }

    public Object serialize(ParsingContext context, Object value) {
        return FocusElementSerializer2.writeFocusElement(context, (ElementIdTemplate) value);
    }

    public static JSONObject writeFocusElement(ParsingContext context, ElementIdTemplate value) {
        JSONObject result = new JSONObject();
        JsonFieldParser.writeExpressionField(context, result, "element_id", value.elementId);
        JsonPropertyParser.write(context, result, "type", "focus_element");
        return result;
    }

}
