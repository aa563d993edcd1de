package com.zaldavik.drama

/** The request [FlowErrorHandlerLambda2] reports on: what it asked for and of which kind it is. */
class RequestSpec(@JvmField val target: Any?, @JvmField val kind: Enum<*>) {
    // What ExecutionContext.prepareRequest sets: the items asked for, from which position, by which source.
    @JvmField var items: List<*>? = null
    @JvmField var position = 0
    @JvmField var sourceClass: Class<*>? = null
    @JvmField var extra: Any? = null
}

/** How many times a request was made. */
class RequestCounter {
    @JvmField
    var value: Int = 0
}
