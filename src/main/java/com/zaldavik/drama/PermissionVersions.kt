package com.zaldavik.drama

/** The permission groups whose members the system asks for in one dialog. */
enum class PermissionGroup { LOCATION, STORAGE, MEDIA, NEARBY, SENSORS, PHONE }

/**
 * Platform facts the permission request (PermissionUtils) works from: the API level each permission
 * came with, the older permissions that stand in for it below that level, the ones granted in their
 * own settings page, the ones asked for last, the groups, and background permissions with their
 * foreground ones.
 */
object PermissionVersions {

    private const val P = "android.permission."

    private val minSdk: Map<String, Int> = mapOf(
        P + "READ_MEDIA_VISUAL_USER_SELECTED" to 34,
        P + "POST_NOTIFICATIONS" to 33,
        P + "READ_MEDIA_IMAGES" to 33,
        P + "READ_MEDIA_VIDEO" to 33,
        P + "READ_MEDIA_AUDIO" to 33,
        P + "NEARBY_WIFI_DEVICES" to 33,
        P + "BODY_SENSORS_BACKGROUND" to 33,
        P + "BLUETOOTH_SCAN" to 31,
        P + "BLUETOOTH_CONNECT" to 31,
        P + "BLUETOOTH_ADVERTISE" to 31,
        P + "SCHEDULE_EXACT_ALARM" to 31,
        P + "MANAGE_EXTERNAL_STORAGE" to 30,
        P + "ACCESS_BACKGROUND_LOCATION" to 29,
        P + "ACCESS_MEDIA_LOCATION" to 29,
        P + "ACTIVITY_RECOGNITION" to 29,
        P + "READ_PHONE_NUMBERS" to 26,
        P + "REQUEST_INSTALL_PACKAGES" to 26,
        P + "PICTURE_IN_PICTURE" to 26,
    )

    /** The API level [permission] came with; 23 (runtime permissions) for the others. */
    @JvmStatic
    fun getMinSdk(permission: String): Int = minSdk[permission] ?: 23

    /** Permissions that are not uses-permission entries of the manifest. */
    @JvmField
    val unregisteredPermissions: List<String> = listOf(
        "com.android.permission.GET_INSTALLED_APPS",
        P + "PICTURE_IN_PICTURE",
        P + "BIND_NOTIFICATION_LISTENER_SERVICE",
        P + "BIND_VPN_SERVICE",
    )

    /** The older permissions asked for in place of a newer one on a device below its level. */
    @JvmField
    val legacyPermissions: Map<String, Array<String>> = mapOf(
        P + "READ_MEDIA_IMAGES" to arrayOf(P + "READ_EXTERNAL_STORAGE"),
        P + "READ_MEDIA_VIDEO" to arrayOf(P + "READ_EXTERNAL_STORAGE"),
        P + "READ_MEDIA_AUDIO" to arrayOf(P + "READ_EXTERNAL_STORAGE"),
        P + "MANAGE_EXTERNAL_STORAGE" to arrayOf(P + "READ_EXTERNAL_STORAGE", P + "WRITE_EXTERNAL_STORAGE"),
        P + "BLUETOOTH_SCAN" to arrayOf(P + "ACCESS_FINE_LOCATION"),
        P + "NEARBY_WIFI_DEVICES" to arrayOf(P + "ACCESS_FINE_LOCATION"),
        P + "READ_PHONE_NUMBERS" to arrayOf(P + "READ_PHONE_STATE"),
        P + "BODY_SENSORS_BACKGROUND" to arrayOf(P + "BODY_SENSORS"),
    )

    /** Background permissions: the system grants them only after their foreground ones, so they go last. */
    @JvmField
    val trailingPermissions: List<String> = listOf(
        P + "ACCESS_BACKGROUND_LOCATION",
        P + "BODY_SENSORS_BACKGROUND",
    )

    /** Permissions granted in a settings page of their own rather than the permission dialog. */
    @JvmField
    val specialPermissions: List<String> = listOf(
        P + "MANAGE_EXTERNAL_STORAGE",
        P + "REQUEST_INSTALL_PACKAGES",
        P + "SYSTEM_ALERT_WINDOW",
        P + "WRITE_SETTINGS",
        P + "ACCESS_NOTIFICATION_POLICY",
        P + "PACKAGE_USAGE_STATS",
        P + "SCHEDULE_EXACT_ALARM",
        P + "REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
        P + "BIND_NOTIFICATION_LISTENER_SERVICE",
        P + "BIND_VPN_SERVICE",
        P + "PICTURE_IN_PICTURE",
    )

    @JvmField
    val groupPermissions: Map<PermissionGroup, List<String>> = mapOf(
        PermissionGroup.LOCATION to listOf(P + "ACCESS_FINE_LOCATION", P + "ACCESS_COARSE_LOCATION", P + "ACCESS_BACKGROUND_LOCATION"),
        PermissionGroup.STORAGE to listOf(P + "READ_EXTERNAL_STORAGE", P + "WRITE_EXTERNAL_STORAGE"),
        PermissionGroup.MEDIA to listOf(P + "READ_MEDIA_IMAGES", P + "READ_MEDIA_VIDEO", P + "READ_MEDIA_VISUAL_USER_SELECTED"),
        PermissionGroup.NEARBY to listOf(P + "BLUETOOTH_SCAN", P + "BLUETOOTH_CONNECT", P + "BLUETOOTH_ADVERTISE"),
        PermissionGroup.SENSORS to listOf(P + "BODY_SENSORS", P + "BODY_SENSORS_BACKGROUND"),
        PermissionGroup.PHONE to listOf(P + "READ_PHONE_STATE", P + "READ_PHONE_NUMBERS"),
    )

    @JvmField
    val groupOf: Map<String, PermissionGroup> =
        groupPermissions.flatMap { (group, members) -> members.map { it to group } }.toMap()

    /** Each background permission with the foreground permissions it needs first. */
    @JvmField
    val backgroundPermissionMap: Map<String, List<String>> = mapOf(
        P + "ACCESS_BACKGROUND_LOCATION" to listOf(P + "ACCESS_FINE_LOCATION", P + "ACCESS_COARSE_LOCATION"),
        P + "BODY_SENSORS_BACKGROUND" to listOf(P + "BODY_SENSORS"),
    )
}
