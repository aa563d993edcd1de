// Stand-in for DivKit (com.yandex.div, not served here): gives stored values to expressions. Stored values are not
// kept by this stand-in, so a lookup reports the missing value and gives null.
package com.yandex.div.core.expression.local

import com.yandex.div.core.view2.errors.ErrorCollector

class ExpressionsRuntimeProvider {
    companion object {
        @JvmStatic
        fun z2zz(provider: ExpressionsRuntimeProvider, errors: ErrorCollector, name: String): Any? {
            errors.logError(IllegalStateException("Stored value '$name' is missing"))
            return null
        }
    }
}
