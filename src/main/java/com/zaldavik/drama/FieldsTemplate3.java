/*
 * A template of eight Field values fixed at construction. writeToJSON hands the whole object to
 * the TemplateSerializer3 taken from the built-in parser component's z2Z55 lazy slot, along with
 * the built-in parsing context. That serializer, not this class, decides the JSON layout.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class FieldsTemplate3 implements JsonTemplate, JSONSerializable
{
    public final Field titleField;
    public final Field colorField;
    public final Field sizeField;
    public final Field textField;
    public final Field widthField;
    public final Field heightField;
    public final Field marginField;
    public final Field paddingField;

    @Override
    public final JSONObject writeToJSON() {
        return ((TemplateSerializer3)BuiltInParserKt.getBuiltInParserComponent().z2Z55.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }

    /**
     * Each argument goes to the field of the same name with no checks, so null Fields are stored
     * as given.
     */
    public FieldsTemplate3(final Field titleField, final Field colorField, final Field sizeField, final Field textField, final Field widthField, final Field heightField, final Field marginField, final Field paddingField) {
        this.titleField = titleField;
        this.colorField = colorField;
        this.sizeField = sizeField;
        this.textField = textField;
        this.widthField = widthField;
        this.heightField = heightField;
        this.marginField = marginField;
        this.paddingField = paddingField;
    }
}
