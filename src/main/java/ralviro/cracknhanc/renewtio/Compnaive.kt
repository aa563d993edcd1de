/*
 * Registers with AndroidX Startup to build an AdMaster configuration with an EmptyInitListener and
 * initialize it when the app starts.
 */
package ralviro.cracknhanc.renewtio

import android.content.Context

import androidx.startup.Initializer

import cc.admaster.android.proxy.api.AdMasterConfig

import com.zaldavik.drama.EmptyInitListener

class Compnaive : Initializer<Unit> {

    override fun create(context: Context) {
        val config =
            AdMasterConfig.Builder().setAdMasterInitListener(EmptyInitListener()).build(context, "")
        config.init()
    }

    /**
     * An empty list means this initializer waits on no other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>> {
        return emptyList()
    }
}
