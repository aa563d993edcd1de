package com.zaldavik.drama

import android.widget.RemoteViews
import kotlin.jvm.internal.Ref

/**
 * The content loader of one notification scene ([item]; FunctionRefDispatcher's kind 3 builds one per scene entry):
 * the recall widgets [ActionListBuilder] picks load their content, and the first that has some is posted ([post]) into
 * the scene's slot ([ItemMeta.byId]). A widget is released once it has been tried.
 */
class RemoteViewsLoader(@JvmField val item: ItemCallback2) : CandidateLoader {
    @Volatile
    private var busy = false

    override fun isBusy(): Boolean = busy

    override suspend fun present(scene: CacheContext, immediate: Boolean, onPosted: (CacheContext, ItemMeta) -> Unit): Boolean {
        val slot = ItemMeta.byId(item.id) ?: return false
        busy = true
        try {
            for (widget in ActionListBuilder().build()) {
                try {
                    if (widget.shouldLoad() && widget.loadData() && post(widget, slot, scene, onPosted)) return true
                } finally {
                    widget.onRelease()
                }
            }
            return false
        } finally {
            busy = false
        }
    }

    /**
     * Lays [widget]'s loaded content out in the notification's three layouts ([WidgetUpdater]) and posts it into [slot]
     * for [scene] ([NotificationPoster]); whether it was posted.
     */
    suspend fun post(widget: BaseAdLoader, slot: ItemMeta, scene: CacheContext, onPosted: (CacheContext, ItemMeta) -> Unit): Boolean {
        val updater = WidgetUpdater(widget, slot)
        val views = updater.updateWidgets(scene)
        val posted = Ref.BooleanRef()
        NotificationPoster(posted, ItemWrapper2(updater.label, slot), views, scene, onPosted).post()
        return posted.element
    }

    /**
     * The content of the first recall widget ([ActionListBuilder]) that has some ([loadViews] of each), laid out in
     * the scene slot's layouts; null if none has. A widget is released once it has been tried, as in [present].
     */
    suspend fun loadViews(): Triple<RemoteViewsHolder?, RemoteViewsHolder?, RemoteViewsHolder?>? {
        for (widget in ActionListBuilder().build()) {
            try {
                loadViews(widget)?.let { return it }
            } finally {
                widget.onRelease()
            }
        }
        return null
    }

    /** [widget]'s loaded content laid out in the scene slot's three layouts ([WidgetUpdater.loadWidgetGroups]); null if it has none. */
    suspend fun loadViews(widget: Any?): Triple<RemoteViewsHolder?, RemoteViewsHolder?, RemoteViewsHolder?>? {
        val loader = widget as? BaseAdLoader ?: return null
        val slot = ItemMeta.byId(item.id) ?: return null
        if (loader.shouldLoad() != true || !loader.loadData()) return null
        return WidgetUpdater(loader, slot).loadWidgetGroups()
    }

    /**
     * [widget]'s loaded content bound into [views] ([BaseAdLoader.bindView]); without views, into a new one of
     * [layoutId] for [viewId] ([BaseAdLoader.executeWithExtras]). The views, or null.
     */
    suspend fun load(widget: Any?, views: RemoteViews?, layoutId: Int, viewId: Int): RemoteViews? {
        val loader = widget as? BaseAdLoader ?: return views
        if (views != null) {
            loader.bindView(views, loader.cachedResult)
            return views
        }
        return BaseAdLoader.executeWithExtras(loader, layoutId, viewId) { loader.bindView(it, loader.cachedResult) }
    }

    companion object {
        /** Tags the log lines of the image load that follows ([ResultCollector2]). */
        fun prepare() = Logger2.tag(RemoteViewsLoader::class.java.simpleName)

        /** Tags the log lines of an image load that ended ([FlowErrorAndCheckLambda]). */
        fun onLoadError() = Logger2.tag(RemoteViewsLoader::class.java.simpleName)
    }
}
