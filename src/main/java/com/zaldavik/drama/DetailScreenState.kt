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

/** The players' ad policy under the names Player A's config and the JOWO player's pages read: the guided, clickable
 * native ad of the EXPANDED mode ([PlayerAdPolicy.isExpandable]), and the in-player ad at all ([PlayerAdPolicy.isEnabled]). */
fun PlayerAdPolicy.isNativeMode(): Boolean = isExpandable()

fun PlayerAdPolicy.isDrawAdEnabled(): Boolean = isEnabled()
