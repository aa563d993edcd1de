/*
 * Routes callbacks from many libraries through one class: each instance keeps a numeric type plus
 * a target and a payload, and each interface method casts those two values to the types that its
 * call site supplied and forwards the call. Only the two a overloads, result and onItemClick read
 * type to pick a branch, so the type and the objects supplied must match that branch or a
 * ClassCastException is thrown. The class holds no state of its own beyond these three values, and
 * any mutation lands on the target or payload objects, such as repositories, adapters and ad
 * controllers.
 */
package com.zaldavik.drama

import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import androidx.arch.core.util.Function
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.work.DirectExecutor
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.applovin.impl.g0
import com.applovin.impl.g7
import com.applovin.impl.j5
import com.applovin.impl.l2
import com.applovin.impl.sdk.l_2
import com.applovin.impl.t2
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.ss.mediakit.medialoader.AVMDLLog
import com.ss.mediakit.net.LocalDNS
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.evaluable.StoredValueProvider
import com.zhpan.bannerview.BannerViewPager
import j.drama.play.jowosdk.entity.PageResult
import j.drama.play.jowosdk.entity.response.DramaInfo
import j.drama.play.jowosdk.sdk.Callback
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Petroctru
import zalrono.sticrea.bolbonus.demolisti.naineti.MashadActivity
import zalrono.sticrea.bolbonus.demolisti.schembitio.TraoleuActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.ThorionaActivity
import yads.ak3
import yads.ao2
import yads.jd1
import yads.n11
import yads.o11
import yads.qj0
import yads.r11

// Shared callback object; [type] selects the handler where one interface serves several call sites.
class MultiCallback(
    val type: Int,
    val target: Any?,
    val payload: Any?
) : Callback<Any?>, StoredValueProvider, PSSDK.IClickInterceptor, OnFileReadyListener,
    AVMDLLog.LogMessageSupplier, ListenerSet.Event<Any?>, Consumer<Any?>, OnUserEarnedRewardListener, OnItemClickListener,
    Deferred.DeferredHandler<Any?>, BannerViewPager.OnPageClickListener, OnPaidEventListener, ConsentInformation.OnConsentInfoUpdateSuccessListener,
    CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>,
    com.mbridge.msdk.config.component.load.downloader.database.c.a, com.applovin.impl.u2.a, ao2, n11 {

    /**
     * Builds a type 17 instance, which sends onItemClick to the language guide branch; that branch
     * expects the payload ref to hold an optional no-argument callback.
     */
    internal constructor(adapter: LanguageGuideAdapter, activity: ThorionaActivity, ref: Ref.ObjectRef<*>) : this(17, adapter, ref)

    /**
     * Builds a type 16 instance; any type other than 0 makes result take its paged branch, which
     * reads the repository's secondBuffer and sends TaggedValue2 or WrappedValue into the scope.
     */
    constructor(source: BaseSyncRepository, index: Int, scope: ProducerScope<Any?>) : this(16, source, scope)

    /**
     * Type 25 expects a g0 target with a List payload; every other type is cast as g7 with an l_2
     * payload.
     */
    override fun a(item: l2, state: t2) {
        when (type) {
            25 -> g0.z2zz(target as g0, payload as List<*>, item, state)
            else -> g7.z2zz(target as g7, payload as l_2, item, state)
        }
    }

    /**
     * Ignores type: every instance that receives this call casts its target and payload to the
     * downloader types and the CountDownLatch.
     */
    override fun a(entry: com.mbridge.msdk.config.component.load.downloader.database.b) {
        com.mbridge.msdk.config.component.load.downloader.core.g.z2zz(
            target as com.mbridge.msdk.config.component.load.downloader.core.g,
            payload as CountDownLatch,
            entry
        )
    }

    /**
     * Type 27 expects a String target and a function payload; every other type expects a qj0
     * target and a String payload.
     */
    override fun a(yandexContent: ak3) {
        when (type) {
            27 -> jd1.a(
                target as String,
                payload as Function1<ak3, Unit>,
                yandexContent
            )
            else -> qj0.a(
                target as qj0,
                payload as String,
                yandexContent
            )
        }
    }

    /**
     * Called once per registered listener; windowIndex and mediaPeriodId are read from the
     * dispatcher at that moment, and the payload supplies the MediaLoadData.
     */
    override fun accept(listener: Any) {
        val eventListener = listener as MediaSourceEventListener
        val dispatcher = target as MediaSourceEventListener.EventDispatcher
        eventListener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, payload as MediaLoadData)
    }

    /**
     * Casts the incoming value to j5 and returns whatever the static helper computes from the
     * target, the MotionEvent payload and that value.
     */
    override fun apply(input: Any?): Any? {
        val state = input as j5
        return com.applovin.impl.sdk.ad.b.zZ5Z2(
            target as com.applovin.impl.sdk.ad.b,
            payload as MotionEvent,
            state
        )
    }

    /**
     * The cancellation listener is added before the task is handed to the executor, so a cancel
     * that arrives while the task is queued or running can still set the shared flag that
     * CompleterTask is given. DirectExecutor runs the listener on the thread that cancels. The
     * Unit return value only serves as the resolver's tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val cancelled = AtomicBoolean(false)
        val cancelListener = CancelFlagRunnable(cancelled, 1)
        val executor = DirectExecutor.INSTANCE
        completer.addCancellationListener(cancelListener, executor)
        val task = CompleterTask(cancelled, completer, payload as Function0<*>, 1)
        (target as Executor).execute(task)
        return Unit
    }

    /**
     * Builds the log text from the LocalDNS target and the Exception payload.
     */
    override fun get(): String {
        return LocalDNS.z2zz(target as LocalDNS, payload as Exception)
    }

    /**
     * Passes the same provider to both handlers, target first; if the first handler throws, the
     * second one never runs.
     */
    override fun handle(provider: Provider<Any?>) {
        (this.target as Deferred.DeferredHandler<Any?>).handle(provider)
        (this.payload as Deferred.DeferredHandler<Any?>).handle(provider)
    }

    /**
     * The target is the new MediaItem and the payload is the Int transition reason handed to each
     * Player.Listener.
     */
    override fun invoke(listenerWrapper: Any) {
        val listener = listenerWrapper as Player.Listener
        val reason = payload as Int
        listener.onMediaItemTransition(target as MediaItem, reason)
    }

    /**
     * When a consent form is available, it is shown and the method returns at once; dismissing the
     * form calls requestConsent with the same callback again, so the Adjust update below runs only
     * on a pass where no form is available.
     */
    override fun onConsentInfoUpdateSuccess() {
        val callback = payload as () -> Unit
        if (ConsentManager.consentInformation.isConsentFormAvailable) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                target as SmelltioActivity,
                ConsentForm.OnConsentFormDismissedListener { ConsentManager.requestConsent(callback) }
            )
            return
        }

        // Forward the consent state to Adjust; failures are ignored.
        runCatching {
            // Any status not listed here matches no branch, so nothing is sent to Adjust for it.
            when (ConsentManager.consentInformation.consentStatus) {
                // Each branch builds its own AdjustThirdPartySharing with three granular options
                // and sends it with trackThirdPartySharing.
                ConsentInformation.ConsentStatus.UNKNOWN, ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                    val sharing = AdjustThirdPartySharing(null)
                    sharing.addGranularOption(
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY)
                    )
                    sharing.addGranularOption(
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY)
                    )
                    sharing.addGranularOption(
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY)
                    )
                    Adjust.trackThirdPartySharing(sharing)
                }

                ConsentInformation.ConsentStatus.REQUIRED -> {
                    if (ConsentManager.consentInformation.isConsentFormAvailable) {
                        val sharing = AdjustThirdPartySharing(null)
                        sharing.addGranularOption(
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY)
                        )
                        sharing.addGranularOption(
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY)
                        )
                        sharing.addGranularOption(
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY)
                        )
                        Adjust.trackThirdPartySharing(sharing)
                    } else {
                        val sharing = AdjustThirdPartySharing(null)
                        sharing.addGranularOption(
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY)
                        )
                        sharing.addGranularOption(
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY)
                        )
                        sharing.addGranularOption(
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                            StringCipher.decrypt(ByteArray(0), ConsentKey.KEY)
                        )
                        Adjust.trackThirdPartySharing(sharing)
                    }
                }

                ConsentInformation.ConsentStatus.OBTAINED -> {
                    val sharing = AdjustThirdPartySharing(null)
                    sharing.addGranularOption(
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY)
                    )
                    sharing.addGranularOption(
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY)
                    )
                    sharing.addGranularOption(
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY),
                        StringCipher.decrypt(ByteArray(0), ConsentKey.KEY)
                    )
                    Adjust.trackThirdPartySharing(sharing)
                }
            }
        }
        // Runs after the Adjust step even when that step threw, because runCatching swallows the
        // exception.
        ConsentManager.requestConsent(callback)
    }

    /**
     * Returns true whether or not onFeedClick is set; a null handler means the ShortPlay payload
     * is dropped.
     */
    override fun onInterceptClick(): Boolean {
        val feedView = target as TellaToDetailFragment
        val onFeedClick = feedView.onFeedClick
        onFeedClick?.invoke(this.payload as ShortPlay)
        return true
    }

    override fun onPaidEvent(adValue: AdValue) {
        StringCipher.decrypt(ByteArray(0), AdKey.KEY)
        // Turns micros into currency units, for example 1,500,000 micros gives 1.5.
        val revenue = adValue.valueMicros / 1E06
        val ad = target as TrackedAdController
        // Revenue is stored on the controller before the REVENUE callback fires and before
        // reportAdRevenue, so both can read the new value.
        ad.revenue = revenue
        (payload as (Any?) -> Unit).invoke(ActivityAdState.REVENUE)
        AdWebBridge.reportAdRevenue(ad, AdSourceType.ADMOB, adValue)
    }

    override fun onUserEarnedReward(rewardedItem: RewardItem) {
        StringCipher.decrypt(ByteArray(0), AdKey.KEY)
        rewardedItem.amount
        StringCipher.decrypt(ByteArray(0), AdKey.KEY)
        rewardedItem.type
        // Reports the rewarded ad first, then tells the payload callback REWARDED.
        SelectionService.reportAdEvent(target as RewardedAdWrapper, null)
        (payload as (Any?) -> Unit).invoke(ActivityAdState.REWARDED)
    }

    override fun result(result: j.drama.play.jowosdk.sdk.Result<Any?>) {
        when (type) {
            0 -> {
                // A null page or null list yields an empty list, and only dramas whose language
                // equals the current one are kept; for example, 5 items with 2 in that language
                // leave 2.
                val sourceList = (result.data as PageResult<DramaInfo>?)?.list.orEmpty()
                val filteredList = sourceList.filter {
                    it.language == CurrentUserId.currentLanguage()
                }
                val code = result.code
                val repository = target as BaseSyncRepository
                val channel = payload as ProducerScope<Any?>

                // A zero code with no matching item counts as failure, so the channel gets null
                // instead of an empty list.
                if (code == 0 && filteredList.isNotEmpty()) {
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    repository.tag
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    val domainList = filteredList.map { info: DramaInfo -> DramaSummary(info) }
                    domainList.toString()
                    val uList = filteredList.map { info -> DramaItem(info) }
                    // trySend does not suspend, and its result is not checked here.
                    channel.trySend(uList)
                } else {
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    repository.tag
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    result.message
                    channel.trySend(null)
                }
                // The channel is closed after the single send, so each request produces exactly
                // one value for its collector.
                channel.close(null)
            }
            else -> {
                val data = result.data as PageResult<DramaInfo>?
                val code = result.code
                val source = target as BaseSyncRepository
                val channel = payload as ProducerScope<Any?>

                // Success here needs a zero code, a non-null page and a non-empty list; anything
                // else falls through to the code after this block.
                if (code == 0 && data != null) {
                    val list = data.list
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    if (list.isNotEmpty()) {
                        // Whether a next page exists is stored before it is read back at the next
                        // lines, so TaggedValue2 carries the flag from this response.
                        source.secondBuffer.enabled = data.isHasNext
                        StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                        StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                        source.logger.name
                        StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                        data.list.size
                        StringCipher.decrypt(ByteArray(0), ListKey.KEY)

                        val buffer = source.secondBuffer
                        val hasNext = buffer.enabled
                        // The cursor only advances on a non-empty successful page; for example
                        // startValue 2 becomes 3, while empty or failed responses leave it as it
                        // was.
                        buffer.startValue++

                        val contentList = data.list
                        StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                        val items = contentList.map { DramaSummary(it) }
                        // Items that excludeKnown filters out are not sent, so a full page can
                        // arrive as a shorter list.
                        val processedList = source.excludeKnown(items)

                        channel.trySend(
                            TaggedValue2(
                                processedList.toMutableList(),
                                hasNext
                            )
                        )
                        channel.close(null)
                        // Returning here skips the fallback below, which would otherwise send a
                        // second value into the closed channel.
                        return
                    }
                }

                // This flag is the one stored by an earlier successful page, because this response
                // did not update it.
                val hasNext = source.secondBuffer.enabled
                val tabType = source.logger

                // With no next page, an empty list with false is sent to mark the end of paging;
                // otherwise the code and message are wrapped as an error so the caller can retry.
                if (!hasNext) {
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    tabType.name
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    channel.trySend(TaggedValue2(ArrayList<Any?>(), false))
                } else {
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    tabType.name
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    result.message
                    val errorCode = result.code
                    val errorMessage = result.message
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    channel.trySend(
                        WrappedValue(
                            ErrorInfo2(errorCode, errorMessage, 1)
                        )
                    )
                }

                channel.close(null)
            }
        }
    }

    override fun onFileReady(file: File) {
        val download = this.target as FileDownload
        download.request = this.payload as DownloadRequest
        download.file = file
        download.onComplete?.run()
    }

    override fun onItemClick(
        adapter: BaseListAdapter2<*, *>,
        view: View,
        position: Int
    ) {
        // Each branch casts the payload to the host object that its call site supplied, such as a
        // fragment, an activity or a ref.
        val ctx = payload

        when (type) {
            3 -> {
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                // A null item at the position is ignored, so no click is reported and nothing is
                // launched.
                val item = (target as DramaGridAdapter).getItem(position) as DramaItem?
                if (item != null) {
                    ClickReporter.reportClick(StringCipher.decrypt(ByteArray(0), ListKey.KEY), item)
                    val activity: FragmentActivity = (ctx as DramaGridFragment).requireActivity()
                    StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                    DepstuffActivity.launch(activity, item.dramaId, item.playEpisodeIndex, item.totalEpisodes)
                }
            }

            4 -> {
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                // The highlight moves to the tapped tab before its item is read, and selectTab
                // runs only when an item exists there.
                val tabAdapter = target as TabAdapter
                tabAdapter.setSelectedPosition(position)
                val item = tabAdapter.getItem(position) as TabItem?
                if (item != null) {
                    (ctx as TabsFragment).selectTab(item.tabId)
                }
            }

            6 -> {
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                val item = (target as RecommendAdapter).getItem(position) as DramaItem?
                if (item != null) {
                    ClickReporter.reportClickFrom(StringCipher.decrypt(ByteArray(0), ListKey.KEY), 7, item)
                    DepstuffActivity.launch(ctx as MashadActivity, item.dramaId)
                }
            }

            // Forwards the whole click to Petroctru together with the ref payload.
            12 -> {
                Petroctru.onItemClicked(
                    this.target as Petroctru,
                    ctx as Ref.ObjectRef<*>,
                    position
                )
            }

            15 -> {
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                val item = (this.target as DramaListAdapter).getItem(position) as DramaItem?
                if (item != null) {
                    val fragment: Fragment = ctx as DramaListFragment
                    ClickReporter.reportClickFrom(StringCipher.decrypt(ByteArray(0), ListKey.KEY), 9, item)
                    // A fragment that is no longer attached has no context, so the click is
                    // reported but no screen is opened.
                    val context: Context? = fragment.context
                    if (context != null) {
                        DepstuffActivity.launch(context, item.dramaId, item.playEpisodeIndex, item.totalEpisodes)
                    }
                }
            }

            17 -> {
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                val languageAdapter = this.target as LanguageGuideAdapter
                val item = languageAdapter.getItem(position) as LocaleKey?
                val locale: Locale? = item?.locale
                val language = locale?.language
                // The language is tracked only when the item has a locale, but the selection below
                // changes in every case.
                if (language != null) {
                    StartupTracker.track(
                        StringCipher.decrypt(ByteArray(0), ListKey.KEY),
                        StringCipher.decrypt(ByteArray(0), ListKey.KEY) to language
                    )
                }

                languageAdapter.setSelectedPosition(position)
                val ref = ctx as Ref.ObjectRef<Function0<Unit>?>
                val onSelected = ref.element
                if (onSelected != null) {
                    onSelected.invoke()
                }
                // The ref is cleared after its callback runs, so the callback fires at most once;
                // later taps find null and only move the selection.
                ref.element = null
            }

            else -> {
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                StringCipher.decrypt(ByteArray(0), ListKey.KEY)
                val languageAdapter = target as OptionAdapter
                val item = languageAdapter.getItem(position) as LocaleKey?
                val locale: Locale? = item?.locale
                val language = locale?.language
                if (language != null) {
                    StartupTracker.track(
                        StringCipher.decrypt(ByteArray(0), ListKey.KEY),
                        StringCipher.decrypt(ByteArray(0), ListKey.KEY) to language
                    )
                }

                // Compares against the selection from before this tap; for example, with 2
                // selected, tapping 2 dims the button to 0.5 and disables it, while tapping 3
                // enables it at full alpha.
                val enabled = languageAdapter.selectedPosition != position

                val confirmButton = ((ctx as TraoleuActivity)
                    .binding as TraoleuBinding)
                    .actionButton
                confirmButton.alpha = if (enabled) 1f else 0.5f
                confirmButton.isEnabled = enabled

                // The selection is updated only after the button state is set, so the comparison
                // above sees the previous position.
                languageAdapter.setSelectedPosition(position)
            }
        }
    }

    override fun onPageClick(position: Int) {
        val name = StringCipher.decrypt(ByteArray(0), ListKey.KEY)
        val list = target as List<DramaSummary>
        // position must be a valid index into the target list, or list[position] throws.
        ProcessTraceHelper.reportIntValue(name, 1, list[position])
        // The activity is started with the banner view's context.
        val context = (this.payload as BannerViewPager<*>).context
        StringCipher.decrypt(ByteArray(0), ListKey.KEY)
        DepstuffActivity.launch(context, list[position].sourceId)
    }

    override fun zZ5Z2(bitmap: Bitmap) {
        // Forwards the bitmap to r11 with the o11 target and the r11 payload.
        r11.a(
            this.target as o11,
            this.payload as r11,
            bitmap
        )
    }

    /**
     * Returns whatever the runtime provider produces for the expression name, and hands it the
     * payload ErrorCollector.
     */
    override fun zZ5Z5(expression: String): Any? {
        return ExpressionsRuntimeProvider.z2zz(
            this.target as ExpressionsRuntimeProvider,
            this.payload as ErrorCollector,
            expression
        )
    }
}
