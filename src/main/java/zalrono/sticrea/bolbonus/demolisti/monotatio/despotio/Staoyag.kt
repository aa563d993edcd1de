/*
 * A loading overlay that inflates its profile layout into itself and shows the cached drama's
 * image on the avatar while the player waits. It drives the content view's loading animation
 * through the AnimationControl calls. startAnimating fires the onStartAnimating callback before
 * showing loading, and stopAnimating completes it. onShortPlayPlayed hides the avatar once
 * playback begins.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.despotio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zaldavik.drama.AnimationControl
import com.zaldavik.drama.ControlViewType2
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.PermissionUtils
import com.zaldavik.drama.ProfileBinding
import com.zaldavik.drama.ShortPlay2
import com.zaldavik.drama.ViewUtils3

class Staoyag(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    hShortPlay: ShortPlay2,
    cachedShortPlay: DramaSummary?
) : ConstraintLayout(context, attrs, defStyleAttr), AnimationControl {

    private val binding: ProfileBinding = ProfileBinding.inflate(LayoutInflater.from(context), this)

    init {
        val requestManager = Glide.with(this@Staoyag)
        // With no cached summary no request is built, so nothing is loaded into the avatar.
        val requestBuilder = cachedShortPlay?.let { PermissionUtils.resolveResult(requestManager, it) }
        requestBuilder?.into(binding.avatarImage)
    }

    companion object {

        private const val INITIAL_VALUE = 0
    }

    /**
     * Runs at the start of startAnimating, before the loading view is shown; it does nothing by
     * default.
     */
    var onStartAnimating: () -> Unit = {}

    override fun bindItemData(hShortPlay: ShortPlay2?, index: Int) {

    }

    override fun getControlViewType(): ControlViewType2 {
        return ControlViewType2.LOADING
    }

    fun onShortPlayPlayed() {

        ViewUtils3.makeGone(binding.avatarImage)
    }

    override fun startAnimating() {

        onStartAnimating()
        binding.contentView.showLoading()
    }

    override fun stopAnimating() {
        binding.contentView.complete()
    }
}
