/*
 * Adapts a list of rows to a RecyclerView and can swap all rows for a single empty-state row. That
 * row appears only while an empty view is set, showEmptyState is on and items is empty. Every
 * change that can toggle it compares the state before and after, then sends the matching insert,
 * remove or change notification. Subclasses supply createViewHolder and bindItem, and click
 * listeners are wired when holders are created. The RecyclerView reference is held only between
 * attach and detach, and a fade plays on attach once per position until the next submitList.
 */
package com.zaldavik.drama

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Base adapter for RecyclerView.
 */
abstract class BaseListAdapter2<T, VH : RecyclerView.ViewHolder>(items: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Count, view type and every notify decision below go through this check, so all three
         * conditions must hold together for the empty row to show.
         */
        fun isEmptyAndAttached(adapter: BaseListAdapter2<*, *>): Boolean {
            val items = adapter.items
            return adapter.emptyView != null && adapter.showEmptyState && items.isEmpty()
        }
    }

    //进入页面首次加载动画时的数据
    private val animateFirstOnly = true
    // 动画加载
    private var itemAnimator: ItemAnimator? = null


    /**
     * Passed with emptyView to FrameViewHolder both when the empty row is created and each time it
     * is bound.
     */
    var emptyEnabled = false
    var emptyView: View? = null
        private set
    private var showEmptyState = false
    open var items: List<T> = items
        set(value) {
            field = value
        }

    /**
     * Created on the first addItemListener; while it is null, attach and detach events reach no
     * one.
     */
    private var itemListeners: MutableList<ItemListener>? = null

    constructor() : this(emptyList())

    /** Subclasses pass 0: starts with no items. */
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int) : this(emptyList())

    /**
     * Example: items empty, showEmptyState true, view changes from null to a layout, so previous
     * is false and current is true, giving notifyItemInserted(0). When both are true, the payload
     * change rebinds the empty row so the new view gets attached.
     */
    fun setEmptyView(view: View?) {
        val previousEmpty = isEmptyAndAttached(this)
        emptyView = view
        val currentEmpty = isEmptyAndAttached(this)
        if (previousEmpty && !currentEmpty) {
            notifyItemRemoved(0)
        } else if (currentEmpty && !previousEmpty) {
            notifyItemInserted(0)
        } else if (previousEmpty && currentEmpty) {
            notifyItemChanged(0, 0)
        }
    }

    /**
     * Uses the same before/after comparison as setEmptyView, so toggling the flag adds or removes
     * the single empty row instead of refreshing the whole list.
     */
    fun setShowEmptyState(v: Boolean) {
        val previousEmpty = isEmptyAndAttached(this)
        showEmptyState = v
        val currentEmpty = isEmptyAndAttached(this)
        if (previousEmpty && !currentEmpty) {
            notifyItemRemoved(0)
        } else if (currentEmpty && !previousEmpty) {
            notifyItemInserted(0)
        } else if (previousEmpty && currentEmpty) {
            notifyItemChanged(0, 0)
        }
    }

    /**
     * 条目加载
     */
    abstract fun bindItem(holder: VH, position: Int, item: T?)

    /**
     * 增量加载子条目 （传载荷）
     */
    open fun bindItemWithPayloads(holder: VH, position: Int, item: T?, payloads: List<Any?>) =
        bindItem(holder, position, item)

    /**
     * 添加条目监听
     */
    fun addItemListener(listener: ItemListener) {
        // Adding the same listener twice is ignored, so each listener is called once per event.
        val listeners = itemListeners ?: mutableListOf()
        if (!listeners.contains(listener)) {
            listeners += listener
        }
        itemListeners = listeners
    }

    /**
     * 删除条目监听
     */
    fun removeItemListener(listener: ItemListener) {
        itemListeners?.remove(listener)
    }

    /**
     * 条目内部布局加载
     */
    abstract fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH

    /**
     * Only consulted while the empty row is hidden; overriding it changes how many rows the
     * RecyclerView requests.
     */
    open fun countItems(items: List<T>): Int = items.size

    fun showEmptyLayout(context: Context) {
        // The throwaway FrameLayout parent gives the inflated root its layout params without
        // attaching it anywhere.
        val layout = LayoutInflater.from(context).inflate(R.layout.inspigenc, FrameLayout(context), false)
        setEmptyView(layout)
    }

    /** Whether the list's last page is loaded. */
    var loadEnd = false
        private set

    fun setLoadEnd(end: Boolean) {
        loadEnd = end
    }

    /**
     * setEndReached and setLoadMoreEnd both only store the flag; none of them notifies the
     * RecyclerView.
     */
    fun setEndReached(end: Boolean) = setLoadEnd(end)

    fun setLoadMoreEnd(end: Boolean) = setLoadEnd(end)

    /** Adds [list] (rows of this list's item type) after the rows shown. */
    @Suppress("UNCHECKED_CAST")
    fun appendItems(list: Collection<*>) {
        // An empty collection returns before any notification, so the empty row stays as it is.
        if (list.isEmpty()) return
        // The element type is not checked here, so a wrong type only fails later when a row is
        // bound.
        val rows = list.toList() as List<T>
        // While the empty row shows, submitList takes over so row 0 is removed first. Example:
        // appending 3 rows gives notifyItemRemoved(0), then notifyItemRangeInserted(0, 3).
        if (isEmptyAndAttached(this)) {
            submitList(rows)
            return
        }
        // Example: 5 rows plus 2 new ones gives start 5 and notifyItemRangeInserted(5, 2). A new
        // list is built, so the previous list object is not modified.
        val start = items.size
        items = items + rows
        notifyItemRangeInserted(start, rows.size)
    }

    /** The screens' name for [showEmptyLayout]: gives the list its default empty view. */
    fun attach(context: Context) = showEmptyLayout(context)

    fun setShowEmpty(v: Boolean) = setShowEmptyState(v)

    fun setEnabledState(v: Boolean) {
        setShowEmptyState(v)
    }

    /**
     * An out-of-range position yields null, which is why bindItem accepts a nullable item.
     */
    fun getItem(position: Int) = items.getOrNull(position)

    final override fun getItemCount(): Int = if (isEmptyAndAttached(this)) {
        1
    } else {
        countItems(items)
    }

    /**
     * Ids equal positions, so a row's id changes whenever rows are inserted or removed before it.
     */
    final override fun getItemId(position: Int) = position.toLong()

    final override fun getItemViewType(position: Int): Int {
        return if (isEmptyAndAttached(this)) {
            // The view type is a resource id, so it cannot clash with the 0 used for every normal
            // row.
            R.id.BaseQuickAdapter_empty_view
        } else {
            0
        }
    }

    @JvmField
    var itemClickListener: OnItemClickListener? = null
    @JvmField
    var childClickIds: SparseArray<NavigationListener>? = null
    var recyclerView: RecyclerView? = null
        private set

    @SuppressLint("ClickableViewAccessibility")
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.id.BaseQuickAdapter_empty_view -> {
                FrameViewHolder(parent, emptyView, emptyEnabled)
            }

            else -> {
                val viewHolder = createViewHolder(parent.context, parent, viewType)
                // Only holders created while itemClickListener is set get the row click handler;
                // setting the listener later leaves existing holders without it.
                if (itemClickListener != null) {
                    // 初始化点击事件
                    viewHolder.itemView.setOnClickListener(ItemClickListener5(viewHolder, this, 0))
                }
                // Each key in childClickIds is a view id searched inside the row. Ids the layout
                // lacks are skipped, and the handler is given 1 instead of the 0 used for the
                // whole row.
                childClickIds?.let { ids ->
                    val self = this
                    for (i in 0 until ids.size()) {
                        val viewId = ids.keyAt(i)
                        viewHolder.itemView.findViewById<View>(viewId)
                            ?.setOnClickListener(ItemClickListener5(viewHolder, self, 1))
                    }
                }

                viewHolder
            }
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FrameViewHolder -> {
                // Binding the empty row attaches the current emptyView, which is how a view
                // replaced by setEmptyView reaches the screen.
                FrameViewHolder.attachContent(holder.container, emptyView, emptyEnabled)
            }
            else -> {
                // Every holder that is not a FrameViewHolder came from createViewHolder, so the
                // cast to VH holds.
                bindItem(holder as VH, position, getItem(position))
            }
        }
    }

    final override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // An empty payload list means a full rebind, as the RecyclerView contract requires.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            when (holder) {
                is FrameViewHolder -> {
                    FrameViewHolder.attachContent(holder.container, emptyView, emptyEnabled)
                }
                else -> {
                    bindItemWithPayloads(holder as VH, position, getItem(position), payloads)
                }
            }
        }
    }

    open fun isEmptyViewType(viewType: Int): Boolean {
        return viewType == R.id.BaseQuickAdapter_empty_view
    }

    /**
     * Throws IllegalStateException with this message while the adapter is not attached to a
     * RecyclerView.
     */
    fun requireContext(): Context = checkNotNull(recyclerView) { "Please get it after onAttachedToRecyclerView()" }.context

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    var loadMoreEnabled = false

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // getItemViewType ignores the position, so this is true whenever the empty row is showing;
        // that row then spans every column of a staggered grid.
        if (holder is FrameViewHolder || isEmptyViewType(getItemViewType(holder.bindingAdapterPosition))) {
            val lp = holder.itemView.layoutParams
            if (lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
            }
        } else if (loadMoreEnabled && (!animateFirstOnly || holder.layoutPosition > lastAnimatedPosition)) {
            addAnimation(holder)
            lastAnimatedPosition = holder.layoutPosition
        }

        // Called for every holder attached to the window, the empty row included.
        itemListeners?.forEach { it.onLastItemAttached(holder) }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        itemListeners?.forEach { it.onDetached(holder) }
    }

    /**
     * Turns on the attach animation and sets the animator it uses.
     */
    fun initDefaults() {
        loadMoreEnabled = true
        itemAnimator = DefaultAnimator(17)
    }

    private var lastAnimatedPosition = -1

    /**
     * The parameter is the incoming list, and the empty state is computed from it before items is
     * replaced. Example: 4 rows shown and an empty list submitted with the empty row enabled gives
     * notifyItemRangeRemoved(0, 4), then notifyItemInserted(0).
     */
    open fun submitList(items: List<T>?) {
        val oldList = items ?: emptyList<T>()
        lastAnimatedPosition = -1
        val previousEmpty = isEmptyAndAttached(this)
        val currentEmpty = if (emptyView != null && showEmptyState) {
            oldList.isEmpty()
        } else {
            false
        }
        if (previousEmpty && !currentEmpty) {
            this.items = oldList
            notifyItemRemoved(0)
            notifyItemRangeInserted(0, oldList.size)
        } else if (currentEmpty && !previousEmpty) {
            notifyItemRangeRemoved(0, this.items.size)
            this.items = oldList
            notifyItemInserted(0)
        } else if (previousEmpty && currentEmpty) {
            this.items = oldList
            notifyItemChanged(0, 0)
        } else {
            this.items = oldList
            // With no empty row before or after, the whole list is refreshed.
            notifyDataSetChanged()
        }
    }

    /**
     * Uses a DefaultAnimator(2) when loadMoreEnabled was turned on directly and initDefaults never
     * set itemAnimator.
     */
    private fun addAnimation(holder: RecyclerView.ViewHolder) {
        (itemAnimator ?: DefaultAnimator(2)).createFadeAnimator(holder.itemView).start()
    }

    /**
     * Adds into the current list object whenever it is mutable at runtime, so a list passed in
     * through submitList can be changed by this call.
     */
    fun appendAll(items: Collection<T>) {
        if (items.isNotEmpty()) {
            // Example: with the empty row showing, appending 2 rows sends notifyItemRemoved(0),
            // then notifyItemRangeInserted(0, 2), because first is 0.
            if (isEmptyAndAttached(this)) {
                notifyItemRemoved(0)
            }
            val first = this.items.size
            @Suppress("UNCHECKED_CAST")
            val dst: MutableList<T> = when (this.items) {
                is ArrayList<T> -> this.items as ArrayList<T>
                is MutableList<T> -> this.items as MutableList<T>
                else -> {
                    val newItems = this.items.toMutableList()
                    this.items = newItems
                    newItems
                }
            }
            // Insertions are announced only when addAll reports that the list changed.
            if (dst.addAll(items)) {
                notifyItemRangeInserted(first, items.size)
            }
        }
    }
}
