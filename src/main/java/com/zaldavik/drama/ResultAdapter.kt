/*
 * Shows drama search results as list rows. submitState takes the dramas out of a loaded state and
 * passes them to submitList, and the base adapter then calls createViewHolder and bindItem for
 * each row. Each holder inflates the row layout and checks all of its child views once. bindItem
 * fills the title, the progress text, the cover drawable and a Glide-loaded badge from a
 * DramaSummary. Setting itemClick installs the base click listener, which first reports the tapped
 * row and then opens that drama by its sourceId.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

class ResultAdapter : BaseListAdapter2<DramaSummary, RecyclerView.ViewHolder>(0) {

    /** Told of each tapped drama and its row before the drama opens in its player. */
    var itemClick: ((DramaSummary?, Int) -> Unit)? = null
        set(value) {
            field = value
            // Each assignment replaces the base listener, so only the latest callback is reported.
            // Assigning null still installs a listener that opens the tapped drama.
            itemClickListener = OnItemClickListener { _, view, position ->
                val item = getItem(position)
                value?.invoke(item, position)
                // A row whose getItem returns null is still passed to the callback, but nothing is
                // opened for it.
                if (item != null) DepstuffActivity.launch(view.context, item.sourceId)
            }
        }

    /** Shows a loaded list ([TaggedValue2] of dramas); other states keep the rows. */
    fun submitState(state: Any?) {
        // Any other state type, or a value that is not a list, returns before submitList. Elements
        // that are not DramaSummary are dropped, so a three-element list holding one other object
        // shows two rows.
        val list = ((state as? TaggedValue2)?.value as? List<*>)?.filterIsInstance<DramaSummary>() ?: return
        submitList(list)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: DramaSummary?) {

        // The cast holds because createViewHolder makes an ItemViewHolder for every viewType.
        val binding = (holder as ItemViewHolder).binding

        // For a null item nothing is assigned, so a recycled row keeps whatever it showed when it
        // was last bound.
        item?.let { summary ->

            binding.root.isSelected = summary.hidden
            val title = summary.resolveTitle()
            binding.title.text = title

            TextStyler.applyStyle(binding.title)

            val progressText = summary.getProgressText()
            binding.subtitle.text = progressText

            val context = binding.badge.context
            // Dubbed dramas get one cover drawable and all others get the second one. The drawable
            // is resolved through the badge's context.
            val drawable = when {
                summary.isDubbed() -> context.getDrawable(R.drawable.adopers)
                else -> context.getDrawable(R.drawable.recrib)
            }
            binding.cover.setImageDrawable(drawable)
            // Tying Glide to the row view scopes the request to that view. Loading into the same
            // badge again on rebind replaces the earlier request for it.
            val requestManager = Glide.with(holder.itemView)
            PermissionUtils.resolveResult(requestManager, summary).into(binding.badge)
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(parent)
    }

    inner class ItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(StringUtils2.inflateView(parent, R.layout.besolog, parent, false)) {
        /**
         * The binding is resolved once, when the holder is created, and reused on every rebind.
         */
        val binding: ItemBinding2 = bind(itemView)

        // Looks up every child of the item layout and fails with the id of the first missing one.
        private fun bind(view: View): ItemBinding2 {
            // id always names the view about to be checked, so on failure it names the first
            // missing child. Views that are checked but not kept only have to exist.
            var id = R.id.appcompatimageview_draggable_791
            if (ViewBindings.findChildViewById<View>(view, R.id.appcompatimageview_draggable_791) as AppCompatImageView? != null) {
                id = R.id.cafefoam
                val cafefoam = ViewBindings.findChildViewById<View>(view, R.id.cafefoam) as AppCompatImageView?
                if (cafefoam != null) {
                    id = R.id.excluviva
                    val excluviva = ViewBindings.findChildViewById<View>(view, R.id.excluviva) as AppCompatTextView?
                    if (excluviva != null) {
                        id = R.id.fasciitud
                        val fasciitud = ViewBindings.findChildViewById<View>(view, R.id.fasciitud) as AppCompatTextView?
                        if (fasciitud != null) {
                            id = R.id.filter_appcompatimageview_medium_237
                            if (ViewBindings.findChildViewById<View>(view, R.id.filter_appcompatimageview_medium_237) as AppCompatImageView? != null) {
                                id = R.id.relaccum
                                val relaccum = ViewBindings.findChildViewById<View>(view, R.id.relaccum) as ShapeableImageView?
                                if (relaccum != null) {
                                    id = R.id.scraople
                                    val scraople = ViewBindings.findChildViewById<View>(view, R.id.scraople) as AppCompatImageView?
                                    if (scraople != null) {
                                        id = R.id.simtio
                                        val simtio = ViewBindings.findChildViewById<View>(view, R.id.simtio) as View?
                                        if (simtio != null) {
                                            // The root must be a ConstraintLayout; any other root
                                            // type fails this cast with a ClassCastException.
                                            val layout = view as ConstraintLayout
                                            return ItemBinding2(layout, excluviva, fasciitud, relaccum, scraople)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when a child is missing, and getResourceName turns that id into
            // its full resource name for the message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(rV.zZ22Z(byteArrayOf(), Jp0.z2zz) + resourceName)
        }
    }
}
