package com.zaldavik.drama

/** Fills the heads-up layout of [loader]'s notification ([WidgetUpdater]) with its loaded [content]. */
class HideGestureRules(private val loader: BaseAdLoader, private val content: Any?) : suspend (RemoteViewsHolder) -> Any? {
    override suspend fun invoke(views: RemoteViewsHolder): Any? = loader.updateView(views, content)
}
