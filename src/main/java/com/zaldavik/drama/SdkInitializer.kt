/*
 * Starts the video SDK and tracks whether it has come up. startSdk records the app, makes one
 * direct init call, then, unless init already succeeded or a job is running, launches
 * initWithRetry on an IO coroutine. Each attempt suspends until the init callback resumes it. On
 * success handleInitResult sets the content language, flips initializedState to true and removes
 * the network listener. initJob, appContext, networkListener and initializedState are the state
 * these calls share.
 */
package com.zaldavik.drama

import android.app.Application
import com.blankj.utilcode.util.NetworkUtils
import com.tencent.liteav.base.ContextUtils
import com.tencent.rtmp.TXLiveBase
import j.drama.play.jowosdk.entity.response.InitResponse
import j.drama.play.jowosdk.sdk.JOWOSdk
import j.drama.play.jowosdk.sdk.Result
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

object SdkInitializer {
    val logTag = StringDecoder.decode(byteArrayOf(), CipherKey.bytes)
    /**
     * Set to true only in handleInitResult, and nothing here sets it back to false;
     * initializedFlow is the read-only view of it.
     */
    val initializedState = MutableStateFlow(false)
    val initializedFlow: StateFlow<Boolean> = initializedState
        .asStateFlow()
    /**
     * The running retry coroutine. startSdk checks isActive on it to decide whether to return,
     * replace the job, or start a new one.
     */
    var initJob: Job? = null
    val exceptionHandler =
        SdkExceptionHandler(CoroutineExceptionHandler)
    var appContext: Coiatio? = null
    val networkListener = NetworkListener()

    /** The app the SDK was started with ([startSdk]); null before. */
    fun current(): Coiatio? = appContext

    /**
     * Expects result.data to be an InitResponse; a null or other type makes the cast throw, which
     * is why initWithRetry checks getData() before calling this.
     */
    fun handleInitResult(result: Result<*>) {
        Logger2.instance.setThreadLocalForAll(logTag)
        StringDecoder.decode(byteArrayOf(), CipherKey.bytes)
        (result.data as InitResponse).getUserId()
        // Any Throwable from setContentLanguage is swallowed, so the flag and the listener removal
        // below still run.
        try {
            JOWOSdk.setContentLanguage(contentLanguage)
        } catch (_: Throwable) {
        }
        initializedState.value = true
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
    }

    // Up to ten attempts, two seconds apart; after the first failure the network listener is added.
    suspend fun initWithRetry(context: Coiatio, config: JOWOSdk.Config) {
        for (retryCount in 1..10) {
            // Lets a cancel from startSdk stop the loop before another init call is made.
            currentCoroutineContext().ensureActive()

            val attemptMessage = if (retryCount == 1) {
                StringDecoder.decode(byteArrayOf(), CipherKey.bytes) + retryCount +
                    StringDecoder.decode(byteArrayOf(), CipherKey.bytes)
            } else {
                StringDecoder.decode(byteArrayOf(), CipherKey.bytes) + retryCount +
                    StringDecoder.decode(byteArrayOf(), CipherKey.bytes)
            }
            Logger2.instance.setThreadLocalForAll(logTag)
            // The attempt waits here until the continuation handed to ContinuationCallback is
            // resumed. initMediaContext runs inside the block, so it repeats on every attempt.
            val result: Result<*>? = suspendCancellableCoroutine { continuation ->
                JOWOSdk.init(
                    context,
                    config,
                    ContinuationCallback(continuation)
                )
                initMediaContext(context)
            }

            // All three checks must pass; for example, code 0 with null data counts as a failure
            // and is retried.
            if (result != null && result.getCode() == 0 && result.getData() != null) {
                handleInitResult(result)
                return
            }

            // A missing or empty SDK message falls back to the decoded default text.
            val errorMessage =
                result?.getMessage()?.takeIf { message -> message.isNotEmpty() }
                    ?: StringDecoder.decode(byteArrayOf(), CipherKey.bytes)
            Logger2.instance.setThreadLocalForAll(logTag)
            StringDecoder.decode(byteArrayOf(), CipherKey.bytes)
            StringDecoder.decode(byteArrayOf(), CipherKey.bytes)
            result?.getCode()
            StringDecoder.decode(byteArrayOf(), CipherKey.bytes)
            // The listener is added only after the first failure. The isRegistered check keeps a
            // restarted job from adding it twice.
            if (retryCount == 1) {
                if (!NetworkUtils.isRegisteredNetworkStatusChangedListener(networkListener)) {
                    NetworkUtils.registerNetworkStatusChangedListener(networkListener)
                }
            }

            // delay is cancellable, so a cancel during the wait also ends the loop. The wait also
            // follows the tenth failure, making ten waits in all.
            delay(2_000L)
        }

        // Reached after ten failed attempts: the flag stays false, and this function does not
        // remove the network listener.
        Logger2.instance.setThreadLocalForAll(logTag)
        StringDecoder.decode(byteArrayOf(), CipherKey.bytes)
    }

    val enabled = true
    val excludedCountries = arrayOf(StringDecoder.decode(byteArrayOf(), CipherKey.bytes))
    val supportedLanguages =
        arrayOf(
            StringDecoder.decode(byteArrayOf(), CipherKey.bytes),
            StringDecoder.decode(byteArrayOf(), CipherKey.bytes),
            StringDecoder.decode(byteArrayOf(), CipherKey.bytes),
            StringDecoder.decode(byteArrayOf(), CipherKey.bytes),
            StringDecoder.decode(byteArrayOf(), CipherKey.bytes),
            StringDecoder.decode(byteArrayOf(), CipherKey.bytes),
            StringDecoder.decode(byteArrayOf(), CipherKey.bytes)
        )
    var contentLanguage = StringDecoder.decode(byteArrayOf(), CipherKey.bytes)

    @JvmStatic
    fun readIntConfig(): Int = StringDecoder.decode(byteArrayOf(), CipherKey.bytes).toIntOrNull() ?: 0

    /**
     * Read from the default locale once, when the object is first loaded; a later locale change is
     * seen only if this is reassigned.
     */
    var countryCode: String = Locale.getDefault().country

    /**
     * All three conditions must hold; for example, a country in excludedCountries gives false
     * whatever the language.
     */
    fun isRegionSupported(): Boolean {
        return enabled && countryCode !in excludedCountries && contentLanguage in supportedLanguages
    }

    /**
     * When retryIndefinitely is true, an active retry job is cancelled and replaced; when false,
     * an active job is left running.
     */
    fun startSdk(context: Coiatio, retryIndefinitely: Boolean) {
        StringDecoder.decode(byteArrayOf(), CipherKey.bytes)

        if (!enabled) {
            Logger2.instance.setThreadLocalForAll(logTag)
            StringDecoder.decode(byteArrayOf(), CipherKey.bytes)
            return
        }

        appContext = context
        val config = JOWOSdk.Config.Builder()
            .setAppId(StringDecoder.decode(byteArrayOf(), CipherKey.bytes))
            .setAppSecret(StringDecoder.decode(byteArrayOf(), CipherKey.bytes))
            .setDebug(false)
            .build()

        // This direct init runs on every call that gets past the enabled check, before the guard
        // below, even if init has already succeeded.
        JOWOSdk.init(context, config, ConfigCallback(4))
        initMediaContext(context)

        if (initializedFlow.value || (initJob?.isActive == true && !retryIndefinitely)) {
            return
        }

        if (initJob?.isActive == true && retryIndefinitely) {
            Logger2.instance.setThreadLocalForAll(logTag)
            StringDecoder.decode(byteArrayOf(), CipherKey.bytes)
            Logger2.instance.setThreadLocalForAll(logTag)
            StringDecoder.decode(byteArrayOf(), CipherKey.bytes)
            // Cancels the old job and removes its listener; the new job adds the listener again
            // after its first failure.
            initJob?.cancel()
            initJob = null
            NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
        }

        // Each call builds a fresh scope with no parent, and exceptionHandler receives whatever
        // the job fails with.
        initJob =
            CoroutineScope(Dispatchers.IO)
                .launch(CoroutineName(StringDecoder.decode(byteArrayOf(), CipherKey.bytes)) + exceptionHandler) {
                    initWithRetry(context, config)
                }
    }

    /**
     * Runs from startSdk and from each retry attempt, so the listener is replaced and the
     * top-level initMediaContext is launched again each time.
     */
    fun initMediaContext(application: Application) {
        ContextUtils.initApplicationContext(application)
        CrashLogHelper.appScope
            .launch {
                com.zaldavik.drama.initMediaContext(appInstance = application)
            }
        TXLiveBase.setListener(PlayerListener())
        TXLiveBase.updateNetworkTime()
    }
}
