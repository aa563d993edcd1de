package com.zaldavik.drama

/** What holds the value a [ValueUpdate] sets (ResultSetter kind 0). */
interface ValueTarget {
    var value: Any?
}
