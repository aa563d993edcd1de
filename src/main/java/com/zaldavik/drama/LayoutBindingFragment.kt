/*
 * A bottom sheet dialog whose only job is to show a loading view. createBinding inflates the
 * layout by hand and checks that three required children exist. It then wraps the root and the
 * content view in a LayoutBinding2, which showLoading uses through the base class.
 */
package com.zaldavik.drama

import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl

class LayoutBindingFragment protected constructor() : BottomSheetBase<LayoutBinding2>(null, null, 0) {
    override fun showLoading() {
        binding.content.showLoading()
    }

    // Nothing to fill: the dialog only shows its loading view
    override fun initViews() {
    }

    /**
     * Checks the three children in layout order. missingId always holds the one being checked, so
     * the thrown message names the first child not found. For example, if bookmark_constraint_slot
     * exists but curainuit does not, the message ends with curainuit's resource name.
     */
    override fun createBinding(): LayoutBinding2 {
        val view = LayoutInflater.from(context).inflate(R.layout.pophica, null, false)
        // 记录当前检查的子视图 id，缺失时用于报错
        var missingId = R.id.bookmark_constraint_slot
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bookmark_constraint_slot) != null) {
            missingId = R.id.curainuit
            val content = ViewBindings.findChildViewById<Antirentl>(view, R.id.curainuit)
            if (content != null) {
                missingId = R.id.messaging_constraint_part
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.messaging_constraint_part) != null) {
                    // The cast assumes the layout's root view is a ConstraintLayout. Only the
                    // content view is kept as a typed child in the binding.
                    return LayoutBinding2(view as ConstraintLayout, content)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), CommonKey.bytes) + resourceName)
    }
}
