// Reaches Room, lifecycle, Compose and kotlinx.serialization members that those libraries keep internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.zaldavik.drama

import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.savedStateHandlesVM
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.utils.EnqueueRunnable

import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.sessions.UuidGenerator
import com.google.gson.Gson

import j.drama.play.jowosdk.entity.response.DramaInfo

import java.util.concurrent.Callable

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.hashCodeImpl

import zalrono.sticrea.bolbonus.ovebistr.Segrargu_Impl
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.humbllo.commjaw.TheorioritActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.LanguageCache
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.ThorionaActivity

// Shared function object: actionId selects which action runs on target.
class MultiActionFunction2(
    val target: Any,
    val actionId: Int,
) : (() -> Any?) {

    /**
     * The result type depends on actionId, and each branch casts target to the type its action
     * expects, so a mismatched target throws ClassCastException. Ids 3, 5, 8, 15, 17 and 18, and
     * any id above 28, have no branch of their own and fall through to else.
     */
    override fun invoke(): Any? = when (actionId) {
        0 -> {
            // This builds a coroutine context from the holder's job, the main dispatcher and an
            // exception handler, and the job value must already be a CompletableJob.
            val job =
                (target as LifecycleScopeHolder).job.value as CompletableJob
            job + Dispatchers.Main + ScopeExceptionHandler(
                CoroutineExceptionHandler.Key
            )
        }

        1 -> {
            // The cast to Boolean throws if the flow currently holds null.
            val value = (target as ScreenViewModel).enabledFlow.value as Boolean
            value
        }

        2 -> {
            // Reading lazyInstance first makes its initialisation run before the client is closed.
            InstallReferrerHandler.lazyInstance
            InstallReferrerHandler.closeQuietly(target as InstallReferrerClient)
            Unit
        }

        4 -> {
            // This assembles a service client from two interceptors, a base URL taken from
            // spec.name, a Gson converter, two call adapter factories and the configured HTTP
            // client. It then creates an implementation of the class held in spec.source.
            val clientBuilder = HttpClientBuilder()
            clientBuilder.addInterceptor(SecureApiInterceptor(5))
            clientBuilder.addInterceptor(SecureApiInterceptor(6))
            AppConfig2.settings
            val serviceBuilder = TellaToHelper(7)
            val spec = target as LazyReadOnlyProperty
            serviceBuilder.baseUrl(spec.name)
            (serviceBuilder.converterFactories as ArrayList<Any?>).add(GsonConverters(Gson()))
            val callAdapterFactories = serviceBuilder.callAdapterFactories as ArrayList<Any?>
            callAdapterFactories.add(ResponseCallAdapterFactory(2))
            callAdapterFactories.add(ResponseCallAdapterFactory(4))
            serviceBuilder.callFactory = OkHttpClient(clientBuilder)
            serviceBuilder.build().create(spec.source as Class<*>)
        }

        6 -> {
            val serializer = target as PolymorphicSerializer<*>
            // This builds an open polymorphic descriptor whose elements come from the JobCallback
            // builder, then attaches the serializer's base class as its context.
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN,
                builder = JobCallback(serializer, 19) as ClassSerialDescriptorBuilder.() -> Unit,
            ).withContext(serializer.baseClass)
        }

        // Each call returns the next generated UUID as a string.
        7 -> (target as UuidGenerator).next().toString()
        9 -> {
            (target as android.app.Activity).finish()
        }

        10 -> {
            // Returns whatever the callable returns, and any exception it throws reaches the
            // caller.
            RoomDatabase.Companion
            (target as Callable<*>).call()
        }

        11 -> {
            RoomDatabase.Companion
            (target as Runnable).run()
        }

        12 -> {
            // The map is always empty, so pairs is empty and the bundle starts empty. performSave
            // then fills it, and a bundle that is still empty comes back as null.
            val map = emptyMap<String, Any?>()
            val pairs = if (map.isEmpty()) {
                emptyArray<Pair<String, Any?>>()
            } else {
                map.map { (key, value) -> key to value }.toTypedArray()
            }
            bundleOf(*pairs).apply {
                (target as SaveableStateRegistryWrapper).controller.performSave(this)
            }
                .let { bundle -> if (!bundle.isEmpty) bundle else null }
        }

        13 -> {
            (target as ViewModelStoreOwner).savedStateHandlesVM
        }

        // Registers a Recreator for the owner on the owner's own lifecycle, so the Recreator sees
        // that lifecycle's events.
        14 -> {
            (target as SavedStateRegistryOwner).lifecycle
                .addObserver(Recreator(target as SavedStateRegistryOwner))
        }

        16 -> {
            Segrargu_Impl.INITIAL_VALUE
            // Wraps the Segrargu_Impl target in a new AppDatabase each time this runs.
            AppDatabase(target as Segrargu_Impl)
        }

        19 -> {
            // activityRef may have lost its activity, and in that case the player branch is
            // skipped.
            val playerActivity = (target as AppConfig).activityRef.get() as LatenlatActivity?
            if (playerActivity != null) {
                // The decoded value is not used.
                StringDecoder.decode(byteArrayOf(83, 23, 89, 93, 71, 7), DecodeKeys.key)
                // playerAdPolicy is read but discarded, and this action returns false either way.
                playerActivity.playerAdPolicy
            }
            false
        }

        20 -> {
            AnalyticsEvents.reportAchievementUnlocked()
            // The prefetch runs in the app scope and is not awaited, so invoke returns at once and
            // any failure goes to the exception handler.
            CrashLogHelper.getAppScope()
                .launch(ScopeExceptionHandler(CoroutineExceptionHandler.Key)) {
                    DramaInfoPrefetch(target as DramaInfo)
                }
            Unit
        }

        21 -> {
            // The factory is keyed by the fragment's dramaId.
            CacheViewModelFactory((target as ShortPlayDetailFragment2).dramaId)
        }

        22 -> {
            TheorioritActivity.Companion
            val eventName = StringDecoder.decode(byteArrayOf(93, 83, 5, 4, 6, 8), DecodeKeys.key)
            StartupTracker.trackEvent(eventName)
            val pager = (target as TheorioritActivity).binding.viewPager
            // Advances the pager by exactly one page, for example from item 2 to item 3.
            pager.currentItem = pager.currentItem + 1
            Unit
        }

        23 -> {
            ThorionaActivity.INITIAL_STATE
            val activity = target as ThorionaActivity
            // Chooses bodyStyle once a language has been selected and tabStyle before that.
            val style = if (LanguageCache.isLanguageSelected()) ItemStyles.bodyStyle else ItemStyles.tabStyle
            NativeAdManager.instance
            val bannerView = activity.binding.bannerView
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(11, 10, 66, 80, 85, 88, 3, 15), DecodeKeys.key)
            NativeLayoutBinder.prepareView(activity, activity, style, bannerView)
            Unit
        }

        // Same shape as action 0.
        24 -> {
            (target as LifecycleScopeHolder)
                .job
                .value
                .let { obj ->
                    (obj as CompletableJob) + Dispatchers.Main + ScopeExceptionHandler(
                        CoroutineExceptionHandler.Key
                    )
                }
        }

        25 -> {
            // target must be a () -> Unit, and it is handed to requestConsent as a callback.
            ConsentManager.requestConsent(target as () -> Unit)
            Unit
        }

        26 -> {
            ((target as DetailPageListener)
                .ownerRef
                .get() as ShortPlayFragment2?)
                ?.setupLayout()
            Unit
        }

        27 -> {
            val viewLifecycleOwner = (target as ResultsListFragment).viewLifecycleOwner
            // The decoded value is not used.
            StringDecoder.decode(
                byteArrayOf(
                    8, 6, 69, 98, 93, 92, 24, 47, 88, 82, 81, 90, 22, 0, 93, 81, 123, 78, 1, 6, 67, 28,
                    26, 23, 65, 74
                ),
                DecodeKeys.key
            )
            // The store is tied to the view lifecycle scope and is started before it is returned,
            // so the caller receives a store that is already running.
            PageCacheStore(viewLifecycleOwner.lifecycleScope)
                .let { pageCacheStore ->
                    pageCacheStore.start()
                    pageCacheStore
                }
        }

        28 -> {
            // Enqueues the continuation on the calling thread.
            EnqueueRunnable.enqueue(target as WorkContinuationImpl)
            Unit
        }

        else -> {
            // Any unmatched actionId requires target to be an X5.
            com.inmobi.media.X5.a(target as com.inmobi.media.X5)
        }
    }
}
