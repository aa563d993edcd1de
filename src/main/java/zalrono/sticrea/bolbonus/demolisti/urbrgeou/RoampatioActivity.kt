/*
 * Runs a three-page onboarding pager that the user cannot swipe. The pages come from an ItemModel
 * list fed into a PageAdapter. A PageSelectionListener is registered for covubl child clicks, and
 * a PageChangeListener is registered on the pager; both are given this activity. The public
 * advancePage, handleLastPageSelected and logPageSelected are the entry points for moving between
 * pages and tracking them. skipVisible is read once and controls both the skip link and whether
 * advancePage tracks pages. The skip link and the last-page handler both leave through
 * navigateToMain, which stores a flag, starts DamphauActivity and finishes.
 */
package zalrono.sticrea.bolbonus.demolisti.urbrgeou

import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.ItemModel
import com.zaldavik.drama.ItemStyles
import com.zaldavik.drama.NativeAdManager
import com.zaldavik.drama.OnboardingBinding
import com.zaldavik.drama.PageAdapter
import com.zaldavik.drama.PageChangeListener
import com.zaldavik.drama.PageSelectionListener
import com.zaldavik.drama.R
import com.zaldavik.drama.StartupTracker
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.AppUtils2
import com.zaldavik.drama.DramaJsonHelper
import com.zaldavik.drama.makeGone
import com.zaldavik.drama.throttleClick
import com.zaldavik.drama.toLocalString
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.stemeste.SteamturitActivity

/**
 * Type: ViewPager-based onboarding activity.
 */
class RoampatioActivity : SteamturitActivity<OnboardingBinding>() {
    /**
     * Lazy, so LanguageCache is read on first access only and the value holds for the activity's
     * life; true shows the skip link and turns off the page 0/1 events in advancePage.
     */
    private val skipVisible by lazy { LanguageCache.isLanguageSelected() }

    companion object {
        const val ZERO = 0
    }

    // Binds the views by hand and reports the first missing id
    override fun createViewBinding(): OnboardingBinding {
        // Inflated without a parent; the checks below go in a fixed order and stop at the first
        // view that is not found.
        val view = layoutInflater.inflate(R.layout.roultrea, null, false)
        // missingId always holds the id about to be checked, so a failed lookup leaves it naming
        // that view; e.g. if covubl is absent, R.id.covubl is the id reported in the throw.
        var missingId = R.id.appcompattextview_default
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appcompattextview_default) != null) {
            missingId = R.id.covubl
            val covublText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.covubl)
            if (covublText != null) {
                missingId = R.id.fertinoran
                val fertinoranText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fertinoran)
                if (fertinoranText != null) {
                    missingId = R.id.fibrstar
                    val fibrstarImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.fibrstar)
                    if (fibrstarImage != null) {
                        missingId = R.id.patstar
                        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.patstar)
                        if (pager != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type fails here with a ClassCastException instead of the message
                            // below.
                            return OnboardingBinding(
                                view as ConstraintLayout,
                                covublText,
                                fertinoranText,
                                fibrstarImage,
                                pager
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when one of the five lookups returned null; the resource name of that id is
        // appended to a decoded prefix.
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.key) + resourceName)
    }

    override fun initView() {
        setStatusBarBlack(false)

        StartupTracker.trackEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))

        binding.titleText.text = R.string.examstuf.toLocalString()
        binding.backIcon.makeGone()

        val imageIds = listOf(0, 0, 0)
        // List order is page order: index 0 is the first page. Only the third item carries an
        // ItemStyles value; the other two pass null.
        val itemList = listOf(
            ItemModel(imageIds[0], R.string.chartsur, R.string.perqfee, R.string.requiusa, null),
            ItemModel(imageIds[1], R.string.memabsor, R.string.humanensit, R.string.fluctswing, null),
            ItemModel(imageIds[2], R.string.chasput, R.string.genubreed, R.string.vestris, ItemStyles.menuStyle)

        )
        // The adapter gets the same skipVisible flag that drives the skip link below.
        val adapter = PageAdapter(skipVisible).apply {
            submitList(itemList)
        }

        val clickListener = PageSelectionListener(this, itemList)

        // Reuses the adapter's existing click map when it has one and only creates a two-slot
        // SparseArray otherwise, then writes it back so the covubl listener is attached.
        val listeners = adapter.childClickIds ?: SparseArray(2)
        listeners.put(R.id.covubl, clickListener)
        adapter.childClickIds = listeners

        binding.pager.apply {
            this.adapter = adapter
            // Disable swiping; pages advance only from code
            isUserInputEnabled = false
            registerOnPageChangeCallback(PageChangeListener(this@RoampatioActivity))
        }
        binding.skipText.visibility = if (skipVisible) View.VISIBLE else View.GONE
        binding.skipText
            .throttleClick { navigateToMain() }

    }

    override fun onDestroy() {
        // Passes this activity to NativeAdManager before the base class runs its own teardown.
        NativeAdManager.onOwnerDestroyed(this)
        super.onDestroy()
    }

    /** 跳转下一页 */
    fun advancePage(current: Int, size: Int) {

        // Pages 0 and 1 are tracked only when skipVisible is false; any other value of current
        // logs nothing.
        if (!skipVisible) {
            when (current) {
                0 -> StartupTracker.trackEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
                1 -> StartupTracker.trackEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
            }
        }

        // The bounds check uses the pager's own currentItem, not current. With size 3, item 0
        // moves to 1 and 1 moves to 2; at 2 the test 2 < 2 fails, so the pager never goes past the
        // last page.
        if (binding.pager.currentItem < size - 1) {
            val pager = binding.pager
            pager.currentItem = pager.currentItem + 1
        }
    }

    fun handleLastPageSelected() {
        binding.skipText.makeGone()
        // Launched in lifecycleScope, so the navigation is tied to this activity's lifecycle and
        // is cancelled if the activity is destroyed first.
        lifecycleScope.launch { navigateToMain() }
    }

    fun logPageSelected(position: Int) {
        // Position 0 is not logged here; only positions 1 and 2 send an event.
        when (position) {
            1 -> StartupTracker.trackEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
            2 -> StartupTracker.trackEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
        }
    }

    fun navigateToMain() {
        StartupTracker.recordEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
        // The flag is written before leaving, so every exit through this method stores true under
        // the decoded key.
        AppUtils2.loadConfig().putValue(true, StringDecoder.decode(byteArrayOf(), ByteKeys.key))
        DramaJsonHelper.startActivityWithIntent(this, DamphauActivity::class.java, intent)
        // Finishing after the start removes onboarding from the back stack, so Back from
        // DamphauActivity does not return here.
        finish()
    }


}
