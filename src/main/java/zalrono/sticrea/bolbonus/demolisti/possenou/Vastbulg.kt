/*
 * Header bar with a centre title, a left icon and text, a right icon and text, and a divider. The
 * constructor inflates the layout into itself and binds the six children. Only when XML attributes
 * are given does it read them by position from ResourceIdArrays.styleableAttrs to set texts,
 * colours, sizes, icons and the divider's look. Taps on the left pair go to onLeftClickListener,
 * taps on the right pair to onRightClickListener, and taps on the title to its click and
 * long-click lambdas; each handler reads its property when fired, so callers can assign these at
 * any time. The public setters later change content and visibility but leave colours and sizes as
 * set from XML.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.zaldavik.drama.BoundItemBinding
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.R
import com.zaldavik.drama.ResourceIdArrays
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.TextStyler

class Vastbulg @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    @JvmField
    val binding: BoundItemBinding

    var onLeftClickListener: (() -> Unit)? = null
    var onRightClickListener: (() -> Unit)? = null
    var onTitleClickListener: (() -> Unit)? = null
    var onTitleLongClickListener: (() -> Boolean)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.bafflmoul, this)

        // 按ID查找子视图，缺失时抛出带资源名的异常
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById<View>(this, id) ?: throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) + resources.getResourceName(id)
            )

        binding = BoundItemBinding(
            this,
            requireChild(R.id.excluviva) as AppCompatTextView,
            requireChild(R.id.physiajo) as AppCompatImageView,
            requireChild(R.id.sensatabl) as AppCompatImageView,
            requireChild(R.id.simtio),
            requireChild(R.id.stratio) as AppCompatTextView,
            requireChild(R.id.wagoenz) as AppCompatTextView
        )

        // Load styled attributes
        attrs?.let {
            // The indices passed to the getters below are positions in this attribute array, so
            // reordering the array changes which attribute each call reads.
            val a = context.obtainStyledAttributes(it, ResourceIdArrays.styleableAttrs, 0, 0)

            // Set background
            val bg = a.getDrawable(0)
            bg?.let { setBackground(it) }

            // Title text
            binding.titleView.run {
                text = a.getString(12)
                // Colour falls back to a resource colour, and size falls back to 18sp converted to
                // pixels, because setTextSize is called with pixel units and getDimension returns
                // pixels.
                setTextColor(a.getColor(13, context.getColor(
                    R.color.mocfron
                )))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(14, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics
                )))
                TextStyler.applyStyle(this)
            }

            // Left icon
            val leftIconRes = a.getResourceId(3, R.drawable.drumnanc)
            if (leftIconRes != 0) {
                binding.iconView.setImageResource(leftIconRes)
                binding.iconView.visibility = View.VISIBLE
            } else {
                binding.iconView.visibility = View.GONE
            }


            // Left text
            with(binding.subtitleView) {
                // An absent or empty string hides the view, and colour and size are applied only
                // when the text is shown.
                a.getString(4)?.takeIf { it.isNotEmpty() }?.let {
                    text = it
                    visibility = View.VISIBLE
                    setTextColor(a.getColor(5, context.getColor(
                        R.color.mocfron
                    )))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(6, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics
                    )))
                } ?: run {
                    visibility = View.GONE
                }
            }

            // Right icon
            with(binding.actionIcon) {
                val rightIconRes = a.getResourceId(7, 0)
                if (rightIconRes != 0) {
                    setImageResource(rightIconRes)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            // Right text
            with(binding.captionView) {
                a.getString(8)?.takeIf { it.isNotEmpty() }?.let {
                    text = it
                    visibility = View.VISIBLE
                    setTextColor(a.getColor(9, context.getColor(
                        R.color.mocfron
                    )))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(10, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics
                    )))
                } ?: run {
                    visibility = View.GONE
                }
            }

            // Divider
            with(binding.divider) {
                visibility = if (a.getBoolean(11, false)) View.VISIBLE else View.GONE
                setBackgroundColor(a.getColor(1, context.getColor(android.R.color.darker_gray)))
                // Divider height falls back to 1 pixel and is written into the layout params
                // already set by the inflated layout.
                layoutParams.height = a.getDimension(2, 1f).toInt()
            }

            // Recycling must come after the last read from the typed array.
            a.recycle()
        }

        binding.iconView.setOnClickListener { onLeftClickListener?.invoke() }
        binding.subtitleView.setOnClickListener { onLeftClickListener?.invoke() }

        binding.actionIcon.setOnClickListener { onRightClickListener?.invoke() }
        binding.captionView.setOnClickListener { onRightClickListener?.invoke() }

        binding.titleView.setOnClickListener { onTitleClickListener?.invoke() }
        // Without a listener the long click returns false, leaving the event unconsumed.
        binding.titleView.setOnLongClickListener { onTitleLongClickListener?.invoke() ?: false }
    }

    /**
     * 设置左侧图标
     */
    fun setLeftIcon(iconRes: Int) {
        // Resource id 0 hides the icon rather than clearing its image.
        if (iconRes == 0) binding.iconView.visibility = View.GONE else {
            binding.iconView.setImageResource(iconRes)
            binding.iconView.visibility = View.VISIBLE
        }
    }

    /**
     * 设置左侧文字
     */
    fun setLeftText(text: String) {
        // An empty string hides the left text but leaves its previous text set.
        if (text.isEmpty()) binding.subtitleView.visibility = View.GONE else {
            binding.subtitleView.text = text
            binding.subtitleView.visibility = View.VISIBLE
        }
    }

    /**
     * 设置右侧图标
     */
    fun setRightIcon(iconRes: Int) {
        if (iconRes == 0) binding.actionIcon.visibility = View.GONE else {
            binding.actionIcon.setImageResource(iconRes)
            binding.actionIcon.visibility = View.VISIBLE
        }
    }

    /**
     * 设置右侧文字
     */
    fun setRightText(text: String) {
        if (text.isEmpty()) binding.captionView.visibility = View.GONE else {
            binding.captionView.text = text
            binding.captionView.visibility = View.VISIBLE
        }
    }

    /**
     * 设置中间文字
     */
    fun setTitle(title: String) {
        // Unlike the side texts, an empty title is shown as empty rather than hidden.
        binding.titleView.text = title
    }
}
