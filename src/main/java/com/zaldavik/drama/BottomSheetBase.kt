package com.zaldavik.drama

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's bottom dialogs: the subclass makes its view binding ([createBinding]) and
 * fills it ([initViews]); the window takes [getWidthRatio] of the screen width and
 * [getHeightFraction] of its height (0: as high as its content), placed by [getGravity].
 * [tag] names the dialog in reports; [kind] is the subclass's style.
 */
abstract class BottomSheetBase<VB : ViewBinding>(
    context: Context?,
    @JvmField val tag: String?,
    @JvmField val kind: Int,
) : Dialog(context ?: AppContextHolder.application) {

    constructor(context: Context?) : this(context, null, 0)

    constructor() : this(null, null, 0)

    lateinit var binding: VB

    abstract fun createBinding(): VB

    abstract fun initViews()

    open fun getWidthRatio(): Float = 1f

    open fun getHeightFraction(): Float = 0f

    /** The window's animation style; 0 keeps the dialog's own. */
    open fun getTheme(): Int = 0

    /** How much the window dims what is behind it; below 0 keeps the theme's. */
    open fun getDimAmount(): Float = -1f

    open fun getGravity(): Int = Gravity.BOTTOM

    /** Shows the dialog's loading state, for dialogs that have one. */
    open fun showLoading() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        window?.let { window ->
            val metrics = context.resources.displayMetrics
            val width = (metrics.widthPixels * getWidthRatio()).toInt()
            val fraction = getHeightFraction()
            val height = if (fraction > 0f) (metrics.heightPixels * fraction).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
            window.setLayout(width, height)
            window.setGravity(getGravity())
            if (getTheme() != 0) window.setWindowAnimations(getTheme())
            val dim = getDimAmount()
            if (dim >= 0f) window.setDimAmount(dim)
        }
        initViews()
    }
}
