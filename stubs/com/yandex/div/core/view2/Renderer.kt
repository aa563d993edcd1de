// Stand-in for DivKit (com.yandex.div, not served here): the renderer's views and helpers. The renderer is not here;
// the tree only reaches these through callbacks, which have nothing to act on.
package com.yandex.div.core.view2

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class Div2View(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun z2zz(view: Div2View) = Unit
    }
}

class BindingContext(val divView: Div2View)

class DivVisibilityActionTracker {
    companion object {
        @JvmStatic
        fun z2zz(tracker: DivVisibilityActionTracker) = Unit
    }
}

class ReleaseManager {
    companion object {
        @JvmStatic
        fun z2zz(manager: ReleaseManager, owner: LifecycleOwner, event: Lifecycle.Event) = Unit
    }
}

class AccessibilityListDelegate {
    companion object {
        @JvmStatic
        fun z2zz(delegate: AccessibilityListDelegate) = Unit
    }
}
