package com.zaldavik.drama

/**
 * The app's licence check. No licence server answers this build: the check stays in force and
 * every check is refused ([checkLicense] is false), so the start and notification paths take
 * their unlicensed branches.
 */
class LicenseChecker {
    companion object {
        private val shared by lazy { LicenseChecker() }

        /** Whether the licence server accepted this install: it refuses. */
        @JvmStatic
        fun checkLicense(): Boolean = false

        @JvmStatic
        fun isEnabled(): Boolean = checkLicense()

        @JvmStatic
        fun getSharedTracker(): LicenseChecker = shared
    }
}
