package com.zaldavik.drama

import android.view.View
import android.widget.TextView

/**
 * Click listener put on a tracked view in place of its own ([StringDecoder.attachClickListener]):
 * runs the view's former listener, then logs the event mapped to the view, if any.
 */
class ClickTrackingListener(view: View, @JvmField val rootView: View, @JvmField val label: String) : View.OnClickListener {
    private val baseListener: View.OnClickListener? = existingListener(view)

    override fun onClick(v: View) {
        baseListener?.onClick(v)
        StringDecoder.tryLogEvent(label, (v as? TextView)?.text?.toString() ?: "")
    }

    companion object {
        /** Hash codes of the views that have one. */
        @JvmField
        val attachedViewIds = HashSet<Int>()

        private fun existingListener(view: View): View.OnClickListener? = runCatching {
            val infoField = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }
            val info = infoField.get(view) ?: return null
            val clickField = info.javaClass.getDeclaredField("mOnClickListener").apply { isAccessible = true }
            clickField.get(info) as View.OnClickListener?
        }.getOrNull()
    }
}
