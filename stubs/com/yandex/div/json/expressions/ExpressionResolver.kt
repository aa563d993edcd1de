// Stand-in for DivKit (com.yandex.div, not served here): evaluates expressions against the current
// variables.
package com.yandex.div.json.expressions

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator

interface ExpressionResolver {
    /**
     * Evaluates [rawExpression] (the text of property [expressionKey]), converts the result with
     * [converter] and checks it with [fieldType] and [validator].
     */
    fun <R, T : Any> get(
        expressionKey: String,
        rawExpression: String,
        converter: ((R) -> T?)?,
        validator: ValueValidator<T>,
        fieldType: TypeHelper<T>,
    ): T
}
