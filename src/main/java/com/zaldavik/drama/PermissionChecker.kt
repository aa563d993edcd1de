package com.zaldavik.drama

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the app holds runtime permissions. */
object PermissionChecker {
    @JvmField
    val delegate = Delegate()

    /** The check of one permission. */
    class Delegate {
        fun isGranted(context: Context?, permission: String, checkSpecial: Boolean): Boolean =
            context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun isGrantedAll(context: Context?, permissions: List<String>): Boolean =
        permissions.all { delegate.isGranted(context, it, true) }

    @JvmStatic
    fun hasPermissions(context: Context?, permissions: List<String>): Boolean = isGrantedAll(context, permissions)
}
