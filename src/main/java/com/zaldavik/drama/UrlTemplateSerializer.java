/*
 * Reads and writes a url-typed value whose JSON form is an object with type "url" and a "value"
 * expression holding the URI. deserialize reads "value" through the URI type helper and converter
 * and wraps it in an ExpressionValue. serialize casts its argument to ExpressionValue and writes
 * it back through writeUrl.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * URL template serializer. Handles serialization and deserialization
 * of URL values in div templates.
 */
public final class UrlTemplateSerializer implements Serializer, Deserializer {

    public static JSONObject writeUrl(ParsingContext parsingContext, ExpressionValue url) {
        // The helper creates the object with the type field already set, so "value" is added after
        // it.
        JSONObject result = BuilderFinisher.createJsonObject(parsingContext, "type", "url");
        JsonExpressionParser.writeExpression(parsingContext, result, "value", url.expression, ParsingConvertersKt.URI_TO_STRING);
        return result;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        JSONObject json = (JSONObject) obj;
        // The type field is not checked when reading; only "value" is parsed.
        return new ExpressionValue(JsonExpressionParser.readExpression(parsingContext, json, "value", TypeHelpersKt.TYPE_HELPER_URI, ParsingConvertersKt.ANY_TO_URI));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return writeUrl(parsingContext, (ExpressionValue) obj);
    }
}
