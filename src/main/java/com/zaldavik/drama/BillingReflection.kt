package com.zaldavik.drama

import java.lang.reflect.Method

/** Calls a Play Billing method found by reflection; nothing when the class or method is missing. */
object BillingReflection {
    @JvmStatic
    fun invokeSafely(cls: Class<*>?, target: Any?, method: Method?, vararg args: Any?): Any? {
        if (cls == null || method == null) return null
        return ListUnwrapper.invokeSafely(cls, target, method, *args)
    }
}
