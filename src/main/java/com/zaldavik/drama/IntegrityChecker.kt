package com.zaldavik.drama

import android.content.Context
import kotlinx.coroutines.launch

/**
 * The checks of the device the app runs on (root, hooks, emulator, network...). A checker answers
 * each; one that does not run a check answers "not found" (false, or null for the tag check).
 */
interface IntegrityChecker {
    fun hasSuspiciousProcesses(): Boolean = false
    fun hasSuspiciousHostName(): Boolean = false
    fun hasSuspiciousNetwork(): Boolean = false
    fun hasHookFrameworkArtifacts(): Boolean = false
    fun isEmulator(): Boolean = false
    fun isSimOperatorSuspicious(): Boolean = false
    fun isOfficialBuild(): Boolean = false
    fun isRooted(): Boolean = false
    fun isAdbEnabled(): Boolean = false
    fun isBeingTraced(): Boolean = false
    fun hasHookingPackages(): Boolean = false
    fun hasXposedHook(): Boolean = false
    fun isTagSuspicious(): Boolean? = null
    fun isX86Only(): Boolean = false
    fun hasProxyConfigured(): Boolean = false

    companion object {
        /** The checker the app runs at start. */
        @JvmField
        val primary: IntegrityChecker = DeviceIntegrityChecker

        /**
         * Runs [checker]'s checks off the main thread (some read files, start processes or open
         * sockets) and logs what they found, with the client [tag]; a check that throws counts as
         * not found.
         */
        @JvmStatic
        fun check(checker: IntegrityChecker, context: Context, tag: String) {
            TaskScheduler.scope.launch {
                val findings = listOf(
                    runCatching { checker.isRooted() },
                    runCatching { checker.isEmulator() },
                    runCatching { checker.hasXposedHook() },
                    runCatching { checker.hasHookFrameworkArtifacts() },
                    runCatching { checker.hasHookingPackages() },
                    runCatching { checker.hasSuspiciousProcesses() },
                    runCatching { checker.hasSuspiciousHostName() },
                    runCatching { checker.hasSuspiciousNetwork() },
                    runCatching { checker.hasProxyConfigured() },
                    runCatching { checker.isSimOperatorSuspicious() },
                    runCatching { checker.isOfficialBuild() },
                    runCatching { checker.isAdbEnabled() },
                    runCatching { checker.isBeingTraced() },
                    runCatching { checker.isX86Only() },
                    runCatching { checker.isTagSuspicious() },
                ).map { it.getOrNull() }
                Logger2.DEFAULT.log(
                    xorDecode(byteArrayOf(), ByteKeyHolder.key) + context.packageName +
                        xorDecode(byteArrayOf(), ByteKeyHolder.key) + tag +
                        xorDecode(byteArrayOf(), ByteKeyHolder.key) + findings
                )
            }
        }
    }
}
