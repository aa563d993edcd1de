package com.zaldavik.drama

import android.app.Activity
import android.view.ViewGroup

data class RenderRequest(
    val activity: Activity,
    val container: ViewGroup? = null,
    val type: Int = 0,
    val tag: String?
)
