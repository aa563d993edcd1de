// Stand-in for DivKit (com.yandex.div, not served here): where the renderer collects errors, and the views that
// show them.
package com.yandex.div.core.view2.errors

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class ErrorCollector {
    private val errors = ArrayList<Throwable>()

    fun logError(e: Throwable) {
        errors.add(e)
    }

    fun getErrors(): List<Throwable> = errors
}

class ErrorView(context: Context) : FrameLayout(context) {
    companion object {
        /** Click on the error counter: the renderer that would list the errors is not here. */
        @JvmStatic
        fun z2zz(errorView: ErrorView, view: View) = Unit
    }
}

class VariableMonitorView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun z2zz(view: VariableMonitorView) = Unit
    }
}
