package com.zaldavik.drama

/** Start-up hook of the notification module; [kind] selects it. */
class StartupCallback(@JvmField val kind: Int)
