package com.zaldavik.drama

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class FrameViewHolder private constructor(val container: FrameLayout) : RecyclerView.ViewHolder(container), Marker6 {
    companion object {
        const val defaultType = 0

        /**
         * Puts [view] (the list's empty view) alone into [frame], taking it from its old parent; with
         * [useViewSize] the frame takes the view's own size, else it keeps filling the list. Also run
         * when the holder is bound again, so a changed empty view replaces the old one.
         */
        @JvmStatic
        fun attachContent(frame: FrameLayout, view: View?, useViewSize: Boolean) {
            if (view == null) {
                frame.removeAllViews()
                return
            }
            if (frame.childCount == 1 && frame.getChildAt(0) === view) return
            frame.removeAllViews()
            (view.parent as? ViewGroup)?.removeView(view)
            val params = view.layoutParams
            if (useViewSize && params != null) {
                frame.layoutParams = ViewGroup.LayoutParams(params)
            }
            if (params == null) {
                view.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.Gravity.CENTER
                )
            }
            frame.addView(view)
        }

        private fun createContainer(parent: ViewGroup, view: View?, type: Boolean): FrameLayout {
            val context = parent.context
            return FrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                attachContent(this, view, type)
            }
        }
    }
    constructor(parent: ViewGroup, view: View?, type: Boolean) : this(
        createContainer(parent, view, type)
    )


}
