package com.zaldavik.drama

import android.view.View

/** Extension forms of the view helpers in [ViewUtils3], as the screens call them. */
fun View.makeVisible() = ViewUtils3.makeVisible(this)

fun View.makeGone() = ViewUtils3.makeGone(this)

fun View.visible() = ViewUtils3.makeVisible(this)

fun View.gone() = ViewUtils3.makeGone(this)

/** Click listener that ignores repeated taps in quick succession. */
fun View.setThrottledClickListener(listener: (View) -> Unit) = ViewUtils3.setThrottledClickListener(this, listener)

fun View.setOnSingleClickListener(listener: (View) -> Any?) = ViewUtils3.setThrottledClickListener(this) { listener(it) }

fun View.throttleClick(listener: (View) -> Unit) = ViewUtils3.setThrottledClickListener(this, listener)

/** Density-independent pixels to pixels. */
fun Int.dpToPx(): Int = dpToPx(this.toFloat())

fun Float.dpToPx(): Int = dpToPx(this)
