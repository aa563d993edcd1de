/*
 * Shows a dialog whose content is the layout resource ID stored under ARG_LAYOUT in its arguments,
 * drawn frameless and translucent with no title bar, and it cannot be dismissed by back press or
 * an outside touch.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

class LayoutDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireArguments throws if no arguments were set, so every caller must supply the layout
        // ID.
        return inflater.inflate(requireArguments().getInt(ARG_LAYOUT), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
    }

    companion object {
        init {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolder.key)
        }

        @JvmField
        val ARG_LAYOUT: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolder.key)
    }
}
