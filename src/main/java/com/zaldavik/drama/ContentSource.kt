package com.zaldavik.drama

/**
 * Base of the content repositories (AdRequestHandler, built with kind 4): a [StateHolder] whose
 * tag is the repository's class name, which its load flows log under.
 */
open class ContentSource(kind: Int) : StateHolder(kind) {
    /** The repository's log label (its tag). */
    val label: Any?
        get() = primary

    /** The same tag, under the name the search flow logs it by. */
    val handlerState: Any?
        get() = primary
}
