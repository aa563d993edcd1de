package com.zaldavik.drama

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.InitializationProvider
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

/**
 * The tests' Application: the program's own Coiatio, with the manifest's content provider (androidx.startup's
 * InitializationProvider) created between attachBaseContext and onCreate, as Android does. Robolectric, the host,
 * creates no provider by itself, and its application context is only set after attach; without the provider
 * WorkManager isn't started when Coiatio's onCreate asks for it.
 */
class HostApplication : Coiatio() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        val info = packageManager.getProviderInfo(
            ComponentName(this, InitializationProvider::class.java), PackageManager.GET_META_DATA)
        InitializationProvider().attachInfo(this, info)
    }

    override fun getApplicationContext(): Context = super.getApplicationContext() ?: this
}
