/*
 * Defaults for an HTTP method field: POST when none is given, and a TypeHelper that checks values
 * with EnumConverter.httpMethodChecker.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class HttpMethodDefaults {
    companion object {
        val defaultMethod: Expression<HttpMethod2> = Expression.constant(HttpMethod2.POST)
        val methodTypeHelper: TypeHelper<HttpMethod2> = TypeHelper.from(HttpMethod2.POST, EnumConverter.httpMethodChecker)
    }
}
