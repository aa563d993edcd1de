package com.zaldavik.drama

/** The host fragment [FragmentViewCallbacks] watches (DispatchRunnable6 kind 7 reads it under this name). */
val FragmentViewCallbacks.fragmentRef get() = hostRef

/** The player fragment bound to the host (DispatchRunnable6 kind 7 reads it under this name). */
val FragmentViewCallbacks.player get() = callback

/** The player fragment the host has bound (DispatchRunnable6 kind 7 compares it with the watched one). */
val TellaToFragment.boundPlayer get() = playerView
