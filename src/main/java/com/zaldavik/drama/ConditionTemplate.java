package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JsonTemplate;

/** The template of a condition: its "condition" field ({@link ConditionTemplateResolver} resolves it). */
public final class ConditionTemplate implements JsonTemplate {
    public final Field condition;

    public ConditionTemplate(Field condition) {
        this.condition = condition;
    }
}
