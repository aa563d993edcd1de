package com.zaldavik.drama

/** [TaskWrapper] under the name the players' and the search screen's Kotlin callers build it by (kind, target, argument). */
typealias ActionFunction2 = TaskWrapper
