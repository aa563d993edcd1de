/*
 * Converts a focus-element action between JSON and an ExpressionHolder2 that wraps its element_id
 * expression. deserialize reads that string-typed expression, and serialize delegates to
 * writeFocusElement, which adds the type value.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializer/Deserializer for converting between JSONObject and the focus element value.
 */
public final class FocusElementSerializer implements Serializer, Deserializer {
    
    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // Throws ClassCastException if value is not an ExpressionHolder2.
        return writeFocusElement(context, (ExpressionHolder2) value);
    }
    
    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        JSONObject json = (JSONObject) data;
        // Only element_id is consulted; the type key is neither read nor checked here.
        ExpressionHolder2 instance = new ExpressionHolder2(JsonExpressionParser.readExpression(
                context, json, "element_id", TypeHelpersKt.TYPE_HELPER_STRING));
        return instance;
    }

    /**
     * Writes the focus element as a JSONObject.
     */
    public static JSONObject writeFocusElement(ParsingContext context, ExpressionHolder2 value) {
        JSONObject json = new JSONObject();

        JsonExpressionParser.writeExpression(context, json, "element_id", value.expression);
        // The fixed type value is written on every serialize, though deserialize never reads it
        // back.
        JsonPropertyParser.write(context, json, "type", "focus_element");

        return json;
    }

}
