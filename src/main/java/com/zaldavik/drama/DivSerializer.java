package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads and writes a fixed repeat count: the type "fixed" and the count under "value". */
public final class DivSerializer {
    public static ExpressionHolder3 readHolder(ParsingContext context, JSONObject data) throws JSONException {
        return new ExpressionHolder3(JsonExpressionParser.readExpression(context, data, "value", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT));
    }

    public static JSONObject writeHolder(ParsingContext context, ExpressionHolder3 holder) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "fixed");
        JsonExpressionParser.writeExpression(context, json, "value", holder.expression);
        return json;
    }

    public static JSONObject serialize(ParsingContext context, ExpressionHolder3 holder) {
        return writeHolder(context, holder);
    }
}
