package com.zaldavik.drama

/** Fills the expanded layout of [loader]'s notification ([WidgetUpdater]) with its loaded [content]. */
class WidgetLayoutRules(private val loader: BaseAdLoader, private val content: Any?) : suspend (RemoteViewsHolder) -> Any? {
    override suspend fun invoke(views: RemoteViewsHolder): Any? = loader.bindViewHolder(views, content)
}
