/*
 * Loading overlay built on the app's own LoadingIndicator contract, working with
 * BasePlayerFragment and ParcelableRecord2 items. It loads a cover from cached summary data at
 * construction and keeps it until onShortPlayPlayed hides it. startAnimating runs an optional hook
 * and then puts the content view into its loading state, and stopAnimating completes it.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.despotio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zaldavik.drama.BasePlayerFragment
import com.zaldavik.drama.ControlViewType3
import com.zaldavik.drama.DramaSummary
import com.zaldavik.drama.LoadingIndicator
import com.zaldavik.drama.ParcelableRecord2
import com.zaldavik.drama.ProfileBinding
import com.zaldavik.drama.makeGone
import com.zaldavik.drama.resolveResult

class Knobtir(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    premiumShortPlay: ParcelableRecord2,
    cachedShortPlay: DramaSummary,
) : ConstraintLayout(context, attrs, defStyleAttr), LoadingIndicator {

    private val binding: ProfileBinding = ProfileBinding.inflate(LayoutInflater.from(context), this)
    private var onStartAnimating: () -> Unit = {}


    init {
        setupInitialView(cachedShortPlay)
    }

    /**
     * Called once from init. The binding is already inflated because its property initializer runs
     * before the init block.
     */
    private fun setupInitialView (cachedShortPlay: DramaSummary) {
        Glide.with(this).resolveResult(cachedShortPlay).into(binding.avatarImage)
    }

    override fun bindItemData(premiumShortPlayFragment: BasePlayerFragment, premiumShortPlay: ParcelableRecord2, index: Int) {
    }

    override fun getControlViewType(): ControlViewType3 {
        return ControlViewType3.LOADING
    }

    fun onShortPlayPlayed() {
        binding.avatarImage.makeGone()
    }

    override fun startAnimating() {
        // The hook runs before the loading state is shown, and it is a no-op until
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
    }
}
