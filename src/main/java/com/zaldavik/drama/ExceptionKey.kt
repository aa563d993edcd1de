package com.zaldavik.drama

/** The request attribute whose presence makes a call fail ([ExceptionHandlerLambda], [ScopeCheckLambda]). */
object ExceptionKey {
    @JvmField
    val key = AttributeKey<Unit>("ExceptionKey", TypeInfo(Unit::class, null))
}
