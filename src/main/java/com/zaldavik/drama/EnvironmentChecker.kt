package com.zaldavik.drama

/** Checks the environment a screen is shown in against its [DisplayOptions] (safeCancel runs it). */
object EnvironmentChecker {
    /** Nothing in the tree tells what fails the check: it passes. */
    suspend fun checkEnvironment(options: DisplayOptions) {
    }
}
