/*
 * JSON-serializable wrapper around a shape drawable template. writeToJSON reaches the shape
 * drawable parser through two lazy lookups: first on the built-in parser component, then on that
 * parser's own component. It then writes the wrapped template with the built-in parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class TemplateSerializer8 implements JSONSerializable, JsonTemplate {
    public final ShapeDrawableBase template;

    public TemplateSerializer8(ShapeDrawableBase shapeDrawableBase) {
        this.template = shapeDrawableBase;
    }

    @Override
    public final JSONObject writeToJSON() {
        ShapeDrawableJsonParser parser = (ShapeDrawableJsonParser) BuiltInParserKt.getBuiltInParserComponent().z5zz5.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        return ((ShapeDrawableParser) parser.component.z5z5Z.getValue()).writeTemplate(builtInParsingContext, this.template);
    }
}
