package com.zaldavik.drama

/** The crash reporter's native-crash report holder: [kind] and the three maps its kind keeps (AppSession.cacheHolder). */
class NativeCrashReporter(@JvmField val kind: Int) {
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null
}
