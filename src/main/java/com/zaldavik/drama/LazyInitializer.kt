/*
 * Runs one of many unrelated deferred actions, chosen by an integer kind, against the captured
 * target object. LazyInitializer is itself a zero-argument function, so it can be handed to
 * anything that takes () -> Any?. No result is cached here, and each call runs the chosen branch
 * again. Some kinds build and return an object, such as settings, an API service, a preferences
 * editor or a coroutine context. Others launch coroutines, simulate clicks or start an activity,
 * and return Unit or true. The target must have the type that its kind casts it to, or invoke
 * throws ClassCastException.
 */
package com.zaldavik.drama

import androidx.room.BaseRoomConnectionManager

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.Gson

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref
import kotlin.time.AbstractLongTimeSource

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.ovebistr.Segrargu

class LazyInitializer(val target: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> com.inmobi.media.A0.b(target as com.inmobi.media.A0)
        // Calls the declared read() method by reflection after making it accessible, and returns
        // its value as a Long.
        1 -> AbstractLongTimeSource::class.java.getDeclaredMethod("read").apply { isAccessible = true }.invoke(target) as Long
        2 -> {
            // Copies only the app id from the service's config, which must be an SdkConfig for the
            // cast to succeed.
            val config = (target as DramaApiService).config as SdkConfig
            val appConfig = AppIdConfig()
            appConfig.appId = config.appId
            appConfig
        }
        3 -> StringWrapper((target as DramaPlayerFragment3).index)
        4 -> {
            val callback = (target as WeakPlayerListener2).playerRef.get()
            // If the weak reference has been cleared, nothing is invoked, but the branch still
            // returns true.
            callback?.onPlayerStateChanged?.invoke(callback.player)
            true
        }
        // Returns the editor without writing any change here.
        5 -> (target as PreferenceStore).preferences.edit()
        6 -> {
            val config = (target as InterstitialAdAdapter).second as SdkConfig
            val settings = InitSettings()
            settings.appId = config.appId
            settings.appName = config.appName
            // The debug and notify flags are forced on, whatever the config holds.
            settings.debug = true
            settings.allowNotify = true
            settings
        }
        7 -> {
            val config = (target as StateHolder).secondary as SdkConfig
            val settings = SdkSettings()
            settings.appId = config.appId
            settings.appKey = config.appKey
            settings
        }
        8 -> {
            // Builds the API service on a client with 120 s timeouts.
            val clientBuilder = HttpClientBuilder()
            val unit = TimeUnit.SECONDS
            clientBuilder.connectTimeout(120L, unit)
            clientBuilder.readTimeout(120L, unit)
            clientBuilder.writeTimeout(120L, unit)
            clientBuilder.addInterceptor(SecureApiInterceptor(3))
            clientBuilder.addInterceptor(SecureApiInterceptor(7))
            val serviceBuilder = TellaToHelper(7)
            val token = target as LazyTypeToken
            // The base URL is looked up by the token's name, and the service created at the end is
            // of type token.type.
            serviceBuilder.baseUrl(ServerSetting.baseUrl(token.name))
            val converterFactories = serviceBuilder.converterFactories as ArrayList<Any>
            converterFactories.add(TypeConverterFactory(2))
            // The custom converter factory is added to the list ahead of the Gson one.
            converterFactories.add(GsonConverters(Gson()))
            val adapterFactories = serviceBuilder.callAdapterFactories as ArrayList<Any>
            adapterFactories.add(ResponseCallAdapterFactory(1))
            adapterFactories.add(ResponseCallAdapterFactory(3))
            // The client builder passes through token.transform only after its timeouts and
            // interceptors are set, so the token can still change them.
            serviceBuilder.callFactory = OkHttpClient(token.transform(clientBuilder))
            serviceBuilder.build().create(token.type)
        }
        9 -> {
            val summary = target as DramaSummary
            // Any exception in this block yields 1.
            runCatching {
                var source = summary.countList
                if (source.isBlank()) {
                    // A blank list falls back to a fixed default string.
                    source = StringDecoder.decode(byteArrayOf(94), DecodeKey.value)
                }
                val picked = source.split(StringDecoder.decode(byteArrayOf(67), DecodeKey.value)).randomOrNull()
                // An entry that is not an integer gives 1. For example, a split into 3 and x
                // returns either 3 or 1 at random.
                picked?.toIntOrNull() ?: 1
            }.getOrDefault(1)
        }
        10 -> {
            SystemConfigRemote.AppScopeHolder2
            val state = target as ImageLoaderState
            // A new AppScope is created for each call, and the launch is not awaited, so Unit is
            // returned before load finishes. The empty handler discards any exception from load.
            AppScope().scope.launch(CoroutineExceptionHandler { _, _ -> }) {
                state.load()
            }
            Unit
        }
        11 -> {
            val app = target as Coiatio
            // Creates the shared instance once, under the companion lock.
            Segrargu.instance ?: synchronized(Segrargu.Companion) {
                // Reading the instance again inside the lock stops two racing callers from both
                // creating one.
                Segrargu.instance ?: Segrargu.create(app).also { Segrargu.instance = it }
            }
        }
        12 -> {
            (target as ItemListConsumerHolder).consumer.value.execute()
            Unit
        }
        13 -> {
            (target as LoadStateAdapter).itemFactory.invoke()
            Unit
        }
        15 -> {
            val controller = target as DramaPlayerListener
            val episodeInfo = controller.lastVideoInfo
            val tag = DramaPlayerListener.TAG
            // Without cached episode info, only the tag is logged and no sheet is shown.
            if (episodeInfo != null) {
                Logger2.instance.d(tag)
                val studioId = controller.cachedShortPlay.resolveTitle()
                // The sheet's callback uses kind 17 and carries both the controller and this
                // episode info.
                val listener = ActionCallback(17, controller, episodeInfo)
                SelectionBottomSheet(
                    controller.activity,
                    studioId,
                    episodeInfo,
                    listener,
                ).show()
            } else {
                Logger2.instance.d(tag)
            }
            Unit
        }
        16 -> {
            (target as Ref.BooleanRef).element = true
            // Both the local ref and the global flag are set, so code that checks either one sees
            // the dismissal.
            GlobalFlags.dismissed = true
            Unit
        }
        // as binds tighter than +, so the lazy value is cast to Job and then combined with the IO
        // dispatcher and a handler that drops every uncaught exception.
        17 -> (target as CoroutineScopeHolder2).defaultContextLazy.value as Job + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
        18 -> {
            val fragment = (target as PlayerCallback3).fragmentRef.get()
            val data = fragment?.dramaInfo
            // The activity is launched only when the fragment, its drama info and its activity are
            // all present, and the branch returns true in every case.
            if (fragment != null && data != null) {
                val activity = fragment.activity
                if (activity != null) {
                    ProcessTraceHelper.reportIntValue(StringDecoder.decode(byteArrayOf(), DecodeKey.value), 6, fragment.viewModel)
                    ActivityLauncher2.launch(
                        DepstuffActivity.Companion,
                        activity,
                        DramaJsonHelper.buildVidKey(data),
                        fragment.playerMode,
                        fragment.dramaIndex,
                        fragment.started,
                        false,
                        144
                    )
                }
            }
            true
        }
        19 -> {
            // The click happens only while the fragment is still referenced and its binding is
            // non-null.
            val binding = (target as ShortPlayDetailListener2).fragmentRef.get()?.binding as DramaDetailBinding?
            if (binding != null) {
                ViewUtils3.performClick(binding.btnEpisodeSelect)
            }
            Unit
        }
        20 -> StringWrapper((target as DramaPlayerFragment5).mAutoPlayNext)
        21 -> {
            // This works like kind 19, except that the fragment comes from the weak reference held
            // by the helper.
            val fragment = ((target as TellaToHelper).ref as WeakReference<*>).get() as BaseBindingFragment<*>?
            val binding = fragment?.binding as DramaDetailBinding?
            if (binding != null) {
                ViewUtils3.performClick(binding.btnEpisodeSelect)
            }
            Unit
        }
        22 -> com.inmobi.media.Gd.a(target as com.inmobi.media.Gd)
        23 -> {
            val binding = (target as ShortPlayDetailListener3).fragment.get()?.binding as ShortPlayDetailBinding?
            if (binding != null) {
                ViewUtils3.performClick(binding.btnEpisodeSelect)
            }
            Unit
        }
        // Returns a new function that holds the target weakly, instead of doing any work now.
        24 -> DispatchFunction(WeakReference(target), 11)
        25 -> (target as CoroutineScopeHolder3).contextLazy.value as Job + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
        26 -> {
            SystemConfigRemote.AppScopeHolder2
            val play = target as ShortPlay
            // This is the same fire-and-forget pattern as kind 10, and Unit returns before
            // loadShortPlay completes.
            AppScope().scope.launch(CoroutineExceptionHandler { _, _ -> }) {
                loadShortPlay(play)
            }
            Unit
        }
        27 -> {
            val fragment = ((target as TellaToHelper).ref as WeakReference<*>).get() as BaseBindingFragment<*>?
            val binding = fragment?.binding as DramaDetailBinding?
            if (binding != null) {
                ViewUtils3.performClick(binding.btnEpisodeSelect)
            }
            Unit
        }
        28 -> com.inmobi.media.Kc.a(target as com.inmobi.media.Kc)
        // Kind 14 is kept out of the build (LazyInitializerInternals.kt).
        else -> com.inmobi.media.L0.a(target as com.inmobi.media.L0)
    }
}
