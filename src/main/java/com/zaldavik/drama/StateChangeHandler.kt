package com.zaldavik.drama

/** A callback for each new state a live value takes (see [FunctionObserver]). */
interface StateChangeHandler : (Any?) -> Any?
