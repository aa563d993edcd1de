/*
 * Shows the items handed over through the companion's shared list in a ViewPager2 that the user
 * cannot swipe. createViewBinding checks that four child views exist before building the binding.
 * initView copies the shared list and wires the adapter with close and callback handlers.
 * onDestroy clears the shared list and removes the back handler from NativeAdManager. Callers must
 * fill data before this screen starts, because initView reads it only once.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.humbllo.commjaw

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.zaldavik.drama.AppUtils2
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.ConfibunBinding
import com.zaldavik.drama.NativeLayoutBinder
import com.zaldavik.drama.ItemStyles
import com.zaldavik.drama.MultiActionFunction2
import com.zaldavik.drama.NativeAdManager
import com.zaldavik.drama.NoOpBackCallback
import com.zaldavik.drama.R
import com.zaldavik.drama.StartupTracker
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.TheorioritCallback
import com.zaldavik.drama.ShortPlayPagerAdapter
import zalrono.sticrea.bolbonus.stemeste.SteamturitActivity

class TheorioritActivity : SteamturitActivity<ConfibunBinding>() {

    /**
     * Starts as false; handleClose stores true in it before finishing.
     */
    private val isClosing = AppUtils2.createEvent(false, StringDecoder.decode(byteArrayOf(), ByteKeys.key))
    /**
     * Kept as a field so onDestroy can remove the same instance it passed to the adapter.
     */
    private val backHandler = TheorioritCallback(this, 1)

    companion object {
        // Shared by all instances and outlives each one; onDestroy resets it.
        var data: List<Any> = emptyList()
    }

    /**
     * Reading this before initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<Any>

    override fun createViewBinding(): ConfibunBinding {
        val view = layoutInflater.inflate(R.layout.confibun, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.featured_constraint_element_399
        if ((ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.featured_constraint_element_399) as ConstraintLayout?) != null) {
            id = R.id.home_viewpager2_draggable
            if ((ViewBindings.findChildViewById<ViewPager2>(view, R.id.home_viewpager2_draggable) as ViewPager2?) != null) {
                id = R.id.notification_viewpager2_hidden_166
                if ((ViewBindings.findChildViewById<ViewPager2>(view, R.id.notification_viewpager2_hidden_166) as ViewPager2?) != null) {
                    id = R.id.patstar
                    val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.patstar) as ViewPager2?
                    if (pager != null) {
                        // Only the patstar pager goes into the binding; the other three views are
                        // just checked.
                        val binding = ConfibunBinding(view as ConstraintLayout, pager)
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                        return binding
                    }
                }
            }
        }
        // The id still names the view that failed, so a missing home_viewpager2_draggable puts
        // that resource name in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.key) + resourceName)
    }

    fun handleClose() {
        isClosing.saveObject(true)
        try {
            finish()
            // An enter animation of 0 means none; only the fade-out plays.
            overridePendingTransition(0, R.anim.fade_out)
        } catch (e: Throwable) {
            // 安全处理关闭异常
        }
    }

    override fun initView() {
        val dramaName = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        StartupTracker.trackEvent(dramaName)
        items = data

        // The adapter gets the list copied into items, not the companion field.
        binding.viewPager.run {
            adapter = ShortPlayPagerAdapter(
                this@TheorioritActivity,
                items,
                TheorioritCallback(this@TheorioritActivity, 0),
                this@TheorioritActivity::handleClose,
                MultiActionFunction2(this@TheorioritActivity, 22),
                backHandler
            )
            // With swiping off, pages change only from code.
            isUserInputEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val forbiddenHandler = NoOpBackCallback()
        // Registered with this activity as owner, so the dispatcher removes it when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, forbiddenHandler)

        NativeLayoutBinder.releaseResources(ItemStyles.chipStyle)
    }

    override fun onDestroy() {
        NativeAdManager.onOwnerDestroyed(this)
        // A later instance started without new data gets an empty list.
        data = emptyList() // 清空共享数据
        NativeAdManager.pendingRequests.remove(backHandler)
        super.onDestroy()
    }
}
