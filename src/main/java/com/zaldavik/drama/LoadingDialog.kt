/*
 * A bottom-sheet dialog that cannot be cancelled and shows an image loaded by Glide; its own code
 * closes it only when one of two views is tapped. createBinding inflates the layout and checks
 * every required child, initViews logs an event, blocks cancellation and loads the image, and
 * onCreate wires the two dismiss taps onto the binding.
 */
package com.zaldavik.drama

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide

class LoadingDialog protected constructor() :
    BottomSheetBase<DialogLoadingBinding>(null, null, 0) {

    /**
     * Both click targets do the same thing: dismiss the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            fibrstar.setOnClickListener {
                dismiss()
            }
            othsatio.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun initViews() {
        StartupTracker.trackEvent(stringFromBytes2(byteArrayOf(), UiStringKeys.key))
        // Cancelling by back press and by touching outside are both off, so the two listeners set
        // in onCreate are the way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        Glide.with(context).load(R.drawable.prealat)
            .into(binding.whalrdis)
    }

    override fun createBinding(): DialogLoadingBinding {
        val view = layoutInflater.inflate(R.layout.valializ, null, false)
        // These first two children are only checked for presence and then dropped; a missing one
        // still throws, naming the resource.
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.appcompatimageview_tertiary_454)
            ?: throw NullPointerException(stringFromBytes2(byteArrayOf(), UiStringKeys.key).plus(view.resources.getResourceName(R.id.appcompatimageview_tertiary_454)))
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.chaoac)
            ?: throw NullPointerException(stringFromBytes2(byteArrayOf(), UiStringKeys.key).plus(view.resources.getResourceName(R.id.chaoac)))
        val fibrstar = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.fibrstar)
            ?: throw NullPointerException(stringFromBytes2(byteArrayOf(), UiStringKeys.key).plus(view.resources.getResourceName(R.id.fibrstar)))
        val othsatio = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.othsatio)
            ?: throw NullPointerException(stringFromBytes2(byteArrayOf(), UiStringKeys.key).plus(view.resources.getResourceName(R.id.othsatio)))
        val whalrdis = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.whalrdis)
            ?: throw NullPointerException(stringFromBytes2(byteArrayOf(), UiStringKeys.key).plus(view.resources.getResourceName(R.id.whalrdis)))
        // The root is cast, so a layout whose root is not a ConstraintLayout fails here with
        // ClassCastException.
        return DialogLoadingBinding(view as ConstraintLayout, fibrstar, othsatio, whalrdis)
    }

    override fun getDimAmount(): Float {
        return 0.9739f
    }
}
