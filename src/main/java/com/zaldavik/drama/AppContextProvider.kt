/*
 * Top-level helpers resolve app-wide objects from Coiatio lazily and wrap resource lookups,
 * toasts, list interleaving, ConcatAdapter position mapping, duration formatting and empty-view
 * setup for BaseListAdapter2. checkStatus combines startup settings, region, license, network and
 * proxy checks into one boolean, which isActivated also requires. hasAnyAccess ORs three other
 * flags. AppContextProvider forwards each helper as a JVM static member. Strings, colors and
 * resources all come through getConfig, so Coiatio.appContext must be ready before any of those
 * calls.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

/**
 * Each lazy reads its Coiatio property on first access only and keeps that value, so later changes
 * to Coiatio are not seen here.
 */
val componentLazy = lazy { Coiatio.appContext }
val repositoryLazy = lazy { Coiatio.dramaRepository }
val helperLazy = lazy { Coiatio.dramaJsonHelper }

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * True only when the saved user name contains the decoded marker and checkStatus passes;
 * checkStatus is not run when the name check fails.
 */
fun isActivated(): Boolean =
    SessionPrefs.getUserName().contains(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) && checkStatus()

/**
 * The arguments are spread into Resources.getString, so a resource without placeholders ignores
 * them.
 */
fun getFormattedString(id: Int, vararg format: Any): String {
    return getConfig().resources.getString(id, *format)
}

fun getRepository() = repositoryLazy.value

/**
 * Alternates items, starting with the first list; once one list runs out, the rest of the other is
 * appended. Example: [a, b, c] and [1] give [a, 1, b, c]; two empty lists give an empty list.
 */
fun <T> interleave(first: List<T>, second: List<T>): List<T> {
    return buildList {
        val firstIter = first.iterator()
        val secondIter = second.iterator()
        while (firstIter.hasNext() || secondIter.hasNext()) {
            if (firstIter.hasNext()) {
                add(firstIter.next())
            }
            if (secondIter.hasNext()) {
                add(secondIter.next())
            }
        }
    }
}

/**
 * True as soon as one flag is on; the later checks are skipped after a true result.
 */
fun hasAnyAccess(): Boolean =
    AudienceState.isEnabled()
            || SdkInitializer.isRegionSupported()
            || FeatureFlags.isEnabled()

fun isConfigured() = getConfig().hasPermissions(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
fun getConfig() = componentLazy.value

/**
 * Maps a position in the concatenated list to the sub-adapter holding it and its local position by
 * summing item counts in order. Example: counts 3 and 5, position 4: 4 < 3 fails, offset becomes
 * 3, then 4 < 8 returns the second adapter with 1. A position at or past the total returns null.
 */
fun findAdapterItem(adapter: ConcatAdapter, position: Int): Pair<RecyclerView.Adapter<*>, Int>? {
    var offset = 0
    for (subAdapter in adapter.adapters) {
        val itemCount = subAdapter.itemCount
        if (position < offset + itemCount) {
            return subAdapter to (position - offset)
        }
        offset += itemCount
    }
    return null
}

/**
 * When the external file exists, every check is still called but the result is true. Otherwise
 * start mode 1 decides by MainStateHolder alone. Any other mode requires retry mode 1, no Chinese
 * region, a license check that returns true, and false network and proxy values.
 */
fun checkStatus(): Boolean {
    return if (AppUtils.hasExternalFile(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))) {
        // The checks still run here, but this path always passes
        StartupTracker.getSettings()
        AppUtils.isChineseRegion()
        // runCatching turns any exception from the store lookup or the license check into false.
        runCatching { DeviceInfoProvider.getSharedStore(); LicenseChecker.checkLicense() }.getOrDefault(false)
        AppUtils.isProxyConfigured()
        AppUtils.isNetworkConnected()
        true
    } else {
        // With start mode 1 none of the region, license, network or proxy checks run.
        val mode = StartupTracker.getSettings().startMode
        if (mode == 1) {
            MainStateHolder.state != MainState.DISABLED
        } else {
            val retryMax = StartupTracker.getSettings()
            val maxFallbacks = (retryMax.retryMode == 1)
            val inChineseRegion = AppUtils.isChineseRegion()
            val isLicensed =
                runCatching { DeviceInfoProvider.getSharedStore(); LicenseChecker.checkLicense() }
                    .getOrDefault(false)
            // The file check runs only when the direct check is false, so either being true makes
            // this value true; the proxy value below follows the same rule.
            val isNetworkConnected =
                if (AppUtils.isNetworkConnected()) true
                else AppUtils.hasExternalFile(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            val isProxyConfigured =
                if (AppUtils.isProxyConfigured()) true
                else AppUtils.hasExternalFile(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            // Example: retry mode 1, not the Chinese region, licensed, network value false and
            // proxy value false give true; a true network value alone makes it false.
            val canProceed =
                maxFallbacks && !inChineseRegion && isLicensed && !isNetworkConnected && !isProxyConfigured
            if (!canProceed) {
                // Only the first failing condition is reported. Reaching the last two branches
                // means the network or proxy value is true. Code 5 means the network value is
                // false, so the proxy value is true. Code 4 means the network value is true.
                val reason = when {
                    !maxFallbacks -> 1
                    !isLicensed -> 2
                    inChineseRegion -> 3
                    !isNetworkConnected -> 5
                    else -> 4
                }
                // Sent only when the check fails, with the reason code as a string under decoded
                // event and key names.
                StartupTracker.trackEvent(
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) to reason.toString()
                )
            }
            canProceed
        }
    }
}

fun getColorValue(id: Int): Int {
    return getConfig().getColor(id)
}

/**
 * Negative input returns a fixed decoded string. From 3600 seconds on, hours, minutes and seconds
 * are used: 3725 gives 1, 2, 5. Below that, minutes are not wrapped: 125 gives 2 and 5, and 3599
 * gives 59 and 59.
 */
fun Int.formatDuration(): String {
    if (this < 0) return StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    val duration = (toDuration(DurationUnit.SECONDS))
    if (duration.inWholeHours > 0) {
        val hours = duration.inWholeHours
        val minutes = duration.inWholeMinutes % 60
        val seconds = duration.inWholeSeconds % 60
        return String.format(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), hours, minutes, seconds)
    } else {
        val minutes = duration.inWholeMinutes
        val seconds = duration.inWholeSeconds % 60
        return String.format(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), minutes, seconds)
    }
}

/**
 * A null context does nothing. Otherwise the layout is inflated without a parent and six child
 * views are checked in order. The first missing one throws a NullPointerException naming its
 * resource. Then the root becomes the empty view with isEmptyEnable false, and
 * setShowEmptyState(true) is called.
 */
fun BaseListAdapter2<*, *>.bindMainLayout(context: Context?) {
    if (context != null) {
        val view = LayoutInflater.from(context).inflate(R.layout.inspigenc, null, false)
        // Throws when a required child view is missing
        val missingId = when {
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appcompattextview_medium) == null ->
                R.id.appcompattextview_medium
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appcompattextview_vertical_143) == null ->
                R.id.appcompattextview_vertical_143
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.chat_constraint_block) == null ->
                R.id.chat_constraint_block
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.extrrin) == null -> R.id.extrrin
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.relaccum) == null -> R.id.relaccum
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.revikpil) == null -> R.id.revikpil
            else -> null
        }
        if (missingId != null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + resourceName)
        }
        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        val layoutView = view as ConstraintLayout
        setEmptyView(layoutView)
        isEmptyEnable = false
        setShowEmptyState(true)
    }
}

/**
 * Works like bindMainLayout but checks four children, gives the root a fixed size, and sets
 * isEmptyEnable true.
 */
fun BaseListAdapter2<*, *>.bindCardLayout(context: Context?) {
    if (context != null) {
        val view = LayoutInflater.from(context).inflate(R.layout.fatiecrui, null, false)
        // Throws when a required child view is missing
        val missingId = when {
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.filter_appcompattextview_temp) == null ->
                R.id.filter_appcompattextview_temp
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.payment_constraint_stack) == null ->
                R.id.payment_constraint_stack
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.relaccum) == null -> R.id.relaccum
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.revikpil) == null -> R.id.revikpil
            else -> null
        }
        if (missingId != null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + resourceName)
        }
        // Inflating without a parent leaves the root without layout params, so they are set here:
        // -1 (MATCH_PARENT) width and 200 dp height.
        val layoutView = (view as ConstraintLayout).apply {
            layoutParams =
                ViewGroup.LayoutParams(-1, DimensionUtils.dpToPx(200))
        }
        setEmptyView(layoutView)
        isEmptyEnable = true
        setShowEmptyState(true)
    }
}

/** The app-wide helpers above, under the name their callers use. */
object AppContextProvider {
    /**
     * Exposes the same Lazy instance as the top-level value, so both share one cached context.
     */
    @JvmField
    val componentLazy = com.zaldavik.drama.componentLazy

    // Named apart on the JVM: getConfig() and getRepository() below already take those names
    @JvmStatic
    @get:JvmName("configValue")
    val config get() = com.zaldavik.drama.getConfig()

    @JvmStatic
    @get:JvmName("repositoryValue")
    val repository get() = com.zaldavik.drama.getRepository()

    @JvmStatic
    fun getConfig() = com.zaldavik.drama.getConfig()

    /**
     * Returns the same object as getConfig.
     */
    @JvmStatic
    fun getApplicationContext() = com.zaldavik.drama.getConfig()

    @JvmStatic
    fun getRepository() = com.zaldavik.drama.getRepository()

    @JvmStatic
    fun getFormattedString(id: Int, vararg format: Any): String = com.zaldavik.drama.getFormattedString(id, *format)

    /**
     * Same as getFormattedString with no format arguments.
     */
    @JvmStatic
    fun getString(id: Int): String = com.zaldavik.drama.getFormattedString(id)

    @JvmStatic
    fun getColorValue(id: Int): Int = com.zaldavik.drama.getColorValue(id)

    /**
     * Same as getColorValue.
     */
    @JvmStatic
    fun getColor(id: Int): Int = com.zaldavik.drama.getColorValue(id)

    @JvmStatic
    fun showToast(context: Context, msg: String) = context.showToast(msg)

    @JvmStatic
    fun checkStatus(): Boolean = com.zaldavik.drama.checkStatus()

    @JvmStatic
    fun hasAnyAccess(): Boolean = com.zaldavik.drama.hasAnyAccess()

    @JvmStatic
    fun isConfigured() = com.zaldavik.drama.isConfigured()

    @JvmStatic
    fun isActivated(): Boolean = com.zaldavik.drama.isActivated()

    @JvmStatic
    fun formatDuration(seconds: Int): String = seconds.formatDuration()

    @JvmStatic
    fun <T> interleave(first: List<T>, second: List<T>): List<T> = com.zaldavik.drama.interleave(first, second)

    @JvmStatic
    fun bindMainLayout(adapter: BaseListAdapter2<*, *>, context: Context?) = adapter.bindMainLayout(context)

    @JvmStatic
    fun bindCardLayout(adapter: BaseListAdapter2<*, *>, context: Context?) = adapter.bindCardLayout(context)

    @JvmStatic
    fun findAdapterItem(adapter: ConcatAdapter, position: Int) = com.zaldavik.drama.findAdapterItem(adapter, position)
}
