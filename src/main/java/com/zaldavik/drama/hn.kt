package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

public abstract class TemplateDefaults {
    public companion object {
        @JvmField
        public val defaultIsReversed: Expression<Boolean> = Expression.constant(false)
        @JvmField
        public val TEMPLATE_VALIDATOR_DIRECTION: IndexedValidator = IndexedValidator(17)
    }
}
