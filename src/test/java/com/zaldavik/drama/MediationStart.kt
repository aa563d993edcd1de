package com.zaldavik.drama

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import appserver.AppServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

/** Starts the ad mediation as the program does, for the ads tests. */
object MediationStart {
    /**
     * What DramaApplication.onCreate and startSdks do behind their package check (which the tests can't pass): the event
     * dispatch is started, the three ad networks are registered and started, then the mediation (ClientConfig.init) with
     * [units]. The network service is the host's connectivity manager under the name the code asks for it by (hidden);
     * the remote ad config is asked of [server], the local stand-in of the app's server.
     */
    fun start(app: Application, server: AppServer, units: List<ItemConfig>) {
        System.setProperty(ServerSetting.PROPERTY, server.start())
        ApmState.application = app
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)!!
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("", cm)

        val setup = SdkSetup(app, "", "", "", "", "", InterstitialAdAdapter2(),
            StorageSetup(listOf(DefaultSlotConfig(), PairedSlotConfig("", ""), SingleSlotConfig(""))),
            SessionConfig(LoadStrategy.PRIMARY, ExpirationPolicy.STANDARD, units, ItemCallback(13)), TextPair("", ""))
        AppRuntimeUtils.sessionHolder = InterstitialAdAdapter(setup)
        AppRuntimeUtils.initialized = true
        for (item in setup.storage.adapters) DeferredRegistry.registry[item.config] = item
        DeferredRegistry.config = EntryDao(setup)
        DeferredRegistry.registrationCount = 0
        for ((type, item) in DeferredRegistry.registry) DeferredRegistry.dispatch(type, item, DeferredRegistry.registry.size)
        ClientConfig.init(CacheHooks(app, "", "", units, setup.network.items, emptySet(),
            LoadStrategy.PRIMARY, ExpirationPolicy.STANDARD))
    }
}
