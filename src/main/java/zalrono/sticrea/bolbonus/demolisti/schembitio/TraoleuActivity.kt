/*
 * Builds a screen that lists locale options and marks the one saved in settings as selected.
 * createViewBinding looks up each required child of the inflated layout and fails with the first
 * missing child's name. initView wraps an OptionAdapter in a GridAdapter, adds a ListRowAdapter,
 * and gives the wrapper's inner adapter to the RecyclerView. initData needs listAdapter, so it
 * works only after initView has run; otherwise the lateinit access throws
 * UninitializedPropertyAccessException.
 */
package zalrono.sticrea.bolbonus.demolisti.schembitio

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.ClickRouter
import com.zaldavik.drama.CommonUtils
import com.zaldavik.drama.GridAdapter
import com.zaldavik.drama.ListRowAdapter
import com.zaldavik.drama.LocaleKey
import com.zaldavik.drama.MultiCallback
import com.zaldavik.drama.OptionAdapter
import com.zaldavik.drama.R
import com.zaldavik.drama.StartupTracker
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.TraoleuBinding
import java.util.Objects
import zalrono.sticrea.bolbonus.demolisti.possenou.Vastbulg
import zalrono.sticrea.bolbonus.stemeste.SteamturitActivity

class TraoleuActivity : SteamturitActivity<TraoleuBinding>() {

    /**
     * Holds listAdapter plus the extra row adapter; the RecyclerView gets its adapter property,
     * not this object.
     */
    lateinit var adapter: GridAdapter
    lateinit var listAdapter: OptionAdapter

    override fun createViewBinding(): TraoleuBinding {
        val view = layoutInflater.inflate(R.layout.sacriv, null, false)
        // Tracks the id of the first required child that is missing
        var id = R.id.discterio
        // Lookups run in a fixed order and stop at the first null. For example, if the
        // RecyclerView is found but the fertinoran child is missing, id is left at R.id.fertinoran
        // and that name ends up in the exception.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.discterio)
        if (recyclerView != null) {
            id = R.id.fertinoran
            if (ViewBindings.findChildViewById<Vastbulg>(view, R.id.fertinoran) != null) {
                id = R.id.profile_constraint_group_114
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.profile_constraint_group_114) != null) {
                    id = R.id.virturatio
                    val actionButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.virturatio)
                    if (actionButton != null) {
                        // The root is cast to ConstraintLayout, so a root of another type throws
                        // ClassCastException instead of the NullPointerException below.
                        val binding = TraoleuBinding(view as ConstraintLayout, recyclerView, actionButton)
                        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                        return binding
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id does not name a resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.key) + resourceName)
    }

    override fun initView() {
        StartupTracker.trackEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))

        listAdapter = OptionAdapter().apply {
            // The click callback is given both this adapter and the activity, so it can reach
            // either one when a row is tapped.
            itemClickListener = MultiCallback(
                18,
                this,
                this@TraoleuActivity
            )
        }

        adapter = GridAdapter(listAdapter, null).apply {

            // Rows from this adapter are added after the ones from listAdapter.
            addAdapter(ListRowAdapter(16))
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
            adapter = this@TraoleuActivity.adapter.adapter
        }


        binding.actionButton.setOnClickListener(
            ClickRouter(this, 16)
        )

        // A disabled view ignores clicks, so the ClickRouter set above does not fire while the
        // button is in this starting state.
        binding.actionButton.apply {
            alpha = 0.5f
            isEnabled = false
        }
    }

    override fun initData() {
        super.initData()


        val currentLocale = CommonUtils.getSavedLocale()
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        Objects.toString(currentLocale)

        // Each entry's selected flag is overwritten, not merged. If the saved locale matches no
        // entry, every entry ends up unselected; if two entries share it, both are selected.
        LocaleKey.sharedList.forEach { it.selected = it.locale == currentLocale }
        listAdapter.submitList(LocaleKey.sharedList)
    }


}
