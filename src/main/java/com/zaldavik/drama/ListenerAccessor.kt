package com.zaldavik.drama

import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView

/** Reads what the event matchers look at in a view: its text, its hint, its children, its touch listener. */
object ListenerAccessor {

    /** The text a view shows: a TextView's text, a spinner's selected item, a rating bar's rating; else "". */
    @JvmStatic
    fun textOf(view: View?): String = when (view) {
        is TextView -> view.text?.toString() ?: ""
        is Spinner -> view.selectedItem?.toString() ?: ""
        is RatingBar -> view.rating.toString()
        else -> ""
    }

    /** The hint of a text view, or "". */
    @JvmStatic
    fun hintOf(view: View?): String = (view as? TextView)?.hint?.toString() ?: ""

    @JvmStatic
    fun childrenOf(view: View?): List<View> {
        val group = view as? ViewGroup ?: return emptyList()
        return List(group.childCount) { group.getChildAt(it) }
    }

    /** The touch listener already set on [view] (kept in the view's hidden listener info), or null. */
    @JvmStatic
    fun getTouchListener(view: View?): View.OnTouchListener? = runCatching {
        val infoField = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }
        val info = infoField.get(view) ?: return null
        val listenerField = info.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }
        listenerField.get(info) as? View.OnTouchListener
    }.getOrNull()
}
