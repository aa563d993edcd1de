/*
 * Receives Firebase Cloud Messaging callbacks. For each message it reads the body and image fields
 * from the data payload and reports a tracking event with the message id and whether notifications
 * are enabled. It then wraps the message in RequestParams and hands it to AppEventHub, emitting it
 * when the hub is started and buffering it otherwise. A new token is saved with its time in
 * PrefsStore, stats are reported, and the token is passed to AppsFlyer as the uninstall token.
 */
package alrodor.conskres.strokiabl.divweve.vacanagi

import androidx.core.app.NotificationManagerCompat
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zaldavik.drama.AppEventHub
import com.zaldavik.drama.AppRuntimeUtils
import com.zaldavik.drama.ByteKeysEp
import com.zaldavik.drama.EventLogger
import com.zaldavik.drama.LicenseChecker
import com.zaldavik.drama.PrefsStore
import com.zaldavik.drama.RequestParams
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.emitEvent
import kotlinx.coroutines.launch

class MedurgeService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        EventLogger::class.java
        // Without a resolved application the message is dropped, so nothing is tracked or queued.
        val application = AppEventHub.resolveApplication(this) ?: return
        // A missing id, body or image URL becomes an empty string, so RequestParams never receives
        // null for them.
        val messageId = message.messageId ?: ""
        val data = message.data
        val body = data[StringDecoder.xorDecode(byteArrayOf(), ByteKeysEp.keyBytes)] ?: ""
        val imageUrl = data[StringDecoder.xorDecode(byteArrayOf(), ByteKeysEp.keyBytes)] ?: ""
        val notificationsEnabled = NotificationManagerCompat.from(application).areNotificationsEnabled()
        // Tracking is wrapped so that an exception there does not stop the event from reaching
        // AppEventHub below.
        val result = runCatching {
            AppRuntimeUtils.trackEventWithParams(
                StringDecoder.xorDecode(byteArrayOf(), ByteKeysEp.keyBytes),
                StringDecoder.xorDecode(byteArrayOf(), ByteKeysEp.keyBytes) to messageId,
                StringDecoder.xorDecode(byteArrayOf(), ByteKeysEp.keyBytes) to body,
                StringDecoder.xorDecode(byteArrayOf(), ByteKeysEp.keyBytes) to imageUrl,
                StringDecoder.xorDecode(byteArrayOf(), ByteKeysEp.keyBytes) to if (notificationsEnabled) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeysEp.keyBytes)
                } else {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeysEp.keyBytes)
                }
            )
        }
        val e = result.exceptionOrNull()
        if (e != null) {
            EventLogger::class.java
        }
        // The payload is copied into a new mutable map for the event.
        val event = RequestParams(messageId, body, imageUrl, data.toMutableMap())
        if (AppEventHub.started) {
            // tryEmit returns false when the flow cannot take the value without suspending; the
            // event is then sent by a coroutine in the hub's scope.
            if (AppEventHub.eventFlow.tryEmit(event).not()) {
                AppEventHub.scope.launch { emitEvent(event) }
            }
        } else {
            // Queue the event until the hub is started, keeping at most 64
            synchronized(AppEventHub.pendingEvents) {
                // With 64 events queued, the oldest is dropped before adding, so a 65th event
                // pushes out the first one.
                if (AppEventHub.pendingEvents.size >= 64) {
                    AppEventHub.pendingEvents.removeFirst()
                }
                AppEventHub.pendingEvents.addLast(event)
            }
            AppEventHub.pendingEvents.size
            EventLogger::class.java
        }
    }
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val application = AppEventHub.resolveApplication(this)
        // Without an application the new token is not stored anywhere.
        if (application == null) {
            EventLogger::class.java
            return
        }
        // All steps share one runCatching, so a throw in any step skips the rest; for example, a
        // failure in reportStats leaves AppsFlyer without the new token.
        runCatching {
            PrefsStore.fcmToken = token
            PrefsStore.fcmTokenTime = System.currentTimeMillis()
            AppEventHub.reportStats()
            EventLogger::class.java
            LicenseChecker.getSharedTracker()
            AppsFlyerLib.getInstance().updateServerUninstallToken(application, token)
        }.onFailure {
            EventLogger::class.java
        }
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        EventLogger::class.java
    }
}
