package com.zaldavik.drama

/** Kinds of crash-monitor log files (their file name prefix comes from the kind). */
enum class LogType {
    CrashReport,
    AnrReport,
    CrashShield,
    ThreadCheck,
    Analysis,
    Unknown,
}
