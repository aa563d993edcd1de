package com.zaldavik.drama

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import java.util.Stack

/**
 * One holder class in four roles ([kind] is the role it was made for):
 * - 1: the app's manifest as the permission checks read it ([AppUtils2.parseManifest] fills it): its package,
 *   the permissions it declares ([PermissionEntry]), the packages it queries, its application, activity and
 *   service entries;
 * - 0: one permission request of [PermissionUtils.requestPermissions]: the activity, the permissions asked
 *   for, the requester that shows the system dialog, the interceptor that reports the outcome, the handler and
 *   the caller's callback. It shares its slots with the manifest role: [interceptor] is the application slot,
 *   [handler] the activities, [callback] the services, [requester] the queries;
 * - 2: the notification module's trigger entry ([CacheUtil.appSettings]): [dispatch], [onEvent] and [fire]
 *   hand a notification request to [CoroutineHub.launchTask];
 * - SvgRenderer.renderPicture's renderer (made with the default kind): the [canvas] it draws [svgRenderer]'s
 *   document on, the paint [state] and the stacks the state, parent elements and transforms are kept on.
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

    @JvmField
    var canvas: Canvas? = null

    @JvmField
    var svgRenderer: SvgRenderer? = null

    @JvmField
    var state: Any? = null

    @JvmField
    var stateStack: Any? = null

    @JvmField
    var parentStack: Any? = null

    @JvmField
    var transformStack: Any? = null

    /** Starts [state] over: no shadow, not selected, no shadow or stroke layer. */
    @Suppress("UNUSED_PARAMETER")
    fun resetState(state: TextPaintState, style: AdExtras) {
        state.hasShadow = false
        state.isSelected = false
        state.shadowLayer = null
        state.strokeLayer = null
    }

    /** Saves the canvas and a copy of the paint state, as [restoreState] takes them back. */
    @Suppress("UNCHECKED_CAST")
    fun saveState() {
        canvas!!.save()
        (stateStack as Stack<Any?>).push(state)
        state = TextPaintState(state as TextPaintState)
    }

    @Suppress("UNCHECKED_CAST")
    fun restoreState() {
        canvas!!.restore()
        state = (stateStack as Stack<Any?>).pop()
    }

    /** Renders [root] into [viewport]: clipped to it, its [viewBox] (if any) scaled to fit it, centred. */
    @Suppress("UNUSED_PARAMETER")
    fun render(root: SvgRoot, viewport: Box, viewBox: Box?, aspectRatio: AspectRatio?) {
        val canvas = canvas!!
        canvas.clipRect(viewport.minX, viewport.minY, viewport.right(), viewport.bottom())
        if (viewBox != null && viewBox.width != 0f && viewBox.height != 0f) {
            val matrix = Matrix()
            matrix.setRectToRect(RectF(viewBox.minX, viewBox.minY, viewBox.right(), viewBox.bottom()),
                RectF(viewport.minX, viewport.minY, viewport.right(), viewport.bottom()), Matrix.ScaleToFit.CENTER)
            canvas.concat(matrix)
        }
    }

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
