/*
 * Routes one argument by the integer fixed at construction. Each branch casts both the argument
 * and the stored owner to the types that branch expects, then forwards the value, such as a play
 * position, a failure, a clicked view or a load result. Both fields are set once and no branch
 * shares state with another. If arity and owner type do not match, the cast throws
 * ClassCastException on the call, not at construction. Branches 2, 3, 9, 19, 21 and 24 return a
 * value, and every other branch returns Unit.
 */
package com.zaldavik.drama

import android.os.Build
import android.view.View
import androidx.activity.ComponentActivity
import androidx.datastore.core.CorruptionException
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import com.google.firebase.sessions.SessionDataSerializer
import sytetor.offerne.condicat.gronves.histoabl.Adminaximu
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray
import zalrono.sticrea.bolbonus.counratin.passratio.Decordit
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Brochhook
import zalrono.sticrea.bolbonus.desitim.infosanc.Equwam
import zalrono.sticrea.bolbonus.desitim.infosanc.Grosssine

/**
 * 单参数回调：按 arity 选择分支，每个分支把参数交给对应类型的 owner 处理。
 */
class ActionDispatcher3(owner: Any?, arity: Int) : (Any?) -> Any? {
    /**
     * Selects the branch. Values 0 to 28 each have their own branch, and any other value falls
     * through to the final else branch.
     */
    val arity: Int = arity
    /**
     * The type this must have depends on arity. A mismatch is only discovered when invoke casts
     * it.
     */
    val owner: Any? = owner

    override fun invoke(p1: Any?): Any? {
        // The when is used as an expression, so whatever a branch evaluates to becomes the return
        // value of invoke.
        return when (arity) {
            0 -> {
                val progress = p1 as Int
                // The fragment reference may be cleared or may hold no player view. The safe calls
                // then turn the seek into a no-op.
                val holder = ((owner as TellaToPlayerListener).fragmentRef.get() as TellaToFragment?)?.playerView
                holder?.setCurrentPlayTimeSeconds(progress)
                Unit
            }
            1 -> {
                val error = p1 as Throwable?
                if (error != null) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    error.message
                }
                (owner as PageNavigator).godNew = null
                Unit
            }
            // The identity check stops a collection that contains itself from recursing in
            // toString. It prints the marker text instead, and a null p1 prints "null".
            2 -> if (p1 === owner) "(this Collection)" else p1.toString()
            // The same self-reference guard applies to the key and the value of a map entry. For
            // example, key "a" whose value is the map itself becomes "a=(this Map)".
            3 -> (p1 as Map.Entry<*, *>).let { e -> (if (e.key === owner) "(this Map)" else e.key.toString()) + "=" + (if (e.value === owner) "(this Map)" else e.value.toString()) }
            4 -> {
                val item = p1 as StyleSpec2
                (owner as BannerAdItem).price = item.size
                Unit
            }
            5 -> {
                // The throwable is not inspected, so the list is cleared whatever the outcome.
                val error = p1 as Throwable?
                (owner as PlListAdapter).plList = null
                Unit
            }
            6 -> {
                val view = p1 as View?
                val clickCount = Brochhook.DEFAULT_INT
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                (owner as Brochhook).getShowHdDialog().invoke()
                Unit
            }
            7 -> {
                val state = p1 as LoadResult?
                if (state != null) {
                    val success = state is WrappedValue
                    val container = owner as RecyclerFragment
                    if (success) {
                        val adapter = container.listAdapter
                        adapter.item = EmptyStateConfig.DEFAULT
                        // Only position 0 is redrawn, since only that row's item was replaced.
                        adapter.notifyItemChanged(0)
                    } else if (state is TaggedValue2) {
                        val adapter = container.adapter
                        adapter.addAdapter(container.listAdapter)
                        val items = container.dialog
                        items.submitList(Mapper.filterValid(state.value as List<DramaSummary>))
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            8 -> {
                val event = p1 as KeyValue
                // Only events whose key matches are handled. A null value is skipped, and an empty
                // string is only logged.
                if (event.key == StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) {
                    val json = event.value
                    if (json != null) {
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        if (json.length > 0) {
                            DebugLog.print(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                            // Non-empty JSON is wrapped together with two further strings and
                            // handed to the view model's load.
                            val actionEvent = TextWithParams(
                                json,
                                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                            )
                            (owner as StateViewModel3).load(actionEvent)
                        } else {
                            DebugLog.print(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        }
                    }
                }
                Unit
            }
            9 -> {
                val index = p1 as Int
                (owner as JSONArray).optJSONObject(index)
            }
            10 -> {
                val position = p1 as Int
                (owner as Adminaximu).startPlayIndex(position)
                Unit
            }
            11 -> {
                (owner as MediatorLiveData<Any?>).setValue(p1)
                Unit
            }
            12 -> {
                val progress = p1 as Int
                val holder = (owner as PlayerOverlayListener).hostRef.get()
                holder?.playerFragment?.setCurrentPlayTimeSeconds(progress)
                Unit
            }
            13 -> {
                val view = p1 as View?
                val clickCount = Decordit.DEFAULT_FLAG
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                (owner as Decordit).showHdDialog.invoke()
                Unit
            }
            14 -> {
                val body = p1 as HeaderContainer?
                (owner as com.moloco.sdk.internal.http.z2zz).invoke(body)
                Unit
            }
            15 -> {
                val error = p1 as Throwable?
                (owner as CompletableJob).complete()
                Unit
            }
            16 -> {
                val error = p1 as Throwable?
                val holder = owner as QueueRepository
                if (error != null) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    holder.recommendedIds
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    error.message
                }
                // The refresh job reference is dropped after any outcome. The error path only adds
                // the lines above it.
                holder.refreshJob = null
                Unit
            }
            17 -> {
                val progress = p1 as Int
                val holder = (owner as PlayerCallback3).fragmentRef.get()
                holder?.playerFragment?.player?.setCurrentPlayTimeSeconds(progress)
                Unit
            }
            18 -> {
                val view = p1 as View?
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                val parent = owner as ResetView
                // When resetCall is null, nothing happens. Otherwise it receives the view's four
                // stored fields.
                parent.resetCall?.invoke(parent.pl, parent.crt, parent.ptd, parent.chg)
                Unit
            }
            19 -> {
                val insets = p1 as AdHolder
                PageCache.isLive(insets)
            }
            20 -> {
                val view = p1 as View?
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                StartupTracker.trackEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StartupTracker.trackEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                val request = AppSettings(0)
                val activity = owner as ComponentActivity
                // On API levels above 31, a passing permission check leads to the
                // settings-fallback request and a failing one leads to a plain request. Older
                // levels always make the plain request and also launch a coroutine in
                // lifecycleScope, which is cancelled when the activity is destroyed.
                if (Build.VERSION.SDK_INT > 31) {
                    if (PermissionChecker.hasPermissions(activity, ArgUtils.packArgs(arrayOf()))) {
                        PermissionUtils.requestWithSettingsFallback(activity, request)
                    } else {
                        PermissionUtils.requestPermissions(activity, request)
                    }
                } else {
                    PermissionUtils.requestPermissions(activity, request)
                    activity.lifecycleScope.launch(block = DelayedLaunchLambda(activity))
                }
                Unit
            }
            21 -> {
                val pos = p1 as Int
                (owner as (Int) -> Any?).invoke(pos) as Fragment
            }
            22 -> {
                val view = p1 as View?
                val clickCount = 0
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                val holder = owner as Equwam
                holder.showChooseIndexDialog.invoke(holder.index, holder.item)
                Unit
            }
            23 -> {
                val state = p1 as LoadResult?
                val viewModel = owner as DataViewModel
                if (state is TaggedValue2) {
                    // postValue may be called from any thread and delivers on the main thread. The
                    // value 2 is posted when a TaggedValue2 arrives.
                    viewModel.loadingData.postValue(2)
                    viewModel.listData.postValue((state.value as List<*>?)?.filterIsInstance<DramaSummary>())
                    // Loading starts only if filterData does not yet hold a TaggedValue2, which
                    // avoids starting it again once filter data is present.
                    if (viewModel.filterData.getValue() !is TaggedValue2) {
                        viewModel.startLoading()
                    }
                } else if (state is WrappedValue) {
                    // Posts the error code, or null when the wrapped value is absent.
                    viewModel.loadingData.postValue((state.value as ErrorInfo2?)?.code)
                }
                Unit
            }
            24 -> {
                val error = p1 as CorruptionException?
                (owner as SessionDataSerializer).defaultValue
            }
            25 -> {
                val view = p1 as View?
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                val parent = owner as Empty
                parent.controller?.invoke(parent.episode, parent.playing, parent.playMode, parent.playIndex)
                Unit
            }
            26 -> {
                val view = p1 as View?
                val clickCount = 0
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                (owner as Grosssine).showHdDialog.invoke()
                Unit
            }
            27 -> {
                val pipeline = p1 as ConfigHolder6
                val key = PluginKeyHolder.key
                val defaultPool = SystemInfoSupplier(16)
                // The attributes container is created with defaultPool on first use and reused
                // afterwards, so all installs share one container.
                val container = pipeline.attributes.getOrCreate(key, defaultPool) as Attributes
                val installable = owner as Installable
                // The config is looked up by the plugin's key and is null when nothing was
                // registered for it.
                val config = pipeline.registry.listeners[installable.key]
                val plugin = installable.install(config as Function1<*, *>?)
                installable.attach(pipeline, plugin)
                // Storing the plugin under its key after attaching lets later lookups find the
                // installed instance.
                container.put(installable.key, plugin)
                Unit
            }
            28 -> {
                val error = p1 as Throwable?
                (owner as ClosableResource).close()
                Unit
            }
            else -> {
                val error = p1 as Throwable?
                val log = RequestLifecyclePlugin.LOGGER
                val closeable = owner as CompletableJob
                // On failure, the job is cancelled with the error as its cause. On normal
                // completion, the job is completed. Each case logs a warning first.
                if (error != null) {
                    log.warn("Cancelling request because engine Job failed with error: " + error)
                    closeable.cancel("Engine failed", error)
                } else {
                    log.warn("Cancelling request because engine Job completed")
                    (closeable as CompletableJob).complete()
                }
                Unit
            }
        }
    }
}
