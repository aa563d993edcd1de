/*
 * Builds and runs a home screen fragment. createViewBinding inflates the layout and resolves each
 * child view into a ScreenBinding, and it throws as soon as an id is absent. initView then wires
 * the header, the collapsing app bar, a banner carousel, a horizontal item list, a tab pager and a
 * content area to LiveData from the shared FeedViewModel2 and other view models. initObserver
 * launches coroutines that collect from the screen, state and countdown view models.
 * onPageSelected resets the selection state for a banner position, and onDestroyView releases the
 * banner state, the scroll tracker, the shared player and the cache store.
 */
package com.zaldavik.drama

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl
import zalrono.sticrea.bolbonus.demolisti.possenou.Boulayou
import zalrono.sticrea.bolbonus.demolisti.possenou.Tigompet

/**
 * The view models and lazies below belong to the fragment, not to its view, so the same instances
 * are reused each time the view is recreated and initView runs again.
 */
class HomeFragment : BaseViewBindingFragment<ScreenBinding>() {

    /**
     * This class only cancels it, in onPageSelected. It is a public field, so other code can
     * assign it.
     */
    @JvmField
    var job: Job? = null
    /**
     * Written only by updateEmptyState, as the inverse of the banner visibility check.
     */
    var hasNoData = false
    /**
     * Assigned in initView once the item list has its adapter. It stays null if initView never
     * ran, and then onDestroyView skips the scroll cleanup.
     */
    @JvmField
    var recyclerHelper: InterstitialAdAdapter? = null

    /**
     * sharedModel casts this value to FeedViewModel2, so the invoker must yield that type or every
     * access throws ClassCastException.
     */
    val sharedViewModelLazy: Lazy<Any?> = lazy(FragmentLazyInvoker(this, 7))
    /**
     * Scoped to the host activity, so it is shared with other fragments of the same activity.
     * dataModel and countdownViewModel are scoped to this fragment alone.
     */
    val viewModelLazy = activityViewModels<ScreenViewModel>()
    val viewModel: ScreenViewModel get() = viewModelLazy.value
    val dataModel = viewModels<ResultSink>()
    val dataVM: ResultSink get() = dataModel.value
    val countdownViewModel: CountdownViewModel by viewModels()
    val stateVM: StateViewModel3 by activityViewModels()

    init {
        // Runs at construction, before any view or view model exists.
        AppUtils2.createEvent(false, Strings.fakir(byteArrayOf(), StringKeys.key))
    }

    /**
     * Each entry pairs a string resource, a string and a HomeFactories instance. initView uses
     * tabs.size as the page count for TabPagerAdapter, so adding an entry adds a page (three pages
     * now).
     */
    val tabs = arrayOf(
        Triple(
            R.string.sliptuar,
            Strings.fakir(byteArrayOf(), StringKeys.key),
            HomeFactories(11)
        ),
        Triple(
            R.string.sectio,
            Strings.fakir(byteArrayOf(), StringKeys.key),
            HomeFactories(12)
        ),
        Triple(
            R.string.conceatio,
            Strings.fakir(byteArrayOf(), StringKeys.key),
            HomeFactories(13)
        )
    )

    /**
     * The values of these lazies are cast to concrete types at each use: bannerModelLazy to
     * TagListAdapter, statsLazy to PageCacheStore and listAdapterLazy to ListAdapter. The first
     * access creates the value and later views reuse it.
     */
    val animatorLazy: Lazy<Any?> = lazy(FragmentLazyInvoker(this, 0))
    val bannerModelLazy: Lazy<Any?> = lazy(FragmentLazyInvoker(this, 1))
    val statsLazy: Lazy<Any?> = lazy(FragmentLazyInvoker(this, 2))
    val listAdapterLazy: Lazy<Any?> = lazy(HomeFactories(10))

    val sharedModel: FeedViewModel2
        get() = sharedViewModelLazy.value as FeedViewModel2

    /**
     * Pushes the banner visibility check into stateVM.isVisible and stores its negation. For
     * example, a check returning true gives isVisible true and hasNoData false.
     */
    fun updateEmptyState() {
        val base = this.binding
        stateVM.isVisible.value = ViewabilityCheck.isBannerMostlyVisible(base)
            .also { hasNoData = !it }
    }

    /**
     * Sums the content layout's bottom margin and height. For example, a margin of 24 px and a
     * height of 300 px give 324f. It returns 0f only when the params are not margin params.
     */
    val bottomOffset: Float
        get() {
            val params = this.binding.contentLayout.layoutParams as? ViewGroup.MarginLayoutParams
            return params?.bottomMargin?.plus(this.binding.contentLayout.height)?.toFloat()
                ?: 0f
        }

    /**
     * Inflates with no parent and no attach, so the caller attaches the root. Each lookup throws
     * NullPointerException with the missing id's resource name appended, so a layout change fails
     * at inflation rather than later.
     */
    override fun createViewBinding(inflater: LayoutInflater): ScreenBinding {
        val view = inflater.inflate(R.layout.senspoll, null, false)
        // The layout root must be a CoordinatorLayout, or this cast throws.
        val root = view as CoordinatorLayout
        val tigompet = ViewBindings.findChildViewById<Tigompet>(view, R.id.allowres) as Tigompet?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.allowres)
            )
        val headerTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.attenympto) as AppCompatTextView?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.attenympto)
            )
        val bannerBackground = ViewBindings.findChildViewById<View>(view, R.id.biladuc) as View?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.biladuc)
            )
        val retryView = ViewBindings.findChildViewById<Antirentl>(view, R.id.biliquo) as Antirentl?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.biliquo)
            )
        // Only checked for presence; not kept in the binding
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.chipsua) as AppCompatImageView?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.chipsua)
            )
        val itemList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.clienoho) as RecyclerView?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.clienoho)
            )
        val headerRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.confgua) as LinearLayout?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.confgua)
            )
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.cultuado) as AppBarLayout?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.cultuado)
            )
        val contentRetryView = ViewBindings.findChildViewById<Antirentl>(view, R.id.curainuit) as Antirentl?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.curainuit)
            )
        val headerFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.detaitres) as FrameLayout?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.detaitres)
            )
        val listRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.dirlog) as LinearLayout?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.dirlog)
            )
        val bottomFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.indolalte) as FrameLayout?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.indolalte)
            )
        val sectionTitle = ViewBindings.findChildViewById<TextView>(view, R.id.irreltr) as TextView?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.irreltr)
            )
        val tabRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.letatc) as LinearLayout?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.letatc)
            )
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.longabl) as ConstraintLayout?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.longabl)
            )
        // Only checked for presence; not kept in the binding
        ViewBindings.findChildViewById<Antirentl>(view, R.id.map_antirentl_backup) as Antirentl?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.map_antirentl_backup)
            )
        val tabPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.patstar) as ViewPager2?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.patstar)
            )
        val banner = ViewBindings.findChildViewById<BannerViewPager<*>>(view, R.id.pulinfer) as BannerViewPager<*>?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.pulinfer)
            )
        val backgroundImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.recourdl) as AppCompatImageView?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.recourdl)
            )
        val avatarImage = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.refinens) as ShapeableImageView?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.refinens)
            )
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.rescuhonou) as TabLayout?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.rescuhonou)
            )
        val searchIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.simeti) as AppCompatImageView?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.simeti)
            )
        val hintText = ViewBindings.findChildViewById<TextView>(view, R.id.spaciola) as TextView?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.spaciola)
            )
        val menuIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.tigdgmen) as AppCompatImageView?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.tigdgmen)
            )
        val actionText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.upseturr) as AppCompatTextView?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.upseturr)
            )
        val moreText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.workfmeri) as AppCompatTextView?
            ?: throw NullPointerException(
                Strings.fakir(byteArrayOf(), StringKeys.key) + view.resources.getResourceName(R.id.workfmeri)
            )
        // The arguments are positional. Several share a type (LinearLayout, AppCompatImageView,
        // Antirentl), so a swapped pair still compiles but binds the wrong view. The two views
        // checked only for presence are left out, giving 25 arguments.
        return ScreenBinding(
            root,
            tigompet,
            headerTitle,
            bannerBackground,
            retryView,
            itemList,
            headerRow,
            appBarLayout,
            contentRetryView,
            headerFrame,
            listRow,
            bottomFrame,
            sectionTitle,
            tabRow,
            contentLayout,
            tabPager,
            banner,
            backgroundImage,
            avatarImage,
            tabLayout,
            searchIcon,
            hintText,
            menuIcon,
            actionText,
            moreText
        )
    }

    /**
     * The order matters: the tab adapter must be set before the mediator attaches, and the banner
     * options must be set before banner.create().
     */
    override fun initView() {
        viewLifecycleOwner.lifecycle.addObserver(LifecycleStateObserver(this))
        this.binding.fallbackFrame.makeVisible()

        // Header bar: sits below the status bar and opens the header actions on click
        val binding = this.binding
        val headerViewModel = sharedModel
        val hostActivity = activity
        val headerParams = binding.headerBar.layoutParams
        val headerBar = binding.headerBar
        // The header is pushed down only when its params carry margins. For example, a 72 px
        // status bar plus 4 dp at density 3 (12 px) gives an 84 px top margin.
        if (headerParams is ViewGroup.MarginLayoutParams) {
            val statusBarHeight = DimensionUtils.getStatusBarHeight()
            headerParams.topMargin = DimensionUtils.dp2px(4) + statusBarHeight
            headerBar.layoutParams = headerParams
        }
        // One ItemBinder instance serves as the click handler for both the header bar and the logo
        // image.
        val headerActions = ItemBinder(binding, headerViewModel, hostActivity, 1)
        headerBar.setOnSingleClickListener(headerActions)
        binding.logoImage.setOnSingleClickListener(headerActions)

        // App bar behavior and offset handling
        val appBarBinding = this.binding
        val context = requireContext()
        val screenViewModel = viewModel
        // The two invokers, with selectors 4 and 5, are passed positionally to
        // CollapsingHeaderListener, expand handler first.
        val onCollapse = FragmentLazyInvoker(this, 4)
        val onExpand = FragmentLazyInvoker(this, 5)
        val appBarLayout = appBarBinding.appBar
        // Throws if the app bar has no params yet. The cast on the next line requires the app
        // bar's parent to be a CoordinatorLayout.
        val appBarParams = appBarLayout.layoutParams
            ?: throw NullPointerException(Strings.fakir(byteArrayOf(), StringKeys.key))
        val coordinatorParams = appBarParams as CoordinatorLayout.LayoutParams
        // Replaces the app bar behavior with Boulayou. The params are assigned back so that the
        // change is applied.
        coordinatorParams.behavior = Boulayou(context, null)
        appBarLayout.layoutParams = coordinatorParams
        val offsetListener = CollapsingHeaderListener(screenViewModel, appBarBinding, onExpand, onCollapse)
        appBarBinding.appBar.addOnOffsetChangedListener(offsetListener)

        // Banner background height follows the screen size
        val bannerHeight = DimensionUtils.screenWidth() * 0.634f
        val bannerBackground = this.binding.divider
        val bannerParams = bannerBackground.layoutParams
            ?: throw NullPointerException(Strings.fakir(byteArrayOf(), StringKeys.key))
        bannerParams.height = bannerHeight.toInt()
        bannerBackground.layoutParams = bannerParams
        // Glide is scoped to the image view, so the load is tied to that view.
        Glide.with(this.binding.backImage).load(R.drawable.truounc)
            .into(this.binding.backImage)

        // Banner setup
        val bannerBinding = this.binding
        val bannerAdapter = bannerModelLazy.value as TagListAdapter
        val bannerViewModel = viewModel
        val lifecycle = lifecycle
        val pageSelected = HomeFragmentCallbacks(this, 0)
        // These callbacks are reassigned on every initView because the adapter outlives the view.
        // Each time they capture the current screen view model.
        bannerAdapter.clickListener = DispatchClickListener(bannerViewModel, 27)::onClick
        @Suppress("UNCHECKED_CAST")
        bannerAdapter.isSelectedProvider = MultiActionFunction2(bannerViewModel, 1) as () -> Boolean
        val banner = bannerBinding.banner
        banner.setAdapter(bannerAdapter)
        // Registers the fragment lifecycle, not viewLifecycleOwner, for the banner's own lifecycle
        // handling.
        banner.registerLifecycleObserver(lifecycle)
        // Autoplay is off, so the 10000 ms interval matters only if autoplay is enabled later.
        // Looping lets swipes wrap past the last page.
        banner.setAutoPlay(false)
        banner.setInterval(10000)
        banner.setCanLoop(true)
        // Asks the parent not to intercept the down event, so horizontal swipes stay with the
        // banner.
        banner.disallowParentInterceptDownEvent(true)
        banner.setPageStyle(0)
        banner.setOnPageClickListener(BannerCallbacks(banner, 21))
        banner.addPageTransformer(AlphaPageTransformer(0))
        banner.registerOnPageChangeCallback(PageSelectedCallback(pageSelected))
        banner.setIndicatorStyle(4)
        banner.setIndicatorSlideMode(4)
        banner.setIndicatorSliderColor(
            AppContextProvider.getColorValue(R.color.banner_indicator_normal),
            AppContextProvider.getColorValue(R.color.banner_indicator_selected)
        )
        // The indicator dot is 6 dp wide when unselected and 18 dp when selected, with a 4 dp gap
        // and a 12 dp bottom margin.
        banner.setIndicatorSliderWidth(DimensionUtils.dp2px(6), DimensionUtils.dp2px(18))
        banner.setIndicatorHeight(DimensionUtils.dp2px(6))
        banner.setIndicatorSliderGap(DimensionUtils.dp2px(4))
        banner.setIndicatorMargin(0, 0, 0, DimensionUtils.dp2px(12))
        // Must come after all the setters above, because create builds the banner from the options
        // set so far.
        banner.create()

        // One retry action is shared by both retry views.
        val retryAction = FragmentLazyInvoker(this, 3)
        this.binding.toolbarBinding.setOnRetryListener(retryAction::invoke)
        this.binding.contentBinding.setOnRetryListener(retryAction::invoke)
        // These observers are bound to viewLifecycleOwner, so they detach with the view and are
        // registered again on the next initView.
        sharedModel.items.observe(viewLifecycleOwner, FunctionObserver2(HomeFragmentCallbacks(this, 1), 4))
        sharedModel.errorLive.observe(viewLifecycleOwner, FunctionObserver2(HomeFragmentCallbacks(this, 2), 4))
        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { PostToViewLambda(this@HomeFragment)() }

        // Horizontal item list
        val listOwner = viewLifecycleOwner
        val listContext = getContext()
        val listBinding = this.binding
        val listAdapter = listAdapterLazy.value as ListAdapter
        val listViewModel = sharedModel
        val emptyText = getString(R.string.spiionat)
        val listAction = FragmentLazyInvoker(this, 6)
        val actionText = listBinding.actionText
        actionText.setOnSingleClickListener(ContextActions(listContext, 7))
        listAdapter.navigator = ListItemNavigator(listContext)
        val itemList = listBinding.itemList
        itemList.adapter = listAdapter
        // Orientation 0 is RecyclerView.HORIZONTAL, and reverseLayout is false.
        itemList.layoutManager = LinearLayoutManager(itemList.context, 0, false)
        // This is pixels, not dp. For example, at density 3 it gives 24 px for the decoration.
        val spacing = DimensionUtils.dp2px(8)
        itemList.addItemDecoration(SpacingItemDecoration(spacing, 0, 84))
        // Gets the adapter, the empty text from resources and the action invoker (selector 6), and
        // is driven by mappedData changes.
        val itemsObserver = ListItemsObserver(listBinding, listAdapter, emptyText, listAction)
        listViewModel.mappedData.observe(listOwner, Observer(itemsObserver))
        // Created after the adapter and layout manager are set. onDestroyView later reads its
        // second value as a VisibleItemTracker.
        recyclerHelper = InterstitialAdAdapter(itemList, SwitchingFunction2(listAdapter, 8))

        // Tabs and their pages
        val tabBinding = this.binding
        val tabActivity = requireActivity()
        val tabOwner = viewLifecycleOwner
        val tabViewModel = viewModel
        val tabSharedViewModel = sharedModel
        val tabCount = tabs.size
        val tabTitles = HomeFragmentCallbacks(this, 3)
        val tabFragments = HomeFragmentCallbacks(this, 4)
        val tabPager = tabBinding.pager
        // CapturingCallbacks wraps the HomeFragmentCallbacks created with selector 4. The adapter
        // gets the same count as tabs.
        tabPager.adapter = TabPagerAdapter(tabActivity, tabCount, CapturingCallbacks(tabFragments, 21))
        // Doubles a private RecyclerView value of the pager; failures are ignored
        try {
            val pagerRecycler = ListUnwrapper.getRecyclerView(tabPager)
            val declaredField = RecyclerView::class.java
                .getDeclaredField(Strings.fakir(byteArrayOf(), StringKeys.key))
            declaredField.isAccessible = true
            val current = declaredField.get(pagerRecycler)
            declaredField.set(pagerRecycler, (current as Int) * 2)
        } catch (e: Exception) {
        }
        val tabLayout = tabBinding.tabs
        // 0 is TabLayout.MODE_SCROLLABLE and 1 is GRAVITY_CENTER.
        tabLayout.tabMode = 0
        tabLayout.tabGravity = 1
        val tabStrategy = ActionDispatcher4(tabTitles, 23)
        // TabLayoutMediator requires the pager to already have an adapter, or attach throws
        // IllegalStateException. The two true arguments turn on auto refresh and smooth scrolling.
        TabLayoutMediator(tabLayout, tabBinding.pager, true, true, tabStrategy).attach()
        tabLayout.addOnTabSelectedListener(TabSelectedListener())
        // Page changes in the tab pager are reported to both the screen view model and the shared
        // view model.
        tabPager.registerOnPageChangeCallback(PageColorListener(tabViewModel, tabSharedViewModel))
        tabSharedViewModel.topBarColors.observe(tabOwner, Observer<Any?>(ViewUpdateAction(tabBinding, 0)::invoke))
        tabSharedViewModel.selectedItem.observe(tabOwner, Observer<Any?>(ViewUpdateAction(tabBinding, 1)::invoke))
        // refresh runs between observer registrations. The observers added after it still get the
        // latest value once the view lifecycle is active.
        tabSharedViewModel.refresh(true)
        tabSharedViewModel.itemsData.observe(tabOwner, Observer<Any?>(ViewUpdateAction(tabBinding, 2)::invoke))
        tabSharedViewModel.extraData.observe(tabOwner, Observer<Any?>(ViewUpdateAction(tabBinding, 3)::invoke))

        // Content area follows the continuation state
        val contentOwner = viewLifecycleOwner
        val contentBinding = this.binding
        val contentViewModel = sharedModel
        val contentActivity = requireActivity()
        // The content area starts hidden, and the ItemBinder with mode 0 updates it from
        // currentItemData.
        contentBinding.contentLayout.makeGone()
        ContinuationHelper.currentItemData.observe(
            contentOwner,
            FunctionObserver(ItemBinder(contentBinding, contentViewModel, contentActivity, 0))
        )
    }

    /**
     * Reading sharedModel forces the lazy, so the shared view model exists before scheduleCheck
     * runs.
     */
    override fun initData() {
        sharedModel
        ContinuationHelper.scheduleCheck()
    }

    override fun initObserver() {
        val base = this.binding
        val screenViewModel = viewModel
        val resultSink = dataVM
        val countdown = countdownViewModel
        val state = stateVM
        val shared = sharedModel
        val banner = bannerModelLazy.value as TagListAdapter
        val stats = statsLazy.value as PageCacheStore

        // These two launches use the fragment's lifecycleScope, not the view's. They keep the
        // binding captured above until the fragment itself is destroyed, whereas the launches
        // below stop with the view.
        lifecycleScope.launch { LifecycleFlowCollector2(screenViewModel, this@HomeFragment, base).collectWhileStarted() }
        lifecycleScope.launch { screenViewModel.collectFlowLambda4(this@HomeFragment, base) }

        // Combines the banner adapter, binding, screen view model and cache store to handle each
        // value of resultData.
        val resultHandler = FragmentLoader(banner, this, base, screenViewModel, stats, 0)
        resultSink.resultData.observe(viewLifecycleOwner, Observer<Any?>(resultHandler::invoke))

        // CountdownCollector itself is the coroutine body, passed as the block.
        viewLifecycleOwner.lifecycleScope.launch(block = CountdownCollector(countdown, this))

        // Events are dispatched into the state view model with action 8 while the view is alive.
        EventLiveData.events.observe(viewLifecycleOwner, Observer<Any?>(ActionDispatcher3(state, 8)::invoke))

        // Gets the state, shared and result view models together with the cache store and banner
        // adapter.
        viewLifecycleOwner.lifecycleScope.launch { CollectFlowLambda5(state, this@HomeFragment, shared, resultSink, stats, banner)() }
        viewLifecycleOwner.lifecycleScope.launch { collectFlowCoroutine2(screenViewModel, resultSink, state) }
        viewLifecycleOwner.lifecycleScope.launch { StateCollectLambda(state, this@HomeFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { state.text.collect(ModeFlowCollector(state, this@HomeFragment)) }
    }

    /**
     * Builds a new ModeFlowCollector (mode 0) for each call and suspends until emit returns.
     */
    suspend fun setErrorsToUi(binding: ScreenBinding, direction: ScrollDirection) =
        ModeFlowCollector(0, this, binding).emit(direction)

    /**
     * Always reports true.
     */
    override fun finishLog(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Tracks an event on every resume, not just the first.
        StartupTracker.trackEvent(Strings.fakir(byteArrayOf(), StringKeys.key))
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The cleanup runs after super. The banner adapter and cache store come from fragment-level
     * lazies, so they are released here even though the fragment can create a new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (bannerModelLazy.value as TagListAdapter).stateHolder.removeCurrentFragment()
        recyclerHelper?.let { helper ->
            val observer = helper.second as VisibleItemTracker
            observer.recyclerView.removeOnScrollListener(observer.scrollListener)
            observer.visibleItems.clear()
        }
        DramaPlayerFragment3.sharedPlayer?.onDestroy()
        // Cleared after onDestroy, so later code finds no destroyed player to reuse.
        DramaPlayerFragment3.sharedPlayer = null
        Notifier.release(statsLazy.value as PageCacheStore)
    }

    /**
     * Both paths first cancel the job, refresh the banner selection, reset the result view model
     * and update the empty state.
     */
    fun onPageSelected(position: Int) {
        val base = this.binding
        val banner = bannerModelLazy.value as TagListAdapter
        val vd = dataVM
        val countdown = countdownViewModel
        val stats = statsLazy.value as PageCacheStore

        // A position outside the banner data, or data that is not a DramaSummary, takes the early
        // return. In that case nothing is reported, no items are pushed and the countdown is not
        // restarted.
        val item = base.banner.data.getOrNull(position) as? DramaSummary
            ?: run {
                job?.cancel()
                banner.refreshSelection()
                vd.reset()
                updateEmptyState()
                return
            }

        ProcessTraceHelper.reportIntValue(
            Strings.fakir(byteArrayOf(), StringKeys.key), 1, item
        )
        job?.cancel()
        banner.refreshSelection()
        vd.reset()
        updateEmptyState()
        // Finds the banner's inner ViewPager2 by the vp_main id. The entry uses that pager's
        // currentItem, not the position argument.
        val pager = base.banner.findViewById<View>(R.id.vp_main) as ViewPager2
        val items = listOf(IndexedEntry(pager.currentItem, 0, item))
        // Items reach the result view model only when the config level's ordinal is 1 or 2. For
        // example, ordinal 0 or 3 only triggers the one-time log.
        val ordinal = PagingSettings.levelFromConfig().ordinal
        if (ordinal != 1 && ordinal != 2) {
            AppLogger.runOnce(Strings.fakir(byteArrayOf(), StringKeys.key))
        } else {
            vd.updateItems(stats, items)
        }
        // Restarts the countdown, then re-runs the visibility check so that stateVM reflects the
        // newly selected page.
        CountdownViewModel.restartCountdown(countdown)
        updateEmptyState()
    }
}
