/*
 * Loading overlay for the PSSDK player that shows a cover image from cached summary data until
 * playback starts. The cover is loaded once at construction, and the owner calls onShortPlayPlayed
 * to hide it. startAnimating and stopAnimating drive the content view's loading state, with an
 * optional hook run on each start.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.despotio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.ProfileBinding
import com.zaldavik.drama.makeGone
import com.zaldavik.drama.resolveResult

class Dredcrape(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    shortPlay: ShortPlay,
    cachedShortPlay: DramaSummary,
) : ConstraintLayout(context, attrs, defStyleAttr), PSSDK.IControlLoadingView {

    /**
     * Inflates the profile layout with this view as parent; it is declared above init so the
     * binding exists when the cover is loaded.
     */
    private val binding: ProfileBinding = ProfileBinding.inflate(LayoutInflater.from(context), this)
    private var onStartAnimating: () -> Unit = {}


    init {
        Glide.with(this).resolveResult(cachedShortPlay).into(binding.avatarImage)
    }

    override fun bindItemData(shortPlayFragment: ShortPlayFragment, shortPlay : ShortPlay, index: Int) {
    }

    override fun getControlViewType(): PSSDK.ControlViewType {
        return PSSDK.ControlViewType.Loading
    }

    fun onShortPlayPlayed() {
        // Hides the cover for good, since nothing in this class shows it again.
        binding.avatarImage.makeGone()
    }

    override fun startAnimating() {
        // The hook runs before the content view enters its loading state, and it is a no-op until
        // setOnStartAnimating is called.
        onStartAnimating()

        binding.contentView.showLoading()
    }

    override fun stopAnimating() {
        binding.contentView.complete()
    }

    fun getOnStartAnimating(): () -> Unit {
        return onStartAnimating
    }

    fun setOnStartAnimating(callback: () -> Unit) {
        onStartAnimating = callback
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Read to load the class (ConfigValueProvider's markers, as Extesiv's). */
        @JvmField
        val initMarker: Int = 0
    }
}
