// Stand-in for DivKit (com.yandex.div, not served here): the renderer's binders of actions, selects and tabs. With no
// renderer here, actions bound to views have nothing to run.
package com.yandex.div.core.view2.divs

import android.view.MotionEvent
import android.view.View
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.json.expressions.Expression

object DivActionBinder {
    /** Click on a view bound to an action. */
    @JvmStatic
    fun z2zz(action: Expression<*>, context: BindingContext, view: View) = Unit

    /** Touch on a view with press actions: not consumed. */
    @JvmStatic
    fun Z522Z(actions: List<*>, view: View, event: MotionEvent): Boolean = false
}

object DivSelectBinder {
    /** Touch on a select: handed to the select's handler. */
    @JvmStatic
    fun z2zz(handler: (View, MotionEvent) -> Any?, view: View, event: MotionEvent): Boolean =
        handler(view, event) == true
}
