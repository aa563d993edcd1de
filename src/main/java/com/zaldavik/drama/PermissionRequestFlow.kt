package com.zaldavik.drama

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The pieces of the runtime-permission request ([PermissionUtils.requestPermissions]) under the names it uses.
 */

/** One request: the activity, the permissions, its requester, interceptor, handler and callback. */
typealias PermissionHolder = AdPresenter2

/** Shows the system permission dialog of one group ([FragmentManagerWrapper.request]). */
typealias PermissionRequester = FragmentManagerWrapper

/** The request's handler, handed on from group to group ([PermissionRequestTask]). */
typealias RequestHandler = DramaHelper

/** The step that asks for the next permission group once one is answered. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun NextRequestCallback(holder: AdPresenter2, groups: Iterator<List<*>>, activity: Activity?, requester: FragmentManagerWrapper?, handler: DramaHelper?) =
    PermissionRequestTask(holder, groups as Iterator<List<String>>, activity, requester, handler)

/** The settings every permission request shares. */
object PermissionConfig {
    /** Reports the outcome of each request; set on the first request. */
    @JvmField
    var interceptor: PermissionInterceptor? = null

    /** Whether the app is debuggable: only then are requests checked against the manifest. */
    @JvmField
    var debugMode: Boolean? = null

    /** The requester that shows the permission dialogs over [activity]. */
    @JvmStatic
    fun getRequester(activity: Activity?): FragmentManagerWrapper = FragmentManagerWrapper(activity)
}

/** Reports a finished request to its callback: granted when every permission asked for is held now. */
class PermissionInterceptor {
    fun finish(activity: Activity?, permissions: List<String>, callback: PermissionResultCallback?) =
        dispatchResult(PermissionChecker.isGrantedAll(activity, permissions), callback)

    companion object {
        @JvmStatic
        fun dispatchResult(granted: Boolean, callback: PermissionResultCallback?) {
            callback?.onResult(granted)
        }
    }
}

/** The caller's callback of a request: [function] gets whether all permissions were granted. */
class PermissionResultCallback(private val function: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    fun onResult(granted: Boolean) {
        (function as (Boolean) -> Any?).invoke(granted)
    }
}

/** Runs after the dialogs of [permissions] were answered in [activity]: tells [callback] the outcome. */
class RequestResultBridge(
    private val activity: Activity,
    private val permissions: List<String>,
    private val callback: PermissionResultCallback,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() = callback.onResult(PermissionChecker.isGrantedAll(activity, permissions))
}

/** Whether the permission was asked for through the settings screen. */
object PermissionState {
    @JvmField
    val requested = AtomicBoolean(false)
}

/** After the settings screen was opened: shows the permission guide over it ([DelayedLaunchLambda]). */
class PostPermissionTask(private val activity: ComponentActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DelayedLaunchLambda(activity).invoke(scope)
}

/** Starts an activity for the permission request. */
object IntentStarter {
    @JvmStatic
    fun start(starter: ActivityStarter, intent: Intent) = starter.startActivity(intent)
}

/** Starts activities from [activity]. */
class ActivityStarter(private val activity: Activity) {
    fun startActivity(intent: Intent) = activity.startActivity(intent)
}
