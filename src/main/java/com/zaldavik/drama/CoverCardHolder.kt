/*
 * Binds a drama summary into a card: it sets the title and progress text, then loads the cover
 * through Glide with cropping and rounded corners. On unbind it loads a placeholder drawable into
 * a separate view.
 */
package com.zaldavik.drama

import android.view.View
import com.bumptech.glide.Glide

class CoverCardHolder(
    parent: ItemCallback2
) : AbstractAdViewHolder(parent, 5) {

    private val binding: EntryDao = viewBinding(ImplDensBindingInflater.instance)

    /**
     * Casts the stored binding on every access, so a binding of any other type throws
     * ClassCastException.
     */
    val getBinding: ImplDensBinding
        get() {
            val localBinder = binding.getBinding()
            val typedBinder = localBinder as ImplDensBinding
            return typedBinder
        }

    override fun bindView(itemView: View, raw: Any) {
        // The bound item must be a DramaSummary, otherwise the cast throws.
        val cardData = raw as DramaSummary
        val localBinder = getBinding

        localBinder.titleView.text = cardData.title
        localBinder.episodeView.setText(cardData.getProgressText())

        val requestBuilder = PermissionUtils.resolveResult(Glide.with(itemView), cardData)
        // Crop runs before rounding, so the 8 dp corners are cut from the cropped bitmap, not the
        // original.
        val targetBuilder = requestBuilder.transform(
            com.bumptech.glide.load.resource.bitmap.CenterCrop(),
            com.bumptech.glide.load.resource.bitmap.RoundedCorners(DimensionUtils.dp(8))
        )
        targetBuilder.into(getBinding.coverView)
    }

    override fun getLayoutId(): Int? {
        // Returns the id of the bound root view, which is null-free even though the return type
        // allows null.
        return getBinding.rootView.id
    }

    override fun unbindView(itemView: View) {
        // Shows the placeholder image while the card is not bound
        Glide.with(itemView).load(R.drawable.horstil).into(getBinding.placeholderView)
    }
}
