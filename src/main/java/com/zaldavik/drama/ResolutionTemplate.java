/*
 * Div template for a resolution value that holds height and width expression fields. It serializes
 * itself to JSON with the type field fixed to "resolution".
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ResolutionTemplate implements JSONSerializable, JsonTemplate {
    public final Field height;
    public final Field width;

    /**
     * The first field is the height and the second is the width.
     */
    public ResolutionTemplate(Field field, Field field2) {
        this.height = field;
        this.width = field2;
    }

    @Override
    public final JSONObject writeToJSON() {
        ResolutionTemplateParser templateParser = (ResolutionTemplateParser) BuiltInParserKt.getBuiltInParserComponent().z22z2.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // getClass throws NullPointerException if the built-in component has no parser, before any
        // JSON is written.
        templateParser.getClass();
        JSONObject jSONObject = new JSONObject();
        JsonFieldParser.writeExpressionField(builtInParsingContext, jSONObject, "height", this.height);
        // This type discriminator lets a reader tell this template apart from other kinds;
        // JSONObject does not preserve key order.
        JsonPropertyParser.write(builtInParsingContext, jSONObject, "type", "resolution");
        JsonFieldParser.writeExpressionField(builtInParsingContext, jSONObject, "width", this.width);
        return jSONObject;
    }
}
