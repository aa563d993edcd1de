/*
 * Holds two template fields and produces JSON by passing itself to the DictTemplateSerializer from
 * the built-in parser component. The built-in parsing context is used for that call.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class FieldPairTemplate3 implements JSONSerializable, JsonTemplate {

    public final Field primary;
    public final Field secondary;

    public FieldPairTemplate3(Field primary, Field secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Every call fetches the serializer from the component again; the JSON shape is whatever
     * serializeDict writes for primary and secondary.
     */
    @Override
    public final JSONObject writeToJSON() {
        DictTemplateSerializer serializer = (DictTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().templateDictSerializer.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        return serializer.serializeDict(context, this);
    }

}
