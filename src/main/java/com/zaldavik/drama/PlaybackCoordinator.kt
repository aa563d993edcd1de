package com.zaldavik.drama

/**
 * Takes the floating button off the player page when a native ad page shows there, as the other player pages do
 * (ServiceLocator.getTracker().clear()).
 */
object PlaybackCoordinator {
    @JvmStatic
    fun getInstance(): PlaybackCoordinator = this

    fun clear() = ServiceLocator.getTracker().clear()
}
