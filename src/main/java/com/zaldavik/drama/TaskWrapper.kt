/*
 * Runs one of many small actions chosen by an integer code, so a single Function0 type can stand
 * in for many different callbacks. Each instance holds the code in kind plus two untyped operands,
 * target and argument. invoke casts those operands to whatever the chosen branch expects and then
 * acts on them. Most branches only cause side effects and return Unit. A few return a computed
 * value: a serial descriptor, a name-to-index map, a composition trace, a URL path or a
 * GestureDetector. The operands are checked only when invoke casts them, so a wrong pairing of
 * kind and operands fails then with ClassCastException, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.zaldavik.drama

import android.content.Context
import android.view.GestureDetector
import android.view.View
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.slotAnchor
import androidx.compose.runtime.tooling.traceForGroup
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker
import com.inmobi.ads.InMobiBanner
import java.util.ArrayList
import java.util.Objects
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.namingStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import zalrono.absuespoi.restescu.populipa.Embemica
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.possenou.Objepoll
import zalrono.sticrea.bolbonus.demolisti.possenou.Redevlowe
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity
import zalrono.sticrea.bolbonus.desitim.infosanc.Inflassio

/**
 * kind selects the branch in invoke; target and argument carry no types of their own, and each
 * branch decides what they must be, including whether null is allowed.
 */
class TaskWrapper(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Function0<Any?> {

    /**
     * The i parameter is ignored and kind is always 24, so invoke re-enables paging on the
     * activity, marks its ad scene handled and hides the sipxecut view found under the given view.
     */
    constructor(i: Int, activity: LatenlatActivity, view: View) : this(24, activity as Any?, view as Any?)

    /**
     * The value returned is the last expression of the chosen branch: Unit for the side-effect
     * kinds and the computed object for the others.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val holder = target as TellaToPlayerListener
                // When the reference yields null, the branch reports nothing and launches nothing.
                val fragment = holder.fragmentRef.get() as TellaToFragment?
                if (fragment != null) {
                    ProcessTraceHelper.reportIntValue(
                        StringCipher.decode(byteArrayOf(), MainCipherKey.bytes),
                        6,
                        fragment.timerCallback
                    )
                    val callback = fragment.timerCallback
                    // The launch takes the fragment's current playback fields, so they are read at
                    // the moment the callback fires, not when the wrapper is built.
                    ActivityLauncher2.launch(
                        DepstuffActivity.Companion,
                        argument as FragmentActivity,
                        callback?.sourceId,
                        fragment.playbackMode,
                        fragment.pendingStatus,
                        fragment.isPlaybackPrepared,
                        false,
                        208
                    )
                }
                Unit
            }
            1 -> {
                val controller = target as BaseConstraintController<*>
                val listener = argument as ConstraintListener<Any?>
                val tracker = controller.tracker as ConstraintTracker<Any?>
                // The check and the stop run under the tracker's lock, so a listener added
                // concurrently can't slip in between finding the set empty and stopping tracking.
                synchronized(tracker.lock) {
                    // Tracking stops only when this call really removed the listener and that left
                    // no listeners: removing an unknown listener, or leaving others registered,
                    // keeps the tracker running.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                Unit
            }
            2 -> {
                val workManagerImpl = argument as WorkManagerImpl
                val workDatabase = workManagerImpl.workDatabase
                val tag = target as String
                val operation = com.appsflyer.internal.zZ5Z5(workDatabase, tag, workManagerImpl, 13)
                // The operation runs in one database transaction, and scheduling happens only
                // after that transaction returns, so the schedulers see the committed state.
                workDatabase.runInTransaction(operation)
                Schedulers.schedule(
                    workManagerImpl.configuration,
                    workManagerImpl.workDatabase,
                    workManagerImpl.schedulers
                )
                Unit
            }
            3 -> {
                val workManagerImpl = target as WorkManagerImpl
                val workDatabase = workManagerImpl.workDatabase
                val id = argument as UUID
                val operation = com.facebook.Z55Zz(23, workManagerImpl, id)
                // This follows the same order as kind 2, but the operation is keyed by a work UUID
                // rather than a string.
                workDatabase.runInTransaction(operation)
                Schedulers.schedule(
                    workManagerImpl.configuration,
                    workManagerImpl.workDatabase,
                    workManagerImpl.schedulers
                )
                Unit
            }
            4 -> {
                val stateReference = argument as MovableContentStateReference
                val content = stateReference.content
                val parameter = stateReference.parameter
                (target as ComposerImpl).invokeMovableContentLambda(
                    content,
                    stateReference.locals,
                    parameter,
                    true
                )
                Unit
            }
            5 -> {
                // Finds the group or slot holding the argument and builds the composition trace that leads to it.
                val composer = (target as CompositionErrorContextImpl).composer
                // With source markers off, the branch returns an empty list without scanning the
                // slot table.
                if (composer.sourceMarkersEnabled) {
                    val slotTable = composer.slotTable
                    val reader = slotTable.openReader()
                    var location: ObjectLocation? = null
                    try {
                        var group = 0
                        // Groups are visited in index order, the object key first and then the
                        // slots, and the first match ends the search; matching through
                        // RememberObserverHolder.wrapped also finds objects stored inside such
                        // holders.
                        search@ while (group < slotTable.groupsSize) {
                            if (reader.hasObjectKey(group)) {
                                val key = reader.groupObjectKey(group)
                                if (key === argument || (key as? RememberObserverHolder)?.wrapped === argument) {
                                    // A null dataOffset marks a match on the group's key rather
                                    // than on one of its slots.
                                    location = ObjectLocation(group, null)
                                    break
                                }
                            }
                            val groups = reader.groups
                            val slotStart = groups.slotAnchor(group)
                            val next = group + 1
                            // Each group uses five ints, and the int at offset 4 is its slot
                            // anchor, so a group's slots run up to the next group's anchor, or to
                            // slotsSize for the last group. Example: anchors 10 and 14 give
                            // slotCount 4, indices 0 to 3.
                            val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - slotStart
                            for (index in 0 until slotCount) {
                                val slot = reader.groupGet(group, index)
                                if (slot === argument || (slot as? RememberObserverHolder)?.wrapped === argument) {
                                    location = ObjectLocation(group, index)
                                    // The labelled break leaves both the slot loop and the group
                                    // loop.
                                    break@search
                                }
                            }
                            group++
                        }
                    } finally {
                        // The reader is closed even if the scan throws, so the slot table is never
                        // left with an open reader.
                        reader.close()
                    }
                    if (location != null) {
                        val locationGroup = location.group
                        val dataOffset = location.dataOffset
                        val trace: List<Any?> = if (!composer.sourceMarkersEnabled) {
                            emptyList<Any?>()
                        } else {
                            val traceReader = slotTable.openReader()
                            try {
                                traceReader.traceForGroup(locationGroup, dataOffset)
                            } finally {
                                traceReader.close()
                            }
                        }
                        // The trace for the found group comes first, with the parent composition's
                        // stack trace appended after it.
                        trace + composer.parentStackTrace()
                    } else {
                        emptyList<Any?>()
                    }
                } else {
                    emptyList<Any?>()
                }
            }
            6 -> {
                val binder = target as FlexboxBinding
                val adInfo = argument as TagAdapter

                // The loading state is shown before the click handler runs, and a null handler
                // leaves only the loading state.
                binder.headerBinding.showLoading()

                val adInfo2 = adInfo.clickHandler

                if (adInfo2 != null) {
                    adInfo2.invoke()
                }
                Unit
            }
            7 -> {
                (target as ViewPager2?)?.apply {
                    // This moves one page forward with smooth scrolling and turns swiping back on.
                    // A null pager skips the whole block, including the handled flag.
                    setCurrentItem(currentItem + 1, true)
                    setUserInputEnabled(true)
                    (argument as VirtiativActivity).lastShowAdScene?.handled = true
                }
                Unit
            }
            8 -> {
                val overlayHolder = target as OverlayHolder
                // The overlay is always hidden; a null sequence just means no views are made
                // visible afterwards.
                ViewUtils3.makeGone(overlayHolder.overlay)
                val views = argument as Sequence<View>?
                if (views != null) {
                    for (view in views) {
                        ViewUtils3.makeVisible(view)
                    }
                }
                Unit
            }
            9 -> {
                val enumSerializer = target as EnumSerializer<*>
                val colista = enumSerializer.overriddenDescriptor
                // An overridden descriptor takes precedence. Otherwise a new descriptor is built
                // on each call, named by argument, with one non-optional element per enum constant
                // in declaration order, e.g. three constants give three elements.
                if (colista != null) {
                    colista
                } else {
                    val values = enumSerializer.values
                    val colista2 = EnumDescriptor(argument as String, values.size)
                    for (value in values) {
                        colista2.addElement(value.name, false)
                    }
                    colista2
                }
            }
            10 -> {
                com.inmobi.media.Fo.a(target as View, argument as com.inmobi.media.Eo)
            }
            11 -> {
                val preloadScheduler = target as PreloadScheduler
                val adChimera = argument as AdHolder
                // The loading flag and state change are set before load is called, so kind 12's
                // checks see a load already in progress.
                preloadScheduler.isLoading = true
                PreloadScheduler.changeState(preloadScheduler, 2)
                Logger2.setThreadLocalForAll(StringCipher.decode(byteArrayOf(), LogCipherKey.bytes))
                StringCipher.decode(byteArrayOf(), LogCipherKey.bytes)
                // The holder is stored before loading, so the scheduler already references it
                // while the result handler runs.
                preloadScheduler.adHolder = adChimera
                adChimera.load(
                    RenderRequest(
                        preloadScheduler.activity, preloadScheduler.container, 4, preloadScheduler.placement
                    ),
                    preloadScheduler.resultHandler.value
                )
                Unit
            }
            12 -> {
                val preloadScheduler = target as PreloadScheduler
                // When ready, or when not resumed, a load starts only if progress is at least 100
                // and nothing is loading, e.g. 100 and idle starts one while 99 does nothing. A
                // resumed activity that isn't ready runs the argument callback instead.
                if (preloadScheduler.isReady) {
                    StringCipher.decode(byteArrayOf(), LogCipherKey.bytes)
                    if (preloadScheduler.progress >= 100 && !preloadScheduler.isLoading) {
                        PreloadScheduler.startLoad(preloadScheduler)
                    }
                } else if (preloadScheduler.activity.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                    (argument as Function0<*>).invoke()
                } else {
                    StringCipher.decode(byteArrayOf(), LogCipherKey.bytes)
                    Objects.toString(preloadScheduler.loadStatus)
                    if (preloadScheduler.progress >= 100 && !preloadScheduler.isLoading) {
                        PreloadScheduler.startLoad(preloadScheduler)
                    }
                }
                Unit
            }
            13 -> {
                InMobiBanner.a(target as InMobiBanner, argument as ByteArray)
            }
            14 -> {
                val inflassio = target as Inflassio
                val record = argument as ParcelableRecord2

                // The title callback gets the record before the activity is opened with the
                // record's prefixed name.
                inflassio.clickTitle.invoke(record)
                StringCipher.decode(byteArrayOf(), MainCipherKey.bytes)
                DepstuffActivity.launch(
                    inflassio.getContext(),
                    DramaJsonHelper.buildPrefixedName(record),
                )
                Unit
            }
            15 -> {
                val eventName = StringCipher.decode(byteArrayOf(), MainCipherKey.bytes)
                val activity = argument as ScenratioActivity
                val integer = activity.currentIndex
                val z = activity.adRuleHelper
                val dramaInfo = target as DramaSummary
                // The event is reported before the sheet is built, so it is sent even when there
                // is no play info.
                ProcessTraceHelper.reportEvent(eventName, dramaInfo, integer, z)

                // return exits invoke itself, so without current play info no sheet is shown.
                val playInfo = activity.currentVideoPlayInfo ?: return Unit
                ResolutionPickerSheet(
                    activity,
                    dramaInfo.resolveTitle(),
                    StringCipher.decode(byteArrayOf(), MainCipherKey.bytes),
                    playInfo,
                    ActionHandler2(5, playInfo, activity)
                )
                    .apply {
                        setOnShowListener(
                            DialogShowListener(
                                dramaInfo, 3
                            )
                        )
                    }.show()
                Unit
            }
            16 -> {
                // The map goes from JSON name to element index; a name produced twice keeps the
                // last index written.
                val map = LinkedHashMap<String, Int>()
                val serialDescriptor = target as SerialDescriptor
                val strategy = serialDescriptor.namingStrategy(
                    argument as Json
                )
                val descriptorElementsCount = serialDescriptor.elementsCount
                for (i in 0 until descriptorElementsCount) {
                    val annotations = serialDescriptor.getElementAnnotations(i) as Iterable<*>
                    val names = ArrayList<Any?>()
                    for (obj in annotations) {
                        if (obj is JsonNames) {
                            names.add(obj)
                        }
                    }
                    // Only an element with exactly one JsonNames annotation adds alternative
                    // names, because singleOrNull gives null for zero or several.
                    val jsonNames = names.singleOrNull() as JsonNames?
                    jsonNames?.names?.forEach { map[it] = i }
                    // With a naming strategy, the transformed name of each element maps to its
                    // index as well. Example: element 2 renamed to user_id adds user_id to 2.
                    strategy?.let { map[it.serialNameForJson(serialDescriptor, i, serialDescriptor.getElementName(i))] = i }
                }
                // An empty result returns emptyMap rather than the mutable map.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            17 -> {
                val depstuffActivity = target as DepstuffActivity

                val pager = depstuffActivity.viewPager2
                // Swiping comes back before the sipxecut view is hidden; unlike kind 18, the ad
                // scene is not marked handled.
                if (pager != null) {
                    pager.setUserInputEnabled(true)
                }
                (argument as Embemica).findViewById<Redevlowe?>(R.id.sipxecut)?.let {
                    ViewUtils3.makeGone(it)
                }
                Unit
            }
            18 -> {
                val scenratioActivity = target as ScenratioActivity
                val pager = scenratioActivity.getViewPager2()
                if (pager != null) {
                    pager.setUserInputEnabled(true)
                }
                (argument as Embemica).findViewById<Redevlowe?>(R.id.sipxecut)?.let {
                    ViewUtils3.makeGone(it)
                }
                // The handled flag is set only when a last ad scene exists.
                scenratioActivity.lastShowAdScene?.handled = true
                Unit
            }
            19 -> {
                val str = StringCipher.decode(byteArrayOf(), MainCipherKey.bytes)
                val depstuffActivity = argument as DepstuffActivity
                val integer = depstuffActivity.currentIndex
                val z = depstuffActivity.adRuleHelper
                val dramaInfo2 = target as DramaSummary
                // This works like kind 15, but a new ActionHandler2 of kind 18 is built for each
                // selected resolution, and the show listener is tagged 4.
                ProcessTraceHelper.reportEvent(str, dramaInfo2, integer, z)

                val playInfo = depstuffActivity.currentVideoPlayInfo ?: return Unit
                ResolutionSheet(
                    depstuffActivity,
                    dramaInfo2.resolveTitle(),
                    StringCipher.decode(byteArrayOf(), MainCipherKey.bytes),
                    playInfo,
                    { resolution: com.ss.ttvideoengine.Resolution -> ActionHandler2(18, playInfo, depstuffActivity).invoke(resolution) }
                )
                    .apply {
                        setOnShowListener(
                            DialogShowListener(
                                dramaInfo2, 4
                            )
                        )
                    }.show()
                Unit
            }
            20 -> {
                // Walks the set's metadata words and hands every occupied element to the composition.
                val set = target as MutableScatterSet<Any?>
                val elements = set.elements
                val metadata = set.metadata
                // The last metadata word is not scanned as a group, so fewer than two words means
                // nothing is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        val word = metadata[index]
                        // Words whose bytes are all empty or deleted are skipped whole; the byte
                        // test below then selects full slots, whose high bit is clear.
                        if ((-9187201950435737472L and (word.inv() shl 7) and word) != -9187201950435737472L) {
                            // count is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex. Example: lastIndex 2 scans 8, 8 and then 7 bytes.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            var slots = word
                            for (j in 0..<count) {
                                if ((slots and 255L) < 128L) {
                                    // Each word covers eight slots, so byte j of word index maps
                                    // to element index times 8 plus j.
                                    val elementIndex = (index shl 3) + j
                                    (argument as ControlledComposition).recordWriteOf(elements[elementIndex] as Any)
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                // Only the final word has a count other than 8, so this ends the
                                // walk after it.
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        } else {
                            index++
                        }
                    }
                }
                Unit
            }
            21 -> {
                // The detector is returned, not attached; the caller must route touch events into
                // it.
                GestureDetector(
                    target as Context,
                    (argument as Redevlowe).gestureListener
                )
            }
            22 -> {
                val str = StringCipher.decode(byteArrayOf(), MainCipherKey.bytes)
                val task = target as AppConfig
                // summary may be null, and then the sheet title is empty; the show listener gets
                // the AppConfig itself, tagged 5.
                val dramaInfo3 = task.summary
                val latenlatActivity = argument as LatenlatActivity
                ProcessTraceHelper.reportEvent(
                    str, dramaInfo3, latenlatActivity.currentIndex,
                    latenlatActivity.adRuleHelper
                )

                // As in kinds 15 and 19, the report is sent first and the sheet is skipped when
                // there is no current play info.
                val playInfo = latenlatActivity.currentVideoPlayInfo ?: return Unit
                ResolutionSheet(
                    latenlatActivity,
                    task.summary?.resolveTitle().orEmpty(),
                    StringCipher.decode(byteArrayOf(), MainCipherKey.bytes),
                    playInfo,
                    { resolution: com.ss.ttvideoengine.Resolution -> ActionHandler2(26, playInfo, latenlatActivity).invoke(resolution) }
                )
                    .apply {
                        setOnShowListener(
                            DialogShowListener(
                                task, 5
                            )
                        )
                    }.show()
                Unit
            }
            23 -> {
                val latenlatActivity2 = target as LatenlatActivity

                // A null pager just skips re-enabling, and the sipxecut view is hidden anyway.
                DramaViewUtils.findViewPager(latenlatActivity2)?.apply {
                    setUserInputEnabled(true)
                }
                (argument as Embemica).findViewById<Redevlowe?>(R.id.sipxecut)?.let {
                    ViewUtils3.makeGone(it)
                }
                Unit
            }
            24 -> {
                Logger2.logger.log(StringCipher.decode(byteArrayOf(), MainCipherKey.bytes))
                StringCipher.decode(byteArrayOf(), MainCipherKey.bytes)
                val latenlatActivity3 = target as LatenlatActivity

                // This is the same as kind 23, except the ad scene is also marked handled and the
                // lookup root is any View.
                DramaViewUtils.findViewPager(latenlatActivity3)?.apply {
                    setUserInputEnabled(true)
                }
                latenlatActivity3.lastShowAdScene?.handled = true
                (argument as View).findViewById<Redevlowe?>(R.id.sipxecut)?.let {
                    ViewUtils3.makeGone(it)
                }
                Unit
            }
            25 -> {
                Logger2.logger.log(StringCipher.decode(byteArrayOf(), MainCipherKey.bytes))
                StringCipher.decode(byteArrayOf(), MainCipherKey.bytes)
                ViewUtils3.makeGone(target as Objepoll)
                ((argument as Ref.ObjectRef<*>).element as Function0<*>?)?.invoke()
                Unit
            }
            26 -> {
                // Path part of the URL string, empty when there is none.
                val arrayList = target as ArrayList<*>
                // An empty list returns an empty string without looking at the URL.
                if (arrayList.isEmpty()) {
                    ""
                } else {
                    val lu = argument as HttpUrl
                    val pathStart = lu.urlString.indexOf('/', lu.effectiveProxy.name.length + 3)
                    // With no slash after that point there is no path, so the result is empty.
                    if (pathStart == -1) {
                        ""
                    } else {
                        val urlString = lu.urlString
                        val pathEnd = urlString.indexOfAny(charArrayOf('?', '#'), pathStart)
                        if (pathEnd == -1) {
                            urlString.substring(pathStart)
                        } else {
                            urlString.substring(pathStart, pathEnd)
                        }
                    }
                }
            }
            27 -> {
                (target as ViewBinder).bind(argument as Embemica)
                Unit
            }
            28 -> {
                com.inmobi.media.c.a(target as com.inmobi.media.c, argument as com.inmobi.media.w5)
            }
            else -> {
                // Every kind not matched above, including negatives and values over 28, lands here
                // and needs these operand types.
                com.inmobi.media.q.a(target as Context, argument as com.inmobi.media.k)
            }
        }
    }
}
