/*
 * Acts as a holding screen while an ad flow finishes. On initView it pauses playback in the
 * current BaseBindingFragment and in the first registered FroespecActivity, then starts
 * IntdetouLaunchBlock in lifecycleScope, which cancels it when the activity is destroyed.
 * processAdState and toMain both end the flow: each sets AdFlowState.completed and finishes.
 * Because both share the finished flag, whichever runs first wins and any later call does nothing.
 */
package zalrono.sticrea.bolbonus.demolisti.urbrgeou

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.zaldavik.drama.ActivityRegistry
import com.zaldavik.drama.AdFlowState
import com.zaldavik.drama.AdResults
import com.zaldavik.drama.BaseBindingFragment
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.IntdetouBinding
import com.zaldavik.drama.IntdetouLaunchBlock
import com.zaldavik.drama.R
import com.zaldavik.drama.StringDecoder
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.stemeste.FroespecActivity
import zalrono.sticrea.bolbonus.stemeste.SteamturitActivity

class IntdetouActivity : SteamturitActivity<IntdetouBinding>() {

    var finished = false
    companion object{
        init {
            StringDecoder.decode(byteArrayOf(93), ByteKeys.key)
        }
    }
    /**
     * Uses the same pattern as the other bindings: each of the three containers is checked in
     * order, and only the root is kept in the binding.
     */
    override fun createViewBinding(): IntdetouBinding {
        val view = layoutInflater.inflate(R.layout.mathin, null, false)
        // Tracks the id of the first required child that is missing
        var id = R.id.messaging_constraint_tile_492
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.messaging_constraint_tile_492) != null) {
            id = R.id.notification_constraint_section
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.notification_constraint_section) != null) {
                id = R.id.onboarding_constraint_stack
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.onboarding_constraint_stack) != null) {
                    val binding = IntdetouBinding(view as ConstraintLayout)
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                    return binding
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.key) + resourceName)
    }

    fun processAdState(state: AdResults) {
        val ordinal = state.ordinal
        // Because && binds tighter than ||, this reads as "not ordinal 1, 2 or 7, or already
        // finished". For example, ordinal 2 with finished false continues, while ordinal 3
        // returns. Reordering the AdResults entries changes which states end the screen.
        if (ordinal != 1 && ordinal != 2 && ordinal != 7 || finished) {
            return
        }
        finished = true
        AdFlowState.completed = true
        finish()
    }

    fun toMain() {
        if (finished) {
            return
        }
        finished = true
        AdFlowState.completed = true
        finish()
    }

    override fun initView() {
        BaseBindingFragment.currentInstance?.pausePlay()
        // The static reference is cleared after pausing, so later readers do not reach the paused
        // fragment.
        BaseBindingFragment.currentInstance = null

        val activities = ActivityRegistry.activeActivities()
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        // Only the first FroespecActivity in the registry is paused; any others are left as they
        // are.
        activities.firstOrNull{ it is FroespecActivity<*> }?.apply { (this as FroespecActivity<*>).pausePlay() }
        lifecycleScope.launch(block = IntdetouLaunchBlock(this))
    }

}
