package com.zaldavik.drama

import android.view.View
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl

/**
 * The BooleanCallback of kind 16 that DetailCallback builds over a loading view and an error page when player A's
 * page could not be made: true shows the error page (the loading view completes), false the loading view again.
 */
fun BooleanCallback(@Suppress("UNUSED_PARAMETER") kind: Int, loading: Any?, error: Any?): BooleanCallback =
    BooleanCallback { failed ->
        val loadingView = loading as Antirentl
        if (failed) {
            loadingView.complete()
            ViewUtils3.makeVisible(error as View)
        } else {
            ViewUtils3.makeGone(error as View)
            loadingView.showLoading()
        }
    }
