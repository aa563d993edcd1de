/*
 * Handles a saved RequestParams event at most once per non-empty scope, matching its path against
 * each ReportEventState observer's text. A matched path either triggers a Boolean dispatch on the
 * app settings or is mapped by CoroutineHub to an event for onEvent.
 */
package com.zaldavik.drama

class TrackingEventHandler(private val savedEvent: RequestParams) {
    suspend fun run() {
            val name = savedEvent.scope
            // 非空名称只处理一次，重复出现时直接忽略
            if (name.isNotEmpty() && !SessionRegistry.registry.add(name)) {
                return
            }
            // find returns the first entry in declaration order whose observer text equals the
            // path, or null if none does.
            val reportEvent = ReportEventState.entries.find { it.observer.toString() == savedEvent.path }
            if (reportEvent != null) {
                if (savedEvent.path == rV.zZ22Z(byteArrayOf(), Up0.z2zz)) {
                    CacheUtil.getAppSettings().dispatch(CacheContext.Boolean, null)
                } else {
                    val settings = CacheUtil.getAppSettings()
                    val toHandle = CoroutineHub.getToHandle(reportEvent)
                    // A null mapping means the matched event is dropped without any call.
                    if (toHandle != null) {
                        settings.onEvent(toHandle)
                    }
                }
            } else if (savedEvent.path.isNotBlank()) {
                if (savedEvent.path == rV.zZ22Z(byteArrayOf(), Up0.z2zz)) {
                    CacheUtil.getAppSettings().dispatch(CacheContext.Boolean, null)
                }
            }
    }
}
