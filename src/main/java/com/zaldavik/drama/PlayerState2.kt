package com.zaldavik.drama

/** An ad request's key (placement [ValueKey.prefix], wait [ValueKey.timeout] in seconds), as the ad loaders name it. */
typealias PlayerState2 = ValueKey

val ValueKey.timeoutSeconds: Long?
    get() = timeout

val ValueKey.placement: String
    get() = prefix

/** The placement, as the ad pools read it off a load's request. */
val ValueKey.key: String
    get() = prefix
