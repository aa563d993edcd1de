package com.zaldavik.drama

/**
 * Made for the home fragment each time it is resumed while the banner's player page shows (resumedLifecycleLauncher,
 * which HomeLoadCoroutine runs). Its one caller only constructs it; nothing in the tree tells of more.
 */
class LeftDualChange(@Suppress("UNUSED_PARAMETER") home: HomeFragment)
