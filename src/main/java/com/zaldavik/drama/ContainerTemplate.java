/*
 * Converts between a JSON object and a ContainerComponent holding nested content, a string title
 * expression and a click action for the title. Nested content goes through the parent component's
 * divParser and the action through its actionParser, so both directions depend on the shared
 * ParserComponent. serialize casts and delegates to toJson, which writes the same three keys that
 * deserialize reads.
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

public final class ContainerTemplate implements Serializer, Deserializer {
    public final ParserComponent parentTemplate;

    public ContainerTemplate(ParserComponent parentTemplate) {
        this.parentTemplate = parentTemplate;
    }

    @Override
    public Object deserialize(ParsingContext context, Object value) throws JSONException {
        // Keys are read in the order div, title, then title_click_action, and only the action uses
        // the optional reader.
        JSONObject data = (JSONObject) value;
        return new ContainerComponent(
                (ContentEntity) JsonPropertyParser.read(context, data, "div", parentTemplate.divParser),
                JsonExpressionParser.readExpression(context, data, "title", TypeHelpersKt.TYPE_HELPER_STRING),
                (ChildSpec) JsonPropertyParser.readOptional(context, data, "title_click_action", parentTemplate.actionParser)
        );
    }

    @Override
    public Object serialize(ParsingContext context, Object instance) {
        return toJson(context, (ContainerComponent) instance);
    }

    public JSONObject toJson(ParsingContext context, ContainerComponent instance) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "div", instance.div, parentTemplate.divParser);
        JsonExpressionParser.writeExpression(context, json, "title", instance.title);
        // title_click_action is written through the same actionParser used to read it, so the key
        // round-trips with deserialize.
        JsonPropertyParser.write(context, json, "title_click_action", instance.titleClickAction, parentTemplate.actionParser);
        return json;
    }
}
