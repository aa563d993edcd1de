/*
 * Converts an index scroll destination to and from JSON: fromJson builds it from the integer
 * expression under "value", and toJson writes a "type" of "index" plus that expression.
 * deserialize and serialize are the interface entry points, which cast their input and call these
 * static methods.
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

public final class IndexValueJsonParser implements Serializer, Deserializer {
    public static ScrollDestination fromJson(ParsingContext parsingContext, JSONObject data) throws JSONException {
        // The type is set to "index" without reading any incoming "type" key, and JSON numbers are
        // converted to int.
        return new ScrollDestination("index", JsonExpressionParser.readExpression(parsingContext, data, "value", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, SdkUtils.memoryCache));
    }

    public static JSONObject toJson(ParsingContext parsingContext, ScrollDestination token) {
        JSONObject createJsonObject = BuilderFinisher.createJsonObject(parsingContext, "type", "index");
        JsonExpressionParser.writeExpression(parsingContext, createJsonObject, "value", token.value);
        return createJsonObject;
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext parsingContext, Object data) throws JSONException {
        // Input that is not a JSONObject fails here with ClassCastException.
        return fromJson(parsingContext, (JSONObject) data);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return toJson(parsingContext, (ScrollDestination) obj);
    }
}
