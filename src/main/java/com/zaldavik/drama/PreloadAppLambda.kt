/*
 * Runs LicenceInitLambda for the given application on the IO dispatcher, suspending the caller
 * until it finishes.
 */
package com.zaldavik.drama

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreloadAppLambda(private val application: Application) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            LicenceInitLambda(application).invoke()
        }
    }
}
