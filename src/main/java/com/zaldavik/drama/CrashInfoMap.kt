package com.zaldavik.drama

/** The facts a native crash dump records about its process (start_time, pid, signal_line...), by name. */
class CrashInfoMap(@JvmField val values: Map<String, Any?>)
