package com.zaldavik.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base dialog fragment with view binding support.
 * Subclasses provide [VB] binding via [createBinding], and implement [initViews] for setup.
 * Dialog is non-cancelable and not dismissed by touches outside (set in [onStart]).
 * Width is 85% of screen; gravity is CENTER; height is WRAP_CONTENT.
 */
internal abstract class BindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    // Layout gravity for the dialog window (CENTER)
    val gravity: Int = android.view.Gravity.CENTER
    // Width ratio relative to screen width (0.85)
    val dialogWidthRatio: Float = 0.85f
    // Height of the dialog window (WRAP_CONTENT)
    val dialogHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    // Null before [onCreateView]
    internal var binding: VB? = null

    /**
     * Creates the view binding instance.
     * @return View binding instance for this dialog.
     */
    abstract fun createBinding(): VB

    /**
     * Initializes views and event listeners after binding.
     */
    abstract fun initViews()

    /**
     * Called when the dialog is created.
     * Sets STYLE_NORMAL and Theme_AppCompat_Dialog.
     * @param savedInstanceState Bundle? - Saved instance state for dialog recreation.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        // Call super for DialogFragment lifecycle
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL + AppCompat dialog theme
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Dialog)
    }

    /**
     * Inflates the dialog view via [createBinding] and returns the root view.
     * @param inflater LayoutInflater - System LayoutInflater.
     * @param container ViewGroup? - Optional parent view.
     * @param savedInstanceState Bundle? - Saved instance state.
     * @return Root [View] of the inflated layout.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate binding via concrete createBinding implementation
        val created = createBinding()
        binding = created
        // Return binding root view
        return created.root
    }

    /**
     * Sets dialog window size, gravity, and non-cancelable behavior.
     * Width = screen width * [dialogWidthRatio]; gravity = [gravity].
     */
    final override fun onStart() {
        // Call super for DialogFragment lifecycle
        super.onStart()
        // Configure dialog window size, gravity, and dismissal rules
        dialog?.apply {
            window?.apply {
                // Calculate 85% screen width and apply the configured height
                val width = (resources.displayMetrics.widthPixels * dialogWidthRatio).toInt()
                setLayout(width, dialogHeight)
                // Apply configured gravity
                setGravity(gravity)
            }
            // Disable back-key and outside-touch dismissal
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Called after [onCreateView]. Calls [initViews].
     * @param view View - The inflated root view.
     * @param savedInstanceState Bundle? - Saved instance state.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Call super for DialogFragment lifecycle
        super.onViewCreated(view, savedInstanceState)
        // Initialize views and event listeners
        initViews()
    }
}
