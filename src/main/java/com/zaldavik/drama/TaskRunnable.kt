/*
 * Packs up to five untyped arguments and an index into a Runnable, so a call can be built now and
 * run later wherever the Runnable is executed; run casts each slot back to the type its branch
 * expects. Index 1 fetches JSON over HTTP and hands one field to a waiting thread through a lock
 * and condition. Index 2 runs a traced action and reports the outcome to both a LiveData and a
 * future. The other indexes forward to AppLovin, Vungle, other ad library helpers or AdPresenter2.
 * The two secondary constructors place their parameters into slots in a different order from their
 * signatures.
 */
package com.zaldavik.drama

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.work.Operation
import androidx.work.Tracer
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinAd
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject

/**
 * Runs one of several deferred calls, selected by [methodIndex], on the stored arguments.
 */
internal class TaskRunnable(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val methodIndex: Int,
) : Runnable {

    /**
     * Stores adFormat in arg3 and activity in arg4 with index 5; branch 5 reads them back in
     * swapped order to restore the original argument order.
     */
    constructor(
        adLoader: com.applovin.impl.i6,
        name: String,
        adConfig: com.applovin.impl.a3,
        activity: Activity,
        adFormat: MaxAdFormat
    ) : this(adLoader, name, adConfig, adFormat, activity, 5)

    /**
     * Stores host in arg0 and activity in arg4 with index 3; branch 3 passes the activity first
     * and the host last to AdPresenter2.requestPermissions.
     */
    constructor(
        host: PermissionRequestTask,
        activity: Activity,
        items: List<Object>,
        options: FragmentManagerWrapper,
        callback: DramaHelper
    ) : this(host, items, options, callback, activity, 3)

    override fun run() {
        // Each slot must hold the type its branch casts to, or the cast throws; any index other
        // than 0 to 7 falls through to the last branch.
        when (methodIndex) {
            0 -> MediationServiceImpl.z2Zz2(
                arg0 as MediationServiceImpl,
                arg1 as com.applovin.impl.e3,
                arg2 as Map<String, String>,
                arg3 as Map<String, Object>,
                arg4 as Activity
            )
            // Slots are URL, result holder, JSON field name, lock and condition; the caller is
            // expected to wait on that condition for ref.element.
            1 -> {
                val ref = arg1 as Ref.ObjectRef<String?>
                val extractJson = arg2 as String
                val signalCollectionErrorMessage = arg3 as ReentrantLock
                val countdown = arg4 as Condition
                val connection = (arg0 as URL).openConnection() as HttpURLConnection
                try {
                    // Reads the whole body as one string and parses it as a single JSON object.
                    val response = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    ref.element = JSONObject(response).optString(extractJson)
                } catch (e: Exception) {
                    val t = e.message
                } finally {
                    connection.disconnect()
                    // The condition is signalled on success and on failure alike, so a waiting
                    // thread always wakes; the lock is held because a ReentrantLock condition may
                    // only be signalled by its owner.
                    signalCollectionErrorMessage.lock()
                    try {
                        countdown.signal()
                    } finally {
                        signalCollectionErrorMessage.unlock()
                    }
                }
            }
            2 -> {
                // Slots are tracer, section name, action, LiveData and completer.
                val tracer = arg0 as Tracer
                val insights = arg1 as String
                val action = arg2 as () -> Any?
                val hasCond2 = arg3 as MutableLiveData<Any?>
                val crashDetector2 = arg4 as CallbackToFutureAdapter.Completer<Any?>
                // isEnabled is read once, so endSection runs only when beginSection did, even if
                // tracing is switched on or off during the action.
                val owns2 = tracer.isEnabled()
                try {
                    if (owns2) tracer.beginSection(insights)
                    try {
                        action.invoke()
                        val opOk = Operation.SUCCESS
                        // postValue is used so the state can be set from this background thread;
                        // the same state also completes the future.
                        hasCond2.postValue(opOk)
                        crashDetector2.set(opOk)
                    } catch (t: Throwable) {
                        hasCond2.postValue(Operation.State.FAILURE(t))
                        crashDetector2.setException(t)
                    }
                } finally {
                    if (owns2) tracer.endSection()
                }
            }
            3 -> {
                val host = arg0 as PermissionRequestTask
                AdPresenter2.requestPermissions(
                    arg4 as Activity,
                    arg1 as List<Object>,
                    arg2 as FragmentManagerWrapper,
                    arg3 as DramaHelper,
                    host
                )
            }
            // Forwards its slots in stored order, as branches 0, 6 and 7 do.
            4 -> com.applovin.impl.f1.z2zz(
                arg0 as com.applovin.impl.f1,
                arg1 as View,
                arg2 as FrameLayout,
                arg3 as ViewTreeObserver,
                arg4 as LayoutChangeHandler
            )
            5 -> com.applovin.impl.i6.z2z5Z(
                arg0 as com.applovin.impl.i6,
                arg1 as String,
                arg2 as com.applovin.impl.a3,
                arg4 as Activity,
                arg3 as MaxAdFormat
            )
            6 -> com.applovin.impl.p2.z2zz(
                arg0 as com.applovin.impl.p2,
                arg1 as Lifecycle,
                arg2 as AppLovinAd,
                arg3 as ViewGroup,
                arg4 as Activity
            )
            7 -> com.vungle.ads.internal.ui.z.a(
                arg0 as com.vungle.ads.internal.ui.view.o,
                arg1 as String,
                arg2 as JsonObject,
                arg3 as com.vungle.ads.internal.ui.z,
                arg4 as WebView
            )
            else -> com.taurusx.tax.x.o6.o.z.z(
                arg0 as ImageView,
                arg1 as String,
                arg2 as Bitmap,
                arg3 as com.taurusx.tax.x.o6.s,
                arg4 as com.taurusx.tax.x.a
            )
        }
    }
}
