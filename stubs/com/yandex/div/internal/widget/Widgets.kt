// Stand-in for DivKit (com.yandex.div, not served here): the renderer's select and switch views.
package com.yandex.div.internal.widget

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView

class SelectView(context: Context) : TextView(context) {
    companion object {
        /** Click on a select: the options popup belongs to the renderer, which is not here. */
        @JvmStatic
        fun z2Z5z(select: SelectView, view: View) = Unit
    }
}

class SwitchView(context: Context) : FrameLayout(context) {
    var isChecked: Boolean = false

    companion object {
        /** Click on the switch toggles it. */
        @JvmStatic
        fun z2zz(switch: SwitchView, view: View) {
            switch.isChecked = !switch.isChecked
        }

        /** A change of the inner button is handed to [listener]. */
        @JvmStatic
        fun z2Z5z(listener: (Boolean) -> Any?, button: CompoundButton, checked: Boolean) {
            listener(checked)
        }
    }
}
