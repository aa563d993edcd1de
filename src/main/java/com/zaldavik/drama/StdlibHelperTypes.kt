package com.zaldavik.drama

/** The function types the renamed stdlib helpers (src/main/java/kotlin) take, under the names they give them. */
typealias ElementFormatter = (Any?) -> CharSequence
typealias DispatchFunction1 = (Any?) -> Any?
typealias SequenceSeed = Any
