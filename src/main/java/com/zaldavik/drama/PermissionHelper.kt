package com.zaldavik.drama

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import androidx.core.content.ContextCompat

/** Small helpers of the permission requests: list checks and the app's parsed manifest. */
object PermissionHelper {
    @JvmStatic
    fun equalsPermission(permission: String?, other: String?): Boolean = permission == other

    @JvmStatic
    fun containsPermission(permissions: Collection<*>, permission: String?): Boolean =
        permissions.any { equalsPermission(it as String?, permission) }

    @JvmStatic
    fun <T> asArrayList(items: Array<out T>): ArrayList<T> = ArrayList(items.asList())

    @JvmStatic
    fun isActivityUnavailable(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /** Parses the app's own AndroidManifest.xml from its APK; null when the APK can't be found. */
    @JvmStatic
    fun parseManifest(context: Context): AdPresenter2? {
        val cookie = findApkCookie(context.assets, context.applicationInfo.sourceDir ?: return null)
        if (cookie == 0) return null
        return try {
            AppUtils2.parseManifest(cookie, context)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** The asset cookie of the APK at [path] in [assets], or 0. */
    private fun findApkCookie(assets: AssetManager, path: String): Int = try {
        val method = AssetManager::class.java.getDeclaredMethod("findCookieForPath", String::class.java)
        method.isAccessible = true
        (method.invoke(assets, path) as Int?) ?: 0
    } catch (e: ReflectiveOperationException) {
        0
    }
}

/** Whether every one of [permissions] is granted to the app. */
fun Context.hasPermissions(vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
