package com.zaldavik.drama

/** The restricted parameters of one event ([RestrictiveParamManager]): the event name and its parameters' rules. */
class ExpressionGroup {
    var firstExpression: String? = null
    var secondExpression: Map<String?, String?> = emptyMap()
}
