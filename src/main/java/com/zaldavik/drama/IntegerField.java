package com.zaldavik.drama;

import com.yandex.div.json.expressions.Expression;

/** An integer value resolved from its template ({@link TemplateResolverImpl2}): its expression. */
public final class IntegerField {
    public final Expression value;

    public IntegerField(Expression value) {
        this.value = value;
    }
}
