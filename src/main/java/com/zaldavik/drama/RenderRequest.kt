/*
 * Holds an activity, an optional container, a type defaulting to 0, and a nullable tag.
 */
package com.zaldavik.drama

import android.app.Activity
import android.view.ViewGroup

data class RenderRequest(
    @JvmField val activity: Activity,
    @JvmField val container: ViewGroup? = null,
    @JvmField val type: Int = 0,
    @JvmField val tag: String?
)
