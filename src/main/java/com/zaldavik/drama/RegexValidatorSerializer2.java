/*
 * Converts regex validator templates (FieldsTemplate6) to and from DivKit JSON. serialize and
 * deserialize are the interface entry points; they only cast their arguments and then call
 * writeJson or readRegex. The four template fields map in order to allow_empty, label_id, pattern
 * and variable. Writing also adds a fixed type of regex.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegexValidatorSerializer2 implements Serializer, TemplateDeserializer {
    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return writeJson(context, (FieldsTemplate6) value);
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object value) throws JSONException {
        // A template or value of another type throws ClassCastException; a null template is
        // allowed and passed on.
        return readRegex(context, (FieldsTemplate6) template, (JSONObject) value);
    }

    public static JSONObject writeJson(ParsingContext context, FieldsTemplate6 value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "allow_empty", value.firstField);
        JsonFieldParser.writeExpressionField(context, json, "label_id", value.secondField);
        JsonFieldParser.writeExpressionField(context, json, "pattern", value.thirdField);
        // The type is written as a constant rather than taken from a field, and readRegex does not
        // read it back.
        JsonPropertyParser.write(context, json, "type", "regex");
        JsonFieldParser.writeField(context, json, "variable", value.fourthField);
        return json;
    }

    public static FieldsTemplate6 readRegex(ParsingContext context, FieldsTemplate6 template, JSONObject value) throws JSONException {
        // The override flag is read from the incoming context before restriction and handed to
        // every reader explicitly, while the readers parse with the restricted context.
        boolean override = context.getAllowPropertyOverride();
        ParsingContext restricted = ParsingContextKt.restrictPropertyOverride(context);
        // With a null template, each reader gets null as its parent field. Only allow_empty is
        // optional, and it uses the ANY_TO_BOOLEAN converter. label_id and pattern are string
        // expressions read with the non-optional reader, and variable is a plain field with no
        // type helper.
        Field allowEmpty = JsonFieldParser.readOptionalFieldWithExpression(restricted, value, "allow_empty", TypeHelpersKt.TYPE_HELPER_BOOLEAN, override, template != null ? template.firstField : null, ParsingConvertersKt.ANY_TO_BOOLEAN);
        Field labelId = JsonFieldParser.readFieldWithExpression(restricted, value, "label_id", TypeHelpersKt.TYPE_HELPER_STRING, override, template != null ? template.secondField : null);
        Field pattern = JsonFieldParser.readFieldWithExpression(restricted, value, "pattern", TypeHelpersKt.TYPE_HELPER_STRING, override, template != null ? template.thirdField : null);
        Field variable = JsonFieldParser.readField(restricted, value, "variable", override, template != null ? template.fourthField : null);
        // Argument order must match the field order writeJson uses: allow_empty, label_id,
        // pattern, variable.
        return new FieldsTemplate6(allowEmpty, labelId, pattern, variable);
    }
}
