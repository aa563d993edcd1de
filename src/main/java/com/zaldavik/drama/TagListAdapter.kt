/*
 * Binds DramaSummary items into cards with a styled title, a cover image with a bottom fade, up to
 * two tag chips and a selectable tab view. The tab's selected state is the negation of
 * isSelectedProvider. It is applied on a full bind and again when selectionPayload arrives, so a
 * selection change can skip the full rebind. stateHolder is removed when the adapter detaches,
 * checks each recycled holder through removeIfBound, and is cleared again in refreshSelection
 * before its currentContainerId is notified as a changed item.
 */
package com.zaldavik.drama

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout

class TagListAdapter(
    manager: FragmentManager?
) : BaseRecyclerAdapter<ItemViewHolder, Any>() {

    /**
     * Read at each bind rather than stored; the default returns false, which after negation marks
     * every tab selected.
     */
    var isSelectedProvider : () -> Boolean = { false }
    /**
     * The lambda set in createHolder reads this property at click time, so reassigning it also
     * affects existing holders.
     */
    var clickListener: ((View) -> Unit)? = null
    @JvmField
    val stateHolder: FragmentSlot = FragmentSlot(manager)
    var recyclerView: RecyclerView? = null

    companion object {
        @JvmField
        val selectionPayload: String = rV.zZ22Z(byteArrayOf(), Jp0.z2zz)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty list means a full bind through the base class; otherwise only selectionPayload
        // entries are handled, and other payloads cause no rebind at all.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach { payload ->
                if (payload == selectionPayload) {
                    val isSelected = isSelectedProvider()
                    holder.getView(R.id.dwelques).isSelected = !isSelected
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        stateHolder.removeCurrentFragment()
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        stateHolder.removeIfBound(holder)
    }

    override fun bindItem(holder: ItemViewHolder?, item: Any?) {
        // A null item returns early; a non-null item of another type makes this cast throw
        // ClassCastException.
        val content = item as DramaSummary? ?: return
        if (holder == null) return
        val view = holder.itemView
        val context = view.context

        val title = holder.getView(R.id.aggrgrab) as TextView?
        title?.let {
            TextStyler.applyStyle(it)
            it.setText(AppContextProvider.getFormattedString(R.string.inftic))
        }

        // 内容图片
        val ivContent = holder.getView(R.id.relaccum) as ImageView? ?: return
        // If ivContent is missing the method returned above, so the name, tags, selection and
        // fragment container are left unset for that holder.
        PermissionUtils.resolveResult(Glide.with(view), content)
            .transform(BottomFadeTransformation(AppContextProvider.getColorValue(R.color.seceda)))
            .into(ivContent)
        // 视频名称
        (holder.getView(R.id.biaousti) as TextView).text = content.resolveTitle()
        // 视频标签
        val tags = holder.getView(R.id.twisthove) as FlexboxLayout
        // Clearing first stops a reused holder from keeping chips from its previous item.
        tags.removeAllViews()
        val textViews = mutableListOf<MarginTextHolder>()
        val textPadding = DimensionUtils.toPx(8) // 八个dp
        val textMargin = DimensionUtils.toPx(4) // 四个dp
        // Screen width minus 2dp × 8 × 2, that is 32dp; on a 1080px screen at 3x density this
        // gives 1080 − 96 = 984px.
        val maxContentWidth = (DimensionUtils.screenWidth() - DimensionUtils.toPx(2) * 8 * 2)
        content.tags.take(2).map { it.toString() }.forEach { tag ->
            val tagView = TextView(context).apply {
                textSize = 10f
                maxLines = 1
                gravity = Gravity.CENTER
                setTextColor(AppContextProvider.getColorValue(R.color.invoitua))
                setBackgroundResource(R.drawable.fairescop)
                // 设置左右内边距
                setPadding(textPadding, 0, textPadding, 0)
                text = tag
            }
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DimensionUtils.toPx(20) // 二十个dp
            ).apply {
                setMargins(0, 0, textMargin, 0)
            }
            // The new TextView has no layoutParams yet, so both margin terms are 0 and the width
            // is the text width plus 16dp of padding; the 4dp end margin set above is not counted.
            val tmpWidth =
                (tagView.paint.measureText(tag)                 // 测量文本精确宽度
                        + ((tagView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)
                        + ((tagView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                        + tagView.paddingStart + tagView.paddingEnd)
            textViews.add(MarginTextHolder(tagView, tmpWidth.toInt(), layoutParams))
        }
        val allTagWidth = textViews.sumOf { it.width }
        // If the chips exceed maxContentWidth, only the first is added, with its side margins
        // cleared; for example 500 + 520 = 1020 > 984, so one chip is shown.
        if (allTagWidth > maxContentWidth) {
            textViews.take(1).forEach { holders ->
                holders.layoutParams.setMargins(0, holders.layoutParams.topMargin, 0, holders.layoutParams.bottomMargin)
                tags.addView(holders.textView, holders.layoutParams)
            }
        } else {
            textViews.forEach { holders ->
                tags.addView(holders.textView, holders.layoutParams)
            }
        }
        // Depends on textViews rather than on the chips added, so it is GONE only when the item
        // has no tags.
        tags.visibility = if (textViews.isEmpty()) View.GONE else View.VISIBLE

        // tab选中状态
        val isSelected = isSelectedProvider()
        holder.getView(R.id.dwelques).isSelected = !isSelected

        // 占位 FrameLayout
        val fragContainer = view.findViewWithTag<FrameLayout>(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))
        if (fragContainer.id == View.NO_ID) fragContainer.id = View.generateViewId()
        fragContainer.visibility = View.GONE
    }

    override fun createHolder(view: View) :ItemViewHolder {
        val tabView = view.findViewById<View>(R.id.dwelques)
        // Installed once per holder, so no listener is set during binding.
        tabView.setOnClickListener { clickListener?.invoke(it) }
        return ItemViewHolder(view)
    }

    fun refreshSelection() {
        // The container id is read before the fragment is removed and then passed to
        // notifyItemChanged as an adapter position.
        val position = stateHolder.currentContainerId
        stateHolder.removeCurrentFragment()
        notifyItemChanged(position)
    }
}
