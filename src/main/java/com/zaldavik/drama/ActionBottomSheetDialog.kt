/*
 * Bottom-sheet dialog whose binding holds two clickable text views from the depisput layout.
 * initViews starts ActionDialogTask in a new main-thread scope and keeps its job, which dismiss
 * and onStop both cancel. Each text view gets an ActionClickListener built from this dialog and an
 * index, 0 or 1. The listener field, the onConfirm property and setListener all read or write one
 * shared slot.
 */
package com.zaldavik.drama

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ActionBottomSheetDialog(context: Context) : BottomSheetBase<TextPairBinding>(context) {

    /**
     * Exposed as a plain Java field; onConfirm and setListener use this same slot.
     */
    @JvmField
    var listener: IntCallback? = null

    /** The same listener under the name some players use. */
    var onConfirm: IntCallback?
        get() = listener
        set(value) {
            listener = value
        }
    /**
     * Stays null until initViews runs, so the cancels in dismiss and onStop do nothing before the
     * views are set up.
     */
    private var collectionJob: Job? = null

    override fun initViews() {
        // The new MainScope is not kept, so this stored job is the only handle the dialog has for
        // cancelling the task.
        collectionJob = MainScope().launch(block = ActionDialogTask(this))

        // Index 0 is used for the title view and 1 for the subtitle view, so one listener class
        // serves both.
        binding.titleView.setOnClickListener(ActionClickListener(this, 0))

        binding.subtitleView.setOnClickListener(ActionClickListener(this, 1))
    }

    override fun dismiss() {
        // The task is cancelled before the dialog goes away; onStop cancels it too, and cancelling
        // a job that has already finished has no effect.
        collectionJob?.cancel()
        super.dismiss()
    }

    override fun onStop() {
        super.onStop()
        collectionJob?.cancel()
    }

    override fun getWidthRatio(): Float {
        return 0.9166667f
    }

    override fun getGravity(): Int {
        return android.view.Gravity.BOTTOM
    }

    override fun createBinding(): TextPairBinding {
        // Each lookup below sets id before its check, so when a view is missing, id still names
        // that resource. Only geneibl and superiou are kept in the binding; the other three views
        // only have to exist. Example: if explore_appcompattextview_alt is absent, the exception
        // names that resource.
        val view = layoutInflater.inflate(R.layout.depisput, null, false)
        var id = R.id.appcompattextview_inner
        if ((ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appcompattextview_inner) as AppCompatTextView?) != null) {
            id = R.id.explore_appcompattextview_alt
            if ((ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.explore_appcompattextview_alt) as AppCompatTextView?) != null) {
                id = R.id.geneibl
                val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.geneibl) as AppCompatTextView?
                if (titleView != null) {
                    id = R.id.profile_linear_group
                    if ((ViewBindings.findChildViewById<LinearLayout>(view, R.id.profile_linear_group) as LinearLayout?) != null) {
                        id = R.id.superiou
                        val subtitleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.superiou) as AppCompatTextView?
                        if (subtitleView != null) {
                            // The root view must be a FrameLayout, or this cast throws.
                            return TextPairBinding(view as FrameLayout, titleView, subtitleView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(xorDecode(byteArrayOf(), ByteKeys.key) + resourceName)
    }

    fun setListener(callback: IntCallback) {
        listener = callback
    }
}
