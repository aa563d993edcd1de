/*
 * Shows a language picker list, a native ad banner and a title "done" button. The list's header
 * LanguageGuideAdapter is wrapped in a GridAdapter. isOnlineLanguage selects the ad style, the
 * styles that are released, the title look and what the title click does. initView assigns
 * languageListAdapter, which initData fills, so initView must run before initData.
 * languageChangeListener is queued in NativeAdManager.pendingRequests and leads to the same
 * saveAndNavigate path as the title button.
 */
package zalrono.sticrea.bolbonus.demolisti.urbrgeou

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Property
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.GridAdapter
import com.zaldavik.drama.ClickRouter
import com.zaldavik.drama.ItemStyles
import com.zaldavik.drama.LanguageComparator
import com.zaldavik.drama.LanguageGuideAdapter
import com.zaldavik.drama.ListRowAdapter
import com.zaldavik.drama.LocaleKey
import com.zaldavik.drama.LocaleUtils
import com.zaldavik.drama.NativeAdManager
import com.zaldavik.drama.NativeLayoutBinder
import com.zaldavik.drama.OnItemClickListener
import com.zaldavik.drama.PreviewBinding
import com.zaldavik.drama.R
import com.zaldavik.drama.StartupTracker
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.toLocalString
import zalrono.sticrea.bolbonus.stemeste.SteamturitActivity

class ThorionaActivity : SteamturitActivity<PreviewBinding>() {
    /**
     * Lazy, so LanguageCache is read once; the same value steers the styles, the title and the
     * click behaviour.
     */
    private val isOnlineLanguage by lazy { LanguageCache.isLanguageSelected() }
    /**
     * Kept in a field so the exact lambda instance added to pendingRequests in initView is the one
     * removed in onDestroy; a freshly written lambda would not match on remove.
     */
    private val languageChangeListener: (Any?) -> Unit = { saveAndNavigate() }

    lateinit var adapter: GridAdapter
    internal lateinit var languageListAdapter: LanguageGuideAdapter
    var animatorSet: AnimatorSet? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun createViewBinding(): PreviewBinding {
        return PreviewBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // 每次进入新手引导页，重置语言选中状态
        val currentLanguage = LocaleUtils.resolveLocale().language
        // sortedWith returns a new list of the same locale objects, so clearing selected here also
        // clears it on the entries held in LocaleKey.sharedList.
        val sortedLocales = LocaleKey.sharedList
            .sortedWith(LanguageComparator(currentLanguage))
            .onEach { locale -> locale.selected = false }

        languageListAdapter.submitList(sortedLocales)
    }

    override fun initView() {

        setStatusBarBlack(true)

        StartupTracker.trackEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))

        // The online mode uses titleStyle and releases captionStyle and buttonStyle; the other
        // mode uses tableStyle and releases videoStyle and sliderStyle.
        val nativeAdStyle = if (isOnlineLanguage) ItemStyles.titleStyle
        else ItemStyles.tableStyle

        NativeLayoutBinder.prepareView(this, this, nativeAdStyle, binding.bannerView)

        if (isOnlineLanguage ){
            NativeLayoutBinder.releaseResources(ItemStyles.captionStyle)
            NativeLayoutBinder.releaseResources(ItemStyles.buttonStyle)
        }else {
            NativeLayoutBinder.releaseResources(ItemStyles.videoStyle)
            NativeLayoutBinder.releaseResources(ItemStyles.sliderStyle)
        }

        NativeAdManager.pendingRequests.add(languageChangeListener)

        // 1. 设置左侧图标
        binding.sideView.setLeftIcon(0)

        // 2. 处理标题样式
        if (isOnlineLanguage) {
            binding.titleText.setBackgroundResource(R.drawable.compator)
            binding.titleText.setTextColor(getColor(R.color.guide_language_done_cr))
            binding.sideView.setTitle(R.string.detecmpris.toLocalString())

        } else {
            binding.titleText.setBackgroundResource(R.drawable.motiaph)
            binding.titleText.setTextColor(getColor(R.color.guide_language_done))
            binding.sideView.setTitle(R.string.hugsiv.toLocalString())
        }

        // 3. 初始化列表适配器
        // 首次选中语言时启动按钮脉冲动画，之后不再重复
        var startPulse: () -> Unit = {
            animatorSet = AnimatorSet().apply {
                // Scaling X and Y together makes the title grow evenly; keeping the set in
                // animatorSet lets onDestroy stop the endless repeat.
                playTogether(createPulseAnimator(View.SCALE_X), createPulseAnimator(View.SCALE_Y))
                start()
            }
        }

        val guideAdapter = LanguageGuideAdapter(isOnlineLanguage)
        guideAdapter.itemClickListener = OnItemClickListener { _, _, position ->
            guideAdapter.setSelectedPosition(position)
            // Every click reloads the ad, including clicks that do not change the selection.
            NativeAdManager.reload()
            startPulse()
            // startPulse is a captured var shared with this closure, so the reassignment changes
            // what later clicks run; every click after the first calls an empty lambda.
            startPulse = {}
        }
        languageListAdapter = guideAdapter

        adapter = GridAdapter(
            headerAdapter = guideAdapter,
            footerAdapter = null,
        ).apply {
            // The RecyclerView is given GridAdapter's combined adapter below, so the guide header
            // and this row adapter render in one list.
            addAdapter(ListRowAdapter(9))
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ThorionaActivity)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            this.adapter = this@ThorionaActivity.adapter.adapter
        }


        binding.titleText.setOnClickListener {
            if (isOnlineLanguage) {
                saveAndNavigate()
            } else {
                // In the other mode, the title click shows a notice instead of saving.
                NoticeDialog().show(supportFragmentManager, R.string.estrolst.toLocalString())
            }
        }
    }


    override fun onDestroy() {
        NativeAdManager.onOwnerDestroyed(this)
        NativeAdManager.pendingRequests.remove(languageChangeListener)
        // The animator repeats forever on binding.titleText, so it is cancelled before the
        // reference is dropped.
        animatorSet?.cancel()
        animatorSet = null
        super.onDestroy()
    }

    fun createPulseAnimator(property: Property<View, Float>): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            binding.titleText,
            property,
            1f,
            1.08f,
            1f
        ).apply {
            // One cycle scales 1 to 1.08 and back to 1, which is 8% up and down, over 900 ms, and
            // repeats until cancelled.
            duration = 900
            repeatCount = ValueAnimator.INFINITE
        }
    }

    /** Saves the chosen locale and opens the intro slides (the "done" button's action). */
    fun saveAndNavigate() {
        // Routes a click on the title view through ClickRouter, so the pending-request listener
        // and the title button share one action.
        ClickRouter(this, 13).onClick(binding.titleText)
    }
}
