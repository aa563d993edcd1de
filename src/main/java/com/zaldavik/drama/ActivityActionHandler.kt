/*
 * Implements one function object whose behaviour is fixed by caseIndex at construction. invoke
 * casts its argument to the type that case expects, and every path returns Unit. Case 1 starts a
 * lifecycle-bound coroutine, case 3 stores a pending position, and case 4 either opens a view
 * intent built from the app's package name or posts a toast. Any other index inflates a layout and
 * shows it as a draggable overlay through ServiceLocator. Case 2 runs runStartupFlow, which tracks
 * search events, decides whether to open a selected item, and may show an overlay and queue a
 * start action; it builds its own handlers with indices 3 and 5 as callbacks.
 */
package com.zaldavik.drama

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import kotlin.time.Duration.Companion.days

/**
 * Because it implements (Any?) -> Any, an instance can be handed anywhere a lambda is expected, as
 * runStartupFlow does with indices 3 and 5. Every index outside 0 to 4 reaches the else branch.
 */
class ActivityActionHandler(val activity: DamphauActivity, val caseIndex: Int) : (Any?) -> Any {
    /**
     * Each cast on p1 is unchecked at compile time, so an argument of the wrong type throws
     * ClassCastException inside the chosen case.
     */
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                // A null tabId equals only a config whose idText is also null.
                val tabId = p1 as String?
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                // Looks for the tab with a matching id; the result is not used
                for (config in activity.primaryTabs) {
                    if (config.idText == tabId) {
                        return Unit
                    }
                }
                return Unit
            }

            1 -> {
                val stateEvent = p1 as KeyValue?
                activity.lifecycleScope.launch(block = ActivityLifecycleWaiter(activity, stateEvent, null))
                return Unit
            }

            2 -> {
                return runStartupFlow(p1)
            }

            3 -> {
                // The nullable cast lets a caller clear the pending position with null;
                // runStartupFlow passes 0 through this case before jumping to the first page.
                activity.pendingPosition = p1 as Int?
                return Unit
            }

            4 -> {
                // The non-null cast means a null argument throws here. Values of 4 or more build
                // and start an intent, for example 5, while 3 or less show a toast.
                if ((p1 as Int) >= 4) {
                    val keyList = ByteKeys.key
                    StringDecoder.xorDecode(byteArrayOf(), keyList)
                    val packageName = AppContextProvider.getConfig().packageName
                    val builder = StringBuilder()
                    // The URI text is assembled in builder from decoded pieces and the package
                    // name read from AppContextProvider's config.
                    TextUtil.appendDecoded(byteArrayOf(), keyList, builder, packageName)
                    val uri = Uri.parse(builder.append(StringDecoder.xorDecode(byteArrayOf(), keyList)).toString())
                    val f = StringDecoder.xorDecode(byteArrayOf(), keyList)
                    // The intent gets a decoded action and this URI, and setPackage limits it to
                    // one target package. FLAG_ACTIVITY_NEW_TASK lets it start as a separate task.
                    val intent = Intent(f, uri)
                    intent.setPackage(StringDecoder.xorDecode(byteArrayOf(), keyList))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Falls back to an intent without a fixed target package
                        val fallbackBuilder = StringBuilder()
                        TextUtil.appendDecoded(byteArrayOf(), keyList, fallbackBuilder, packageName)
                        val fallbackUri = Uri.parse(
                            fallbackBuilder.append(StringDecoder.xorDecode(byteArrayOf(), keyList)).toString())
                        val fallbackAction = StringDecoder.xorDecode(byteArrayOf(), keyList)
                        // This fallback intent has neither the new-task flag nor its own catch, so
                        // an ActivityNotFoundException here reaches the caller.
                        activity.startActivity(Intent(fallbackAction, fallbackUri))
                    }
                } else {
                    var message: String?
                    try {
                        // If the resource lookup fails, the message becomes the resource id's
                        // number as text, so the toast still shows something instead of crashing.
                        message = AppContextHolder.get().getString(R.string.carrba)
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                        message = R.string.carrba.toString()
                    }
                    // Null and empty results are swapped for fixed placeholder text, so
                    // ShowToastTask always receives a non-empty string.
                    if (message == null) {
                        message = "toast null"
                    } else if (message.length == 0) {
                        message = "toast nothing"
                    }
                    NativeAdHelper.postToMainThread(ShowToastTask(message))
                }
                return Unit
            }

            else -> {
                val view = p1 as View?
                val keyList = ByteKeys.key
                StringDecoder.xorDecode(byteArrayOf(6, 23), keyList)
                // The tracker is cleared before the new overlay is configured and shown at the end
                // of this branch.
                ServiceLocator.getTracker().clear()
                // The overlay starts 56dp in from the right edge and 62dp from the top. For
                // example, a 1080px-wide screen where dpToPx scales by 3 gives 1080 - 168 = 912
                // for x and 186 for y.
                val initialX = DimensionUtils.getScreenWidth() - 56f.dpToPx()
                val adLayoutView = LayoutInflater.from(activity)
                    .inflate(R.layout.chasrefun, null)
                val toastManager = ServiceLocator.getService()
                StringDecoder.xorDecode(byteArrayOf(), keyList)
                // The view, the offset pair and the touch listener are all assigned to the shared
                // service object before showOverlay is called.
                toastManager.view = adLayoutView
                val initialY = 62f.dpToPx()
                toastManager.offset = initialX to initialY
                val touchListener = DraggableTouchListener()
                StringDecoder.xorDecode(byteArrayOf(), keyList)
                toastManager.touchListener = touchListener
                ServiceLocator.getTracker().showOverlay(activity)
                return Unit
            }
        }
    }

    /**
     * Every path emits a first search event when a query is active. A null item, a status-blocked
     * item or a language mismatch falls through to the permission section below. A same-language
     * item either is handled by KeyMapper, which also falls through, or is opened here, which
     * returns early.
     */
    private fun runStartupFlow(p1: Any?): Any {
        val item = p1 as ItemPair?
        val binding = activity.binding
        val viewModel = activity.sideViewModel
        val viewModel2 = activity.mMainViewModel
        val keyList = ByteKeys.key
        StringDecoder.xorDecode(byteArrayOf(), keyList)
        // Resets the pending position when the item is opened right away
        val resetPosition = ActivityActionHandler(activity, 3)
        StringDecoder.xorDecode(byteArrayOf(), keyList)
        StringDecoder.xorDecode(byteArrayOf(), keyList)
        StringDecoder.xorDecode(byteArrayOf(), keyList)
        StringDecoder.xorDecode(byteArrayOf(), keyList)
        StringDecoder.xorDecode(byteArrayOf(), keyList)
        StringDecoder.xorDecode(byteArrayOf(), keyList)
        // Search tracking is skipped whenever SearchController.currentQuery is empty, so with no
        // query only the source-type events below can fire.
        if (SearchController.currentQuery.isNotEmpty()) {
            val eventName = StringDecoder.xorDecode(byteArrayOf(), keyList)
            AppRuntimeUtils.trackEventWithParams(eventName, *arrayOf(StringDecoder.xorDecode(byteArrayOf(),
                keyList) to SearchController.currentQuery))
        }
        if (item == null) {
            StringDecoder.xorDecode(byteArrayOf(), keyList)
            StringDecoder.xorDecode(byteArrayOf(), keyList)
            if (SearchController.currentQuery.isNotEmpty()) {
                val eventName = StringDecoder.xorDecode(byteArrayOf(), keyList)
                AppRuntimeUtils.trackEventWithParams(eventName,
                    *arrayOf(
                        StringDecoder.xorDecode(byteArrayOf(), keyList) to
                            StringDecoder.xorDecode(byteArrayOf(), keyList),
                        StringDecoder.xorDecode(byteArrayOf(),
                            keyList) to SearchController.currentQuery
                    ))
            }
        } else {
            if (SearchController.currentQuery.isNotEmpty()) {
                val eventName = StringDecoder.xorDecode(byteArrayOf(), keyList)
                AppRuntimeUtils.trackEventWithParams(eventName,
                    *arrayOf(StringDecoder.xorDecode(byteArrayOf(),
                        keyList) to SearchController.currentQuery))
            }
            // An item whose source type matches the decoded value is not opened while checkStatus
            // returns false; only a log tag and a search event are recorded.
            val avenSign = AppContextProvider.checkStatus()
            val drama = item.first
            if (!avenSign && drama.sourceType == StringDecoder.xorDecode(byteArrayOf(), keyList)) {
                Logger2.instance.setThreadLocalForAll(
                    StringDecoder.xorDecode(byteArrayOf(), keyList))
                StringDecoder.xorDecode(byteArrayOf(), keyList)
                if (SearchController.currentQuery.isNotEmpty()) {
                    val eventName = StringDecoder.xorDecode(byteArrayOf(), keyList)
                    AppRuntimeUtils.trackEventWithParams(eventName,
                        *arrayOf(StringDecoder.xorDecode(byteArrayOf(),
                            keyList) to SearchController.currentQuery))
                }
            } else {
                // When the current locale's language differs from the item's language, nothing is
                // opened. At most one event is sent, carrying the source label, vid and query, and
                // only for the matching source type.
                val sameLanguage = LocaleUtils.isSameLanguage(LocaleUtils.currentLanguage(), drama.language)
                val vid = drama.vid
                val sourceType = drama.sourceType
                if (!sameLanguage) {
                    if (sourceType == StringDecoder.xorDecode(byteArrayOf(), keyList)) {
                        val eventName = StringDecoder.xorDecode(byteArrayOf(), keyList)
                        AppRuntimeUtils.trackEventWithParams(eventName,
                            *arrayOf(
                                StringDecoder.xorDecode(byteArrayOf(),
                                    keyList) to drama.sourceLabel,
                                StringDecoder.xorDecode(byteArrayOf(),
                                    keyList) to vid.toString(),
                                StringDecoder.xorDecode(byteArrayOf(),
                                    keyList) to SearchController.currentQuery
                            ))
                    }
                    StringDecoder.xorDecode(byteArrayOf(), keyList)
                    StringDecoder.xorDecode(byteArrayOf(), keyList)
                    StringDecoder.xorDecode(byteArrayOf(), keyList)
                    StringDecoder.xorDecode(byteArrayOf(), keyList)
                } else {
                    val accountConfig = AppUtils2.loadConfig()
                    // A true flag is stored in the loaded config under a decoded key before the
                    // item is handed on.
                    accountConfig.putValue(true,
                        StringDecoder.xorDecode(byteArrayOf(), keyList))
                    // With the fake-data switch on, the side view model reloads its items and a
                    // MainRefreshTask is launched in the main view model's scope before the item
                    // is opened.
                    if (DramaUtils.isFakeDataSwitchOn()) {
                        val logger = Logger2.instance
                        logger.setThreadLocalForAll(
                            StringDecoder.xorDecode(byteArrayOf(), keyList))
                        StringDecoder.xorDecode(byteArrayOf(), keyList)
                        logger.setThreadLocalForAll(
                            StringDecoder.xorDecode(byteArrayOf(), keyList))
                        StringDecoder.xorDecode(byteArrayOf(), keyList)
                        viewModel.dramaBuffer.size
                        StringDecoder.xorDecode(byteArrayOf(), keyList)
                        viewModel.pendingItems.size
                        viewModel.loadItems()
                        viewModel2.launchInScope(MainRefreshTask(viewModel2, null))
                    } else {
                        Logger2.instance.setThreadLocalForAll(
                            StringDecoder.xorDecode(byteArrayOf(), keyList))
                        StringDecoder.xorDecode(byteArrayOf(), keyList)
                        StringDecoder.xorDecode(byteArrayOf(), keyList)
                    }
                    // KeyMapper receives the item and the reset handler. A true result skips the
                    // direct opening and continues into the permission section, while false opens
                    // the item here.
                    if (!KeyMapper.handleAction(activity, item, resetPosition)) {
                        val placement = item.second
                        // The task carries an ActionDispatcher2 with index 9 for this item's
                        // placement and 0L as its third argument, compared with 500L in the
                        // permission section.
                        val preloadTask = TaskSpec(StringDecoder.xorDecode(byteArrayOf(), keyList),
                            AdPlacement.defaultPlacement, 0L, ActionDispatcher2(activity, placement, drama, 9) as () -> Unit)
                        CacheManager.enqueue(activity, preloadTask)
                        // The coroutine runs on a new Main-dispatcher scope rather than
                        // lifecycleScope. JobCallback with index 12 receives its completion cause,
                        // which is null on normal completion.
                        val job = CoroutineScope(Dispatchers.Main).launch(
                            block = { preloadCoroutine(drama, placement) })
                        job.invokeOnCompletion { JobCallback(drama, 12).invoke(it) }
                        if (sourceType == StringDecoder.xorDecode(byteArrayOf(), keyList)) {
                            val eventName = StringDecoder.xorDecode(byteArrayOf(), keyList)
                            AppRuntimeUtils.trackEventWithParams(eventName,
                                *arrayOf(
                                    StringDecoder.xorDecode(byteArrayOf(),
                                        keyList) to drama.sourceLabel,
                                    StringDecoder.xorDecode(byteArrayOf(),
                                        keyList) to vid.toString(),
                                    StringDecoder.xorDecode(byteArrayOf(),
                                        keyList) to SearchController.currentQuery
                                ))
                        }
                        // The position is reset through the case-3 handler, and the pager jumps to
                        // page 0 without animation. Returning here skips the permission section
                        // and the three-day check.
                        resetPosition.invoke(0)
                        binding.viewPager.setCurrentItem(0, false)
                        return Unit
                    }
                }
            }
        }
        val binding1 = activity.binding
        StringDecoder.xorDecode(byteArrayOf(), keyList)
        StringDecoder.xorDecode(byteArrayOf(), keyList)
        StringDecoder.xorDecode(byteArrayOf(), keyList)
        StringDecoder.xorDecode(byteArrayOf(), keyList)
        StringDecoder.xorDecode(byteArrayOf(), keyList)
        StringDecoder.xorDecode(byteArrayOf(), keyList)
        StringDecoder.xorDecode(byteArrayOf(), keyList)
        StringDecoder.xorDecode(byteArrayOf(), keyList)
        activity.getCurrentPageIndex()
        // Everything in this block runs only when the decoded permission is not granted.
        if (!SdkBootstrap.checkSelfPermission(activity,
                StringDecoder.xorDecode(byteArrayOf(), keyList))) {
            StringDecoder.xorDecode(byteArrayOf(), keyList)
            StringDecoder.xorDecode(byteArrayOf(), keyList)
            StringDecoder.xorDecode(byteArrayOf(), keyList)
            val currentTimeMillis = System.currentTimeMillis()
            val threeDaysMs = 3.days.inWholeMilliseconds
            // Both tests use a three-day window of 259,200,000 ms. isNewInstall holds when the app
            // was first installed less than three days ago.
            val isNewInstall = currentTimeMillis -
                activity.packageManager.getPackageInfo(activity.packageName, 0).firstInstallTime < threeDaysMs
            // recordedTime must hold a non-null number, or the cast throws. It is overwritten with
            // the current time before the check, so the next call measures from this call. A value
            // four days old passes, but a repeat an hour later fails unless the install is new.
            val cooldownElapsed =
                currentTimeMillis - (activity.recordedTime as Number).toLong() > threeDaysMs
            activity.recordedTime = currentTimeMillis
            // Shows the overlay for fresh installs or once the cooldown has passed
            if (isNewInstall || cooldownElapsed) {
                val adLayoutView = LayoutInflater.from(activity)
                    .inflate(R.layout.deparorit, null)
                val toastManager = ServiceLocator.getService()
                StringDecoder.xorDecode(byteArrayOf(), keyList)
                toastManager.view = adLayoutView
                val finalInternalDrawerConfig = 0 to 62f.dpToPx()
                toastManager.offset = finalInternalDrawerConfig
                // Index 5 falls into invoke's else branch, so this callback runs the draggable
                // overlay setup when the service calls it.
                val overlayCallback = ActivityActionHandler(activity, 5)
                StringDecoder.xorDecode(byteArrayOf(), keyList)
                toastManager.lifecycleCallback = overlayCallback
                ServiceLocator.getTracker().showOverlay(activity)
            }
            // The start action is queued only while the page index is below 1. The index then goes
            // from 0 to 1, so later passes skip it.
            if (activity.getCurrentPageIndex() < 1) {
                val preloadTask =
                    TaskSpec(StringDecoder.xorDecode(byteArrayOf(), keyList),
                        AdPlacement.defaultPlacement, 500L, ActivityStartAction(activity, 1) as () -> Unit)
                CacheManager.enqueue(activity, preloadTask)
                val newPage = activity.getCurrentPageIndex() + 1
                activity.currentPageIndex = newPage
            }
            // PageTitleCallback is attached to the pager only on this permission-missing path.
            binding1.viewPager.registerOnPageChangeCallback(PageTitleCallback())
        }
        // This check runs on every path except the early return after a direct opening. It logs
        // the dialog's tag when TimeUtils allows a run for a three-day period.
        if (TimeUtils.shouldRun(3.days)) {
            activity.permissionGuideDialog
            Logger2.instance.setThreadLocalForAll(PermissionGuideDialog.TAG)
            StringDecoder.xorDecode(byteArrayOf(), keyList)
        }
        return Unit
    }
}
