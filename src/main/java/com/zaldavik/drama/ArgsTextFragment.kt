/*
 * Builds a view binding by inflating a layout and checking that four child views exist, then shows
 * the fragment's arguments in the label as one joined string. Creation fails fast with the name of
 * the first missing view; initView later reads the bound label.
 */
package com.zaldavik.drama

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings

class ArgsTextFragment : BaseViewBindingFragment<ArgsBinding>() {
    companion object {
        @JvmField
        val secondArgKey: String = StringCipher.decode(byteArrayOf(), UiStringKey.key)
    }

    override fun createViewBinding(inflater: LayoutInflater): ArgsBinding {
        val view = inflater.inflate(R.layout.stirowe, null, false)
        // The id is advanced before each lookup so that on failure it names the first view that
        // was not found.
        var id = R.id.cart_frame_module_886
        val cartFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.cart_frame_module_886)
        if (cartFrame != null) {
            id = R.id.filter_frame_column
            val filterFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.filter_frame_column)
            if (filterFrame != null) {
                id = R.id.privaaus
                val label = ViewBindings.findChildViewById<TextView>(view, R.id.privaaus)
                if (label != null) {
                    id = R.id.vegbar
                    // The fragment container must exist but is not stored in the binding.
                    if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.vegbar) != null) {
                        return ArgsBinding(view as FrameLayout, cartFrame, filterFrame, label)
                    }
                }
            }
        }
        // The missing view's resource name is appended to the message of the thrown
        // NullPointerException.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringCipher.decode(byteArrayOf(), UiStringKey.key) + resourceName)
    }

    override fun initView() {
        // Without arguments nothing is shown; missing int arguments default to 0.
        arguments?.apply {
            val firstArg = getInt(StringCipher.decode(byteArrayOf(), UiStringKey.key), 0)
            val secondArg = getInt(secondArgKey, 0)
            val thirdArg = getString(StringCipher.decode(byteArrayOf(), UiStringKey.key))
            val argsString = StringBuilder()
            // The label is set only when the string argument exists, joining first int, separator,
            // second int, separator and string.
            thirdArg?.let {
                binding.label.text = argsString.append(firstArg)
                    .append(StringCipher.decode(byteArrayOf(), UiStringKey.key))
                    .append(secondArg)
                    .append(StringCipher.decode(byteArrayOf(), UiStringKey.key) + it)
                    .toString()
            }
        }
    }
}
