package com.zaldavik.drama

/** The kind of [EntryDao] that only carries the SDK setup of the deferred ad registry in [EntryDao.primary]. */
const val SDK_SETUP_ENTRY_KIND = 14

/**
 * The entry the deferred ad registry keeps as its config ([DeferredRegistry.config]): it carries the SDK setup
 * [DramaApplication.startSdks] was given, and resolves ([EntryDao.getResolved], as kind 7) to the context the ad
 * networks are started with (DeferredRegistry.dispatch). None of EntryDao's callbacks acts on this kind.
 */
fun EntryDao(setup: SdkSetup): EntryDao =
    EntryDao(SDK_SETUP_ENTRY_KIND, lazy { PayloadHolder().apply { payload = setup.context } }, setup)

/** The running application ([AppContextHolder.application]), as the start code reads it. */
val AppContext.Companion.application: android.app.Application
    get() = AppContextHolder.application
