/*
 * Shows DramaSummary rows on top of BaseListAdapter2. createViewHolder inflates the row layout and
 * binds its views into ItemBinding2, throwing if any required id is absent. bindItem fills the
 * title and progress subtitle, sets a cover drawable chosen by dubbed status, and loads the badge
 * image through Glide. onLoadMore stays registered as one of the adapter's item listeners, and
 * each assignment replaces the previous one.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

class ItemAdapter2 : BaseListAdapter2<DramaSummary, RecyclerView.ViewHolder>(0) {

    /** Asked for the next page when the last row comes on screen: one of the adapter's [ItemListener]s. */
    var onLoadMore: ItemListener? = null
        set(value) {
            // Removing the old listener first keeps at most one listener from this property
            // registered. Assigning null only unregisters.
            field?.let { removeItemListener(it) }
            field = value
            value?.let { addItemListener(it) }
        }

    override fun bindItem(h: RecyclerView.ViewHolder, position: Int, item: DramaSummary?) {
        // The cast holds because createViewHolder returns only ItemViewHolder or throws. A null
        // item leaves the recycled row showing whatever it was last bound to.
        val holder = h as ItemViewHolder

        val byteArray = byteArrayOf()

        val key = ByteKeys.key

        val byteArray1 = StringDecoder.xorDecode(byteArray, key)

        item?.let {
            with(holder.binding) {
                title.text = it.resolveTitle()

                val booleans = byteArrayOf()
                val keyAlias = ByteKeys.key

                val label = StringDecoder.xorDecode(booleans, keyAlias)
                TextStyler.applyStyle(title)

                subtitle.text = it.getProgressText()

                // The root view's context supplies the drawable: adopers for dubbed items and
                // recrib otherwise.
                val drawable = root.run {
                    val byteArray2 = byteArrayOf()

                    val key = ByteKeys.key

                    val byteArray1 = StringDecoder.xorDecode(byteArray2, key)


                    context

                }.run {
                    if (it.isDubbed()) {
                        getDrawable(R.drawable.adopers)
                    } else {
                        getDrawable(R.drawable.recrib)
                    }
                }

                // cover gets its local drawable at once, while badge is filled asynchronously by
                // the Glide load below.
                cover.setImageDrawable(drawable)

                // Glide.with(root) scopes the load to that view's lifecycle.
                // PermissionUtils.resolveResult turns it and the item into the load that is then
                // sent into badge.
                val doption = PermissionUtils.resolveResult(Glide
                    .with(root), it)

                val byteArray2 = byteArrayOf()

                val key = ByteKeys.key

                val byteArray1 = StringDecoder.xorDecode(byteArray2, key)

                doption
                    .into(badge)
            }
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {

        val byteArray = byteArrayOf()

        val key = ByteKeys.key

        val byteArray1 = StringDecoder.xorDecode(byteArray, key)
        StringDecoder.xorDecode(byteArrayOf(), key)

        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the layout params get resolved.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.trinkria, parent, false)
        // Binds the row's views by id; the first missing id is reported.
        var missingId = R.id.excluviva
        // missingId is advanced before each lookup, so on failure it names exactly the id that was
        // not found.
        val firstTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.excluviva)
        if (firstTextView != null) {
            missingId = R.id.explore_appcompattextview_basic
            // This id must exist in the row layout even though no reference to it is passed into
            // ItemBinding2.
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.explore_appcompattextview_basic) != null) {
                missingId = R.id.fasciitud
                val secondTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fasciitud)
                if (secondTextView != null) {
                    missingId = R.id.relaccum
                    val shapeableImageView = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.relaccum)
                    if (shapeableImageView != null) {
                        missingId = R.id.scraople
                        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.scraople)
                        if (imageView != null) {
                            // The cast requires the layout root to be a ConstraintLayout. Any
                            // other root type throws ClassCastException here.
                            val binding = ItemBinding2(
                                view as ConstraintLayout,
                                firstTextView,
                                secondTextView,
                                shapeableImageView,
                                imageView
                            )
                            StringDecoder.xorDecode(byteArrayOf(), key)
                            return ItemViewHolder(binding)
                        }
                    }
                }
            }
        }
        // getResourceName returns the id in package:type/name form, and it is appended to the
        // decoded message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), key) + resourceName)
    }

    /**
     * An inner class so it can reach the enclosing adapter. It holds the binding that bindItem
     * reads.
     */
    inner class ItemViewHolder(
        val binding: ItemBinding2,
    ) : RecyclerView.ViewHolder(
        binding.root.also {

            val byteArray = byteArrayOf()

            val key = ByteKeys.key

            val byteArray1 = StringDecoder.xorDecode(byteArray, key)

        }
    )
}
