package com.zaldavik.drama

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class FrameViewHolder private constructor(val container: FrameLayout) : RecyclerView.ViewHolder(container), Marker6 {
    companion object {
        const val defaultType = 0

        private fun createContainer(parent: ViewGroup, view: View?, type: Boolean): FrameLayout {
            val context = parent.context
            return FrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                AnalyticsTracker2.attachContent(this, view, type)
            }
        }
    }
    constructor(parent: ViewGroup, view: View?, type: Boolean) : this(
        createContainer(parent, view, type)
    )


}
