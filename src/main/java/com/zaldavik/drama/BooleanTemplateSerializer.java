/*
 * Converts a boolean variable template to and from JSON for the DivKit serialization framework.
 * Writing emits the name, a fixed type of "boolean" and the value as an expression field. Reading
 * builds a new template and hands the parent template's name and value to the field readers as
 * fallbacks. The two interface methods only cast their arguments and delegate to the static
 * helpers, so a wrong argument type surfaces as ClassCastException.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class BooleanTemplateSerializer implements Serializer, TemplateDeserializer {
    public static JSONObject toJson(ParsingContext context, BooleanVariableTemplate value) {
        JSONObject jSONObject = new JSONObject();
        JsonFieldParser.writeField(context, jSONObject, "name", value.name);
        JsonPropertyParser.write(context, jSONObject, "type", "boolean");
        JsonFieldParser.writeExpressionField(context, jSONObject, "value", value.value);
        return jSONObject;
    }

    public static BooleanVariableTemplate parseBooleanTemplate(ParsingContext context, BooleanVariableTemplate parent, JSONObject json) throws JSONException {
        // The override permission is captured from the caller's context before
        // restrictPropertyOverride derives context2, and that captured flag is what both field
        // reads receive.
        boolean overridable = context.getAllowPropertyOverride();
        ParsingContext context2 = ParsingContextKt.restrictPropertyOverride(context);
        // With no parent both fallbacks are null; the value is read with the boolean type helper
        // and the ANY_TO_BOOLEAN converter, so it may be given as an expression.
        return new BooleanVariableTemplate(JsonFieldParser.readField(context2, json, "name", overridable, parent != null ? parent.name : null),
                JsonFieldParser.readFieldWithExpression(context2, json, "value", TypeHelpersKt.TYPE_HELPER_BOOLEAN, overridable, parent != null ? parent.value : null, ParsingConvertersKt.ANY_TO_BOOLEAN));
    }

    @Override // com.yandex.div.serialization.TemplateDeserializer
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        return parseBooleanTemplate(parsingContext, (BooleanVariableTemplate) entityTemplate, (JSONObject) obj);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return toJson(parsingContext, (BooleanVariableTemplate) obj);
    }
}
