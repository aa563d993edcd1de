package com.zaldavik.drama

import android.view.View

/** Resolves an image request's size from a view's bounds. */
interface ViewBoundResolver {
    val view: View
}
