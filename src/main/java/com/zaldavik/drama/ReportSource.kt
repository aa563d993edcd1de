package com.zaldavik.drama

/** Kinds of crash-monitor reports, each sent through its own channel (TellaToHelper.getChannel). */
enum class ReportSource {
    JAVA,
    LAUNCH,
    NATIVE,
    ANR,
    DART,
    CUSTOM_JAVA,
    BLOCK,
    ENSURE,
}
