package com.zaldavik.drama

/** How [DeviceIntegrityChecker] runs its checks; the default runs them on the device itself. */
enum class CheckMode {
    DEFAULT,
}
