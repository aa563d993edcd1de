package com.zaldavik.drama

/** The stack part of a native crash dump: the signal data and each loaded library's build uuid, by library name. */
class NativeStackInfo(private val signalData: String?, @JvmField val libUuids: Map<String, String?>) {
    fun getSignalData(): String? = signalData
}
