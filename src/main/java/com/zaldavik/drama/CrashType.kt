package com.zaldavik.drama

/** The crash reporter's kinds of crash; [tag] names the kind in a report's file key (AppSession.buildReportKey). */
enum class CrashType {
    NATIVE;

    @JvmField
    val tag: String = name
}
