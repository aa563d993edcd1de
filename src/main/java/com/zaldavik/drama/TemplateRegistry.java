package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;

/** The template a WrappedTemplate wraps (DivEntityResolver reads it as a double value's template): its value. */
public final class TemplateRegistry {
    public final Field value;

    public TemplateRegistry(Field value) {
        this.value = value;
    }
}
