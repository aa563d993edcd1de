package app.shared.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A widget of the shared UI that FilterPredicate2 kind 7 picks out among views. */
open class TargetItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)

/** The group form of [TargetItemView], picked out the same way. */
open class TargetGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
