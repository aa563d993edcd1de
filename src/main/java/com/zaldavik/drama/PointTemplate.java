/*
 * Holds x and y template Fields and writes them to JSON itself, taking only the parsing component
 * from the built-in pointTemplateSerializer instead of calling a serializer method.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class PointTemplate implements JSONSerializable, JsonTemplate {
    public final Field xField;
    public final Field yField;

    public PointTemplate(Field xField, Field yField) {
        this.xField = xField;
        this.yField = yField;
    }

    @Override
    public JSONObject writeToJSON() {
        PointTemplateSerializer pointSerializer = (PointTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().pointTemplateSerializer.getValue();
        ParsingContext ctx = BuiltInParserKt.getBuiltInParsingContext();
        JSONObject obj = new JSONObject();
        // Both coordinates use comp.coordinateParser, so x and y are written in the same format.
        ParserComponent comp = pointSerializer.component;
        JsonFieldParser.writeField(ctx, obj, "x", this.xField, comp.coordinateParser);
        JsonFieldParser.writeField(ctx, obj, "y", this.yField, comp.coordinateParser);
        return obj;
    }
}
