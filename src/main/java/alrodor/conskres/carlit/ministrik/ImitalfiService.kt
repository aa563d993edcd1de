/*
 * Runs a foreground service that first shows a basic notification and then replaces it with a
 * custom one under the same id 1. onStartCommand builds the first notification, or a local
 * low-priority ongoing fallback if the helper throws, and starts the foreground. On Q and newer it
 * uses the media playback type and retries without a type. The foregroundStarted flag is shared
 * with stopForegroundNotice, which runs on timeouts, on destroy and on every failure path after
 * the first start. Every path returns START_NOT_STICKY, so the system does not recreate the
 * service after killing it.
 */
package alrodor.conskres.carlit.ministrik

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.zaldavik.drama.ByteConstantsB
import com.zaldavik.drama.NotificationCleaner
import com.zaldavik.drama.NotificationHelper
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.trackEventSafely
import com.zaldavik.drama.notificationIcon

class ImitalfiService : Service() {
	/**
	 * Set after each successful startForeground and cleared in stopForegroundNotice, so
	 * stopForeground is called only while the service is in the foreground.
	 */
	@JvmField
	var foregroundStarted = false
	override fun onBind(intent: Intent?): IBinder? = null
	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		// A type of 0 on older releases also disables the untyped retry below.
		val fgsType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK else 0
		// The channel is ensured before building because, from API 26, a notification on a missing
		// channel is not shown.
		val roboticMain = runCatching { NotificationHelper.buildNotification() }.getOrElse {
			val channelId = CHANNEL_ID
			ensureChannel()
			val iconRes = runCatching { notificationIcon() }
				.getOrElse { android.R.drawable.sym_def_app_icon }
			// Falls back to the package name, then to an empty string.
			val appLabel = runCatching { packageManager.getApplicationLabel(applicationInfo).toString() }
				.getOrElse { packageName ?: "" }
			NotificationCompat.Builder(this, channelId)
				.setSmallIcon(iconRes)
				.setContentTitle(appLabel)
				.setOngoing(true)
				.setShowWhen(false)
				.setOnlyAlertOnce(true)
				.setPriority(NotificationCompat.PRIORITY_LOW)
				.setContentIntent(null)
				.build()
		}
		val m1 = runCatching {
			// Id 1 is shared by every startForeground call and by cancel(1), so each later call
			// replaces the same notification.
			ServiceCompat.startForeground(this, 1, roboticMain, fgsType)
			foregroundStarted = true
			true
		}.getOrElse { false }
		// Example: on Q and newer a failed typed start leaves fgsType nonzero, so a second attempt
		// with type 0 runs; below Q fgsType is 0, so one failure stops the service.
		if (m1) {
			// fall through to custom remain
		} else if (fgsType != 0) {
			// Retry without an explicit foreground service type.
			val m2 = runCatching {
				ServiceCompat.startForeground(this, 1, roboticMain, 0)
				foregroundStarted = true
				true
			}.getOrElse { false }
			if (!m2) {
				stopSelf()
				return START_NOT_STICKY
			}
		} else {
			stopSelf()
			return START_NOT_STICKY
		}
		// A null or throwing custom builder removes the foreground notice already started before
		// the service stops.
		val figureFrame = runCatching { NotificationHelper.buildCustomNotification() }.getOrNull() ?: run {
			stopForegroundNotice()
			stopSelf()
			return START_NOT_STICKY
		}
		val m3 = runCatching {
			ServiceCompat.startForeground(this, 1, figureFrame, fgsType)
			foregroundStarted = true
			true
		}.getOrElse { false }
		if (!m3) {
			stopForegroundNotice()
			stopSelf()
			return START_NOT_STICKY
		}
		trackEventSafely(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.messageKey))
		return START_NOT_STICKY
	}

	/**
	 * The system calls these when a foreground service exceeds its allowed run time; both remove
	 * the notice and stop.
	 */
	override fun onTimeout(startId: Int) {
		stopForegroundNotice()
		stopSelf()
	}

	override fun onTimeout(startId: Int, fgsType: Int) {
		stopForegroundNotice()
		stopSelf()
	}

	fun stopForegroundNotice() {
		if (foregroundStarted) {
			stopForeground(STOP_FOREGROUND_REMOVE)
			foregroundStarted = false
		}
		// cancel(1) runs even when the flag is false, which clears a leftover id 1 notification.
		runCatching {
			NotificationCleaner.getNotificationManager().cancel(1)
		}
	}

	override fun onDestroy() {
		stopForegroundNotice()
		super.onDestroy()
	}

	private fun ensureChannel() {
		runCatching {
			// Any exception here is swallowed, so an absent channel leaves the fallback build to
			// go on without it.
			val mgr = getSystemService(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.messageKey)) as? NotificationManager
			if (mgr != null && mgr.getNotificationChannel(CHANNEL_ID) == null) {
				// CHANNEL_ID serves as both the channel id and its user-visible name.
				mgr.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW))
			}
		}
	}

	companion object {
		const val TAG = "ImitalfiService"

		@JvmField
		val CHANNEL_ID: String = StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.messageKey)
	}
}
