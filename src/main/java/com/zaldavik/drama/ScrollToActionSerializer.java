/*
 * Converts a scroll-to action between JSON and ExpressionBinding. The interface methods cast their
 * arguments and delegate to writeScrollToJson and readScrollTo. Those map the binding's expression
 * to "animated", its nested value to "destination" through the shared destinationSerializer, and
 * extraExpression to a second, string-typed key. Writing also adds the type tag "scroll_to".
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScrollToActionSerializer implements Serializer, Deserializer {
    public final ParserComponent component;

    public ScrollToActionSerializer(ParserComponent parserComponent) {
        this.component = parserComponent;
    }

    public final JSONObject writeScrollToJson(ParsingContext parsingContext, ExpressionBinding scrollToAction) {
        JSONObject jsonObject = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, jsonObject, "animated", scrollToAction.expression);
        JsonPropertyParser.write(parsingContext, jsonObject, "destination", scrollToAction.nested, this.component.destinationSerializer);
        JsonExpressionParser.writeExpression(parsingContext, jsonObject, "", scrollToAction.extraExpression);
        JsonPropertyParser.write(parsingContext, jsonObject, "type", "scroll_to");
        return jsonObject;
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        // obj must be a JSONObject, or the cast throws ClassCastException.
        return readScrollTo(parsingContext, (JSONObject) obj);
    }

    public final ExpressionBinding readScrollTo(ParsingContext parsingContext, JSONObject json) throws JSONException {

        // animated is optional and falls back to the shared true expression, both through the
        // default argument and the null check below, so the binding never holds a null animated
        // expression.
        Expression animated = JsonExpressionParser.readOptionalExpression(parsingContext, json, "animated", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN, ExpressionConstants.trueExpression);
        if (animated == null) {
            animated = ExpressionConstants.trueExpression;
        }
        // Unlike animated, destination and the string expression get no default here.
        return new ExpressionBinding(animated, JsonPropertyParser.read(parsingContext, json, "destination", this.component.destinationSerializer), JsonExpressionParser.readExpression(parsingContext, json, "", TypeHelpersKt.TYPE_HELPER_STRING));
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return writeScrollToJson(parsingContext, (ExpressionBinding) obj);
    }
}
