package com.zaldavik.drama

import java.lang.reflect.Method

/** Names a parameter of a service method in error messages, as the REST client's platform does. */
class ParameterDescriber {
    fun describe(method: Method, index: Int): String = DuplicateLogStore.instance.parameterName(method, index)

    companion object {
        @JvmField
        val instance = ParameterDescriber()
    }
}
