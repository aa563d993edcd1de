/*
 * Inflates the cosytunit layout, checks that each required child view exists and wraps five of
 * them in a CosyTunitBinding, or throws with the resource name of the first missing id. initView
 * then moves the title below the status bar, sets the label and attaches a click listener to three
 * entries, and onResume sends a tracking event.
 */
package com.zaldavik.drama

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings

/**
 * 中文说明：封装页面初始化、事件监听和数据展示逻辑。
 */
class CosyTunitFragment : BaseViewBindingFragment<CosyTunitBinding>() {
    /**
     * activityViewModels scopes this to the host activity, so all fragments of that activity share
     * one instance.
     */
    val viewModel: ScreenViewModel by activityViewModels()

    override fun createViewBinding(inflater: LayoutInflater): CosyTunitBinding {
        val view = inflater.inflate(R.layout.cosytunit, null, false)
        // Looks up the required views in order and reports the first one that is missing.
        var missingId = R.id.account_linear_view_584
        // Each step stores the id it is about to look up before looking it up, so when a lookup
        // fails and return@run leaves the block, missingId still names that view; only when all
        // fourteen lookups succeed does the function return from inside run.
        run {
            if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) == null) return@run
            missingId = R.id.appcompatimageview_scrollable_473
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) == null) return@run
            missingId = R.id.attenympto
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) == null) return@run
            missingId = R.id.delmis
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) == null) return@run
            missingId = R.id.disturcom
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) == null) return@run
            missingId = R.id.ethree
            val ethree = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.excluviva
            val excluviva = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.forbunch
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) == null) return@run
            missingId = R.id.legacabl
            val legacabl = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.longabl
            val longabl = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.organemen
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) == null) return@run
            missingId = R.id.refinens
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) == null) return@run
            missingId = R.id.user_linear_layout
            if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) == null) return@run
            missingId = R.id.varrac
            val varrac = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            // Only these five views are kept, and the other lookups just check that a view is
            // present. The cast needs the layout root to be a ConstraintLayout.
            return CosyTunitBinding(view as ConstraintLayout, ethree, excluviva, legacabl, longabl, varrac)
        }
        // Reached only when a lookup failed; getResourceName turns the stored id into a readable
        // name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + resourceName)
    }

    /**
     * 初始化当前业务组件。
     *
     * 中文说明：封装页面初始化、事件监听和数据展示逻辑。
     */
    override fun initView() {
        // After setupTitle, the title's top margin is set to the status bar height; the as? cast
        // skips the assignment when the layout params carry no margins.
        ApmState.setupTitle(binding.titleText)
        (binding.titleText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            DimensionUtils.getStatusBarHeight()
        binding.labelText.text = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // One listener class serves all three entries, and the index passed with the fragment
        // tells them apart.
        binding.imageEntry.setOnClickListener(ClickActionListener(this, 0))
        binding.feedbackEntry.setOnClickListener(ClickActionListener(this, 1))
        binding.aboutUsEntry.setOnClickListener(ClickActionListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        StartupTracker.trackEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
    }
}
