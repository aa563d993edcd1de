package com.zaldavik.drama

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Base of the player's picker dialogs: the subclass makes its view binding ([createViewBinding]) and
 * fills it ([setupViews]); the window takes [getWidthRatio] of the screen width, sits by [getGravity]
 * and animates with [getThemeRes] (0: the dialog's own).
 */
abstract class BaseBindingDialog<VB : ViewBinding>(context: Context) : Dialog(context) {

    lateinit var binding: VB

    abstract fun createViewBinding(): ViewBinding

    abstract fun setupViews()

    open fun getGravity(): Int = Gravity.CENTER

    open fun getWidthRatio(): Float = 1f

    open fun getThemeRes(): Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding() as VB
        setContentView(binding.root)
        window?.let { window ->
            val width = (context.resources.displayMetrics.widthPixels * getWidthRatio()).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(getGravity())
            if (getThemeRes() != 0) window.setWindowAnimations(getThemeRes())
        }
        setupViews()
    }
}
