package com.zaldavik.drama

/** Fills the collapsed layout of [loader]'s notification ([WidgetUpdater]) with its loaded [content]. */
class ExtraDataRules(private val loader: BaseAdLoader, private val content: Any?) : suspend (RemoteViewsHolder) -> Any? {
    override suspend fun invoke(views: RemoteViewsHolder): Any? = loader.bindView(views, content)
}
