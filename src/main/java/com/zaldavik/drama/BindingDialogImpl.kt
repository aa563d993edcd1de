/*
 * Builds and shows a bottom sheet from the genergrip layout. createBinding inflates the layout and
 * checks that seven child views exist, but only fibrstar, inhaluisin and the root ConstraintLayout
 * go into GenerGripBinding. initViews makes both of those views close the sheet and blocks every
 * other way of cancelling it. show displays the sheet first and then reports a tracking event.
 */
package com.zaldavik.drama

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

class BindingDialogImpl protected constructor() : BottomSheetBase<GenerGripBinding>() {
    override fun createBinding(): GenerGripBinding {
        val view = layoutInflater.inflate(R.layout.genergrip, null, false)
        // 逐个查找必需的子视图，缺失时以该视图的资源名抛出异常
        var missingId = R.id.appcompatimageview_vertical
        if ((ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.appcompatimageview_vertical) as AppCompatImageView?) != null) {
            missingId = R.id.eroilat
            if ((ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.eroilat) as AppCompatImageView?) != null) {
                missingId = R.id.excluviva
                if ((ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.excluviva) as AppCompatTextView?) != null) {
                    missingId = R.id.favorites_appcompattextview_main
                    if ((ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.favorites_appcompattextview_main) as AppCompatTextView?) != null) {
                        missingId = R.id.fibrstar
                        val fibrstar = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.fibrstar) as AppCompatImageView?
                        if (fibrstar != null) {
                            missingId = R.id.inhaluisin
                            val inhaluisin = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.inhaluisin) as AppCompatTextView?
                            if (inhaluisin != null) {
                                missingId = R.id.privaaus
                                if ((ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.privaaus) as AppCompatTextView?) != null) {
                                    // The cast throws ClassCastException if the layout root is not
                                    // a ConstraintLayout.
                                    val layout = view as ConstraintLayout
                                    val result = GenerGripBinding(fibrstar, inhaluisin, layout)
                                    rV.zZ22Z(byteArrayOf(), Jp0.z2zz)
                                    return result
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the lookups returned null. getResourceName turns
        // the id into its full package:type/name form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(rV.zZ22Z(byteArrayOf(), Jp0.z2zz) + resourceName)
    }

    override fun initViews() {
        binding.fibrstar.setOnClickListener { dismiss() }
        binding.inhaluisin.setOnClickListener { dismiss() }
        // With both settings false, the back key and touches outside the sheet do nothing, so only
        // the two click handlers close the sheet.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * This value equals 11/12 as a float.
     */
    override fun getWidthRatio(): Float = 0.9166667f

    override fun show() {
        super.show()
        StartupTracker.trackEvent(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
