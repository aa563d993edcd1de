package com.zaldavik.drama;

import com.yandex.div.json.expressions.Expression;

/** A condition resolved from its template ({@link ConditionTemplateResolver}): its boolean expression. */
public final class ConditionExpression {
    public final Expression condition;

    public ConditionExpression(Expression condition) {
        this.condition = condition;
    }
}
