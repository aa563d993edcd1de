/*
 * Shows DramaSummary items as episode rows in a RecyclerView. createViewHolder builds each
 * EpisodeViewHolder, whose secondary constructor inflates R.layout.memomen through bindEpisode and
 * looks up its child views; bindItem then fills a row's title, description, lock icon and cover
 * from one item. The row at the last position hides its overlay and every other row shows it, so
 * this depends on itemCount at bind time. The holder is an inner class because bindEpisode is an
 * adapter member.
 */
package com.zaldavik.drama

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import android.widget.FrameLayout
import android.view.View
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

class EpisodeAdapter : BaseListAdapter2<DramaSummary, EpisodeAdapter.EpisodeViewHolder>(0) {

    /**
     * A null item returns before any view is set, so a recycled holder keeps what its previous
     * item put there.
     */
    override fun bindItem(holder: EpisodeViewHolder, position: Int, item: DramaSummary?) {
        val keyBytes = ByteKeys.key
        StringDecoder.xorDecode(byteArrayOf(), keyBytes)
        val u = item ?: return
        val b =  holder.binding
        val context = holder.itemView.context

        StringDecoder.xorDecode(byteArrayOf(), keyBytes)
        b.title.text = u.resolveTitle()
        StringDecoder.xorDecode(byteArrayOf(), keyBytes)
        TextStyler.applyStyle(b.title)
        b.description.text = u.resolveDescription()
        // Dubbed items get R.drawable.adopers and all others R.drawable.recrib; a null drawable
        // clears the image.
        val lockIcon: Drawable? =
            if (u.isDubbed()) {
                context.getDrawable(R.drawable.adopers)
            } else {
                context.getDrawable(R.drawable.recrib)
            }
        b.lockIcon.setImageDrawable(lockIcon)
        StringDecoder.xorDecode(byteArrayOf(), keyBytes)

        // PermissionUtils.resolveResult builds the Glide request for this item; into replaces any
        // earlier load still targeting the recycled cover view.
        PermissionUtils.resolveResult(Glide.with(context), u).into(b.cover)
        // With 5 items, position 4 hides the overlay and positions 0 to 3 show it; both branches
        // set visibility because a recycled holder may carry the other state.
        if (position == itemCount - 1) {
            StringDecoder.xorDecode(byteArrayOf(), keyBytes)
            ViewUtils3.makeGone(holder.binding.overlay)
        } else {
            StringDecoder.xorDecode(byteArrayOf(), keyBytes)
            ViewUtils3.makeVisible(holder.binding.overlay)
        }
    }

    /**
     * Every view type gets the same row, since EpisodeViewHolder(parent) inflates and binds the
     * layout.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val keyBytes = ByteKeys.key
        StringDecoder.xorDecode(byteArrayOf(), keyBytes)
        StringDecoder.xorDecode(byteArrayOf(), keyBytes)
        return EpisodeViewHolder(parent)
    }

    // Inflates the item layout and binds its child views; throws naming the first missing view.
    private fun bindEpisode(group: ViewGroup): ItemEpisodeBinding {
        val layoutInflater = StringUtils2.inflateView(group, R.layout.memomen, group, false)
        // id is updated before each lookup so that, when one fails, it still holds the first
        // missing view's id for the exception below.
        var id = R.id.cafefoam
        val cafefoam = ViewBindings.findChildViewById<AppCompatImageView>(layoutInflater, id)
        if (cafefoam != null) {
            id = R.id.excluviva
            val excluviva = ViewBindings.findChildViewById<AppCompatTextView>(layoutInflater, id)
            if (excluviva != null) {
                id = R.id.onboarding_frame_module
                val onboardingFrameContainer = ViewBindings.findChildViewById<FrameLayout>(layoutInflater, id)
                if (onboardingFrameContainer != null) {
                    id = R.id.privaaus
                    val privaaus = ViewBindings.findChildViewById<AppCompatTextView>(layoutInflater, id)
                    if (privaaus != null) {
                        id = R.id.relaccum
                        val relaccum = ViewBindings.findChildViewById<ShapeableImageView>(layoutInflater, id)
                        if (relaccum != null) {
                            id = R.id.scraople
                            val scraople = ViewBindings.findChildViewById<AppCompatImageView>(layoutInflater, id)
                            if (scraople != null) {
                                id = R.id.settings_frame_content
                                val settingsFrameContent = ViewBindings.findChildViewById<FrameLayout>(layoutInflater, id)
                                if (settingsFrameContent != null) {
                                    id = R.id.simtio
                                    val simtio = ViewBindings.findChildViewById<View>(layoutInflater, id)
                                    if (simtio != null) {
                                        // Throws ClassCastException if the layout root is not a
                                        // ConstraintLayout.
                                        val constraintLayout = layoutInflater as ConstraintLayout
                                        val keyBytes = ByteKeys.key
                                        StringDecoder.xorDecode(byteArrayOf(), keyBytes)
                                        StringDecoder.xorDecode(byteArrayOf(), keyBytes)
                                        StringDecoder.xorDecode(byteArrayOf(), keyBytes)
                                        return ItemEpisodeBinding(constraintLayout, excluviva, onboardingFrameContainer, privaaus, relaccum, scraople, settingsFrameContent, simtio)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // full name for the message.
        val resourceName = layoutInflater.resources.getResourceName(id)
        val keyBytes = ByteKeys.key
        val prefix = StringDecoder.xorDecode(byteArrayOf(), keyBytes)
        throw NullPointerException(prefix + resourceName)
    }

    /**
     * The private primary constructor makes holders come only from a parent, so every binding is
     * built by bindEpisode.
     */
    inner class EpisodeViewHolder private constructor(val binding: ItemEpisodeBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(bindEpisode(parent))
    }
}
