package com.zaldavik.drama

import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen

// The shared player view's callbacks, for the callers that set them by their Java-style setter names
// (the players' listeners are function objects of any return type).

@Suppress("UNCHECKED_CAST")
fun Deartdgmen.setStatusListener(listener: Function2<*, *, *>?) {
    statusListener = listener?.let { l -> { state: Int, extra: Int -> (l as (Int, Int) -> Any?)(state, extra); Unit } }
}

@Suppress("UNCHECKED_CAST")
fun Deartdgmen.setOnProgressChanged(listener: Function2<*, *, *>?) {
    onProgressChanged = listener?.let { l -> { progress: Int, duration: Int -> (l as (Int, Int) -> Any?)(progress, duration); Unit } }
}

/** A tap on the player first runs [action]; the tap stops there when the action answers true. */
fun Deartdgmen.setInterceptClick(action: Function0<*>?) {
    interceptClick = action?.let { a -> { a() == true } }
}

fun Deartdgmen.setPlayOther(listener: () -> Unit) {
    playOther = listener
}

fun Deartdgmen.setOnFirstFrame(listener: () -> Unit) {
    onFirstFrame = listener
}
