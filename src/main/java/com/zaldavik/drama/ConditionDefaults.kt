/*
 * Holds shared defaults for trigger parsing: a constant ON_CONDITION type expression, a type
 * helper, and a range validator built with 10. Each is also exposed under a second name that
 * points at the same instance.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class ConditionDefaults {
    companion object {
        @JvmField
        val ON_CONDITION_TYPE: Expression<TriggerType> = Expression.constant(TriggerType.ON_CONDITION)

        /**
         * The default value is ON_CONDITION, and the check lambda accepts any TriggerType.
         */
        @JvmField
        val ON_CONDITION_TYPE_VALIDATOR: TypeHelper<TriggerType> = TypeHelper.from(TriggerType.ON_CONDITION) { it is TriggerType }

        @JvmField
        val SCALE_VALIDATOR: RangeValidator = RangeValidator(10)

        /** [ON_CONDITION_TYPE_VALIDATOR] and [ON_CONDITION_TYPE] under the names ActionsTemplate reads. */
        @JvmField
        val onConditionTypeHelper: TypeHelper<TriggerType> = ON_CONDITION_TYPE_VALIDATOR

        @JvmField
        val onConditionExpression: Expression<TriggerType> = ON_CONDITION_TYPE

        /** The actions of a trigger: at least one. */
        @JvmField
        val defaultValidator: RangeValidator = SCALE_VALIDATOR
    }
}
