package com.zaldavik.drama

/** The request [FlowErrorHandlerLambda2] reports on: what it asked for and of which kind it is. */
class RequestSpec(@JvmField val target: Any?, @JvmField val kind: Enum<*>)

/** How many times a request was made. */
class RequestCounter {
    @JvmField
    var value: Int = 0
}
