/*
 * A full-screen list that lets the user check favorite items and save them. On creation it reads
 * previously saved ids from config, builds the items from them and submits them to the list
 * adapter. Row clicks toggle an item's selected flag, and a click on the subtitle view stores the
 * selected ids back to config and then notifies the confirm listener. When the context resolves to
 * a ComponentActivity, a native layout in the list header is prepared with the default scene, and
 * again with the click scene after the first row click.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.despotio

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zaldavik.drama.ActionCallback2
import com.zaldavik.drama.AppUtils2
import com.zaldavik.drama.BindingFactory
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.CacheKey2
import com.zaldavik.drama.DimensionUtils
import com.zaldavik.drama.DramaListAdapter
import com.zaldavik.drama.buildFavoriteItems
import com.zaldavik.drama.GridAdapter
import com.zaldavik.drama.ItemStyles
import com.zaldavik.drama.ListRowAdapter
import com.zaldavik.drama.NativeAdConfig2
import com.zaldavik.drama.ListScreenBinding
import com.zaldavik.drama.NativeLayoutBinder
import com.zaldavik.drama.ProcessTraceHelper
import com.zaldavik.drama.R
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.OnItemClickListener
import com.zaldavik.drama.SwitchProvider

class Petroctru @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: ListScreenBinding by lazy(BindingFactory(context, 2))
    /**
     * Built lazily from SwitchProvider and cast; the click listener, the adapter helper and the
     * companion helpers all use this one instance.
     */
    private val chooseFavoriteAdapter: DramaListAdapter by lazy { SwitchProvider(11).invoke() as DramaListAdapter }
    private val quickAdapterHelper by lazy { buildQuickAdapterHelper() }
    private var confirmListener: ActionCallback2? = null
    /**
     * Replaced in init by the items built from the saved ids; selection is read from these same
     * objects when saving.
     */
    private var favoriteItems = emptyList<CacheKey2>()
    private var defaultScene: NativeAdConfig2 = ItemStyles.dialogStyle
    private var clickScene: NativeAdConfig2 = ItemStyles.toastStyle

    init {
        addView(binding.root)
        val root = binding.root
        // Keep the content below the status bar.
        root.setPadding(root.paddingLeft, DimensionUtils.getStatusBarHeight(), root.paddingRight, root.paddingBottom)
        binding.subtitleView.setBackgroundResource(R.drawable.compator)
        binding.subtitleView.setTextColor(binding.subtitleView.context.getColor(R.color.guide_language_done_cr))
        // Skipped when the context does not resolve to a ComponentActivity, so the header is then
        // left unprepared.
        getComponentActivity()?.let { activity ->
            NativeLayoutBinder.prepareView(activity, activity, defaultScene, binding.listHeader)
        }

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        recyclerView.adapter = quickAdapterHelper.adapter

        // The click scene is shown on the first item click only.
        var showClickSceneOnce: (() -> Unit)? = { showClickScene() }
        chooseFavoriteAdapter.itemClickListener = OnItemClickListener { _, _, position: Int ->
            val adapter = chooseFavoriteAdapter
            // getItem can return null, in which case nothing is toggled, but the click still uses
            // up the one-time click scene.
            val item = adapter.getItem(position)
            if (item != null) {
                item.selected = !item.selected
                adapter.notifyItemChanged(position)
            }
            showClickSceneOnce?.invoke()
            showClickSceneOnce = null
        }
        binding.subtitleView.setOnClickListener { saveSelectedFavoriteTagIds() }
        // Runs after the click listener is set; the saved ids are passed to buildFavoriteItems to
        // produce the list that is shown.
        favoriteItems = DimensionUtils.buildFavoriteItems(getSavedFavoriteTagIds())
        chooseFavoriteAdapter.submitList(favoriteItems)
    }

    fun setTitle(text: String): Petroctru {
        binding.titleView.text = text
        return this
    }

    /**
     * Stores both scenes and re-prepares the header with the new default right away; the new click
     * scene only shows if the first row click has not happened yet, since showClickScene reads
     * clickScene when it runs.
     */
    fun setAdScenes(defaultScene: NativeAdConfig2, clickScene: NativeAdConfig2): Petroctru {
        this.defaultScene = defaultScene
        this.clickScene = clickScene
        getComponentActivity()?.let { activity ->
            NativeLayoutBinder.prepareView(activity, activity, this.defaultScene, binding.listHeader)
        }
        return this
    }

    fun setOnConfirmClickListener(listener: ActionCallback2): Petroctru {
        confirmListener = listener
        return this
    }

    /**
     * Wraps the favorite adapter and appends a ListRowAdapter, so the recycler view shows both
     * through the helper's adapter.
     */
    private fun buildQuickAdapterHelper(): GridAdapter {
        val helper = GridAdapter(chooseFavoriteAdapter, null)
        helper.addAdapter(ListRowAdapter(9))
        return helper
    }

    /**
     * Ids are de-duplicated and sorted before joining, so the stored text does not depend on the
     * order of checking; selected ids 7, 3, 7 are stored as 3 then 7 with the separator between.
     * The confirm listener runs after the value is put, even when nothing is selected.
     */
    private fun saveSelectedFavoriteTagIds() {
        getSelectedFavoriteTagIds()
            .distinct()
            .sorted()
            .joinToString(StringDecoder.decode(byteArrayOf(67), ByteKeys.KEY))
            .also { AppUtils2.loadConfig().putValue(it, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) }
        confirmListener?.execute()
    }

    private fun getSelectedFavoriteTagIds(): List<Int> {
        // Each selected item's width value serves as its id.
        return favoriteItems.filter { it.selected }.map { it.width }
    }

    private fun getSavedFavoriteTagIds(): Set<Int> {
        val saved: String = AppUtils2.loadConfig()
            .getValue("", StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) as String
        // A blank stored value, including one made only of spaces, gives no ids.
        if (saved.isBlank()) {
            return emptySet()
        }
        return saved
            .split(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
            .mapNotNull { it.trim().toIntOrNull() }
            .toSet()
    }

    private fun showClickScene() {
        getComponentActivity()?.let { activity ->
            NativeLayoutBinder.prepareView(activity, activity, clickScene, binding.listHeader)
        }
    }

    private fun getComponentActivity(): ComponentActivity? {
        return ProcessTraceHelper.findActivity(context) as? ComponentActivity
    }

    companion object {
        const val DEFAULT_STATE = 0

        /** A click on a favorite row at [position], as the row click listener handles it. */
        @JvmStatic
        fun onItemClicked(view: Petroctru, onceRef: kotlin.jvm.internal.Ref.ObjectRef<*>, position: Int) {
            // onceRef is not read; the click goes to whatever listener the adapter holds, with
            // this view as the clicked view.
            view.chooseFavoriteAdapter.itemClickListener?.onItemClick(view.chooseFavoriteAdapter, view, position)
        }

        /** A click on the confirm text: saves the checked favorites. */
        @JvmStatic
        fun handleClick(view: Petroctru) = view.saveSelectedFavoriteTagIds()

        /** The favorites grid's adapter helper of [view] (its lazy value's initializer). */
        @JvmStatic
        fun buildQuickAdapterHelper(view: Petroctru): GridAdapter = view.buildQuickAdapterHelper()

        /** Shows [view]'s click scene (its once-callback's body). */
        @JvmStatic
        fun showClickScene(view: Petroctru): Any = view.showClickScene()
    }
}
