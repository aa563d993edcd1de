/*
 * Shows a language list with a native layout in the banner area and a hidden title text. initView
 * sets up the status bar, the side view title and the list adapter chain. initData then fills the
 * list in an order set by the current language and clears every selection. navigateToRoampatio
 * forwards this activity's intent to RoampatioActivity and closes this screen, and onDestroy
 * informs NativeAdManager before the normal teardown.
 */
package zalrono.sticrea.bolbonus.demolisti.urbrgeou

import com.zaldavik.drama.AppContextProvider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zaldavik.drama.ActionDispatcher4
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.DispatchClickListener
import com.zaldavik.drama.DramaJsonHelper
import com.zaldavik.drama.GridAdapter
import com.zaldavik.drama.LanguageComparator
import com.zaldavik.drama.LanguageGuideAdapter
import com.zaldavik.drama.ListRowAdapter
import com.zaldavik.drama.LocaleKey
import com.zaldavik.drama.LocaleUtils
import com.zaldavik.drama.ItemStyles
import com.zaldavik.drama.NativeAdManager
import com.zaldavik.drama.NativeLayoutBinder
import com.zaldavik.drama.PreviewBinding
import com.zaldavik.drama.R
import com.zaldavik.drama.StartupTracker
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.ViewUtils3
import zalrono.sticrea.bolbonus.stemeste.SteamturitActivity

class AccurgoratActivity : SteamturitActivity<PreviewBinding>() {

    var languageChanged = false


    internal lateinit var listAdapter: LanguageGuideAdapter
    /** Set once a language has been picked and the follow-up task started. */
    var languageTaskLaunched = false
    lateinit var adapter: GridAdapter

    /**
     * Uses the generated inflate, so a missing child fails inside PreviewBinding, not here.
     */
    override fun createViewBinding(): PreviewBinding {
        val binding = PreviewBinding.inflate(layoutInflater)
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        return binding
    }

    override fun initView() {
        setStatusBarBlack(true)
        StartupTracker.trackEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))

        val adView = ItemStyles.titleStyle
        val bannerView =  binding.bannerView
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        // The banner container is prepared with the title style; resources tied to the menu style
        // are released right after.
        NativeLayoutBinder.prepareView(this, this, adView, bannerView)
        NativeLayoutBinder.releaseResources(ItemStyles.menuStyle)

        binding.sideView.apply {        setLeftIcon(0)
            setTitle(AppContextProvider.getFormattedString(R.string.detecmpris))
        }
        // The view is styled and then set to gone. A gone view takes no touches, so the listener
        // set at the end of initView responds only once the view is shown again.
        binding.titleText.apply {

            setBackgroundResource(R.drawable.captitra)

            setTextColor(getColor(R.color.detfou))

            ViewUtils3.makeGone(this)
        }

        // Recycler View

        listAdapter = LanguageGuideAdapter(true).apply {
            // Row taps go to ActionDispatcher4, which holds a reference to this activity.
            itemClickListener = ActionDispatcher4(this@AccurgoratActivity, 3)
        }

        // Rows from ListRowAdapter(9) are added after the language rows, and the RecyclerView
        // receives the wrapper's inner adapter.
        adapter = GridAdapter(listAdapter, null).apply {
            addAdapter(ListRowAdapter(9))
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
            adapter = this@AccurgoratActivity.adapter.adapter
        }

        binding.titleText.setOnClickListener(DispatchClickListener(this, 1))
    }


    override fun initData() {
        super.initData()


        val currentLang = LocaleUtils.resolveLocale().language


        // sortedWith returns a new list, so the order of sharedList is left unchanged. The
        // elements are the same objects, though, so onEach also clears selected inside sharedList,
        // including marks another screen set earlier.
        LocaleKey.sharedList
            .sortedWith(LanguageComparator(currentLang))
            .onEach { it.selected = false }
            .apply { listAdapter.submitList(this) }
    }

    override fun onDestroy() {
        // The manager is told about the owner before super.onDestroy runs, while the activity is
        // still alive.
        NativeAdManager.onOwnerDestroyed(this)
        super.onDestroy()
    }

    fun navigateToRoampatio() {
        val intent = intent
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        // The incoming intent is passed on to the helper, and finish() then removes this screen,
        // so pressing back does not return to it.
        DramaJsonHelper.startActivityWithIntent(this, RoampatioActivity::class.java, intent)
        finish()
    }


}
