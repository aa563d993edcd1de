package com.zaldavik.drama

import android.app.Activity

/**
 * One holder class in three roles ([kind] is the role it was made for):
 * - 1: the app's manifest as the permission checks read it ([AppUtils2.parseManifest] fills it): its package,
 *   the permissions it declares ([PermissionEntry]), the packages it queries, its application, activity and
 *   service entries;
 * - 0: one permission request of [PermissionUtils.requestPermissions]: the activity, the permissions asked
 *   for, the requester that shows the system dialog, the interceptor that reports the outcome, the handler and
 *   the caller's callback. It shares its slots with the manifest role: [interceptor] is the application slot,
 *   [handler] the activities, [callback] the services, [requester] the queries;
 * - 2: the notification module's trigger entry ([CacheUtil.appSettings]): [dispatch], [onEvent] and [fire]
 *   hand a notification request to [CoroutineHub.launchTask].
 */
class AdPresenter2 @JvmOverloads constructor(@JvmField val kind: Int = 0) {
    @JvmField
    var packageName: String = ""

    @JvmField
    var permissions: Any? = ArrayList<Any?>()

    @JvmField
    var queries: Any? = ArrayList<Any?>()

    @JvmField
    var application: Any? = null

    @JvmField
    var activities: Any? = ArrayList<Any?>()

    @JvmField
    var services: Any? = ArrayList<Any?>()

    /** The activity a permission request runs in. */
    @JvmField
    var activity: Any? = null

    var interceptor: Any?
        get() = application
        set(value) {
            application = value
        }

    var handler: Any?
        get() = activities
        set(value) {
            activities = value
        }

    var callback: Any?
        get() = services
        set(value) {
            services = value
        }

    var requester: Any?
        get() = queries
        set(value) {
            queries = value
        }

    /** The last permission group was asked for: the interceptor reports the outcome to the callback. */
    @Suppress("UNCHECKED_CAST")
    fun complete() {
        (interceptor as PermissionInterceptor).finish(activity as Activity?, permissions as List<String>, callback as PermissionResultCallback?)
    }

    /** [complete], as the delayed end of a request runs it (DispatchRunnable3 kind 9). */
    fun refresh() = complete()

    /** A notification request from [source]: runs the trigger the source is bound to (else none), for [item] if given. */
    fun dispatch(source: CacheContext, item: ItemCallback2?) = fire(CoroutineHub.findMatchingType(source) ?: TriggerType2.NONE, item)

    /** A notification request for the scene [item], bound to no trigger. */
    fun onEvent(item: ItemCallback2) = fire(TriggerType2.NONE, item)

    /**
     * Hands trigger [type] to the hub ([OverlayDisplayLambda]) with the content loaders ([RemoteViewsLoader], as
     * FunctionRefDispatcher's kind 3 builds them) of the scene [item], or of every scene registered with the module
     * ([SceneCatalog.registered]) when none is given.
     */
    fun fire(type: TriggerType2, item: ItemCallback2?) {
        val scenes = if (item != null) listOf(item) else SceneCatalog.registered.mapNotNull { ItemCallback2.fromId(it.id) }
        CoroutineHub.launchTask(type, scenes.map { RemoteViewsLoader(it) })
    }

    /** [fire] for every scene: the trigger [type] as BackgroundSyncer.syncAll hands it to each batch. */
    fun peekKey(type: TriggerType2) = fire(type, null)

    companion object {
        /** The request code of the permission dialogs a request shows. */
        const val REQUEST_CODE = 1025

        /** Asks for one permission group through [requester]; [next] goes on with the following group. */
        @JvmStatic
        fun requestPermissions(activity: Activity?, permissions: List<*>, requester: FragmentManagerWrapper?, handler: DramaHelper?, next: Runnable) {
            (requester ?: PermissionConfig.getRequester(activity)).request(permissions.map { it as String }, REQUEST_CODE, next)
        }

        /** [requestPermissions] under the name PermissionUtils uses. */
        @JvmStatic
        fun request(activity: Activity?, permissions: List<*>, requester: FragmentManagerWrapper?, handler: DramaHelper?, next: Runnable) =
            requestPermissions(activity, permissions, requester, handler, next)
    }
}
