/*
 * Gathers static constants for template parsing: a default for isReversed, a direction validator,
 * and a tabs element's type helpers, validators and defaults. Most tabs entries reuse
 * DivTextDefaults objects and are cast where the reading converters yield Any. The rest are built
 * here as constant expressions or lambda validators. All are JvmField values on the companion,
 * created once when it is initialised.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

@Suppress("UNCHECKED_CAST")
public abstract class TemplateDefaults {
    public companion object {
        @JvmField
        public val defaultIsReversed: Expression<Boolean> = Expression.constant(false)
        @JvmField
        public val TEMPLATE_VALIDATOR_DIRECTION: IndexedValidator = IndexedValidator(17)
        // A tabs element's type helpers, checks and defaults (ContainerTemplateResolver2); the shared ones are a text's.
        // Typed Any where the reading converter gives Any (the enum converters, PropertyNames).
        @JvmField val TYPE_HELPER_ALIGNMENT_HORIZONTAL = DivTextDefaults.HORIZONTAL_ALIGNMENT_TYPE_HELPER as TypeHelper<Any>
        @JvmField val TYPE_HELPER_ALIGNMENT_VERTICAL = DivTextDefaults.VERTICAL_ALIGNMENT_TYPE_HELPER as TypeHelper<Any>
        @JvmField val TYPE_HELPER_VISIBILITY = DivTextDefaults.VISIBILITY_TYPE_HELPER as TypeHelper<Any>
        @JvmField val ALPHA_VALIDATOR = DivTextDefaults.ALPHA_VALIDATOR
        @JvmField val COLUMN_SPAN_VALIDATOR = DivTextDefaults.COLUMN_SPAN_VALIDATOR
        @JvmField val ROW_SPAN_VALIDATOR = DivTextDefaults.ROW_SPAN_VALIDATOR
        @JvmField val TRANSITION_TRIGGERS_VALIDATOR = DivTextDefaults.TRANSITION_TRIGGERS_VALIDATOR as ValueValidator<Any>
        /**
         * The check covers the list as a whole, so an empty items list fails and one with at least
         * one item passes.
         */
        @JvmField val ITEMS_VALIDATOR: ValueValidator<ContainerComponent> = ValueValidator.ofList { it.isNotEmpty() }
        /**
         * A negative selected tab fails, and 0 passes, which is also SELECTED_TAB_DEFAULT_VALUE.
         */
        @JvmField val SELECTED_TAB_VALIDATOR: ValueValidator<Long> = ValueValidator.of { it >= 0 }
        @JvmField val ALPHA_DEFAULT_VALUE = DivTextDefaults.DEFAULT_ALPHA
        @JvmField val VISIBILITY_DEFAULT_VALUE = DivTextDefaults.DEFAULT_VISIBILITY as Expression<Any>
        @JvmField val HEIGHT_DEFAULT_VALUE = DivTextDefaults.DEFAULT_HEIGHT
        @JvmField val WIDTH_DEFAULT_VALUE = DivTextDefaults.DEFAULT_WIDTH
        /**
         * Of the boolean defaults here, only switching tabs by content swipe starts as true.
         */
        @JvmField val DYNAMIC_HEIGHT_DEFAULT_VALUE: Expression<Boolean> = Expression.constant(false)
        @JvmField val HAS_SEPARATOR_DEFAULT_VALUE: Expression<Boolean> = Expression.constant(false)
        @JvmField val RESTRICT_PARENT_SCROLL_DEFAULT_VALUE: Expression<Boolean> = Expression.constant(false)
        @JvmField val SWITCH_TABS_BY_CONTENT_SWIPE_ENABLED_DEFAULT_VALUE: Expression<Boolean> = Expression.constant(true)
        @JvmField val SELECTED_TAB_DEFAULT_VALUE: Expression<Long> = Expression.constant(0L)
        @JvmField val SEPARATOR_COLOR_DEFAULT_VALUE: Expression<Int> = Expression.constant(0x14000000)
        /**
         * insets takes bottom, left, right and top in that order, so separators get 12 on the left
         * and right and 0 above and below.
         */
        @JvmField val SEPARATOR_PADDINGS_DEFAULT_VALUE = insets(0, 12, 12, 0)
        /**
         * Titles get 8 at the bottom, 12 on the left and right, and 0 on top.
         */
        @JvmField val TITLE_PADDINGS_DEFAULT_VALUE = insets(8, 12, 12, 0)

        /**
         * The second and fifth slots of ExpressionBundle2 stay null, and the unit is always
         * DimensionUnit.DP.
         */
        private fun insets(bottom: Long, left: Long, right: Long, top: Long) = ExpressionBundle2(Expression.constant(bottom), null,
            Expression.constant(left), Expression.constant(right), null, Expression.constant(top), Expression.constant(DimensionUnit.DP))
    }
}
