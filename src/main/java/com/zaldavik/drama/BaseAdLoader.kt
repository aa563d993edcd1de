/*
 * Abstract base for loaders that fetch a raw map, let a subclass adapt it, and keep both results.
 * loadData runs fetchData and then requestData, storing the raw map in a private cache and the
 * adapted value in cachedResult. executeWithExtras later copies that cache, keyed by view id, into
 * a new RemoteViewsHolder and passes the holder to a caller action. The constructor runs the open
 * init hook.
 */
package com.zaldavik.drama

import android.widget.RemoteViews

abstract class BaseAdLoader(
    private val params: ItemCallback2
) {
    // 缓存的原始请求数据
    private var cache: HashMap<Any, Any>? = null

    // 缓存被业务层处理过的最终数据
    var cachedResult: Any? = null
        /**
         * Only loadData writes it.
         */
        private set

    private val callback: AbstractAdViewHolder? = null

    /**
     * This runs in the base constructor, so an override of init runs before the subclass's own
     * property initializers.
     */
    init {
        init()
    }

    abstract fun createAdapter(): LayoutIds

    /**
     * 拉取数据并缓存，交给 requestData 处理后同步到 callback；
     * 两者都非空时返回 true
     */
    suspend fun loadData(): Boolean {
        // Stored even when null, which replaces any earlier cache that executeWithExtras would
        // copy.
        val fetched = fetchData()
        cache = fetched
        // 交给子类做业务适配
        val consumed = requestData(fetched)
        // requestData also gets null input, so implementations must accept it.
        cachedResult = consumed
        callback?.apply {
            payload = consumed
            extras = fetched
        }
        // If fetchData returns a map but requestData returns null, this is false, yet the cache
        // still holds the map.
        return fetched != null && consumed != null
    }

    open fun init() {} // 可选初始化钩子

    open fun shouldLoad(): Boolean? = true

    abstract suspend fun fetchData(): HashMap<Any, Any>?

    abstract suspend fun requestData(data: HashMap<Any, Any>?): Any?

    abstract suspend fun bindView(view: RemoteViews, data: Any?): Any?

    abstract suspend fun updateView(view: RemoteViews, data: Any?): Any?

    abstract suspend fun bindViewHolder(defaultLayout: RemoteViews, data: Any?): Any?

    open fun onRelease() {

    }

    companion object {
        suspend fun executeWithExtras(
            loader: BaseAdLoader,
            layoutId: Int,
            viewId: Int,
            action: suspend (
                RemoteViewsHolder
            ) -> Any?
        ): RemoteViewsHolder? {
            // A zero id returns null without building a holder or calling action.
            if (layoutId == 0 || viewId == 0) return null
            CoroutineHub.lookupProvider(loader.params)
            StringDecoder.xorDecode(byteArrayOf(), LoaderKeyTable.key)
            StringDecoder.xorDecode(byteArrayOf(), LoaderKeyTable.key)
            val childInvalidators = mutableListOf<(RemoteViewsHolder) -> Unit>()
            val adapter2 = HashMap<Int, Map<Any, Any>>()
            // A missing cache becomes an empty map, so the entry under viewId is never null.
            adapter2[viewId] = loader.cache ?: emptyMap()
            val application = SdkBootstrap.application
            val window = RemoteViewsHolder(application.packageName, layoutId)
            window.actions = ClickAction.DEFAULT
            window.widthPx = -1
            window.heightPx = -1
            window.viewCache = linkedMapOf<Int, Any?>()
            window.widthPx = -1
            window.heightPx = viewId
            if (adapter2[viewId] == null) {
                adapter2[viewId] = emptyMap()
            }
            // viewCache ends with one entry, viewId mapped to the cached or empty map.
            window.viewCache.putAll(adapter2)
            val scope = childInvalidators.size
            for (j in 0 until scope) {
                val fn = childInvalidators[j]
                fn(window)
            }
            // The action sees the fully populated holder; its return value is discarded and the
            // holder itself is returned.
            action(window)
            return window
        }
    }
}
