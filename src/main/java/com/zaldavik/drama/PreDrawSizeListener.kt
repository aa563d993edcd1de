package com.zaldavik.drama

import android.view.ViewTreeObserver

/** Pre-draw listener that waits for a view to be laid out to read its size (see [ViewBoundResolver]). */
interface PreDrawSizeListener : ViewTreeObserver.OnPreDrawListener
