/*
 * Binds drama summary rows: title, description, an icon chosen by isDubbed(), a cover image and
 * chips spread over two horizontal rows. bindItem first collects every chip into one list with a
 * precomputed width: two fixed icon chips, then tag or category chips built through addChip. It
 * then splits that list between the primary and secondary rows against an estimated available
 * width. ChipRowHolder looks up the row's child views once, when the holder is created, and throws
 * if any of them is absent.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView

class TagChipAdapter : BaseListAdapter2<DramaSummary, RecyclerView.ViewHolder>(0) {

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ChipRowHolder(parent)
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: DramaSummary?
    ) {
        // The cast holds because createViewHolder returns only ChipRowHolder. A null item leaves
        // the recycled row unchanged.
        val h = holder as ChipRowHolder
        val summary = item ?: return
        val b = h.binding
        val ctx = h.itemView.context

        b.title.text = summary.resolveTitle()
        TextStyler.applyStyle(b.title)
        b.description.text = summary.resolveDescription()
        b.icon.setImageDrawable(
            ctx.getDrawable(if (summary.isDubbed()) R.drawable.adopers else R.drawable.recrib)
        )
        PermissionUtils.resolveResult(com.bumptech.glide.Glide.with(ctx), summary).into(b.cover)

        // Holders are recycled, so the previous bind's chips are cleared first; without this they
        // would pile up.
        b.chipRowPrimary.removeAllViews()
        b.chipRowSecondary.removeAllViews()

        val margin = DimensionUtils.dp(4)
        val chipHeight = DimensionUtils.dp(22)

        // Each chip carries its own width estimate, so the split below never needs to measure the
        // views.
        val chips = ArrayList<ChipItem>()

        // Fixed icon chips
        val icons = arrayOf(R.drawable.chasinew, R.drawable.distrmpto)
        // The two icon chips always come first. Each is chipHeight square, and its width adds both
        // paddings and the right margin.
        for (iconRes in icons) {
            val iconView = ImageView(requireContext())
            iconView.setImageResource(iconRes)
            iconView.setBackgroundResource(R.drawable.reasbre)
            val p = LinearLayout.LayoutParams(chipHeight, chipHeight)
            p.setMargins(0, margin, margin, 0)
            val width = iconView.paddingStart + chipHeight + iconView.paddingEnd + margin
            chips.add(ChipItem(iconView, width, p))
        }

        // Tag chips
        if (summary.tags.isNotEmpty()) {
            for (tag in summary.tags) {
                addChip(chips, "#${DimensionUtils.formatTag(tag)}",
                    requireContext().getColor(R.color.grievllian), R.drawable.tempompe)
            }
        } else {
            // The branches are tested in order, so the first sourceType match wins. A null cached
            // play adds no chips.
            if (summary.sourceType == rV.zZ22Z(byteArrayOf(), Jp0.z2zz)) {
                val play = summary.getCachedShortPlay()
                play?.tags?.forEach { tag ->
                    addChip(chips, "#${DimensionUtils.formatTag(tag.name)}",
                        requireContext().getColor(R.color.grievllian), R.drawable.tempompe)
                }
                play?.categories?.forEach { cat ->
                    addChip(chips, "${rV.zZ22Z(byteArrayOf(), Jp0.z2zz)}${cat.name}",
                        AppContextProvider.getColorValue(R.color.invoitua), R.drawable.replahaus)
                }
            } else if (summary.sourceType == rV.zZ22Z(byteArrayOf(), Jp0.z2zz)) {
                val info = summary.getCachedDramaInfo()
                info?.getTagInfos()?.forEach { tag ->
                    addChip(chips, "#${DimensionUtils.formatTag(tag.getTagName())}",
                        requireContext().getColor(R.color.grievllian), R.drawable.tempompe)
                }
            }
        }

        // Example: a 1080 px screen scales to 842. If dp(48) is 144 and the scroller measures 0,
        // each row budget is 698 px. measuredWidth stays 0 until the scroller has been measured.
        val availableWidth = (DimensionUtils.screenWidth() * 0.7805f).toInt() -
            DimensionUtils.dp(48) - b.scroller.measuredWidth

        if (chips.isNotEmpty()) {
            var totalWidth = 0
            for (c in chips) totalWidth += c.width

            var target: ViewGroup = b.chipRowPrimary

            // Chips that need more than two full rows are split near half the total width instead
            // of filling the first row.
            if (totalWidth > availableWidth * 2) {
                // Too wide for two rows: split the chips roughly in half
                var current = 0
                for (c in chips) {
                    target.addView(c.view, c.params)
                    current += c.width
                    // The chip is added before the check, so the chip that crosses half stays in
                    // the primary row. Example: six 300 px chips (1800 total) put four chips in
                    // primary and two in secondary.
                    if (current > totalWidth / 2 && target == b.chipRowPrimary) {
                        target = b.chipRowSecondary
                    }
                }
            } else {
                // Fill the first row, overflow goes to the second
                var current = 0
                for (c in chips) {
                    // current keeps growing after the switch, so once one chip overflows, every
                    // later chip also goes to the secondary row. With 698 px available, widths
                    // 300, 300 and 200 send the 200 chip there.
                    if (current + c.width > availableWidth) {
                        target = b.chipRowSecondary
                    }
                    target.addView(c.view, c.params)
                    current += c.width
                }
            }
        }

        // INVISIBLE hides the last row's divider but keeps its space. Other rows show the divider
        // again, because a recycled holder may have hidden it.
        if (position == itemCount - 1) {
            b.divider.visibility = View.INVISIBLE
        } else {
            ViewUtils3.makeVisible(b.divider)
        }
    }

    fun addChip(
        chips: ArrayList<ChipItem>,
        text: String,
        color: Int,
        bgRes: Int
    ) {
        val horizontalPadding = DimensionUtils.dp(8)
        val verticalMargin = DimensionUtils.dp(4)
        val chipHeight = DimensionUtils.dp(22)

        val tv = TextView(requireContext())
        tv.text = text
        tv.textSize = 12f
        tv.maxLines = 1
        tv.gravity = Gravity.CENTER
        tv.setTextColor(color)
        tv.setBackgroundResource(bgRes)
        tv.setPadding(horizontalPadding, 0, horizontalPadding, 0)

        // WRAP_CONTENT lets the text set the real width; the estimate only decides which row the
        // chip goes to.
        val p = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, chipHeight
        )
        p.setMargins(0, verticalMargin, verticalMargin, 0)

        val textWidth = (tv.paint.measureText(text) +
            tv.paddingStart + tv.paddingEnd + verticalMargin).toInt()

        chips.add(ChipItem(tv, textWidth, p))
    }

    inner class ChipRowHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        StringUtils2.inflateView(parent, R.layout.ecoltmen, parent, false)
    ) {
        val binding: RowBinding

        init {
            val view = itemView
            // Look up every required child; the last id tried names the missing view
            var id = R.id.excluviva
            val bound: RowBinding? = run {
                val title = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run null
                id = R.id.filter_linear_row
                // filter_linear_row is only checked for presence; it is not kept in the binding.
                if (ViewBindings.findChildViewById<View>(view, id) as LinearLayout? == null) return@run null
                id = R.id.outwelanke
                val chipRowPrimary = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run null
                id = R.id.pasoac
                val scroller = ViewBindings.findChildViewById<View>(view, id) as HorizontalScrollView? ?: return@run null
                id = R.id.privaaus
                val description = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run null
                id = R.id.relaccum
                val cover = ViewBindings.findChildViewById<View>(view, id) as ShapeableImageView? ?: return@run null
                id = R.id.scraople
                val icon = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run null
                id = R.id.simtio
                val divider = ViewBindings.findChildViewById<View>(view, id) as View? ?: return@run null
                id = R.id.stailit
                val chipRowSecondary = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run null
                RowBinding(
                    view as ConstraintLayout, title, chipRowPrimary, scroller, description,
                    cover, icon, divider, chipRowSecondary
                )
            }
            // Any missing child makes run return null. The exception message then ends with the
            // resource name of the last id tried.
            binding = bound ?: throw NullPointerException(
                rV.zZ22Z(byteArrayOf(), Jp0.z2zz) + view.resources.getResourceName(id)
            )
        }
    }
}
