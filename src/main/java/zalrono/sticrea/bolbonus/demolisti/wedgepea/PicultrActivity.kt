/*
 * Inflates the coheidit layout, checks that four required children exist before wrapping the root
 * in a CoheiditBinding, and fails with the missing child's resource name otherwise. initView then
 * puts a RecyclerFragment into the vegbar container.
 */
package zalrono.sticrea.bolbonus.demolisti.wedgepea

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.CoheiditBinding
import com.zaldavik.drama.R
import com.zaldavik.drama.RecyclerFragment
import com.zaldavik.drama.StringDecoder
import zalrono.sticrea.bolbonus.demolisti.possenou.Vastbulg
import zalrono.sticrea.bolbonus.stemeste.SteamturitActivity

class PicultrActivity : SteamturitActivity<CoheiditBinding>() {
    override fun createViewBinding(): CoheiditBinding {
        // The layout is inflated with no parent and attachToRoot false, so the root's own layout
        // params are not resolved against a parent here.
        val view = layoutInflater.inflate(R.layout.coheidit, null, false)
        // Every required child must be present; otherwise the first missing id is reported
        var missingId = R.id.dashboard_linear_panel_813
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.dashboard_linear_panel_813) != null) {
            missingId = R.id.fertinoran
            if (ViewBindings.findChildViewById<Vastbulg>(view, R.id.fertinoran) != null) {
                missingId = R.id.fragmentcontainerview_premium
                if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentcontainerview_premium) != null) {
                    missingId = R.id.vegbar
                    if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.vegbar) != null) {
                        // The cast assumes the root of coheidit is a LinearLayout; any other root
                        // type throws ClassCastException here.
                        return CoheiditBinding(view as LinearLayout)
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, which makes the failure
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.key) + resourceName)
    }

    override fun initView() {
        val recyclerFragment = RecyclerFragment()
        // An empty Bundle gives the fragment non-null arguments that hold no keys.
        recyclerFragment.arguments = Bundle()

        // replace swaps out whatever fragment already sits in vegbar, so calling this again leaves
        // one RecyclerFragment. commit is asynchronous and runs on a later pass of the main loop.
        supportFragmentManager.beginTransaction()
            .replace(R.id.vegbar, recyclerFragment, null)
            .commit()
    }
}
