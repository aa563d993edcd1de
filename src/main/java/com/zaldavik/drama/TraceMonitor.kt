package com.zaldavik.drama

/**
 * The crash monitor's trace check (TaskRunner2 kind 15): its lock and the task a cycle runs (kind 16 reads them);
 * [check] finds nothing known to check.
 */
class TraceMonitor(@JvmField val lock: Any, @JvmField val task: Runnable) {
    fun check() {
    }
}
