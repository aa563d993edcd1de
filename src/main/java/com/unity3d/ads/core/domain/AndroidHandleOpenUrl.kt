/*
 * Opens a URL through an intent and reports success as a Boolean, choosing the path by ad type.
 * Banner ads start the activity directly from the stored context. All other ads hand the intent to
 * the fullscreen ad player, then suspend until a matching open-URL result arrives on that player's
 * shared message flow.
 */
package com.unity3d.ads.core.domain

import android.content.Context
import android.content.Intent
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.DisplayMessage
import com.unity3d.ads.core.data.model.AdObject
import gatewayprotocol.v1.DiagnosticEventRequestOuterClass.DiagnosticAdType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

class AndroidHandleOpenUrl(
    private val context: Context,
    private val intentCreation: IntentCreation,
): HandleOpenUrl {
    override suspend operator fun invoke(
        adObject: AdObject,
        url: String,
        packageName: String,
        action: String,
        extras: Map<String, Any>,
        useActivityForResult: Boolean
    ): Boolean {
        val intent = intentCreation(url, packageName, action, extras)

        // Banners launch the activity themselves, and any exception from startActivity becomes
        // false instead of propagating.
        return if (adObject.adType == DiagnosticAdType.DIAGNOSTIC_AD_TYPE_BANNER) {
            intent.apply {
                // This assignment replaces any flags the created intent already carried. NEW_TASK
                // is what lets the activity start from a context that is not itself an activity.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK
            }
            runCatching {
                context.startActivity(intent)
            }.isSuccess
        } else {
            // Subscribe first, then ask the ad player to open the URL and wait for its result
            (AndroidFullscreenWebViewAdPlayer.displayMessages.onSubscription {
                CoroutineScope(currentCoroutineContext())
                    .launch {
                        // The request runs in a new scope over the caller's coroutine context
                        // while first() below keeps waiting. Only an OpenUrlResult whose
                        // opportunityId equals this ad's is accepted. Results for other
                        // opportunities are skipped.
                        invokeOpenUrlResult(adObject, intent, useActivityForResult)
                    }
            }.filter { it is DisplayMessage.OpenUrlResult && it.opportunityId == adObject.opportunityId }
                .first() as DisplayMessage.OpenUrlResult).success
        }
    }
}
