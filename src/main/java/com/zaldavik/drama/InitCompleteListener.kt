package com.zaldavik.drama

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Hears the end of the Google Mobile Ads start and hands the result to the waiting adapters ([SdkInitState]). */
class InitCompleteListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        SdkInitState.complete(true)
    }
}
