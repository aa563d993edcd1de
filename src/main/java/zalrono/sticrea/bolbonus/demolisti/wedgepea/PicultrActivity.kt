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
        val view = layoutInflater.inflate(R.layout.coheidit, null, false)
        // Every required child must be present; otherwise the first missing id is reported
        var missingId = R.id.dashboard_linear_panel_813
        if (ViewBindings.z2zz<LinearLayout>(R.id.dashboard_linear_panel_813, view) != null) {
            missingId = R.id.fertinoran
            if (ViewBindings.z2zz<Vastbulg>(R.id.fertinoran, view) != null) {
                missingId = R.id.fragmentcontainerview_premium
                if (ViewBindings.z2zz<FragmentContainerView>(R.id.fragmentcontainerview_premium, view) != null) {
                    missingId = R.id.vegbar
                    if (ViewBindings.z2zz<FragmentContainerView>(R.id.vegbar, view) != null) {
                        return CoheiditBinding(view as LinearLayout)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.key) + resourceName)
    }

    override fun initView() {
        val recyclerFragment = RecyclerFragment()
        recyclerFragment.arguments = Bundle()

        supportFragmentManager.zZ5Z2()
            .zz5zz(R.id.vegbar, recyclerFragment, null)
            .zZ5Z2()
    }
}
