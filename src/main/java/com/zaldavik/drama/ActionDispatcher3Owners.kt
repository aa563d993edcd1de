package com.zaldavik.drama

/** The owners of ActionDispatcher3's kinds 1, 5, 18 and 25 (only the members those kinds touch). */

/** Kind 1: on a failure the navigator's pending page is dropped. */
class PageNavigator {
    @JvmField
    var godNew: Any? = null
}

/** Kind 5: on a failure the adapter's play list is dropped. */
class PlListAdapter {
    @JvmField
    var plList: Any? = null
}

/** Kind 18: a reset view hands its four values to its callback when clicked. */
class ResetView {
    @JvmField
    var resetCall: Function4<Any?, Any?, Any?, Any?, Any?>? = null

    @JvmField
    var pl: Any? = null

    @JvmField
    var crt: Any? = null

    @JvmField
    var ptd: Any? = null

    @JvmField
    var chg: Any? = null
}

/** Kind 25: the short-play page whose tap goes to its player controller ([ShortPlayFragment3.onPlayerClick]). */
typealias Empty = ShortPlayFragment3

val ShortPlayFragment3.controller: ActivityActionListener?
    get() = playerController
