package com.zaldavik.drama

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

/** The names PermissionUtils uses for the app's own types. */

/** A drama as the recommendation rotation and the cover loader see it. */
typealias Endpoint = DramaSummary

/** The cover loaded first: the server's cover. */
fun DramaSummary.primaryUrl(): String = coverUrl

/** The cover shown when the first fails: the content SDK's cover. */
fun DramaSummary.fallbackUrl(): String = resolveCover()

/** The key the drama is stored and routed under. */
val DramaSummary.id: String
    get() = sourceId

/** Which content SDK the drama comes from. */
val DramaSummary.type: String
    get() = sourceType

/** The tags of the app's manifest ([AppUtils2.parseManifest]). */
typealias ManifestApplication = ApplicationEntry
typealias ManifestActivity = ActivityTagInfo
typealias ManifestService = TextPair2
typealias ManifestPermission = PermissionEntry

/** The permission a service of the manifest is guarded by. */
val TextPair2.permission: String?
    get() = first

/** A native ad style as the tab configs name it. */
typealias ConfigItem = NativeAdConfig2

/** Whether a native ad style may show now. */
object ConfigItemFilter {
    @JvmStatic
    fun isValid(item: NativeAdConfig2): Boolean = AdConfig2.canShow(item)
}

/** Joins the parts of a message into one string. */
object Concat3 {
    @JvmStatic
    fun of(vararg parts: Any?): String = parts.joinToString("")
}

/** The settings screen that lets the user grant [permissions] by hand. */
object SettingsIntents {
    @JvmStatic
    fun create(context: Context, permissions: List<String>?): Intent = ReflectionUtils.permissionSettingsIntent(context, permissions)
}

/** Small view helpers under the name PermissionUtils and TellaToHelper use ([ViewUtils3]). */
object ViewUtils {
    @JvmStatic
    fun getRootView(activity: Activity?): View? = ViewUtils3.getRootView(activity)

    @JvmStatic
    fun hide(view: View) = ViewUtils3.makeGone(view)

    @JvmStatic
    fun show(view: View) = ViewUtils3.makeVisible(view)

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
}

/** [CommonUtils.checkPermissionMaxSdk] for the manifest holder's untyped permission list. */
@Suppress("UNCHECKED_CAST")
fun CommonUtils.checkPermissionMaxSdk(requiredSdk: Int, permission: String, entries: ArrayList<*>) =
    checkPermissionMaxSdk(requiredSdk, permission, entries as List<PermissionEntry>)

/** [CommonUtils.findPermission] for the manifest holder's untyped permission list. */
@Suppress("UNCHECKED_CAST")
fun CommonUtils.findPermission(name: String, entries: ArrayList<*>): PermissionEntry? =
    findPermission(name, entries as List<PermissionEntry>)

/** The drama's content SDK, as a failed load names it ([ChannelSenderJob]). */
val DramaSummary.kind: String
    get() = sourceType
