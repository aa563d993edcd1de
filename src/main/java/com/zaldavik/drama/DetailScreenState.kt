package com.zaldavik.drama

import android.view.View

/** The premium player's host fragment, as its fragment callbacks and list helpers name it. */
typealias DetailScreenState = ShortPlayHostFragment

/** The views of [type] under [view] (itself included), into a list of that type. */
@Suppress("UNCHECKED_CAST")
fun <T : View> ShortPlayHostFragment.collectViewsOfType(view: View?, type: Class<T>, out: ArrayList<T>) =
    collectViewsOfType(view, type as Class<*>, out as ArrayList<View>)

fun <T : View> ShortPlayHostFragment.collectChildrenOfType(view: View?, type: Class<T>, out: ArrayList<T>) =
    collectViewsOfType(view, type, out)
