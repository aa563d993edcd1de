package com.zaldavik.drama

/**
 * The app's manifest as the permission checks read it ([AppUtils2.parseManifest] fills it): its
 * package, the permissions it declares ([PermissionEntry]), the packages it queries, and its
 * application, activity and service entries. [kind] is the role the holder was made for (1: a parsed
 * manifest).
 */
class AdPresenter2 @JvmOverloads constructor(@JvmField val kind: Int = 0) {
    @JvmField
    var packageName: String = ""

    @JvmField
    val permissions: ArrayList<PermissionEntry> = ArrayList()

    @JvmField
    val queries: ArrayList<String> = ArrayList()

    @JvmField
    var application: Any? = null

    @JvmField
    val activities: ArrayList<Any?> = ArrayList()

    @JvmField
    val services: ArrayList<Any?> = ArrayList()
}
