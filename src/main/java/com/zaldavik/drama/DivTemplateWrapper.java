package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

/**
 * Template that wraps a single {@link Field} and implements both
 * JSONSerializable and JsonTemplate.
 */
public final class DivTemplateWrapper implements JSONSerializable, JsonTemplate {
    
    public final Field field;
    
    /**
     * Creates a new wrapper for the given field.
     * 
     * @param field The field to wrap
     */
    public DivTemplateWrapper(Field field) {
        this.field = field;
    }
    
    
    @Override
    public final JSONObject writeToJSON() {
        TemplateWrapperSerializer mod = (TemplateWrapperSerializer) BuiltInParserKt.getBuiltInParserComponent().Z55Zz.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        mod.getClass();
        return TemplateWrapperSerializer.writeTemplate(context, this);
    }
}
