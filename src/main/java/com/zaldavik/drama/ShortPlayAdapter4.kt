/*
 * Shows ShortPlay items in a list: each row's binding receives a Glide-loaded cover, a title, a
 * description and the item's total. The view holder inflates R.layout.comtimat and looks up eight
 * child views in a fixed order. It builds the binding from the root and five of them, and throws
 * naming the first id that is missing.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.android.material.imageview.ShapeableImageView

class ShortPlayAdapter4 : BaseListAdapter2<ShortPlay, ShortPlayAdapter4.PlayViewHolder>(0) {
    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): PlayViewHolder {
        return PlayViewHolder(parent)
    }

    /**
     * A null item returns before binding, so the row keeps whatever it showed before.
     */
    override fun bindItem(vh: PlayViewHolder, position: Int, item: ShortPlay?) {
        if (item == null) return
        val w = vh.binding

        // Glide.with(w.root) ties the image request to the row view's lifecycle.
        Glide.with(w.root)
            .load(item.coverImage)
            .into(w.coverView)

        w.titleView.setText(item.title)
        w.descView.text = item.desc
        // The count is turned into a string and joined with a fixed suffix.
        w.totalView.text = item.total.toString() + StringCipher.decode(byteArrayOf(), ByteKeys.key)
    }

    /**
     * The private constructor means a binding is only ever built through inflate.
     */
    class PlayViewHolder private constructor(@JvmField val binding: PlayItemBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(inflate(parent))

        companion object {
            private fun inflate(parent: ViewGroup): PlayItemBinding {
                val view = StringUtils2.inflateView(parent, R.layout.comtimat, parent, false)

                // Id of the first missing child, reported if a lookup fails
                var id = R.id.appcompattextview_fixed
                // Before each lookup, id is set to the view about to be checked, so a failed
                // lookup falls through to the throw with that id. Three of the views
                // (appcompattextview_fixed, menu_appcompattextview_medium and perrea) are only
                // checked for presence and are not passed on.
                if ((ViewBindings.findChildViewById<View>(view, R.id.appcompattextview_fixed) as AppCompatTextView?) != null) {
                    id = R.id.excluviva
                    val excluviva = ViewBindings.findChildViewById<View>(view, R.id.excluviva) as AppCompatTextView?
                    if (excluviva != null) {
                        id = R.id.inducipl
                        val inducipl = ViewBindings.findChildViewById<View>(view, R.id.inducipl) as AppCompatTextView?
                        if (inducipl != null) {
                            id = R.id.item_view_hidden
                            val itemViewHidden = ViewBindings.findChildViewById<View>(view, R.id.item_view_hidden) as View?
                            if (itemViewHidden != null) {
                                id = R.id.menu_appcompattextview_medium
                                if ((ViewBindings.findChildViewById<View>(view, R.id.menu_appcompattextview_medium) as AppCompatTextView?) != null) {
                                    id = R.id.perrea
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.perrea) as ConstraintLayout?) != null) {
                                        id = R.id.privaaus
                                        val privaaus = ViewBindings.findChildViewById<View>(view, R.id.privaaus) as AppCompatTextView?
                                        if (privaaus != null) {
                                            id = R.id.relaccum
                                            val relaccum = ViewBindings.findChildViewById<View>(view, R.id.relaccum) as ShapeableImageView?
                                            if (relaccum != null) {
                                                // The layout's root view must be a ConstraintLayout
                                                // for this cast to succeed.
                                                return PlayItemBinding(
                                                    view as ConstraintLayout,
                                                    excluviva,
                                                    inducipl,
                                                    itemViewHidden,
                                                    privaaus,
                                                    relaccum
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if inducipl is missing, id still holds R.id.inducipl and the
                // message ends with that id's full resource name.
                throw NullPointerException(
                    StringCipher.decode(byteArrayOf(), ByteKeys.key).plus(view.resources.getResourceName(id))
                )
            }
        }
    }
}
