/*
 * Runs a search screen: createViewBinding inflates the layout and checks every required child,
 * initView wires the input, chip bar, list adapters and click handlers, and initData restores the
 * history state and observes the view model's LiveData streams. search chooses one of two paths.
 * When searchRequest is set, it searches by the request's message or fetches by its code on a
 * coroutine. Otherwise it searches by queryText. queryText, searchRequest, searchBar and
 * resultAdapter are shared across these methods. finishIfNoResults either resets the screen to its
 * history state or closes it.
 */
package zalrono.sticrea.bolbonus.demolisti.naineti

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zaldavik.drama.SwitchingFunction2
import com.zaldavik.drama.ActivityStoreLambda
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.CellAdapter
import com.zaldavik.drama.DataViewModel
import com.zaldavik.drama.EpisodeAdapter
import com.zaldavik.drama.FetchResultHandler
import com.zaldavik.drama.FunctionObserver2
import com.zaldavik.drama.GridAdapter
import com.zaldavik.drama.GsonHolder
import com.zaldavik.drama.InterstitialAdAdapter
import com.zaldavik.drama.JobCompletionHandler
import com.zaldavik.drama.JsonItem
import com.zaldavik.drama.KeyboardHidingScrollListener
import com.zaldavik.drama.LazyValueFactory
import com.zaldavik.drama.ObtalumsBinding
import com.zaldavik.drama.R
import com.zaldavik.drama.SearchCallback
import com.zaldavik.drama.SearchSubmitListener
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.StringListTypeToken2
import com.zaldavik.drama.TagAdapter
import com.zaldavik.drama.TagChipAdapter
import com.zaldavik.drama.TagClickHandler
import com.zaldavik.drama.TagRemoveAction
import com.zaldavik.drama.runTimedFetch
import com.zaldavik.drama.ViewModelFactoryProducer
import com.zaldavik.drama.ViewUtils3
import com.zaldavik.drama.VisibleItemTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl
import zalrono.sticrea.bolbonus.stemeste.SteamturitActivity

class MashadActivity : SteamturitActivity<ObtalumsBinding>() {

    lateinit var searchBar: TagChipAdapter
    lateinit var resultAdapter: GridAdapter
    @JvmField
    var pendingRefresh: Boolean = false
    @JvmField
    var searchRequest: JsonItem? = null
    @JvmField
    var scrollHelper: InterstitialAdAdapter? = null

    /**
     * ViewModelLazy resolves the view model on first access through the searchViewModel getter.
     * Its arguments are the class, the store producer, the factory producer and the extras
     * producer, in that order.
     */
    @JvmField
    val searchViewModelDelegate: ViewModelLazy<DataViewModel> = ViewModelLazy(
        DataViewModel::class,
        ActivityStoreLambda(this, 0),
        ViewModelFactoryProducer(this),
        ActivityStoreLambda(this, 1)
    )
    /**
     * Each lazy builds its value on first .value. Later code casts these values to concrete
     * adapter types, so a different factory index here would change what those casts receive.
     */
    @JvmField
    val historyAdapter = lazy(LazyValueFactory(20))
    @JvmField
    val pagingAdapter = lazy(LazyValueFactory(21))
    @JvmField
    val sortOption = lazy(LazyValueFactory(22))
    @JvmField
    val errorView = lazy(LazyValueFactory(23))
    @JvmField
    val filterAdapter = lazy(LazyValueFactory(24))
    @JvmField
    val emptyItem = lazy(TagClickHandler(this, 3))
    @JvmField
    val loadingView = lazy(LazyValueFactory(25))
    @JvmField
    val retryView = lazy(LazyValueFactory(26))
    @JvmField
    val headerItem = lazy(TagClickHandler(this, 0))
    /**
     * Holds the current query. initView seeds it from an intent extra and updateQueryFromInput
     * overwrites it. search reads it when no searchRequest is set.
     */
    @JvmField
    var queryText: String = ""

    companion object {
        @JvmField
        val HOT_IDS: String = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
    }
    
    /**
     * Checks the children in order, with missingId tracking the one being looked up. A failure
     * therefore names the first absent view. Two ids are only checked for presence and never
     * passed into the binding.
     */
    override fun createViewBinding(): ObtalumsBinding {
        val view = layoutInflater.inflate(R.layout.obtalums, null, false)
        var missingId = R.id.antirentl_right_985
        if ((ViewBindings.findChildViewById<Antirentl>(view, R.id.antirentl_right_985) as Antirentl?) != null) {
            missingId = R.id.curainuit
            val antirentl = ViewBindings.findChildViewById<Antirentl>(view, R.id.curainuit) as Antirentl?
            if (antirentl != null) {
                missingId = R.id.discterio
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.discterio) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.fertinoran
                    if ((ViewBindings.findChildViewById<LinearLayout>(view, R.id.fertinoran) as LinearLayout?) != null) {
                        missingId = R.id.filter_frame_element
                        val filterFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.filter_frame_element) as FrameLayout?
                        if (filterFrame != null) {
                            missingId = R.id.foantai
                            val searchInput = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.foantai) as AppCompatEditText?
                            if (searchInput != null) {
                                missingId = R.id.paradan
                                val paradanImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.paradan) as AppCompatImageView?
                                if (paradanImage != null) {
                                    missingId = R.id.physiajo
                                    val physiajoImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.physiajo) as AppCompatImageView?
                                    if (physiajoImage != null) {
                                        return ObtalumsBinding(
                                            view as LinearLayout,
                                            antirentl,
                                            recyclerView,
                                            filterFrame,
                                            searchInput,
                                            paradanImage,
                                            physiajoImage
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, which is appended to the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.key) + resourceName)
    }

    /**
     * A blank input falls back to the hint. For example, input "  " with hint "abc" sets queryText
     * to "abc". If the hint is null, Kotlin's toString gives the text "null".
     */
    fun updateQueryFromInput(){
        val inputText = binding.searchInput.text.toString().ifBlank {
            null
        } ?: binding.searchInput.hint.toString()

        queryText = inputText
    }

    /**
     * loadMore asks for the next page of the current search instead of a fresh one.
     */
    fun search(loadMore: Boolean) {
        if (searchRequest != null) {
            val viewModel = searchViewModel
            // Reads the mutable field once into a local so the non-null value stays fixed for the
            // rest of the call.
            val request = searchRequest ?: return
            if (!loadMore) {
                // Posts 0 only for fresh searches, so loading another page leaves the current
                // display state untouched.
                viewModel.loadingData.postValue(0)
            }
            // A request with retries equal to 1 searches by its message text. Any other value
            // fetches by its code.
            if (request.retries == 1) {
                viewModel.search(request.message, loadMore)
            } else {
                val list = request.code.toString()
                val resultHandler = FetchResultHandler(viewModel, loadMore, 1)
                val feedRepository = viewModel.searchState
                // Only one fetch runs at a time. A call made while loadJob is still set is dropped
                // without queuing.
                if (feedRepository.loadJob == null) {
                    // Paging resets unless the same code is loaded again with loadMore. For
                    // example, with lastQuery "5", code 5 and loadMore true, resetPaging(false)
                    // keeps the page position. Code 6 resets it.
                    feedRepository.resetPaging(!(list == feedRepository.lastQuery && loadMore))
                    feedRepository.lastQuery = list
                    // Runs the timed fetch on the IO dispatcher in its own scope, and stores the
                    // job so later calls see it as busy.
                    val job = CoroutineScope(Dispatchers.IO).launch {
                        runTimedFetch(feedRepository, list, resultHandler)
                    }
                    feedRepository.loadJob = job
                    // Registered after the job is stored, so the handler receives a repository
                    // whose loadJob is already set.
                    job.invokeOnCompletion(JobCompletionHandler(feedRepository, 0))
                }
            }
        } else {
            // A non-blank query is echoed into the input with the cursor placed at its end, then
            // searched.
            if (queryText.isNotBlank()) {
                binding.searchInput.apply {
                    setText(queryText)
                    requestFocus()
                    setSelection(binding.searchInput.length())
                }
                searchViewModel.search(queryText, loadMore)
            } else {
                // Without a request or query, the screen returns to its history state.
                restoreSearchHistory()
            }
        }
    }

    fun restoreSearchHistory(){
        runCatching {
            // Runs only while the empty-state adapter is not already part of the combined adapter.
            // Any exception inside runCatching, including a lateinit resultAdapter that is not yet
            // set, is swallowed.
            if (!resultAdapter.adapter.adapters.contains(emptyItem.value as EpisodeAdapter)){
                // A missing extra becomes "". Gson parses "" to null without throwing, so the
                // filter reset below still runs. Malformed JSON throws and skips it.
                val json = intent.getStringExtra(HOT_IDS)?:""
                val type = StringListTypeToken2().type
                // 仅校验数据格式，解析失败时不重置筛选
                GsonHolder.getGson().fromJson<Any>(json, type)
                searchViewModel.applyFilter(emptyList())
            }
        }
    }

    /**
     * Restores the history state and starts loading before attaching observers. Each observer is
     * bound to this activity's lifecycle, so LiveData stops delivering to it after destroy.
     */
    override fun initData() {
        super.initData()

        restoreSearchHistory()

        searchViewModel.startLoading()

        searchViewModel.loadingData.observe(this, FunctionObserver2(TagClickHandler(this, 12),7))
        searchViewModel.resultData.observe(this, FunctionObserver2(TagClickHandler(this, 13),7))
        searchViewModel.listData.observe(this, FunctionObserver2(TagClickHandler(this, 14),7))
        searchViewModel.filterData.observe(this,FunctionObserver2(TagClickHandler(this, 15),7))
        searchViewModel.errorData.observe(this, FunctionObserver2(TagClickHandler(this, 16),7))
    }

    override fun initView() {
        ViewUtils3.setThrottledClickListener(binding.backButton) { TagClickHandler(this, 17)(it) }
        this.onBackPressedDispatcher.addCallback(this,SearchCallback(this))
        // The extra's value becomes both queryText and the hint, which updateQueryFromInput falls
        // back to.
        queryText = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.key)) ?: ""
        // 2. 输入框初始化
        binding.searchInput.apply {
            hint = queryText
            requestFocus()
            setOnEditorActionListener(SearchSubmitListener(this@MashadActivity))
        }

        // The chip adapter is built, given its remove listener and attached to the activity before
        // GridAdapter receives it.
        searchBar = TagChipAdapter().apply {
            addItemListener(TagRemoveAction(this,this@MashadActivity,0))
            setShowEmpty(false)
            attach(this@MashadActivity)
        }
        (filterAdapter.value as CellAdapter).clickAction = TagClickHandler(this, 4)

        // 5. 列表和占位布局初始化
        resultAdapter = GridAdapter(searchBar, filterAdapter.value as CellAdapter)
        val tagAdapter = historyAdapter.value as TagAdapter
        tagAdapter.clickHandler = TagClickHandler(this, 11)
        tagAdapter.resourceProvider = TagClickHandler(this,1)

        binding.retryButton.setOnRetryListener { TagClickHandler(this, 2)() }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = resultAdapter.adapter
            addOnScrollListener(KeyboardHidingScrollListener())
        }

        ViewUtils3.setThrottledClickListener(binding.clearButton) { TagClickHandler(this, 10)(it) }

        // Wraps the RecyclerView. onDestroy expects its second value to be a VisibleItemTracker.
        scrollHelper = InterstitialAdAdapter(binding.recyclerView, SwitchingFunction2(this, 10))
    }

    /**
     * Detaches the tracker's scroll listener and clears its visible items. Nothing is done if
     * initView never created the helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        val helper = scrollHelper
        if (helper != null) {
            val tracker = helper.second as VisibleItemTracker
            tracker.recyclerView.removeOnScrollListener(tracker.scrollListener)
            tracker.visibleItems.clear()
        }
    }

    /**
     * The first access creates or fetches the view model through the delegate. Later accesses
     * return the same instance.
     */
    val searchViewModel: DataViewModel
        get() {
            return this.searchViewModelDelegate.value
        }

    /**
     * When the empty-state adapter is not shown and either it holds items or the chip bar has
     * chips, the request and input are cleared and the history state is restored instead of
     * finishing. For example, with one chip present, the first call resets the screen and a later
     * call finishes it once nothing remains.
     */
    fun finishIfNoResults(){
        if (!resultAdapter.adapter.adapters.contains(emptyItem.value as EpisodeAdapter)){
            if (!(emptyItem.value as EpisodeAdapter).items.isEmpty()){
                searchRequest = null
                binding.searchInput.setText("")
                restoreSearchHistory()
                return
            }
            if (searchBar.items.isNotEmpty()){
                searchRequest = null
                binding.searchInput.setText("")
                restoreSearchHistory()
                return
            }
        }
        finish()
    }
}
