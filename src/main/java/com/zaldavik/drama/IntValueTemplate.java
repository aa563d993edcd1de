package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JsonTemplate;

/** The template of an integer value: its "value" field ({@link TemplateResolverImpl2} resolves it). */
public final class IntValueTemplate implements JsonTemplate {
    public final Field value;

    public IntValueTemplate(Field value) {
        this.value = value;
    }
}
